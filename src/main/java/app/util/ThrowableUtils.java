/*
 * Static helpers for objects, throwables and matrices. The tag helpers null-check the receiver and
 * cut class names to 23 characters. addSuppressedIfDistinct serves MiscUtils.closeWithSuppressed,
 * fillMatrix4x4 lays an Android 3x3 matrix into a 16-float array, and stackTraceToString returns a
 * throwable's printed trace as text.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ExceptionsKt;

import android.graphics.Matrix;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableUtils {

    public static final void tagForObject(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        // Named classes are cut to the first 23 characters of their simple name. Anonymous classes
        // have an empty simple name, so they use the last 23 characters of the full name instead.
        if (!obj.getClass().isAnonymousClass()) {
            String simpleName = obj.getClass().getSimpleName();
            if (simpleName.length() > 23) {
                Intrinsics.checkNotNullExpressionValue(simpleName.substring(0, 23), "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
        } else {
            String name = obj.getClass().getName();
            if (name.length() > 23) {
                Intrinsics.checkNotNullExpressionValue(name.substring(name.length() - 23, name.length()), "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
        }
    }

    public static final void tagForObjectAlt(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        // This follows the same 23-character rule as tagForObject.
        if (!obj.getClass().isAnonymousClass()) {
            String simpleName = obj.getClass().getSimpleName();
            if (simpleName.length() > 23) {
                Intrinsics.checkNotNullExpressionValue(simpleName.substring(0, 23), "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
        } else {
            String name = obj.getClass().getName();
            if (name.length() > 23) {
                Intrinsics.checkNotNullExpressionValue(name.substring(name.length() - 23, name.length()), "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
        }
    }

    public static void addSuppressedIfDistinct(Throwable $this$addSuppressedIfDistinct, Throwable exception) {
        Intrinsics.checkNotNullParameter($this$addSuppressedIfDistinct, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
        // itself, so the same instance is skipped.
        if ($this$addSuppressedIfDistinct != exception) {
            ExceptionsKt.addSuppressed($this$addSuppressedIfDistinct, exception);
        }
    }

    // Expands the 3x3 matrix into a column-major 4x4 matrix.
    public static final void fillMatrix4x4(Matrix matrix, float[] matrix44) {
        Intrinsics.checkNotNullParameter(matrix44, "$this$setFrom");
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // getValues writes nine row-major values into slots 0–8, so the array must hold at least
        // 16 floats; all nine are read out before any slot is overwritten.
        matrix.getValues(matrix44);
        float scaleX = matrix44[0];
        float skewX = matrix44[1];
        float transX = matrix44[2];
        float skewY = matrix44[3];
        float scaleY = matrix44[4];
        float transY = matrix44[5];
        float persp0 = matrix44[6];
        float persp1 = matrix44[7];
        float persp2 = matrix44[8];
        // Row-major [a b c; d e f; g h i] becomes the columns (a,d,0,g), (b,e,0,h), (0,0,1,0),
        // (c,f,0,i). A translation by (5, 7) therefore lands in slots 12 and 13.
        matrix44[0] = scaleX;
        matrix44[1] = skewY;
        matrix44[2] = 0.0f;
        matrix44[3] = persp0;
        matrix44[4] = skewX;
        matrix44[5] = scaleY;
        matrix44[6] = 0.0f;
        matrix44[7] = persp1;
        matrix44[8] = 0.0f;
        matrix44[9] = 0.0f;
        matrix44[10] = 1.0f;
        matrix44[11] = 0.0f;
        matrix44[12] = transX;
        matrix44[13] = transY;
        matrix44[14] = 0.0f;
        matrix44[15] = persp2;
    }

    public static String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        //stack trace
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        // Flushing pushes everything the PrintWriter holds into the StringWriter before it is
        // read. A null e throws NullPointerException.
        pw.flush();
        //stack trace as a string
        String currentStackTrace = sw.toString();
        return currentStackTrace;
    }
}

/*
 * Static helpers that turn colour strings or colour resources into ints and apply colours to
 * drawables, checkboxes and progress bars. The static string fields hold colour settings shared
 * across the process. Of these, only progressBackgroundTint is read here, and it works as a switch
 * for the progress background tint mode.
 */
package app.messaging.display;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import java.util.regex.Pattern;

public final class ColorUtils {
    public static String backgroundColor;
    public static String progressBackgroundTint;
    public static String textColor;
    public static String progressColor;
    public static String borderColor;
    public static String accentColor;
    public static String highlightColor;
    public static String surfaceColor;
    public static String primaryColor;
    public static String tertiaryColor;
    public static String secondaryColor;

    /**
     * Uses str when it is given and otherwise the colour resource i. Example: a resource colour
     * 0xFF336699 is formatted as "#ff336699" and parsed back to the same int. A non-null str that
     * is not a valid colour makes Color.parseColor throw IllegalArgumentException.
     */
    public static int parseColorOrDefault(Context context, int i, String str) {
        StringBuilder sb;
        if (str == null) {
            sb = new StringBuilder();
            sb.append("#");
            sb.append(String.format("%08x", Integer.valueOf(ContextCompat.getColor(context,
                    i))));
            str = sb.toString();
        }
        return Color.parseColor(str);
    }

    /**
     * Wraps the drawable so the tint i2 can be applied through DrawableCompat. A missing resource
     * yields an empty GradientDrawable instead.
     */
    public static Drawable createTintedDrawable(Context context, int i, int i2) {
        Drawable drawable = AppCompatResources.getDrawable(context, i);
        if (drawable != null) {
            Drawable wrapped = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrapped, i2);
            return wrapped;
        }
        return new GradientDrawable();
    }

    /**
     * The resource must be a GradientDrawable or the cast throws ClassCastException. It gets a
     * stroke of colour i2, whose width comes from converting the value 1 with the display metrics,
     * and a fill of i3.
     */
    public static GradientDrawable createBorderedShape(Context context, int i, int i2, int i3) {
        Drawable drawable = AppCompatResources.getDrawable(context, i);
        int applyDimension = (int) TypedValue.applyDimension(1, 1,
                context.getResources().getDisplayMetrics());
        if (drawable != null) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setStroke(applyDimension, i2);
            gradientDrawable.setColor(i3);
            return gradientDrawable;
        }
        return new GradientDrawable();
    }

    /**
     * Both state sets map to the same colour i, so the checkbox shows one tint whether or not it
     * is in that state.
     */
    public static void tintCheckBox(CheckBox checkBox, int i) {
        CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(
                new int[][]{new int[]{-16842912}, new int[]{16842912}},
                new int[]{i, i}));
    }

    public static void tintProgressBackground(ProgressBar progressBar, int i) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(i));
        String str = progressBackgroundTint;
        // Only whether the field is set matters; its value is not read.
        if (str != null) {
            progressBar.setProgressBackgroundTintMode(PorterDuff.Mode.SRC);
        }
    }

    /**
     * Accepts "#" plus 6 or 8 hex digits in either case: "#FF336699" and "#336699" pass, "#FFF"
     * and "336699" fail, and null returns false.
     */
    public static boolean isValidHexColor(String str) {
        if (str == null) {
            return false;
        }
        return Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$").matcher(str).matches();
    }

    public static void tintProgress(ProgressBar progressBar, int i) {
        progressBar.setProgressTintList(ColorStateList.valueOf(i));
    }
}

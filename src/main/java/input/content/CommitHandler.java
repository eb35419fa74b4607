/*
 * Bundles three unrelated callbacks on one object, and each one casts the constructor's target to
 * a different type. commitContent treats the target as a View and hands IME content to it through
 * ViewCompat.performReceiveContent. write uses the type code to pick which writer receives the
 * target. then treats the target as a SessionReportingCoordinator and reports whether a
 * Crashlytics report was enqueued, deleting its file on success. Callers must pair each type with
 * a target of the matching class.
 */
package input.content;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.io.File;

import app.channel.handlers.ArgCallHandlers;
import app.channel.handlers.ConfigModule;
import app.channel.handlers.FieldWriter;
import app.channel.handlers.SchemaWriter;
import messaging.WriterRegistry;

public final class CommitHandler implements InputConnectionCompat.ContentListener, Continuation, WriterRegistry.Writer {
    /**
     * Selects the write branch: 2 uses FieldWriter, 3 uses ArgCallHandlers, and every other value,
     * including the 0 set by InputConnectionCompat, uses SchemaWriter.
     */
    public final int type;
    public final Object target;

    public CommitHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final boolean commitContent(InputContent inputContent, int flags, Bundle bundle) {
        View view = (View)this.target;
        // flag 1: the IME asks to grant read permission for the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContent.requestPermission();
            }
            catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo)inputContent.getInfo();
            // The extras are copied into a new Bundle so the caller's bundle is not changed when
            // the content info is added.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        // Source 2 is the input-method source of ContentInfoCompat.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part of the content the view did not consume, so null
        // means it was fully handled and the IME gets true.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void write(Object message, WriterRegistry.WriteSink writeSink) {
        switch (this.type) {
            default: {
                SchemaWriter.write((ConfigModule.MessageInfo)this.target, message, writeSink);
                return;
            }
            case 2: {
                FieldWriter.write((ConfigModule.FieldInfo)this.target, message, writeSink);
                return;
            }
            // Case 3 has no statements, so it leaves the switch and reaches the ArgCallHandlers
            // call below; the other branches return first.
            case 3: 
        }
        ArgCallHandlers.invokeLongBoolH((ConfigModule.FieldDescriptor)this.target, message, writeSink);
    }

    @Override
    public final Object then(Task task) {
        ((SessionReportingCoordinator)this.target).getClass();
        boolean enqueued;
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId result = (CrashlyticsReportWithSessionId)task.getResult();
            Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + result.getSessionId(), null);
            File file = result.getReportFile();
            if (file.delete()) {
                Logger.getLogger().d("Deleted report file: " + file.getPath(), null);
            } else {
                Logger.getLogger().w("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            enqueued = true;
        } else {
            Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }
}

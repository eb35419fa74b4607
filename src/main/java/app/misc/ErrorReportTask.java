/*
 * Groups several unrelated callbacks behind one class, chosen by whichever interface the caller
 * holds. apply maps a value through a piecewise curve and mirrors negative inputs. onCompleted
 * runs only when the feature is enabled, auto-logging is on and data processing isn't restricted.
 * It then reads the instrument report files, keeps the valid ones, sorts them, and uploads at most
 * the first 1000 under "error_reports".
 */
package app.misc;

import app.channel.handlers.ConfigModule;
import app.channel.handlers.Sizes;
import com.facebook.internal.instrument.InstrumentUtility;

import android.os.Bundle;

import kotlin.collections.CollectionsKt;

import com.facebook.FacebookSdk;

import java.io.File;
import java.util.ArrayList;

import com.facebook.internal.Utility;
import com.facebook.internal.FeatureManager;

import session.EntityMetadata;
import session.SessionResult;

import org.json.JSONArray;

import com.facebook.internal.instrument.errorreport.ErrorReportData;
import reports.ReportComparator;
import reports.ReportFileFilter;
import reports.ReportUploadCallback;

public final class ErrorReportTask implements NetworkHolder, FeatureManager.Callback, SessionResult.ResultCallback, ConfigModule.QueryApi.Callback, ConfigModule.Extension.ExtensionListener {
    public final int kind;

    public ErrorReportTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void reply(Object message)
    {
        switch (kind) {
            case 3:
                return;
            default:
                {
                    int count = Sizes.Defaults.count;
                    return;
                }
        }
    }

    @Override
    public final SessionResult fromBundle(Bundle bundle) {
        return EntityMetadata.fromBundle(bundle);
    }

    @Override
    public final double apply(double value) {
        // E.g. 0.5: 0.5^0.41667 ≈ 0.7492, minus 0.05213 gives 0.6971, and dividing by 0.94787
        // gives about 0.7354; -0.5 yields -0.7354 through copySign, and 0.001 takes the linear
        // branch, giving 0.001 / 0.0774 ≈ 0.0129.
        double magnitude = value < 0.0 ? -value : value;
        double scale;
        // Power segment above the threshold, linear segment below it; the sign is restored at the end.
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
            scale = 0.9478672985781991;
        } else {
            scale = 0.07739938080495357;
        }
        return Math.copySign(magnitude / scale, value);
    }

    @Override
    public final void onCompleted(boolean enabled)
    {
        if (enabled && FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
            File reportDir = InstrumentUtility.getInstrumentReportDir();
            int i = 0;
            File[] files;
            // A missing report directory yields an empty array, so no files are read but an empty
            // batch is still sent below.
            if (reportDir == null) {
                files = new File[0];
            }
            else {
                files = reportDir.listFiles(new ReportFileFilter());
            }
            ArrayList<ErrorReportData> reports = new ArrayList<>();
            for (final File file : files) {
                final ErrorReportData report = new ErrorReportData(file);
                // Files that do not form a valid report are dropped before sorting, so they are
                // neither sent nor passed to the callback.
                if (report.isValid()) {
                    reports.add(report);
                }
            }
            CollectionsKt.sortWith(reports, new ReportComparator());
            JSONArray jsonArray = new JSONArray();
            // At most 1000 reports are sent at once.
            while (i < reports.size() && i < 1000) {
                jsonArray.put(reports.get(i));
                ++i;
            }
            // The callback receives the whole sorted list, including any reports beyond the first
            // 1000.
            InstrumentUtility.sendReports("error_reports", jsonArray, new ReportUploadCallback(reports));
        }
    }
}

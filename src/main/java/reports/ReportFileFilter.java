package reports;

import com.facebook.internal.instrument.InstrumentUtility;
import java.io.File;
import java.io.FilenameFilter;

/** Picks the error report files of the instrument report folder: error_log_<time>.json. */
public final class ReportFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^" + InstrumentUtility.ERROR_REPORT_PREFIX + "[0-9]+\\.json$");
    }
}

package reports;

import com.facebook.internal.instrument.errorreport.ErrorReportData;
import java.util.Comparator;

/** Orders error reports as ErrorReportData compares them (by time). */
public final class ReportComparator implements Comparator<ErrorReportData> {
    @Override
    public int compare(ErrorReportData a, ErrorReportData b) {
        return a.compareTo(b);
    }
}

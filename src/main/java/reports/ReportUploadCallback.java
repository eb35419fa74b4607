/*
 * Callback for the request that uploads a batch of error reports; on success it clears every
 * report in the batch.
 */
package reports;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import java.util.List;
import org.json.JSONObject;

/** Once the server has taken the reports, their files are deleted. */
public final class ReportUploadCallback implements GraphRequest.Callback {
    public final List<ErrorReportData> reports;

    public ReportUploadCallback(List<ErrorReportData> reports) {
        this.reports = reports;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject result = response.getJsonObject();
        // Reports are cleared only when the response has no error, has a JSON body and its success
        // flag is true; optBoolean gives false when the flag is absent.
        if (response.getError() == null && result != null && result.optBoolean("success")) {
            for (ErrorReportData report : reports) report.clear();
        }
    }
}

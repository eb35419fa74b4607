/*
 * Gson model for an error payload; the errors list stays empty when the JSON has no "errors" key.
 */
package json.immutable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class ErrorResponse {

    @SerializedName("errors")
    public final List<ErrorEntry> errors = Collections.emptyList();

    private ErrorResponse() {

    }
}

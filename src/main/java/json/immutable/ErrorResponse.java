package json.immutable;

import json.annotations.SerializedKey;

import java.util.Collections;
import java.util.List;

public final class ErrorResponse {

    /**
     * Starts as an immutable empty list unless reassigned.
     */
    @SerializedKey("errors")
    public final List<ErrorEntry> errors = Collections.emptyList();

    private ErrorResponse() {

    }
}

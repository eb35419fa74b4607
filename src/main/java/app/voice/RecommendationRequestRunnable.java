/*
 * Sends a recommendation request and reports the result through the holder's callback. With useUrl
 * it posts JSON to a URL built from the request code and holder and wraps the reply in a
 * RecommendationResponse. Otherwise it posts the serialized protobuf request and casts the result.
 * Any exception, including one thrown inside onResponse, is logged and passed to onError as a
 * FAILURE_RESOLVING_INTENT error.
 */
package app.voice;

import java.net.URL;

public final class RecommendationRequestRunnable implements Runnable {
    public final boolean useUrl;
    public final int requestCode;
    public final RequestHolder request;

    public RecommendationRequestRunnable(boolean useUrl, int requestCode, RequestHolder request) {
        this.useUrl = useUrl;
        this.requestCode = requestCode;
        this.request = request;

    }

    public final void run() {
        SlangLogger.logDebug("NetworkRequestProcessor", "Requesting for recommendations..");
        try {
            RecommendationResponse response = null;
            if (useUrl) {
                URL url = new URL(NetworkRequestProcessor.buildUrl(requestCode, request));
                response = new RecommendationResponse(NetworkRequestProcessor.postJsonObject(url, ViewHighlighter.buildRecommendationJson(request.request)));
            } else {
                RecommendationRequest protoRequest = ViewHighlighter.buildRecommendationRequest(request.request);
                byte[] body = protoRequest.request.toByteArray();
                // postBytes must return a RecommendationResponse here; any other type fails the
                // cast and takes the onError path.
                response = (RecommendationResponse) NetworkRequestProcessor.postBytes(body, requestCode, request);
            }

            request.callback.onResponse(response, request);
        } catch (Exception e) {
            SlangLogger.logError("NetworkRequestProcessor", "Error while sending recommendations request to ExampleVoice" + request.request, null);
            ErrorReporter error = new ErrorReporter(ErrorReporter.ErrorCode.FAILURE_RESOLVING_INTENT, null, "NetworkRequestProcessor", e.getLocalizedMessage());
            request.callback.onError(error, request);
        }
    }
}

/*
 * Builds a list of recommendation strings from either a JSON object or a protobuf response. The
 * JSON form needs a "recommendations" array and an integer "latency" key, and throws if either is
 * missing or has the wrong type.
 */
package app.voice;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecommendationResponse extends ResponseParser {

    public final ArrayList recommendations;

    public RecommendationResponse(JSONObject jsonObject) throws Exception {

        JSONArray recommendationArr = jsonObject.getJSONArray("recommendations");

        this.recommendations = new ArrayList<>();

        for (int i = 0; i < recommendationArr.length(); ++i) {

            Object recommendation = recommendationArr.get(i);

            // String.valueOf turns numbers into their text, and a JSON null element becomes the
            // string "null".
            this.recommendations.add(String.valueOf(recommendation));
        }

        // The latency is read but not stored
        jsonObject.getInt("latency");
    }

    public RecommendationResponse(SlangProtocolPB$SlangResponsePB response) {
        this.recommendations = new ArrayList(
                response.getRecommendationResponse().getRecommendationsList()
        );

        // The latency is read but not stored
        response.getRecommendationResponse().getLatency();
    }
}

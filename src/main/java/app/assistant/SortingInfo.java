/*
 * Pairs a sort type with a sort order, each an enum whose toString returns its lowercase label.
 * toJson puts both under "SortType" and "SortOrder", and the enum objects serialize as those
 * labels, e.g. {"SortType":"price","SortOrder":"ascending"}. toString gives "Type:price,
 * Order:ascending".
 */
package app.assistant;

import app.lorvonia.HintUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SortingInfo {
    public enum SortType {
        UNKNOWN("unknown"),
        RELEVANCE("relevance"),
        POPULARITY("popularity"),
        PRICE("price"),
        RECOMMENDATION("recommendation"),
        DISCOUNT("discount"),
        NEWNESS("newness");

        public final String label;

        SortType(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum SortOrder {
        UNKNOWN("unknown"),
        ASCENDING("ascending"),
        DESCENDING("descending");

        public final String label;

        SortOrder(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public SortType type;
    public SortOrder order;

    public SortingInfo(SortType t, SortOrder o) {
        type = t;
        order = o;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null type or order is simply
            // absent from the JSON.
            json.put("SortType", type);
            json.put("SortOrder", order);
        } catch (JSONException exception) {
            exception.printStackTrace();
            HintUtils.logDebug(exception, "SortingInfo", exception.getLocalizedMessage());
        }
        return json;
    }

    @Override
    public String toString() {
        return "Type:" + type + ", Order:" + order;
    }
}

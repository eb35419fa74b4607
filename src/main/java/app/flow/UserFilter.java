/*
 * Holds one user filter read from JSON and parses arrays of them into lists.
 */
package app.flow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserFilter {
    public String aggregate;
    public String filterKey;
    public String filterType;
    public String filterValue;
    public String operator;
    public String relation;

    /**
     * Every key is optional, and absent ones leave their field null. A read error stops parsing
     * and leaves the remaining fields null.
     */
    public UserFilter(JSONObject jSONObject) {
        try {
            if (jSONObject.has("type")) {
                this.filterType = jSONObject.getString("type");
            }
            if (jSONObject.has("key")) {
                this.filterKey = jSONObject.getString("key");
            }
            if (jSONObject.has("aggregate")) {
                this.aggregate = jSONObject.getString("aggregate");
            }
            if (jSONObject.has("relation")) {
                this.relation = jSONObject.getString("relation");
            }
            if (jSONObject.has("value")) {
                this.filterValue = jSONObject.getString("value");
            }
            if (jSONObject.has("operator")) {
                this.operator = jSONObject.getString("operator");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an Evaluated filter that carries only a value; every other field is null.
     */
    public UserFilter(String str) {
        this.filterType = "Evaluated";
        this.filterKey = null;
        this.aggregate = null;
        this.relation = null;
        this.filterValue = str;
        this.operator = null;
    }

    public static ArrayList parseList(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        // Elements that are not JSON objects are logged and skipped, so the result can be shorter
        // than the input.
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                arrayList.add(new UserFilter(jSONArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }
}

/*
 * Parses one layout node's style keys from JSON. Absent colour and number keys stay null, absent
 * font name and URL become empty, and absent list keys keep their fresh empty lists. The first get
 * call that throws sets valid to false and skips the remaining keys, so earlier keys stay parsed
 * and later ones keep their defaults.
 */
package app.flow;

import app.events.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Styles of one layout node. Every key is optional; a value of the wrong type makes the styles
 * invalid, and LayoutConfig then drops the node.
 */
public final class StepStyle {
    /**
     * Only the catch below sets this to false, so the no-argument constructor leaves it TRUE.
     */
    public Boolean valid = Boolean.TRUE;
    public String backgroundColor;
    public String borderColor;
    public String textColor;
    public String fontFamily = "";
    public String fontUrl = "";
    public Integer borderWidth;
    public Integer cornerRadius;
    public Integer textSize;
    public Float letterSpacing;
    public ArrayList<String> textStyles = new ArrayList<>();
    public ArrayList<String> fontFamilies = new ArrayList<>();

    public StepStyle() {
    }

    public StepStyle(JSONObject json) {
        try {
            backgroundColor = json.has("backgroundColor") ? json.getString("backgroundColor") : null;
            borderColor = json.has("borderColor") ? json.getString("borderColor") : null;
            textColor = json.has("textColor") ? json.getString("textColor") : null;
            fontFamily = json.has("fontFamily") ? json.getString("fontFamily") : "";
            fontUrl = json.has("fontUrl") ? json.getString("fontUrl") : "";
            borderWidth = json.has("borderWidth") ? json.getInt("borderWidth") : null;
            cornerRadius = json.has("cornerRadius") ? json.getInt("cornerRadius") : null;
            textSize = json.has("textSize") ? json.getInt("textSize") : null;
            // The double is narrowed to float, so 0.5 becomes 0.5f.
            letterSpacing = json.has("letterSpacing") ? (float) json.getDouble("letterSpacing") : null;
            if (json.has("textStyles")) {
                // The empty list is replaced only when the key exists. A value that is not an
                // array throws here and marks the styles invalid.
                textStyles = EventBus.parseStringList(json.getJSONArray("textStyles"));
            }
            if (json.has("fontFamilies")) {
                fontFamilies = EventBus.parseStringList(json.getJSONArray("fontFamilies"));
            }
        } catch (JSONException e) {
            valid = Boolean.FALSE;
            e.printStackTrace();
        }
    }
}

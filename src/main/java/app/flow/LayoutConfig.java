/*
 * Parses one node of a step's layout tree from JSON, recursing into its child layouts, and records
 * in valid whether the whole subtree parsed. Every field gets a default first, so a node that
 * fails part way still holds non-null values. StepConfig counts an invalid layout as an invalid
 * step. LayoutAction holds the node's optional action, and Colors holds its optional colours.
 */
package app.flow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LayoutConfig {
    public String alignX;
    public Integer offsetX;
    public Integer offsetY;
    public StepStyle styles;
    public int[] padding;
    public int[] margin;
    public Integer width;
    public Integer height;
    public String direction;
    public String value;
    public String type;
    public Integer layoutWeight;
    public ArrayList children;
    public MediaSource videoSettings;
    public LayoutAction onAction;
    /**
     * Stays FALSE unless the parsing constructor reaches its last step; the no-argument
     * constructor leaves it FALSE.
     */
    public Boolean valid = Boolean.FALSE;
    public Colors colors = new Colors();
    public String icon = "";

    public LayoutConfig(JSONObject jSONObject) {
        this.offsetX = 0;
        this.offsetY = 0;
        this.margin = new int[4];
        this.padding = new int[4];
        this.width = 0;
        this.height = 0;
        this.alignX = "";
        this.direction = "";
        this.value = "";
        this.type = "";
        this.styles = new StepStyle();
        this.layoutWeight = 1;
        this.children = new ArrayList();
        this.onAction = new LayoutAction();
        this.videoSettings = new MediaSource();
        try {
            this.offsetX = jSONObject.getInt("offsetX");
            this.offsetY = jSONObject.getInt("offsetY");
            // At most four values are copied and missing ones stay 0. E.g. margin [8, 4] gives {8,
            // 4, 0, 0}, and six entries keep only the first four.
            JSONArray marginJsonArray = jSONObject.getJSONArray("margin");
            this.margin = new int[4];
            for (int i1 = 0; i1 < marginJsonArray.length() && i1 < this.margin.length; i1++) {
                this.margin[i1] = marginJsonArray.getInt(i1);
            }
            JSONArray paddingArray = jSONObject.getJSONArray("padding");
            this.padding = new int[4];
            for (int i1 = 0; i1 < paddingArray.length() && i1 < this.padding.length; i1++) {
                this.padding[i1] = paddingArray.getInt(i1);
            }
            this.width = jSONObject.getInt("width");
            this.height = jSONObject.getInt("height");
            this.alignX = jSONObject.getString("alignX");
            // alignY is read only so that a node without it fails parsing; its value is not kept.
            jSONObject.getString("alignY");
            this.direction = jSONObject.getString("layoutDirection");
            this.value = jSONObject.getString("value");
            this.type = jSONObject.getString("layoutType");
            this.layoutWeight = jSONObject.getInt("layoutWeight");
            // layouts is read before onAction, so a node without this key is invalid even when it
            // has no children.
            JSONArray layoutsJson = jSONObject.getJSONArray("layouts");
            if (jSONObject.has("onAction")) {
                try {
                    this.onAction = new LayoutAction(jSONObject.getJSONObject("onAction"));
                } catch (JSONException ignored) {
                    // a malformed action keeps the empty default
                }
            }
            // Each child is parsed recursively. The first invalid child makes this node invalid
            // and returns at once, leaving the children parsed so far in the list and styles,
            // video settings, colours and icon at their defaults.
            this.children.clear();
            int i = 0;
            while (true) {
                if (i >= layoutsJson.length()) {
                    break;
                }
                LayoutConfig layoutConfig = new LayoutConfig(layoutsJson.getJSONObject(i));
                if (!layoutConfig.valid.booleanValue()) {
                    this.valid = Boolean.FALSE;
                    return;
                }
                this.children.add(layoutConfig);
                i++;
            }
            // Styles are required and must themselves be valid.
            StepStyle stepStyle = new StepStyle(jSONObject.getJSONObject("styles"));
            this.styles = stepStyle;
            if (!stepStyle.valid.booleanValue()) {
                this.valid = Boolean.FALSE;
                return;
            }
            // Without videoSettings, the empty MediaSource default stays.
            if (jSONObject.has("videoSettings")) {
                this.videoSettings = new MediaSource(jSONObject.getJSONObject("videoSettings"));
            }
            // A BADGE's colours and icon are optional.
            JSONObject colorsJson = jSONObject.optJSONObject("colors");
            if (colorsJson != null) {
                // optString returns an empty string for an absent colour, which matches the
                // defaults.
                this.colors.background = colorsJson.optString("background");
                this.colors.foreground = colorsJson.optString("foreground");
            }
            this.icon = jSONObject.optString("icon");
            this.valid = Boolean.TRUE;
        } catch (JSONException e) {
            this.valid = Boolean.FALSE;
            e.printStackTrace();
        }
    }

    /**
     * Default layout with every field at its initial value and valid FALSE. StepConfig holds it
     * until its own layout has been parsed.
     */
    public LayoutConfig() {
        this.offsetX = 0;
        this.offsetY = 0;
        this.margin = new int[4];
        this.padding = new int[4];
        this.width = 0;
        this.height = 0;
        this.alignX = "";
        this.direction = "";
        this.value = "";
        this.type = "";
        this.styles = new StepStyle();
        this.layoutWeight = 1;
        this.children = new ArrayList();
        this.onAction = new LayoutAction();
        this.videoSettings = new MediaSource();
    }

    /**
     * Inner class, so each action belongs to a LayoutConfig instance. The four strings are read in
     * order, and a missing key stops at that key, leaving the rest empty. Errors while reading the
     * fields are caught here, so even a partial action is assigned.
     */
    public final class LayoutAction {
        public String action;
        public String effect;
        public String platform;
        public String target;

        public LayoutAction(JSONObject jSONObject) {
            this.action = "";

            this.effect = "";
            this.target = "";

            this.platform = "";

            try {
                this.action = jSONObject.getString("action");
                this.effect = jSONObject.getString("effect");
                this.target = jSONObject.getString("target");
                this.platform = jSONObject.getString("platform");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public LayoutAction() {

            this.action = "";

            this.effect = "";
            this.target = "";

            this.platform = "";
        }
    }

    /** A BADGE's background and foreground (icon) colours. */
    public static final class Colors {
        public String background = "";
        public String foreground = "";
    }
}

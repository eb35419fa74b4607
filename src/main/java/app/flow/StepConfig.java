/*
 * Parses one flow step from JSON: what triggers it, which element it targets, how it is timed and
 * drawn, and its layout tree. valid is TRUE only when every required key was read and the
 * LayoutConfig built from layout is valid. FlowManager.loadSteps drops steps that are not valid.
 */
package app.flow;

import app.events.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class StepConfig {
    /**
     * FlowManager looks up the target view only for these types and handles other types by trigger
     * events alone. Arrays.asList returns a fixed-size list, so nothing can be added to it.
     */
    public static final List<String> SUPPORTED_STEP_TYPES = Arrays.asList(new String[]{"TOOLTIP", "COACHMARK", "BADGE", "SPOTLIGHT"});
    public String backdropColor;
    public String clientElementId;
    public String clientFragmentId;
    public String closeButtonColor;
    public Integer closeButtonPadding;
    public Integer closeButtonSize;
    public Integer delay;
    public Integer dismissAfter;
    public LayoutConfig layout;
    public String position;
    public Boolean showAnimation;
    public Boolean showBackdrop;
    public Boolean showCloseButton;
    public Integer spotlightPadding;
    public Integer spotlightRadius;
    public String stepId;
    public String stepType;
    public String transitionIn;
    public String transitionOut;
    public ArrayList triggerEvents;
    public Boolean valid;
    public Integer arrowWidth;
    public Integer arrowHeight;

    /**
     * Defaults are set before parsing, so a step that fails part way still has non-null values,
     * e.g. closeButtonPadding 8 and spotlightRadius 3.
     */
    public StepConfig(JSONObject jSONObject) {
        this.valid = Boolean.FALSE;
        this.stepId = "";
        this.stepType = "";
        this.triggerEvents = new ArrayList();
        this.clientElementId = "";
        this.clientFragmentId = "";
        this.delay = 0;
        this.dismissAfter = 0;
        this.showBackdrop = Boolean.FALSE;
        this.backdropColor = "#000000";
        this.showCloseButton = Boolean.FALSE;
        this.closeButtonColor = "#000000";
        this.closeButtonSize = 0;
        this.closeButtonPadding = 8;
        this.position = "TOP";
        this.transitionIn = "";
        this.transitionOut = "";
        this.arrowWidth = 0;
        this.arrowHeight = 0;
        this.layout = new LayoutConfig();
        this.showAnimation = Boolean.FALSE;
        this.spotlightRadius = 3;
        this.spotlightPadding = 0;
        try {
            this.stepId = jSONObject.getString("stepId");
            this.stepType = jSONObject.getString("stepType");
            this.triggerEvents = EventBus.parseStringList(jSONObject.getJSONArray("triggerEvents"));
            this.clientElementId = jSONObject.getString("clientElementId");
            // clientFragmentId, closeButtonPadding, spotlightRadius and spotlightPadding are the
            // only optional keys, and they keep their defaults when absent.
            if (jSONObject.has("clientFragmentId")) {
                this.clientFragmentId = jSONObject.getString("clientFragmentId");
            }
            // org.json's getInt also accepts numeric strings, but a non-numeric value throws and
            // makes the step invalid.
            this.delay = Integer.valueOf(jSONObject.getInt("delay"));
            this.dismissAfter = Integer.valueOf(jSONObject.getInt("dismissAfter"));
            this.showBackdrop = Boolean.valueOf(jSONObject.getBoolean("showBackdrop"));
            this.backdropColor = jSONObject.getString("backdropColor");
            this.showCloseButton = Boolean.valueOf(jSONObject.getBoolean("showCloseButton"));
            this.closeButtonColor = jSONObject.getString("closeButtonColor");
            this.closeButtonSize = Integer.valueOf(jSONObject.getInt("closeButtonSize"));
            if (jSONObject.has("closeButtonPadding")) {
                this.closeButtonPadding = jSONObject.getInt("closeButtonPadding");
            }
            this.position = jSONObject.getString("position");
            this.transitionIn = jSONObject.getString("transitionIn");
            this.transitionOut = jSONObject.getString("transitionOut");
            this.arrowHeight = jSONObject.getInt("arrowHeight");
            this.arrowWidth = jSONObject.getInt("arrowWidth");
            this.showAnimation = Boolean.valueOf(jSONObject.getBoolean("showAnimation"));
            if (jSONObject.has("spotlightRadius")) {
                this.spotlightRadius = jSONObject.getInt("spotlightRadius");
            }
            if (jSONObject.has("spotlightPadding")) {
                this.spotlightPadding = jSONObject.getInt("spotlightPadding");
            }
            // The step's validity follows the layout's, which covers the whole child tree.
            LayoutConfig layoutConfig = new LayoutConfig(jSONObject.getJSONObject("layout"));
            this.layout = layoutConfig;
            if (layoutConfig.valid.booleanValue()) {
                this.valid = Boolean.TRUE;
            } else {
                this.valid = Boolean.FALSE;
            }
        } catch (JSONException e) {
            // Any missing required key lands here. Fields read before it keep their parsed values,
            // but the step is invalid.
            this.valid = Boolean.FALSE;
            e.printStackTrace();
        }
    }
}

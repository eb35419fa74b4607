package app.media;

import app.screen.router.ScreenRouter;
import java.util.ArrayList;
import java.util.List;
import occlusions.ScreenPage;
import org.json.JSONArray;
import org.json.JSONObject;

/** Applies the server's privacy rules as occlusions of the screen router. */
public final class TooltipEvent {
    public final ScreenRouter screenRouter;

    public TooltipEvent(ScreenRouter screenRouter) {
        this.screenRouter = screenRouter;
    }

    /** Each rule's screens are hidden in the video. */
    public void applyVideoPrivacy(JSONArray rules, boolean recordGesture) {
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.optJSONObject(i);
            if (rule != null) screenRouter.addOverlay(new ScreenPage(screens(rule), false));
        }
    }

    /** Without rules, no screen is hidden. */
    public void applyDefaultVideoPrivacy(JSONObject settings, boolean recordGesture) {
    }

    /** Text fields are hidden on every screen except those the "record" rules list. */
    public void applyTextFieldRules(List<JSONObject> recordRules) {
        ArrayList<String> recorded = new ArrayList<>();
        for (JSONObject rule : recordRules) recorded.addAll(screens(rule));
        screenRouter.addOverlay(new ScreenPage(recorded, true));
    }

    private static List<String> screens(JSONObject rule) {
        ArrayList<String> list = new ArrayList<>();
        JSONArray array = rule.optJSONArray("screens");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        }
        return list;
    }
}

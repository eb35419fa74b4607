/*
 * Turns a JSON array of survey questions into SurveyQuestion objects. Each holds its text,
 * options, actions, scale range and labels, plus optional colours for promoter, passive and
 * detractor answers. Questions missing any required key are skipped.
 */
package app.flow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.messaging.display.ColorUtils;

public final class SurveyQuestion {
    public JSONArray onAction;
    public String buttonText;
    public String description;
    public String highLabel;
    public Integer scaleRangeEnd;
    public Integer scaleRangeStart;
    public String lowLabel;
    public JSONArray options;
    public String questionId;
    public String questionType;
    public String questionText;
    public String textPlaceholder;


    /**
     * These colours stay unless the JSON sets isColored to true and supplies an accepted
     * replacement.
     */
    public Boolean isColored = Boolean.FALSE;
    public String promoterColor = "#008000";
    public String passiveColor = "#FFA500";
    public String detractorColor = "#FF0000";


    /**
     * Stores the arguments as given; the colours keep their defaults until parseQuestions sets
     * them.
     */
    public SurveyQuestion(String str, String str2, String str3, String str4, JSONArray jSONArray, JSONArray jSONArray2, String str5, String str6,
            Integer num, Integer num2, String str7, String str8) {
        this.questionId = str;
        this.questionType = str2;
        this.questionText = str3;
        this.description = str4;
        this.options = jSONArray;
        this.onAction = jSONArray2;
        this.buttonText = str5;
        this.textPlaceholder = str6;
        this.scaleRangeStart = num;
        this.scaleRangeEnd = num2;
        this.lowLabel = str7;
        this.highLabel = str8;
    }

    public static ArrayList parseQuestions(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        // Each element is parsed on its own, so one bad question is logged and skipped while the
        // rest are kept in order.
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // All twelve constructor keys are required. getString, getInt or getJSONArray
                // throws for a missing key, and that drops the question.
                SurveyQuestion surveyQuestion = new SurveyQuestion(jSONObject.getString("questionId"), jSONObject.getString("questionType"), jSONObject.getString("questionText"), jSONObject.getString("description"), jSONObject.getJSONArray("options"), jSONObject.getJSONArray("onAction"), jSONObject.getString("buttonText"), jSONObject.getString("textPlaceholder"), Integer.valueOf(jSONObject.getInt("scaleRangeStart")), Integer.valueOf(jSONObject.getInt("scaleRangeEnd")), jSONObject.getString("lowLabel"), jSONObject.getString("highLabel"));
                // requestPermission and maxRecordingTime are read only as a check: a question
                // without them, or with the wrong types, is dropped, and their values are not
                // kept.
                jSONObject.getBoolean("requestPermission");
                jSONObject.getInt("maxRecordingTime");

                // If isColored is absent or false, all three default colours stay.
                if (jSONObject.has("isColored") && jSONObject.getBoolean("isColored")) {

                    surveyQuestion.isColored = Boolean.TRUE;

                    if (jSONObject.has("promoterColor")) {
                        String promoterColor = jSONObject.getString("promoterColor");
                        // A colour that ColorUtils.isValidHexColor rejects is ignored and the
                        // default stays, so one bad colour does not drop the question.
                        if (ColorUtils.isValidHexColor(promoterColor)) {
                            surveyQuestion.promoterColor = promoterColor;
                        }
                    }

                    if (jSONObject.has("passiveColor")) {
                        String passiveColor = jSONObject.getString("passiveColor");
                        if (ColorUtils.isValidHexColor(passiveColor)) {
                            surveyQuestion.passiveColor = passiveColor;
                        }
                    }

                    if (jSONObject.has("detractorColor")) {
                        String detractorColor = jSONObject.getString("detractorColor");
                        if (ColorUtils.isValidHexColor(detractorColor)) {
                            surveyQuestion.detractorColor = detractorColor;
                        }
                    }
                }

                arrayList.add(surveyQuestion);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }
}

package app.result;

/**
 * The status of a host answer: the outcome string that the flows switch on, such as "success" or
 * "failure_out_of_stock". The flows read it as getStatus().code and as
 * getPreferences().actionType / getActionInfo().actionType; both fields hold the same string.
 */
public class ConditionPayload {
    public final String code;
    public final String actionType;

    public ConditionPayload(String code) {
        this.code = code;
        this.actionType = code;
    }
}

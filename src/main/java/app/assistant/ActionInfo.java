/*
 * Wraps an action type code; toString names it through ViewStateCallback.toViewName, where only 1
 * reads VIEW.
 */
package app.assistant;

public final class ActionInfo {

    public int actionType;

    public ActionInfo(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public String toString() {
        return "Action:" + ViewStateCallback.toViewName(actionType) + ", Item:" + null;
    }
}

/*
 * Plain holder for a step's button, body, hint and title text.
 */
package app.flow;

public final class FlowLabels {
    public String buttonLabel;
    public String bodyText;
    public String hintText;
    public String titleText;
}

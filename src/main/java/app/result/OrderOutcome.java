package app.result;

/** The host's answer to a view or cancel order action. */
public interface OrderOutcome extends ResultBase {
}

package app.result;

/** The host's answer to a checkout action. */
public interface ActionResult extends ResultBase {
}

package app.result;

/** The host's answer to a navigation action. */
public interface NavigationResult extends ResultBase {
}

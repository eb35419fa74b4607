package app.result;

/** The host's answer to a search or add to cart action. */
public interface ItemOutcome extends ResultBase {
}

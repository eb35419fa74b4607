package app.result;

/** The host's answer to a view offers action. */
public interface PromotionsResult extends ResultBase {
}

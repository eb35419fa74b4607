/*
 * Wraps the popup layout with its own nine-value Anchor enum, and each constant carries the
 * matching PopupLayout.Anchor that the constructor hands to the superclass. Instances are made
 * through Builder.create, because the builder's build override does not return one.
 */
package app.assistant;

import app.lorvonia.PopupLayout;

public final class AnchoredOverlay extends PopupLayout {
  public AnchoredOverlay(AnchoredOverlay.Anchor position, int width, int height, boolean autoDismiss, boolean dismissOnOutsideTouch) {
    super(position.base, width, height, autoDismiss, dismissOnOutsideTouch);
  }

  /**
   * Defaults to BOTTOM_CENTER, and setPosition returns the builder so calls can be chained before
   * create.
   */
  public static final class Builder extends PopupLayout.Builder<AnchoredOverlay.Builder> {
    public AnchoredOverlay.Anchor position = AnchoredOverlay.Anchor.BOTTOM_CENTER;

    public final AnchoredOverlay.Builder setPosition(AnchoredOverlay.Anchor position) {
      this.position = position;
      return this;
    }

    /**
     * Passes the inherited builder's offsetX, offsetY, modal and cancelable, in that order, as the
     * constructor's width, height, autoDismiss and dismissOnOutsideTouch.
     */
    public final AnchoredOverlay create() {
      return new AnchoredOverlay(this.position, this.offsetX, this.offsetY, this.modal, this.cancelable);
    }

    @Override
    public final PopupLayout build() {
      // Always throws, so this builder yields an overlay only through create.
      throw new NullPointerException();
    }
  }

  public enum Anchor {
    BOTTOM_CENTER(PopupLayout.Anchor.BOTTOM_CENTER),
    BOTTOM_LEFT(PopupLayout.Anchor.BOTTOM_LEFT),
    BOTTOM_RIGHT(PopupLayout.Anchor.BOTTOM_RIGHT),
    CENTER_LEFT(PopupLayout.Anchor.CENTER_LEFT),
    CENTER(PopupLayout.Anchor.CENTER),
    CENTER_RIGHT(PopupLayout.Anchor.CENTER_RIGHT),
    TOP_LEFT(PopupLayout.Anchor.TOP_LEFT),
    TOP_CENTER(PopupLayout.Anchor.TOP_CENTER),
    TOP_RIGHT(PopupLayout.Anchor.TOP_RIGHT);

    public final PopupLayout.Anchor base;

    Anchor(PopupLayout.Anchor base) {
      this.base = base;
    }
  }
}

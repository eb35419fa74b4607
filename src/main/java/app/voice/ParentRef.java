/*
 * Links the user profile back to the LocaleSelector that started listening.
 */
package app.voice;

public final class ParentRef {

    public final LocaleSelector selector;

    public ParentRef(LocaleSelector selector) {
        this.selector = selector;
    }
}

/*
 * Exposes Boolean.FALSE as a shared boxed constant.
 */
package app.voice;

public final class Flags {
    public static final Boolean falseValue = Boolean.FALSE;
}

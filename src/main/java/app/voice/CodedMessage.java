/*
 * Pairs an integer code with a message as a mutable ResponseParser value.
 */
package app.voice;

public final class CodedMessage extends ResponseParser {
    public int code;
    public String message;

    public CodedMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

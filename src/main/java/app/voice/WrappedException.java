/*
 * Exception that keeps the exception it wraps in its own field and returns it from getCause.
 */
package app.voice;

public final class WrappedException extends Exception {

    public Throwable cause;

    public WrappedException(Exception cause) {
        this.cause = cause;
    }

    public final synchronized Throwable getCause() {
        return cause;
    }
}

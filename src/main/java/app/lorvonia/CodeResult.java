package app.lorvonia;

/** A status code with its message, as the host receives an assistant error. */
public class CodeResult {
    public final int code;
    private final String message;

    public CodeResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}

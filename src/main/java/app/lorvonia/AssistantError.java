package app.lorvonia;

/**
 * An error that the assistant reports to the host (Assistant.onError): its type code, a
 * description and, where one was caught, the exception.
 */
public final class AssistantError {
    private final int type;
    private final String description;
    private final Throwable throwable;

    public AssistantError(int type, String description) {
        this.type = type;
        this.description = description;
        this.throwable = null;
    }

    public AssistantError(int type, Throwable throwable) {
        this.type = type;
        this.description = throwable.getMessage();
        this.throwable = throwable;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}

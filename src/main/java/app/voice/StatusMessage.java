package app.voice;

import java.io.Serializable;

/** A message variant and the code (order) it is kept under. */
public final class StatusMessage implements Serializable {
    public final int code;
    public final String message;

    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

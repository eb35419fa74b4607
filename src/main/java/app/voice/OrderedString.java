/*
 * Serializable pair of an integer code and a message string, both public and mutable.
 */
package app.voice;

import java.io.Serializable;

public final class OrderedString implements Serializable {
    public int code;
    public String message;

    public OrderedString(int code, String message){
        this.code = code;
        this.message = message;
    }
}

/*
 * Serializable holder of an intent name and its argument list. The first constructor keeps the
 * given list itself. The copy constructor gives the copy its own ArrayList of the arguments, and a
 * null source leaves both fields null.
 */
package app.voice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class IntentSnapshot implements Serializable {

    public String name;
    public List<String> arguments;

    public IntentSnapshot(String name, ArrayList<String> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public IntentSnapshot(IntentSnapshot snapshot) {
        if (snapshot != null) {
            this.name = snapshot.name;
            this.arguments = new ArrayList<>(snapshot.arguments);
        }
    }
}

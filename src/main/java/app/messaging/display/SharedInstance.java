/*
 * Lazily creates one shared instance on the first getInstance call and returns that same object
 * afterwards.
 */
package app.messaging.display;

import java.util.HashMap;

public final class SharedInstance {
    public static SharedInstance instance;

    public SharedInstance() {
        new HashMap<>();
    }

    public static SharedInstance getInstance() {
        if (instance == null) {
            instance = new SharedInstance();
        }
        return instance;
    }
}

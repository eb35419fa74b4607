package app.voice;

import app.config.Entity;
import app.config.Modes;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Where the action run of one request stands: its stage (revision 1 new, 2 begun, 3 resolving
 * entities, 4 action running, 5 done, 6 finished, 7 failed), the entities still to work through,
 * the values the host stored for entities, and the status queue the host's action reports on.
 */
public final class IntentIndex {
    public final SessionSnapshot context;
    public final Modes config;
    public int revision = 1;
    public final ArrayList<String> intentNames = new ArrayList<>();
    public final HashMap<String, String> attributes = new HashMap<>();

    public IntentIndex(SessionSnapshot context, SessionStatusQueue config) {
        this.context = context;
        this.config = config;
        if (context.primaryItem != null && context.primaryItem.getEntities() != null) {
            for (Entity entity : context.primaryItem.getEntities()) {
                intentNames.add(entity.getName());
            }
        }
    }
}

package session;

import android.os.Bundle;

/** An entity's attributes, restored from a Bundle. */
public final class EntityAttributes extends SessionResult {
    private EntityAttributes(Bundle values) {
        super(values);
    }

    public static EntityAttributes fromBundle(Bundle bundle) {
        return new EntityAttributes(bundle);
    }
}

package session;

import android.os.Bundle;

/** An entity's metadata, restored from a Bundle. */
public final class EntityMetadata extends SessionResult {
    private EntityMetadata(Bundle values) {
        super(values);
    }

    public static EntityMetadata fromBundle(Bundle bundle) {
        return new EntityMetadata(bundle);
    }
}

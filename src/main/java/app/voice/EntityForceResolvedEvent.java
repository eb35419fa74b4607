/*
 * Signals that the entity in a session snapshot was force-resolved. Listeners receive it through
 * the ActionSuccess-style visitor cast in dispatch, here EntityForceResolvedVisitor, and getConfig
 * returns the snapshot.
 */
package app.voice;

/**
 * EntityForceResolvedEvent signals that an entity was force-resolved
 */
public final class EntityForceResolvedEvent extends BaseEvent implements ConfigProvider {
    public SessionSnapshot entity;
    public boolean resolved;

    public interface EntityForceResolvedVisitor extends BaseEvent.Listener {
        void onEntityForceResolved(EntityForceResolvedEvent event);
    }

    public EntityForceResolvedEvent(SessionSnapshot entity) {
        super("EntityForceResolved");
        this.entity = entity;
        // Every new event starts with resolved false, and nothing in this class changes it; only
        // outside code can set the public field.
        this.resolved = false;
    }

    @Override
    public void dispatch(BaseEvent.Listener r) {
        ((EntityForceResolvedVisitor) r).onEntityForceResolved(this);
    }

    @Override
    public void reset() {
    }

    @Override
    public SessionSnapshot getConfig() {
        return entity;
    }
}

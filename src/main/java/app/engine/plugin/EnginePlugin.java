package app.engine.plugin;

import W6.a_2;

/**
 * Attaching to or detaching from the engine has no effect; the binding is not stored.
 */
public final class EnginePlugin implements a_2 {
    @Override
    public final void onAttachedToEngine(a_2.b_2 binding) {
    }

    @Override
    public final void onDetachedFromEngine(a_2.b_2 binding) {
    }
}

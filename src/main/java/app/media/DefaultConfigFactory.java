/*
 * Supplies AppContainer's session-settings slot, built from the static Settings2.defaults each
 * time invoke runs.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultConfigFactory extends Lambda implements Function0 {
    public static final DefaultConfigFactory FACTORY = new DefaultConfigFactory();

    public DefaultConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Slot slot = new Slot(Settings2.defaults);
        return slot;
    }
}

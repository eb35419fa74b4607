/*
 * Converts between integer types 1 to 4 and lowercase keys, supplies the coroutine main dispatcher
 * factory, and forwards a debug setting to FacebookSdk. typeKey is the single mapping; nameOf
 * delegates to it, and typeFromKey searches it in reverse.
 */
package app.assistant;

import app.channel.handlers.ConfigModule;
import app.channel.handlers.Sizes;
import app.util.ArrowFlags;
import app.registry.ModuleRegistry;

import com.facebook.FacebookSdk;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class SdkInitializer implements ModuleRegistry.ListenerCallback,
    ConfigModule.Extension.SettingListener {

    public static final String nameOf(int type) {
        return typeKey(type);
    }


    /**
     * Case-insensitive search over the types returned by ArrowFlags.values(4); a null, empty or
     * unmatched key gives 0, and "PHARMACY" gives 2 if 2 is among those types.
     */
    public static int typeFromKey(String key) {
        if (key != null && !key.isEmpty()) {
            for (int t : ArrowFlags.values(4)) {
                if (key.equalsIgnoreCase(typeKey(t))) return t;
            }
        }
        return 0;
    }

    // types are numbered 1 to 4; any other value throws
    public static String typeKey(int type) {
        if (type == 1) {
            return "grocery";
        }
        if (type == 2) {
            return "pharmacy";
        }
        if (type == 3) {
            return "custom";
        }
        if (type != 4) {
            throw null;
        }
        return "beauty_cosmetics";
    }

    /**
     * Returns a one-element iterator over a new AndroidDispatcherFactory; any Throwable raised
     * while creating it is rethrown as a ServiceConfigurationError.
     */
    public static Iterator<MainDispatcherFactory> loadServices() {
        try {
            return Arrays.asList(
                new MainDispatcherFactory[]{new AndroidDispatcherFactory()}
            ).iterator();
        } catch (final Throwable x) {
            throw new ServiceConfigurationError(x.getMessage(), x);
        }
    }

    @Override
    public void onSettingChanged(boolean debugMode) {
        FacebookSdk.setIsDebugEnabled(debugMode);
    }

    @Override
    public void onResult(Object param) {
        int size = Sizes.Defaults.count;
    }
}

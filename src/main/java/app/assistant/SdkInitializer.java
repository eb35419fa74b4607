package app.assistant;

import app.channel.handlers.ConfigModule;
import app.channel.handlers.Sizes;
import app.channel.impl.DefaultService;
import app.coroutines.CoroutineService;
import app.enums.EnumValues;
import app.registry.ModuleRegistry;

import com.facebook.FacebookSdk;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class SdkInitializer implements ModuleRegistry.ListenerCallback,
    ConfigModule.Extension.ExtensionListener {

    /**
     * Same mapping as typeKey, so it throws for values outside 1 to 4.
     */
    public static final String nameOf(int type) {
        return typeKey(type);
    }


    /**
     * Matches case-insensitively; for example, "Pharmacy" returns 2. Null, empty or unmatched keys
     * return 0, which typeKey would reject.
     */
    public static int typeFromKey(String key) {
        if (key != null && !key.isEmpty()) {
            for (int t : EnumValues.values(4)) {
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
     * Always yields a single DefaultService. A failure while building it is rethrown as
     * ServiceConfigurationError, the error type ServiceLoader uses.
     */
    public static Iterator<CoroutineService> loadServices() {
        try {
            return Arrays.asList(
                new CoroutineService[]{new DefaultService()}
            ).iterator();
        } catch (final Throwable x) {
            throw new ServiceConfigurationError(x.getMessage(), x);
        }
    }

    @Override
    public void onSettingChanged(boolean debugMode) {
        FacebookSdk.c(debugMode);
    }

    @Override
    public void onResult(Object param) {
        int size = Sizes.SizeSpec.value;
    }
}

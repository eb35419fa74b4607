/*
 * Keeps handshake feature flags as static entries in one shared ConfigFlagSet, each registered
 * with a default when the class loads, and applies config updates to them in onConfigUpdated. It
 * also creates the HandshakeManager singleton on first request and maps error reports to init
 * errors with numeric codes.
 */
package app.voice;

import app.config.EntityMapHolder;

import java.util.HashMap;
import java.util.Map;

public final class FeatureFlags implements ConfigListener {
    public static FeatureFlags instance = new FeatureFlags();
    public static final ConfigFlagSet flagRegistry = new ConfigFlagSet();
    public Map<String, Object> values = new HashMap();
    /**
     * Static fields initialize in declaration order, and flagRegistry is declared above these
     * flags, so it already exists when register is called.
     */
    public static final ConfigFlagSet.ConfigFlag disableCacheHandshakeResponse = flagRegistry.register(Boolean.valueOf(false), "internal.subsystems.init.disable_cache_handshake_response");
    public static final ConfigFlagSet.ConfigFlag enableFusedAsrNlp = flagRegistry.register(Boolean.valueOf(false), "internal.subsystems.init.enable_fused_asr_nlp");
    public static final ConfigFlagSet.ConfigFlag forceEmptyHandshake = flagRegistry.register(Boolean.valueOf(false), "internal.subsystems.init.force_empty_handshake");
    public static final ConfigFlagSet.ConfigFlag forceRequestHandshake = flagRegistry.register(Boolean.valueOf(false), "internal.subsystems.init.force_request_handshake");
    public static final ConfigFlagSet.ConfigFlag enableHandshakeOptimization = flagRegistry.register(Boolean.valueOf(true), "internal.subsystems.init.enable_handshake_optimization");
    public static final ConfigFlagSet.ConfigFlag enableHandshakePostRequest = flagRegistry.register(Boolean.valueOf(false), "internal.subsystems.init.enable_handshake_post_request");

    @Override
    public final void onConfigUpdated(Map<String, Object> configs) {
        // Only keys registered above change; other keys in the map are ignored.
        flagRegistry.applyAll(configs);
    }

    public static HandshakeManager getHandshakeManager() {
        // The manager is created on the first call and reused afterwards.
        if (HandshakeManager.instance == null) {
            HandshakeManager.instance = new HandshakeManager();
        }
        return HandshakeManager.instance;
    }

    /**
     * The error code is checked before the message: NETWORK_UNREACHABLE gives 5 whatever the text
     * says, then "Unknown app id" gives 3, "Unknown API Key" gives 2, and anything else gives 6. A
     * null message throws here unless the code is NETWORK_UNREACHABLE.
     */
    public static EntityMapHolder.InitError mapError(ErrorReporter error) {
        if (error.code == ErrorReporter.ErrorCode.NETWORK_UNREACHABLE) {
            return new EntityMapHolder.InitError(5, error.message);
        } else if (error.message.contains("Unknown app id")) {
            return new EntityMapHolder.InitError(3, error.message);
        } else if (error.message.contains("Unknown API Key")) {
            return new EntityMapHolder.InitError(2, error.message);
        } else {
            return new EntityMapHolder.InitError(6, error.message);
        }
    }
}

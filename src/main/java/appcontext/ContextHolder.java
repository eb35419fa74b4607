/*
 * Keeps one process-wide holder in a public static field and hands out the shared state objects,
 * each created lazily the first time its getter runs. Nothing here creates the holder, so until a
 * setter runs, every static getter returns null.
 */
package appcontext;

import app.screen.router.NetworkTracker;
import app.screen.router.ScreenRouter;
import config.ConfigSnapshot;
import options.CaptureSettings;

/**
 * Process-wide holder of the recording state shared by the capture, gesture and map parts. The
 * state objects are built on first access and kept for the holder's lifetime.
 */
public final class ContextHolder {
    /**
     * All six static accessors (four getters, two setters) read or write this one field.
     */
    public static ContextHolder instance;

    private ConfigSnapshot configSnapshot;
    private ScreenRouter screenRouter;
    private NetworkTracker network;
    private CaptureSettings screenshotSettings;

    public static ContextHolder getInstance() {
        return instance;
    }

    public static void setInstance(ContextHolder holder) {
        instance = holder;
    }

    public static ContextHolder get() {
        return instance;
    }

    public static void set(ContextHolder holder) {
        instance = holder;
    }

    public static ContextHolder instanceOrNull() {
        return instance;
    }

    public static ContextHolder current() {
        return instance;
    }

    public ConfigSnapshot getConfigSnapshot() {
        // Built on the first call and then reused, so state() and getConfig(), which both delegate
        // here, return this same snapshot.
        if (configSnapshot == null) configSnapshot = new ConfigSnapshot();
        return configSnapshot;
    }

    public ConfigSnapshot state() {
        return getConfigSnapshot();
    }

    public ConfigSnapshot getConfig() {
        return getConfigSnapshot();
    }

    public ScreenRouter getScreenRouter() {
        if (screenRouter == null) screenRouter = new ScreenRouter();
        return screenRouter;
    }

    public ScreenRouter getRouter() {
        return getScreenRouter();
    }

    public NetworkTracker getNetwork() {
        if (network == null) network = new NetworkTracker();
        return network;
    }

    /**
     * Like the other three lazy getters, this one creates its object on its own, independently of
     * the others.
     */
    public CaptureSettings screenshotSettings() {
        if (screenshotSettings == null) screenshotSettings = new CaptureSettings();
        return screenshotSettings;
    }
}

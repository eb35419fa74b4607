/*
 * Immutable value object for one log event, with value-based equality and hashing over every field
 * and a JSON rendering for output. EventFactory fills it from live state; the constructor fixes
 * platform and SDK version itself, so events built here differ only in the values passed in.
 */
package app.media;

import org.json.JSONObject;

import support.HashCodes;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class LogEvent {
    public final String appVersion;
    public final String bundleIdentifier;
    public final String date;
    public final String deviceId;
    public final String deviceModel;
    public final String logLevel;
    public final String os;
    public final JSONObject params;
    public final int platform;
    public final String previousSessionId;
    public final String screen;
    public final String sdkVersion;
    public final String sessionId;
    public final String tag;
    public final long time;
    public final float timeline;

    /**
     * Only tag is null-checked; the other arguments are stored as given, but hashCode calls
     * methods on date, params and bundleIdentifier, so those must be non-null before the event is
     * hashed.
     */
    public LogEvent(String date, String tag, String deviceId, String logLevel, float timeline, String screen, String previousSessionId, String sessionId, JSONObject params, long time, String os, String deviceModel, String appVersion, String bundleIdentifier) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.date = date;
        this.tag = tag;
        this.deviceId = deviceId;
        this.logLevel = logLevel;
        this.timeline = timeline;
        this.screen = screen;
        this.previousSessionId = previousSessionId;
        this.sessionId = sessionId;
        this.params = params;
        this.time = time;
        // Platform and sdkVersion are constants set here, so they never tell apart two events
        // built by this constructor.
        this.platform = 1;
        this.sdkVersion = "3.6.37";
        this.os = os;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
        this.bundleIdentifier = bundleIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check comes first as a shortcut; then every field is compared and the first
        // mismatch returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEvent)) {
            return false;
        }
        LogEvent event = (LogEvent) obj;
        if (!Intrinsics.areEqual(this.date, event.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, event.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, event.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logLevel, event.logLevel)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with hashing the float.
        if (Float.compare(this.timeline, event.timeline) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screen, event.screen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousSessionId, event.previousSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, event.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, event.params)) {
            return false;
        }
        if (this.time != event.time) {
            return false;
        }
        if (this.platform != event.platform) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sdkVersion, event.sdkVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.os, event.os)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceModel, event.deviceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, event.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bundleIdentifier, event.bundleIdentifier)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, each stage feeding the
        // running value into the next combine; date and bundleIdentifier use String.hashCode
        // directly.
        int hash1 = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.date.hashCode() * 31, this.tag), this.deviceId), this.logLevel);
        int i = HashCodes.combine(this.timeline, hash1, 31);
        int hash2 = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(i, this.screen), this.previousSessionId), this.sessionId);
        int hashCode = this.params.hashCode() + hash2;
        long j = this.time;
        // time is reduced to an int by XORing its high and low 32 bits, as Long.hashCode does. For
        // example, 0x100000001 XOR 1 is 0x100000000, and the int cast leaves 0. The result is then
        // multiplied by 31 and platform is added.
        int hash3 = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine((this.platform + (((hashCode * 31) + ((int) (j ^ (j >>> 32)))) * 31)) * 31, this.sdkVersion), this.os), this.deviceModel), this.appVersion);
        return this.bundleIdentifier.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        // Most keys match the field names, but deviceID and sessionID use different casing, and
        // previousSessionId is not written.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", this.date);
            jsonObject.put("timeline", Float.valueOf(this.timeline));
            jsonObject.put("logLevel", this.logLevel);
            jsonObject.put("tag", this.tag);
            jsonObject.put("params", this.params);
            jsonObject.put("deviceID", this.deviceId);
            jsonObject.put("sessionID", this.sessionId);
            jsonObject.put("screen", this.screen);
            jsonObject.put("platform", this.platform);
            jsonObject.put("sdkVersion", this.sdkVersion);
            jsonObject.put("deviceModel", this.deviceModel);
            jsonObject.put("time", this.time);
            jsonObject.put("appVersion", this.appVersion);
            jsonObject.put("os", this.os);
            jsonObject.put("bundleIdentifier", this.bundleIdentifier);
            String result = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(result, "jsonObject.toString()");
            return result;
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException, which toString cannot declare;
            // rethrowing through sneakyThrow passes the original throwable up unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the given throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

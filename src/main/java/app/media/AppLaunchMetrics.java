/*
 * Holds launch timings and a start type in mutable public fields, exposing them as a key/value map
 * for reporting and comparing them by value in equals, hashCode and toString. Fields start at zero
 * and the empty string, so a fresh instance has no null field.
 */
package app.media;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import text.UrlQueryHelper;

public final class AppLaunchMetrics {
	public long timeToStart = 0;
	public long timeToInitialDisplay = 0;
	public long timeToInteractive = 0;
	public String startType = "";

	/**
	 * Keys match the field names, and startType comes first here even though toString lists it
	 * last.
	 */
	public final Map<String, Object> toMap() {
		return kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
				new kotlin.Pair("startType", this.startType),
						new kotlin.Pair("timeToStart", this.timeToStart),
						new kotlin.Pair("timeToInitialDisplay", this.timeToInitialDisplay),
						new kotlin.Pair("timeToInteractive", this.timeToInteractive),

		});
	}

	@Override public final boolean equals(Object other) {
		if (this == other) {
			// fast path
			return true;
		} else if (!(other instanceof AppLaunchMetrics)) {
			// instance of check
			return false;
		} else {
			AppLaunchMetrics otherMetrics = (AppLaunchMetrics) other;
			// Compares the three timings with ==, then the start type through Intrinsics.areEqual,
			// which treats two nulls as equal.
			if (this.timeToStart != otherMetrics.timeToStart) {
				return false;
			} else if (this.timeToInitialDisplay != otherMetrics.timeToInitialDisplay) {
				return false;
			} else if (this.timeToInteractive != otherMetrics.timeToInteractive) {
				// timeToInteractive compare
				return false;
			} else if (!Intrinsics.areEqual(this.startType, otherMetrics.startType)) {
				// startType string compare
				return false;
			} else {
				return true;
			}
		}
	}

	public final int hashCode() {
		long t1 = this.timeToStart;
		// Folds each 64-bit timing into 32 bits by XORing its high half into its low half; for
		// example 1L << 32 folds to 1.
		int res = (int) (t1 ^ t1 >>> 32);
		long t2 = this.timeToInitialDisplay;
		// The trailing * 31 prepares the next term, so the following step only adds and then
		// multiplies.
		res = (res * 31 + (int) (t2 ^ t2 >>> 32)) * 31;

		long t3 = this.timeToInteractive;
		res = (res + (int) (t3 ^ t3 >>> 32)) * 31;
		// Throws NullPointerException if startType was set to null, although equals accepts two
		// nulls.
		return res + this.startType.hashCode();
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("AppLaunchMetrics(timeToStart=");
		sb.append(this.timeToStart);
		sb.append(", timeToInitialDisplay=");
		sb.append(this.timeToInitialDisplay);
		sb.append(", timeToInteractive=");
		sb.append(this.timeToInteractive);
		sb.append(", startType=");
		// Passes startType and the closing ')' to the helper, whose return value is the finished
		// text.
		return UrlQueryHelper.appendAndBuild(sb, this.startType, ')');
	}

}

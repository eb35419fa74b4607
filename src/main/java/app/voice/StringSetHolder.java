/*
 * Request builder subtype whose only own state is a raw hash set.
 */
package app.voice;

import java.util.HashSet;

public final class StringSetHolder extends RequestBuilderBase<StringSetHolder> {

	public HashSet values;
}

/*
 * Holds one VoiceAssistOverlay reference, fixed at construction and never reassigned.
 */
package app.voice;

public final class ConfigHolder {

	public final VoiceAssistOverlay source;

	public ConfigHolder(final VoiceAssistOverlay source) {
		this.source = source;
	}
}

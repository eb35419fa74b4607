/*
 * Event named "ASRInfoAvailable" that carries either text or a map from locale to language names,
 * depending on which constructor built it.
 */
package app.voice;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AsrInfoEvent extends BaseEvent {
    public Map<Locale, Set<String>> localeLanguages;
    public String text;

    public interface AsrInfoListener extends Listener {
        void onAsrInfo(AsrInfoEvent asrInfoEvent);
    }

    /**
     * The listener must implement AsrInfoListener, or the cast throws ClassCastException.
     */
    @Override
    public final void dispatch(Listener listener) {
        ((AsrInfoListener) listener).onAsrInfo(this);
    }

    public AsrInfoEvent(String text) {
        super("ASRInfoAvailable");
        this.text = text;
    }

    public AsrInfoEvent(HashMap localeLanguages) {
        super("ASRInfoAvailable");
        this.localeLanguages = localeLanguages;
    }
}

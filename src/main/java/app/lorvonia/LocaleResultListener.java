/*
 * Two callbacks: one receives a map from each locale to a list of strings, the other signals that
 * config is ready and carries an Assistant.InitException.
 */
package app.lorvonia;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface LocaleResultListener {
    void onLocalesLoaded(Map<Locale, List<String>> assetLocales);
    void onConfigReady(Assistant.InitException remoteConfigError);
}

/*
 * Serializable snapshot of app configuration: name, items, localized messages, intent definitions
 * keyed by name, theme, locale selections, experiments and two per-locale audience maps. One
 * constructor builds it from parsed parts and converts audience keys from strings to Locale. The
 * other copies an existing snapshot. In both, one, secondaryState and tertiaryState start as fresh
 * LocalizedMessage copies of model1, primary and secondary.
 */
package app.voice;

import app.config.LocaleSelection;
import app.config.LocaleSelectionWrapper;
import app.statement.LocalizedMessage;
import app.ui.LayoutSnapshot;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ConfigSnapshot implements Serializable {
    public final Map<String, LocaleSelectionWrapper> application;
    public final String appName;
    public HashMap audienceA;
    public HashMap audienceB;
    public List<String> experiments;
    public final List items;
    public final LocalizedMessage model1;
    public final LocalizedMessage one;
    public final LocalizedMessage primary;
    public final LocalizedMessage secondary;
    public final LocalizedMessage secondaryState;
    public final LocalizedMessage tertiaryState;
    public final HashMap featureAdapters;
    public final LayoutSnapshot theme;
    public final LocaleSelection translations;
    
    /**
     * The copy constructor rebuilds lists, messages, intent definitions and audience maps, so
     * changes to the copy's containers do not reach the source. Theme, translations and
     * application are shared by reference.
     */
    public ConfigSnapshot(ConfigSnapshot configSnapshot) {
        this.appName = configSnapshot.appName;
        this.items = new ArrayList(configSnapshot.items);
        this.model1 = new LocalizedMessage(configSnapshot.model1);
        this.primary = new LocalizedMessage(configSnapshot.primary);
        this.secondary = new LocalizedMessage(configSnapshot.secondary);
        // These copies come from this object's new model1, primary and secondary, so the source's
        // own one, secondaryState and tertiaryState are not carried over.
        this.one = new LocalizedMessage(this.model1);
        this.secondaryState = new LocalizedMessage(this.primary);
        this.tertiaryState = new LocalizedMessage(this.secondary);
        // Entries are re-keyed by each definition's name, so definitions that share a name
        // collapse to the last one iterated.
        this.featureAdapters = new HashMap(configSnapshot.featureAdapters.values().size());
        for (final IntentDefinition intentDefinition : (Collection<IntentDefinition>) configSnapshot.featureAdapters.values()) {
            this.featureAdapters.put(intentDefinition.name, new IntentDefinition(intentDefinition));
        }
        this.theme = configSnapshot.theme;
        this.translations = configSnapshot.translations;
        this.application = configSnapshot.application;
        // A null experiments list stays null, while null audience maps become empty maps below.
        this.experiments = configSnapshot.experiments == null ? null : new ArrayList<String>(configSnapshot.experiments);
        this.audienceA = new HashMap();
        final HashMap audienceA = configSnapshot.audienceA;
        if (audienceA != null) {
            for (final Locale key : (Set<Locale>) audienceA.keySet()) {
                this.audienceA.put(key, new ArrayList((Collection) audienceA.get(key)));
            }
        }
        this.audienceB = new HashMap();
        final HashMap audienceB = configSnapshot.audienceB;
        if (audienceB != null) {
            for (final Locale key2 : (Set<Locale>) audienceB.keySet()) {
                this.audienceB.put(key2, new ArrayList((Collection) audienceB.get(key2)));
            }
        }
    }
    
    /**
     * Items, messages and the IntentDefinition objects in list are stored without copying. map and
     * map2 must be non-null, because size() is called on them.
     */
    public ConfigSnapshot(String appName, ArrayList items, LocalizedMessage primary, ArrayList list, LocalizedMessage model1, LocalizedMessage secondary, HashMap map, HashMap map2, LayoutSnapshot theme, LocaleSelection translations, HashMap application, List experiments) {
        this.appName = appName;
        this.items = items;
        this.model1 = model1;
        this.primary = primary;
        this.secondary = secondary;
        this.one = new LocalizedMessage(this.model1);
        this.secondaryState = new LocalizedMessage(this.primary);
        this.tertiaryState = new LocalizedMessage(this.secondary);
        this.featureAdapters = new HashMap(list.size());
        for (final IntentDefinition intentDefinition : (ArrayList<IntentDefinition>) list) {
            this.featureAdapters.put(intentDefinition.name, intentDefinition);
        }
        this.theme = theme;
        this.translations = translations;
        this.application = application;
        this.audienceA = new HashMap();
        if (map.size() > 0) {
            for (final String s : (Set<String>) map.keySet()) {
                // Each string key is resolved through LocaleUtils.findLocale. If two strings
                // resolve to the same Locale, the later one overwrites the earlier one. Only the
                // value collection is copied.
                this.audienceA.put(LocaleUtils.findLocale(s), new ArrayList((Collection) map.get(s)));
            }
        }
        this.audienceB = new HashMap();
        if (map2.size() > 0) {
            for (final String s2 : (Set<String>) map2.keySet()) {
                this.audienceB.put(LocaleUtils.findLocale(s2), new ArrayList((Collection) map2.get(s2)));
            }
        }
        // Kept exactly as passed, so it may be null.
        this.experiments = experiments;
    }
}

/*
 * Holds one named configuration: its key set, a map of variants, two localized messages and
 * default settings, all as public serializable fields. The constructor re-keys the incoming
 * variant map and ignores the caller's map keys, indexing each ConfigVariant by buildKey of its
 * own id and label. ConfigSettings nests a ConfigDetail entry, and each ConfigVariant carries its
 * own tags, a yes/no rule and localized string lists.
 */
package app.config;

import app.statement.LocalizedMessage;
import app.statement.YesNoLabels;

import app.glue.StorageComponents;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Class containing configuration details and all its sub properties
 */
public final class ConfigSpec implements Serializable {
    public ConfigSettings options;
    public String name;
    public Set<String> keys;
    /**
     * Raw map from buildKey(id, label) to ConfigVariant, filled only by the constructor.
     */
    public HashMap entries;
    public LocalizedMessage primaryOptions;
    public LocalizedMessage secondaryOptions;
		
    public ConfigSpec(String name, Set keys, Map configVariants, LocalizedMessage primaryOptions, LocalizedMessage secondaryOptions, ConfigSettings defaultOptions) {
        this.name = name;

        this.keys = keys;

        HashMap allEntries = new HashMap();
        // Two variants whose id and label give the same key collide, and the one iterated later
        // replaces the earlier. A variant with a null or empty id is stored under the null key,
        // which HashMap accepts.
        for (String configKey : (Set< String >) configVariants.keySet()) {
            ConfigVariant variant = (ConfigVariant) configVariants.get(configKey);
            String baseKey = buildKey(variant.id, variant.label);
            allEntries.put(baseKey, variant);
        }
        this.entries = allEntries;

        this.primaryOptions = primaryOptions;
        this.secondaryOptions = secondaryOptions;

        this.options = defaultOptions;
    }

    /**
     * Returns null for a null or empty key; otherwise passes key, a separator and label to
     * StorageComponents.concat. A null label counts as empty, and the separator is "_" only when
     * the label is non-empty, so buildKey("size", "large") passes ("size", "_", "large") while
     * buildKey("size", null) passes ("size", "", "").
     */
    public static String buildKey(String key, String label) {
        if ((key == null) || (key.length() == 0)) {
            return null;
        }

        if (label == null) {
            label = "";
        }
        String separator = "";
        if (label.length() != 0) {
            separator = "_";
        }

        return StorageComponents.concat(key, separator, label);
    }
	
    /**
     * Class containing a config variant and all its properties
     */
    public static final class ConfigVariant implements Serializable {
        public String id;
        public String label;
        public boolean required;
        public Set<String> tags;
        public YesNoLabels rule;
        public Map < String, Map< Locale, List<String> > > localized;
		
        /**
         * The key argument is accepted but not stored; only id and label feed the re-keying in the
         * ConfigSpec constructor.
         */
        public ConfigVariant(String key, String id, String label, boolean required, HashSet tags, YesNoLabels rule, HashMap localized) {
            this.id = id;
            this.label = label;
            this.required = required;
            this.tags = tags;
            this.rule = rule;
            this.localized = localized;
        }
    }

    /**
     * Class containing ConfigSettings and all its attributes
     */
    public static final class ConfigSettings implements Serializable {

        public boolean enabled;
        public String keyPrefix;
        public String keySuffix;
        public Map < String, String > extras;
        public ConfigDetail entry;

        public ConfigSettings(boolean enabled, String keyPrefix, String keySuffix, HashMap map, ConfigDetail entry) {
            this.enabled = enabled;
            this.keyPrefix = keyPrefix;
            this.keySuffix = keySuffix;
            this.extras = map;
            this.entry = entry;
        }

        /**
         * Class covering all the properties of a ConfigSettings entry
         */
        public static final class ConfigDetail implements Serializable {
            public String type;
            public String label;
            public Map < String, String > values;

            public ConfigDetail(String type, String label, HashMap values) {
                this.type = type;
                this.label = label;
                this.values = values;
            }
        }
    }
}

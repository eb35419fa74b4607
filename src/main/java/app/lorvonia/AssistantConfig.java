/*
 * Holds the host's assistant settings: the constructor copies its arguments into private final
 * fields, and the getters return them unchanged. Only appProperties and configOverrides are
 * replaced when null, each by a new empty map. Some getters ignore the fields and return fixed
 * values: null for the secondary, tip and tip-detail translations, the three hints providers and
 * the text parser; true for animation and haptics; false for reset and stop-listening. The nested
 * Builder keeps its own mutable settings with its own defaults, apart from any config.
 */
package app.lorvonia;

import app.config.EntityMapHolder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The host's settings for the assistant, read by Assistant.initialize and setupPrompts. The
 * constructor takes them in the order SearchConfig passes them; each is read back through the
 * getter named beside its field.
 */
public class AssistantConfig {
    private final String assistantName;      // getAssistantName: the API key
    private final String label;              // getLabel: the assistant id
    private final EntityMapHolder.Environment environment;
    private final String defaultAssistantName;
    private final int sessionLimit;
    private final int appearanceLimit;       // -1: not set
    private final int width;
    private final int height;
    /**
     * Holds the very Set the caller passed, so later changes to that set show through
     * getRequestedLocales.
     */
    private final Set<Locale> requestedLocales;
    private final Locale defaultLocale;
    private final PopupLayout popupLayout;
    private final Map appProperties;
    private final Map configOverrides;
    private final Map titleTranslations;
    private final Map subtitleTranslations;
    private final Map customTexts;
    private final Map primaryTitleTranslations;
    private final float cornerRadius;
    private final float elevation;
    private final boolean autoInitialize;
    private final boolean loggingEnabled;
    private final boolean voiceEnabled;
    private final boolean voiceResultsEnabled;
    private final boolean removeUiHintPostSearch;
    private final boolean nudgeEnabledByDefault;
    /**
     * These five overrides are boxed Booleans kept exactly as passed, so each getter can return
     * null as well as true or false.
     */
    private final Boolean audioPermissionOverride;
    private final Boolean keepScreenOn;
    private final Boolean muted;
    private final Boolean enabledOverride;
    private final Boolean nonVoiceCompletionOverride;
    /**
     * These are the only public fields. They are read directly, with no getter, and get no default
     * here, so a null argument stays null.
     */
    public final CardVariant cardVariant;
    public final LayoutPresentation layoutPresentation;

    /**
     * Arguments are stored by position, so their order matters more than their names. The eighth,
     * unusedLimit, is accepted but not kept. height comes third from last, after
     * nonVoiceCompletionOverride, not beside width. For example, a caller wanting width 360 and
     * height 640 passes 360 seventh and 640 thirty-first of thirty-three.
     */
    public AssistantConfig(String assistantName, String label, EntityMapHolder.Environment environment,
                           String defaultAssistantName, int sessionLimit, int appearanceLimit, int width,
                           int unusedLimit, Set requestedLocales, Locale defaultLocale, PopupLayout popupLayout,
                           Map appProperties, Map configOverrides, Map titleTranslations,
                           Map subtitleTranslations, Map customTexts, HashMap primaryTitleTranslations,
                           float cornerRadius, float elevation, boolean autoInitialize, boolean loggingEnabled,
                           boolean voiceEnabled, boolean voiceResultsEnabled, boolean removeUiHintPostSearch,
                           boolean nudgeEnabledByDefault, Boolean audioPermissionOverride, Boolean keepScreenOn,
                           Boolean muted, Boolean enabledOverride, Boolean nonVoiceCompletionOverride,
                           int height, CardVariant cardVariant, LayoutPresentation layoutPresentation) {
        this.assistantName = assistantName;
        this.label = label;
        this.environment = environment;
        this.defaultAssistantName = defaultAssistantName;
        this.sessionLimit = sessionLimit;
        this.appearanceLimit = appearanceLimit;
        this.width = width;
        this.requestedLocales = requestedLocales;
        this.defaultLocale = defaultLocale;
        this.popupLayout = popupLayout;
        // Only these two maps get a default: a null becomes a new empty HashMap, so
        // getAppProperties and getConfigOverrides never return null. The four translation and text
        // maps below are kept as passed, null included.
        this.appProperties = appProperties != null ? appProperties : new HashMap();
        this.configOverrides = configOverrides != null ? configOverrides : new HashMap();
        this.titleTranslations = titleTranslations;
        this.subtitleTranslations = subtitleTranslations;
        this.customTexts = customTexts;
        this.primaryTitleTranslations = primaryTitleTranslations;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.autoInitialize = autoInitialize;
        this.loggingEnabled = loggingEnabled;
        this.voiceEnabled = voiceEnabled;
        this.voiceResultsEnabled = voiceResultsEnabled;
        this.removeUiHintPostSearch = removeUiHintPostSearch;
        this.nudgeEnabledByDefault = nudgeEnabledByDefault;
        this.audioPermissionOverride = audioPermissionOverride;
        this.keepScreenOn = keepScreenOn;
        this.muted = muted;
        this.enabledOverride = enabledOverride;
        this.nonVoiceCompletionOverride = nonVoiceCompletionOverride;
        this.height = height;
        this.cardVariant = cardVariant;
        this.layoutPresentation = layoutPresentation;
    }

    public String getAssistantName() { return assistantName; }
    public String getLabel() { return label; }
    public EntityMapHolder.Environment getEnvironment() { return environment; }
    public String getDefaultAssistantName() { return defaultAssistantName; }
    public int getSessionLimit() { return sessionLimit; }
    public int getAppearanceLimit() { return appearanceLimit; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Set<Locale> getRequestedLocales() { return requestedLocales; }
    public Locale getDefaultLocale() { return defaultLocale; }
    public PopupLayout getPopupLayout() { return popupLayout; }
    public Map getAppProperties() { return appProperties; }
    public Map getConfigOverrides() { return configOverrides; }
    public Map getTitleTranslations() { return titleTranslations; }
    public Map getSubtitleTranslations() { return subtitleTranslations; }
    public Map getCustomTexts() { return customTexts; }
    public Map getPrimaryTitleTranslations() { return primaryTitleTranslations; }
    /**
     * These getters return a fixed null whatever the constructor received. A subclass can override
     * them, since neither the class nor these methods are final.
     */
    public Map getSecondaryTitleTranslations() { return null; }
    public Map getTipTranslations() { return null; }
    public Map getTipDetailTranslations() { return null; }
    public float getCornerRadius() { return cornerRadius; }
    public float getElevation() { return elevation; }
    public boolean isAutoInitialize() { return autoInitialize; }
    public boolean isLoggingEnabled() { return loggingEnabled; }
    public boolean isVoiceEnabled() { return voiceEnabled; }
    public boolean isVoiceResultsEnabled() { return voiceResultsEnabled; }
    public boolean isRemoveUiHintPostSearch() { return removeUiHintPostSearch; }
    public boolean isNudgeEnabledByDefault() { return nudgeEnabledByDefault; }
    /**
     * These are constants, not settings: animation and haptics always report true, and reset and
     * stop-listening always report false.
     */
    public boolean isAnimated() { return true; }
    public boolean isHapticEnabled() { return true; }
    public boolean shouldResetState() { return false; }
    public boolean shouldStopListening() { return false; }
    public Boolean getAudioPermissionOverride() { return audioPermissionOverride; }
    public Boolean getKeepScreenOn() { return keepScreenOn; }
    public Boolean getMuted() { return muted; }
    public Boolean getEnabledOverride() { return enabledOverride; }
    public Boolean getNonVoiceCompletionOverride() { return nonVoiceCompletionOverride; }
    /**
     * All three hints providers and the text parser are fixed null here.
     */
    public HintsProvider getPrimaryHintsProvider() { return null; }
    public HintsProvider getSecondaryHintsProvider() { return null; }
    public HintsProvider getTertiaryHintsProvider() { return null; }
    public Object getTextParser() { return null; }

    /** Hints that the host shows in the assistant's surface, per locale. */
    public interface HintsProvider {
        /**
         * Maps each locale to the list of hint strings shown for it.
         */
        Map<Locale, java.util.List<String>> getHints();
    }

    /**
     * Collects the settings; the host sets the API key as journey and the assistant id as name.
     * The defaults turn the assistant and its voice on.
     */
    public static class Builder<T extends Builder<T>> {
        public String journey;
        public String name;
        public String tag;
        public int defaultHealthCheckDelay;
        /**
         * Starts at -1, unlike the other int fields, which start at 0.
         */
        public int partnerComponentId = -1;
        public int componentId;
        public int journeyAccessKey;
        public int defaultHeight;
        public Locale locale;
        public Set supportedLocales;
        public PopupLayout popupLayout;
        public Map intentOptions;
        public Map defaultIntents;
        public Map appStates;
        public Map intentOverrides;
        public Map sessionState;
        public HashMap launchBehavior;
        public float dialogTitleHorizontalPadding;
        public float actionButtonHorizontalPadding;
        /**
         * Three flags start true. Every other boolean starts false, and every boxed Boolean, map,
         * set and locale field starts null.
         */
        public boolean popupOnLaunch = true;
        public boolean flagB;
        public boolean launchOnSetup = true;
        public boolean placeholdersEnabled = true;
        public boolean flagE;
        public boolean queryPreviewEnabled;
        public Boolean popupInputDelay;
        public Boolean hasAdditionalInput;
        public Boolean supportFootersEnabled;
        public Boolean terminateOnStable;
        public Boolean mediaPlayerEnabled;
        /**
         * These start at CARD and DEFAULT. The setters replace them without checks, so passing
         * null leaves these fields null.
         */
        public CardVariant cardVariant = CardVariant.CARD;
        public LayoutPresentation layoutPresentation = LayoutPresentation.DEFAULT;

        /**
         * The setters are final plain assignments that return nothing, so calls cannot be chained.
         */
        public final void setLocale(Locale locale) {
            this.locale = locale;
        }

        /**
         * Stores the given typed set in the raw supportedLocales field as the same reference,
         * without copying it.
         */
        public final void setSupportedLocales(Set<Locale> supportedLocales) {
            this.supportedLocales = supportedLocales;
        }

        public final void setCardVariant(CardVariant cardVariant) {
            this.cardVariant = cardVariant;
        }

        public final void setLayoutPresentation(LayoutPresentation layoutPresentation) {
            this.layoutPresentation = layoutPresentation;
        }
    }
}

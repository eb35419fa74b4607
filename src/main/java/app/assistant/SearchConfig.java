/*
 * Search assistant configuration that adds a page limit, a page offset and an allow-all flag to
 * AssistantConfig and restricts locales to a fixed supported set. SearchConfigBuilder collects
 * settings through its own setters and those inherited from Builder. build() passes them all to
 * the constructor, which forwards everything but the three search fields to AssistantConfig. The
 * locale setters filter against SUPPORTED_LOCALES: a single locale falls back to DEFAULT_LOCALE,
 * and a set with no supported member falls back to the whole supported set.
 */
package app.assistant;

import app.config.SupportedLocales;
import app.lorvonia.AssistantConfig;
import app.lorvonia.CardVariant;
import app.lorvonia.LayoutPresentation;
import app.lorvonia.PopupLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SearchConfig extends AssistantConfig {

    /**
     * Eight locales accepted by the builder's locale setters; membership is tested with
     * Locale.equals.
     */
    public static final HashSet<Locale> SUPPORTED_LOCALES = new HashSet<Locale>() {{
        add(SupportedLocales.ENGLISH_US);
        add(SupportedLocales.ENGLISH_INDIA);
        add(SupportedLocales.HINDI_INDIA);
        add(SupportedLocales.KANNADA_INDIA);
        add(SupportedLocales.VIETNAMESE_VIETNAM);
        add(SupportedLocales.MALAYALAM_INDIA);
        add(SupportedLocales.SPANISH_US);
        add(SupportedLocales.TAMIL_INDIA);
    }};
    /**
     * Used by setLocale2 whenever the requested locale is null or not in SUPPORTED_LOCALES.
     */
    public static final Locale DEFAULT_LOCALE = SupportedLocales.ENGLISH_INDIA;
    /**
     * Search-only settings, assigned after the superclass constructor; build supplies the
     * builder's limit, offset and allowAllFlag.
     */
    public int pageLimit;
    public int pageOffset;
    public boolean allowAll;

    public SearchConfig(AssistantSdk.Environment2 environment, PopupLayout popupLayout, int pageLimit,
                 int pageOffset, String assistantName, String journeyName,
                 String launchUrl, int defaultHealthCheckDelay, int partnerComponentId,
                 int componentId, int journeyAccessKey, int defaultHeight, Locale locale,
                 Set supportedLocales,
                 Map intentOptions, Map defaultIntents,
                 Map appStates, Map intentOverrides,
                 Map sessionState,
                 HashMap launchBehavior,
                 float dialogTitleHorizontalPadding, float actionButtonHorizontalPadding,
                 boolean popupOnLaunch, boolean flagB, boolean launchOnSetup,
                 boolean placeholdersEnabled, boolean flagE, boolean queryPreviewEnabled,
                 boolean allowAll, Boolean popupInputDelay, Boolean hasAdditionalInput,
                 Boolean supportFootersEnabled, Boolean terminateOnStable, Boolean mediaPlayerEnabled, CardVariant cardStyle, LayoutPresentation layoutStyle) {
        // Only environment.environment reaches the superclass; the Environment2 value itself is
        // not kept.
        super(assistantName, journeyName, environment.environment, launchUrl, defaultHealthCheckDelay,
                partnerComponentId, componentId, journeyAccessKey, supportedLocales, locale,
                popupLayout, intentOptions, defaultIntents, appStates, intentOverrides,
                sessionState, launchBehavior, dialogTitleHorizontalPadding,
                actionButtonHorizontalPadding, popupOnLaunch, flagB, launchOnSetup,
                placeholdersEnabled, flagE, queryPreviewEnabled, popupInputDelay, hasAdditionalInput,
                supportFootersEnabled, terminateOnStable, mediaPlayerEnabled,
                defaultHeight, cardStyle, layoutStyle);

        this.pageLimit = pageLimit;
        this.pageOffset = pageOffset;
        this.allowAll = allowAll;
    }


    public static final class SearchConfigBuilder extends Builder<SearchConfigBuilder> {

        public AssistantSdk.Environment2 environment;
        public boolean allowAllFlag;
        public int limit;
        public int offset;

        /**
         * Defaults are STAGING, the fixed tag, a null supportFootersEnabled and a
         * DefaultLocaleSet, whose two locales are both in SUPPORTED_LOCALES; limit and offset
         * start at 0 and allowAllFlag at false.
         */
        public SearchConfigBuilder() {
            environment = AssistantSdk.Environment2.STAGING;
            tag = "SlangRetailAssistant";
            supportFootersEnabled = null;
            supportedLocales = new DefaultLocaleSet();
        }

        /**
         * Reads the builder's current fields, so each call makes a new SearchConfig that reflects
         * every setter called before it.
         */
        public final SearchConfig build() {
            return new SearchConfig(environment, popupLayout, limit, offset, journey, name, tag,
                    defaultHealthCheckDelay, partnerComponentId, componentId, journeyAccessKey,
                    defaultHeight, locale, supportedLocales, intentOptions,
                    defaultIntents, appStates, intentOverrides,
                    sessionState, launchBehavior, dialogTitleHorizontalPadding, actionButtonHorizontalPadding,
                    popupOnLaunch, flagB, launchOnSetup,
                    placeholdersEnabled, flagE, queryPreviewEnabled,
                    allowAllFlag, popupInputDelay, hasAdditionalInput, supportFootersEnabled,
                    terminateOnStable, mediaPlayerEnabled, cardVariant, layoutPresentation);
        }

        /**
         * Only sets the flag; nothing in this builder turns it back off.
         */
        public final void allowAll() {
            allowAllFlag = true;
        }

        /**
         * Example: null or an unlisted locale stores DEFAULT_LOCALE, while ENGLISH_US is stored
         * unchanged.
         */
        public final void setLocale2(Locale locale) {
            if (locale == null || !SUPPORTED_LOCALES.contains(locale)) {
                setLocale(DEFAULT_LOCALE);
            } else {
                setLocale(locale);
            }
        }

        public final void setLimit(int limit) {
            this.limit = limit;
        }

        public final void setOffset(int offset) {
            this.offset = offset;
        }

        public final void setEnvironment(AssistantSdk.Environment2 environment) {
            this.environment = environment;
        }

        /**
         * Example: {ENGLISH_US, an unlisted locale} keeps {ENGLISH_US}, while an empty set or one
         * of only unlisted locales becomes all eight. A null argument throws NullPointerException
         * in the loop.
         */
        public final void setLocales(HashSet<Locale> locales) {
            HashSet<Locale> supportedLocales = new HashSet<>();
            for (Locale locale : locales) {
                if (SUPPORTED_LOCALES.contains(locale)) {
                    supportedLocales.add(locale);
                }
            }

            // fall back to every supported locale when none of the requested ones is supported
            if (supportedLocales.size() == 0) {
                supportedLocales.addAll(SUPPORTED_LOCALES);
            }

            setSupportedLocales(supportedLocales);
        }

        /**
         * Forwards the wrapped CardVariant; a null argument throws NullPointerException.
         */
        public final void setCardStyle(CardStyle variant) {
            setCardVariant(variant.style);
        }

        public final void setLayoutStyle(LayoutStyle presentation) {
            setLayoutPresentation(presentation.style);
        }
    }
}

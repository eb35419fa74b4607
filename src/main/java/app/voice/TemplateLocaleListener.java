/*
 * Handles init-success and handshake-refresh events. Each looks up the UserPrivileges for a locale
 * in the handshake's privileges map and reads its uiCustomization flag. On init success the locale
 * comes from the init params; on refresh it is the current device locale.
 */
package app.voice;

import java.util.Locale;


public final class TemplateLocaleListener extends HashCombiner implements InitSuccessEvent.InitSuccessVisitor, HandshakeRefreshEvent.HandshakeRefreshListener {
    public static TemplateLocaleListener instance = new TemplateLocaleListener();

    @Override
    public void visitInitSuccess(final InitSuccessEvent event) {
        SlangLogger.logDebug(TemplateLocaleListener.this.getClass().getSimpleName(), SlangLogger.describeEvent(event));
        AppHandshake localizedConfig = event.initConfig;

        UserPrivileges privileges =
            (UserPrivileges) localizedConfig.privileges.get(event.initResult.locale);
        // A missing privileges entry counts as not customized.
        boolean cardsCustomized = null != privileges && privileges.uiCustomization;


    }


    @Override
    public void onHandshakeRefresh(HandshakeRefreshEvent event) {
        SlangLogger.logDebug(TemplateLocaleListener.this.getClass().getSimpleName(), SlangLogger.describeEvent(event));
        AppHandshake localizedConfig = event.handshake;

        Locale currentLocale = AppContext.getInstance().currentLocale;
        // The map is keyed by Locale, so a device locale with no entry yields null and therefore
        // false.
        UserPrivileges privileges  = (UserPrivileges) localizedConfig.privileges.get(currentLocale);
        boolean cardsCustomized = null != privileges && privileges.uiCustomization;
    }

    @Override
    public void onAnimationFinished() {
    }

    @Override
    public void onAnimationReset() {

    }
}

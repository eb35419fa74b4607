/*
 * Lazily created singleton holding one handler per retail flow and an int state. clear() calls
 * resumeSession on whichever of the search, order, navigation (held in checkoutFlow) and offer
 * handlers are set, then nulls them and resets state to 0. voiceCheckoutFlow and smallTalkFlow are
 * left as they are.
 */
package app.assistant;

public final class SessionManager {

    public RetailNavigationHandler checkoutFlow;
    public ResolutionHandler searchFlow;
    public OrderManagementHandler orderFlow;
    public VoicePromotionsHandler offerFlow;

    public VoiceCheckoutFlow voiceCheckoutFlow;
    public SmallTalkFlow smallTalkFlow;

    public static SessionManager instance;
    public int state;

    public static SessionManager getInstance() {
        if(instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public final void clear() {
        if (searchFlow != null) {
            searchFlow.resumeSession();
        }
        searchFlow = null;

        if (orderFlow != null) {
            orderFlow.resumeSession();
        }
        orderFlow = null;

        if (checkoutFlow != null) {
            checkoutFlow.resumeSession();
        }
        checkoutFlow = null;

        if (offerFlow != null) {
            offerFlow.resumeSession();
        }
        offerFlow = null;

        state = 0;
    }

}

/*
 * Turns onboarding state codes 1 to 6 into their names.
 */
package app.lorvonia;

public final class OnboardingStateNames {
    public static String stateName(int s) {
        switch (s) {
            case 1: return "USER_PROCESSING_ONBOARDING";
            case 2: return "USER_SELECTED_VOICE";
            case 3: return "USER_COMPLETED_ONBOARDING";
            case 4: return "USER_DISMISSED_ONBOARDING";
            case 5: return "USER_DENIED_MICROPHONE_PERMISSION";
            case 6: return "INVALID_STATE";
        }
        // Codes outside 1 to 6, such as 0 or 7, reach throw null and so raise
        // NullPointerException.
        throw null;
    }
}

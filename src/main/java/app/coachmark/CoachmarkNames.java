package app.coachmark;

/** Names of the coachmark types that UserCoachMarkShown/Dismissed events carry. */
public final class CoachmarkNames {
    /**
     * 1 is the trigger's bubble popup, 2 the hint bubble, 3 the locale coachmark (the counters that
     * OnboardingCoachmark and OnboardingController keep for each). Any other type throws
     * NullPointerException.
     */
    public static String getCoachmarkType(int type) {
        switch (type) {
            case 1:
                return "bubble_popup";
            case 2:
                return "hint_bubble";
            case 3:
                return "locale_coachmark";
            default:
                throw null;
        }
    }
}

/*
 * Converts onboarding event codes and gender codes to and from fixed string names, and flushes
 * each EventPayload passed to it as a deferred-event handler.
 */
package app.voice;

import android.text.TextUtils;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import events.EventPayload;
import app.util.ArrowFlags;
import listeners.Listeners;

public final class OnboardingEvents implements Listeners.LifecycleCallback, Deferred.DeferredHandler {

    public OnboardingEvents() {
    }

    /**
     * Codes 1 to 6 each map to one fixed name; any other code throws NullPointerException.
     */
    public static String eventName(final int onboardingEvent) {
        switch (onboardingEvent) {
            case 5:
                return "app_initiated_onboarding";
            case 1:
                return "hint_clicked";
            case 3:
                return "target_clicked";
            case 4:
                return "background_clicked";
            case 2:
                return "close_button_clicked";
            case 6:
                return "hint_proceed_clicked";
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Compares case-insensitively against genderName for each code from ArrowFlags.valuesOf(3). A
     * null, empty or unmatched string yields 2; for example, "DEFAULT_MALE" returns 1 if that list
     * holds code 1.
     */
    public static int parseGender(String string) {
        if(TextUtils.isEmpty(string)) {
            return 2;
        } else {
            int [] genders = ArrowFlags.valuesOf(3);
            for (int gender : genders) {
                if (string.equalsIgnoreCase(genderName(gender))) {
                    return gender;
                }
            }
        }
        return 2;
    }

    /**
     * Codes outside 1 to 3 throw NullPointerException.
     */
    public static String genderName(final int gender) {
        switch (gender) {
            case 1:
                return "default_male";
            case 2:
                return "default_female";
            case 3:
                return "default";
            default:
                throw new NullPointerException();
        }
    }

    @Override
    public void handle(Provider provider) {

    }

    @Override
    public void invoke(Object t) {
        EventPayload builder = (EventPayload)t;
        builder.flush();
    }

    public OnboardingEvents(EventPayload.PayloadBuilder entry, Object mediaInfo) {
    }
}

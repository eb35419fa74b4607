/*
 * Receives, after an eligibility check, the campaigns whose user filters passed.
 */
package app.events;

import app.flow.BaseFlow;

import java.util.List;

public interface EligibilityCallback {
    void onCampaignsEligible(List<BaseFlow> list);
}

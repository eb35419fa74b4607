/*
 * On each click, triggers the campaign event with the stored name; a null name does nothing.
 */
package app.insights;

import android.view.View;

public final class ElementClickListener implements View.OnClickListener {
    public final String eventName;

    public ElementClickListener(String str) {
        this.eventName = str;
    }

    @Override
    public final void onClick(View view2) {
        String str = this.eventName;
        if (str != null) {
            CampaignHelper.triggerEvent(null, str, null);
        }
    }
}

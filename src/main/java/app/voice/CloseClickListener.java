/*
 * Forwards a tap to the close callback of the overlay held by the shared tooltip config. It reads
 * the config's session holder and returns quietly if none is set. Otherwise it calls onClose on
 * the overlay's listener when one exists. Failures there are reported under "md"; failures in
 * reading the holder or in that report go out under "p2".
 */
package app.voice;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final TooltipView.TooltipConfig host;

    public CloseClickListener(TooltipView.TooltipConfig host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        SessionHolder session;
        try {
            session = host.session;
            if (session == null) {
                return;
            }
        } catch (Exception e) {
            int ignored = TooltipView.DEFAULT_BACKGROUND_COLOR;
            ErrorReporter.report(e, "p2", e.getLocalizedMessage());
            return;
        }
        // A null overlay in the holder throws on the next line and is reported, so the click never
        // crashes the view.
        try {
            HintOverlay tooltip = session.session;
            StateListener listener = tooltip.callback;
            if (listener != null) {
                listener.onClose(tooltip);
            }
        } catch (Exception e) {
            // A failing report is caught and reported once more under "p2", so no exception leaves
            // onClick.
            try {
                ErrorReporter.report(e, "md", e.getLocalizedMessage());
            } catch (Exception reportError) {
                int ignored = TooltipView.DEFAULT_BACKGROUND_COLOR;
                ErrorReporter.report(reportError, "p2", reportError.getLocalizedMessage());
            }
        }
    }
}

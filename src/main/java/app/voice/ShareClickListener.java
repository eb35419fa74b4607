package app.voice;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final TooltipView.TooltipConfig host;

    public ShareClickListener(TooltipView.TooltipConfig host) {
        this.host = host;
    }

    /**
     * Read failures are reported as "p2" and end the click, and a null session ends it silently.
     */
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
        // Update-listener errors are reported as "md", falling back to "p2" if reporting throws,
        // so a share click never throws.
        try {
            HintOverlay tooltip = session.session;
            StateListener listener = tooltip.callback;
            if (listener != null) {
                listener.onUpdate(tooltip);
            }
        } catch (Exception e) {
            try {
                ErrorReporter.report(e, "md", e.getLocalizedMessage());
            } catch (Exception reportError) {
                int ignored = TooltipView.DEFAULT_BACKGROUND_COLOR;
                ErrorReporter.report(reportError, "p2", reportError.getLocalizedMessage());
            }
        }
    }
}

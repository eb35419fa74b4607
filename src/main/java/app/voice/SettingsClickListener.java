/*
 * On a click, posts status 2 through ViewUtils only when the host overlay has a callback, and
 * reports any exception instead of letting it propagate.
 */
package app.voice;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
  public final VoiceAssistOverlay host;

  public SettingsClickListener(VoiceAssistOverlay host) {
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    try {
      if (host.callback != null) {
        ViewUtils.postStatus(2);
      }
    } catch (Exception e) {
      ErrorReporter.report(e, "sc", e.getLocalizedMessage());
    }
  }
}

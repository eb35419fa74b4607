/*
 * Assistant view that, when it leaves the window, drops the shared ImagePlatformView.imageView
 * reference if that reference points to itself. It then asks AssistantSdk to recheck its listener
 * state.
 */
package app.assistant;

import android.content.Context;

import app.lorvonia.HintUtils;
import app.lorvonia.StyledAssistantView;

public final class AssistantView extends StyledAssistantView {
  public AssistantView(Context context) {
    super(context);
  }
  
  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
  }
  
  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Errors while clearing the reference are logged and swallowed, so checkListenerState still
    // runs.
    try {
      AssistantView panel = ImagePlatformView.imageView;
      if (panel != null && panel.equals(this))
        ImagePlatformView.imageView = null; 
    } catch (Exception e) {
      HintUtils.logVerbose(e, "I", e.getLocalizedMessage());
    } 
    AssistantSdk.checkListenerState();
  }
}

/*
 * Forwards a tap on a rendered button to the dialog host as that element's configured action. The
 * constructor captures the host, step and element once. Each click passes the step id and the
 * onAction action, effect, target and platform to dispatchAction.
 */
package app.inspect;

import app.flow.LayoutConfig;
import app.flow.StepConfig;
import app.insights.ActionHandler;
import app.insights.DialogManager.DialogHost;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener
{
  public final DialogHost listener;

  public final StepConfig pageInfo;

  public final LayoutConfig elementInfo;

  public ButtonClickListener(DialogHost usePushMessageInstance, StepConfig usePageModel, LayoutConfig useElementModel) {
    listener = usePushMessageInstance;
    pageInfo = usePageModel;
    elementInfo = useElementModel;
  }

  @Override
  public final void onClick(View view) {
    DialogHost tmpInstance = listener;
    // The host must also be an ActionHandler or the cast throws; with no host the tap does
    // nothing.
    if (tmpInstance != null) {
      ((ActionHandler) tmpInstance).dispatchAction(pageInfo.stepId, elementInfo.onAction.action, elementInfo.onAction.effect, elementInfo.onAction.target, elementInfo.onAction.platform, true, false);
    }
  }
}

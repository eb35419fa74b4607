/*
 * Reports a tap on a button that has no onAction to the dialog host. Only the step id is sent,
 * with the last flag false. The host must be an ActionHandler or the cast throws.
 */
package app.inspect;

import app.flow.StepConfig;
import app.insights.ActionHandler;
import app.insights.DialogManager.DialogHost;

import android.view.View;

public final class SimpleClickListener implements View.OnClickListener
{
  public final DialogHost listener;

  public final StepConfig pageInfo;

  public SimpleClickListener(DialogHost usePushMessageInstance, StepConfig usePageModel) {
    listener = usePushMessageInstance;
    pageInfo = usePageModel;
  }

  @Override
  public final void onClick(View view) {
    DialogHost tmpInstance = listener;
    if (tmpInstance != null) {
      ((ActionHandler) tmpInstance).dispatchAction(pageInfo.stepId, null, null, null, null, true, false);
    }
  }
}

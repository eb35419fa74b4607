/*
 * Reports a tap on the close button built for a root container to the dialog host. Only the step
 * id is sent, with no action details and both trailing flags true. The host must be an
 * ActionHandler or the cast throws.
 */
package app.inspect;

import app.flow.StepConfig;
import app.insights.ActionHandler;
import app.insights.DialogManager.DialogHost;

import android.view.View;

public final class FlaggedClickListener implements View.OnClickListener
{
  public final DialogHost listener;

  public final StepConfig pageInfo;

  public FlaggedClickListener(DialogHost usePushMessageInstance, StepConfig usePageModel) {
    listener = usePushMessageInstance;
    pageInfo = usePageModel;
  }

  @Override
  public final void onClick(View view) {
    DialogHost tmpInstance = listener;
    if (tmpInstance != null) {
      ((ActionHandler) tmpInstance).dispatchAction(pageInfo.stepId, null, null, null, null, true, true);
    }
  }
}

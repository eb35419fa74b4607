package app.insights2;

import android.content.Context;
import android.os.AsyncTask;

import app.events.EligibilityCheckTask;
import app.flow.ClientFlow;
import app.insights.SdkState;
import app.inspect.FlowElement;
import app.inspect.VisibleElementsCallback;
import app.log.Logger2;

import java.util.ArrayList;

import org.json.JSONArray;

public final class ElementCallback implements VisibleElementsCallback
{
	public final PageInspector pageInspector;
	public final Context context;


	public ElementCallback (PageInspector pageInspector, Context context)
	{
		this.pageInspector = pageInspector;
		this.context = context;
	}


	/**
	 * Receives the elements that filterVisible found visible. It always schedules the next
	 * inspection, whatever was found.
	 */
	@Override
	public final void onResult (ArrayList elements)
	{
		// Seperate flows into active flow or draft flows for eligibility.
		ArrayList<ClientFlow> draftFlows = new ArrayList<>();
		boolean activeFlow = false;

		// Get valid page-flow elements
		for (int i = 0; i < elements.size(); i++)
		{
			FlowElement element = (FlowElement) elements.get(i);
			// Update the active flow
			if (element.isActiveFlow)
			{
				// Active-flow elements are marked seen at once. Draft elements are marked only
				// after they prove eligible, in ElementEligibilityCallback.
				pageInspector.seenElements.add(element.toKey());
				activeFlow = true;

				continue;
			}
			// Draft flows are looked up by their flow id
			ClientFlow f = (ClientFlow) SdkState.getInstance().sessionInfo.flowsById.get(element.flowId);

			if (f != null)
			{
				draftFlows.add(f);
			}
		}

		// An active step takes priority over draft flows.
		if (activeFlow)
		{
			// When any active-flow element is visible, draft flows found in the same pass are not
			// checked.
			SdkState.getInstance().sessionInfo.maybeShowStep(context, null);

		}
		// Otherwise check the eligibility of the visible draft flows.
		else if (draftFlows.size() > 0)
		{
			Logger2.log("Eligibility check start with " + draftFlows.size() + " campaigns");

			// The check runs on the thread pool, so its result can arrive after the next
			// inspection is already scheduled.
			ElementEligibilityCallback eligibilityCallback = new ElementEligibilityCallback(this, elements, context);

			(new EligibilityCheckTask(draftFlows, eligibilityCallback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

		pageInspector.scheduleInspect(context);

		if (elements.size() > 0)
		{
			JSONArray pageElementsJSON = new JSONArray();
			for (Object obj : elements) {
				FlowElement pageElement = (FlowElement) obj;

				pageElementsJSON.put(pageElement.clientElementId +","+pageElement.clientFragmentId);
			}
			Logger2.log("Elements Found:" + pageElementsJSON.toString());
		}
	}
}

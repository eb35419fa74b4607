/*
 * Finishes the eligibility step started from ElementCallback. Of the campaigns found eligible, it
 * keeps the flows of type ELEMENT and marks their visible elements as seen on the page inspector.
 * Inspections then skip those elements. Finally it sends a campaign trigger for the kept ids.
 */
package app.insights2;

import android.content.Context;

import app.events.EligibilityCallback;
import app.flow.BaseFlow;
import app.flow.ClientFlow;
import app.insights.CampaignHelper;
import app.insights.SdkState;
import app.inspect.FlowElement;

import java.util.ArrayList;
import java.util.List;

public final class ElementEligibilityCallback implements EligibilityCallback
{
	public final ElementCallback elementCallback;
	public final List elements;
	public final Context context;


	public ElementEligibilityCallback (ElementCallback elementCallback, ArrayList elements, Context context)
	{
		this.elementCallback = elementCallback;
		this.elements = elements;
		this.context = context;
	}


	@Override
	public final void onCampaignsEligible (List eligibleCampaigns)
	{
		List origVisibleElements = this.elements;
		Context context = this.context;
		ElementCallback elementCallback = this.elementCallback;

		// An empty result ends here without sending a trigger.
		if (eligibleCampaigns.size() == 0)
		{
			return; // Do nothing
		}

		try
		{
			ArrayList<String> elCampaignIds = new ArrayList<>();

			for (BaseFlow campaign : (List<BaseFlow>) eligibleCampaigns)
			{
				if(campaign.flowKind.equals("FLOW"))
				{
					ClientFlow flow = (ClientFlow) SdkState.getInstance().sessionInfo.flowsById.get(campaign.flowIdentifier);

					// Campaigns whose id is missing from flowsById are skipped.
					if (flow != null && flow.flowType.equals("ELEMENT"))
						elCampaignIds.add(flow.flowIdentifier);
				}
			}

			for (FlowElement element : (List<FlowElement>) origVisibleElements)
			{
				if (elCampaignIds.contains(element.flowId))
				{
					elementCallback.pageInspector.seenElements.add(element.toKey());
				}
			}

			// The trigger is sent even when no id passed the filter. Any exception in this block
			// is printed and swallowed.
			CampaignHelper.sendCampaignTrigger(new ArrayList(), elCampaignIds, (String) null, null, null, context);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

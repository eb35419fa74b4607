package app.insights2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import app.flow.ClientFlow;
import app.flow.FlowManager;
import app.flow.StepConfig;
import app.insights.SdkState;
import app.inspect.FlowElement;
import app.inspect.ViewInspector;
import app.log.Logger2;

import io.sentry.android.core.internal.util.q_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

/**
 * Polls one page for visible flow elements. Passes that reach filterVisible are rescheduled by
 * ElementCallback, and the early returns after the session check end polling.
 */
public final class PageInspector
{
	/**
	 * Keys from FlowElement.toKey of elements already handled. Later passes skip them.
	 */
	public HashSet<String> seenElements = new HashSet<>();
	public boolean scrollPending = false;
	public long lastScrollTime = 0L;
	public String pageName;
	public ViewTreeObserver.OnScrollChangedListener scrollListener;
	/** The decor view that scrollListener was added to, so it is removed from that same view. */
	public WeakReference<View> decorView;


	public PageInspector (String pageName)
	{
		this.pageName = pageName;

		// Remember the time of the last scroll
		scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public final void onScrollChanged ()
			{
				long currentTime = System.currentTimeMillis();

				lastScrollTime = currentTime;
			}
		};

		Activity activity = SdkState.getInstance().getCurrentActivity();

		if (activity != null)
		{
			decorView = new WeakReference<>(activity.getWindow().getDecorView());
			activity.getWindow().getDecorView().getViewTreeObserver().addOnScrollChangedListener(scrollListener);
		}
	}


	private void removeScrollListener ()
	{
		View view = decorView != null ? decorView.get() : null;

		if (view != null)
			view.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
	}


	public final void inspectPage (Context context)
	{
		if (!SdkState.getInstance().isSessionStarted)
		{
			// Until the session starts, this inspector keeps retrying at timeoutMillis intervals.
			scheduleInspect(context);

			return;
		}

		if (!SdkState.getInstance().isAutoTrack)
			return;

		String currentPageName = SdkState.getInstance().overlayText;
		Activity activity = SdkState.getInstance().getCurrentActivity();
		HashSet<Fragment> fragments = SdkState.getInstance().getActiveFragments();

		Logger2.log("Inspect Page: " + currentPageName);

		if (currentPageName == null || activity == null || fragments == null)
		{
			removeScrollListener();
			return;
		}

		// Only inspect while this inspector's page is the current page
		if (!currentPageName.equals(this.pageName))
		{
			removeScrollListener();
			return;
		}

		// Remove the scroll observer and stop inspecting
		if (this.scrollPending)
		{
			try
			{
				ViewTreeObserver vto = activity.getWindow().getDecorView().getViewTreeObserver();
				vto.removeOnScrollChangedListener(this.scrollListener);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			// Nothing is rescheduled here, so polling ends for this inspector.
			return;
		}

		FlowManager flowManager = SdkState.getInstance().sessionInfo;

		ArrayList<FlowElement> pageElements = new ArrayList<>();

		// Collect elements only when not paused and the page was not scrolled within the last 500 ms
		if (!SdkState.getInstance().isPaused && System.currentTimeMillis() - this.lastScrollTime > 500)
		{
			StepConfig stepToShow = (StepConfig) flowManager.stepQueue.peek();

			// 1. Pending step without trigger events and of an unsupported type
			if (stepToShow != null && stepToShow.triggerEvents.size() == 0 && !StepConfig.SUPPORTED_STEP_TYPES.contains(stepToShow.stepType))
			{
				// Steps that no page or element triggers are offered straight away rather than
				// waiting for visibility.
				SdkState.getInstance().sessionInfo.maybeShowStep(context, null);

				scheduleInspect(context);

				return;
			}

			// 2. Check if the pending step requires this page
			// Create a page flow element externally since steps don't have page element.
			if (stepToShow != null && stepToShow.triggerEvents.contains(currentPageName) && StepConfig.SUPPORTED_STEP_TYPES.contains(stepToShow.stepType))
			{
				FlowElement pageStep = new FlowElement(stepToShow.stepId, currentPageName, stepToShow.clientFragmentId, stepToShow.clientElementId);
				pageStep.isActiveFlow = true;

				if (!this.seenElements.contains(pageStep.toKey()))
				{
					pageElements.add(pageStep);
				}
			}

			// 3. Check if the current page is an event trigger for a flow
			Set<String> flowIds = new HashSet<>();

			if (flowManager.flowIdsByEvent.containsKey(currentPageName))
			{
				flowIds = (Set<String>) flowManager.flowIdsByEvent.get(currentPageName);
			}

			if (flowIds != null && flowIds.size() > 0)
			{
				for (String flowId : flowIds)
				{
					ClientFlow flow = (ClientFlow) flowManager.flowsById.get(flowId);

					// Page flows are not inspected as elements
					if (flow == null || flow.flowType.equals("PAGE"))
						continue;

					FlowElement pageElement = new FlowElement(flow.flowIdentifier, currentPageName, flow.clientFragmentId, flow.clientElementId);

					if (!this.seenElements.contains(pageElement.toKey()))
					{
						pageElements.add(pageElement);
					}
				}
			}
		}

		if (pageElements.size() > 0)
		{
			JSONArray pageElementsJSON = new JSONArray();
			for (FlowElement pageElement : pageElements) {
				pageElementsJSON.put(pageElement.clientElementId + "," + pageElement.clientFragmentId);
			}
			Logger2.log("Inspect Element:" + pageElementsJSON.toString());
		}

		// Test visibility for all page elements
		ViewInspector.getInstance().viewFinder.filterVisible(activity, pageElements, new ElementCallback(this, context));
	}

	public final void scheduleInspect (Context context)
	{
		Handler handler = new Handler(Looper.getMainLooper());

		// timeoutMillis is read on every call, so a changed value applies to the next pass.
		handler.postDelayed(new q_2(1, this, context), SdkState.getInstance().timeoutMillis);
	}
}

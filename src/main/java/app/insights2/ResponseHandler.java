/*
 * Handles the JSON that ScreenshotUploader passes back for a ScreenshotTask. It registers the page
 * under the reply's "key" together with the task's page id, screen size, elements and orientation.
 */
package app.insights2;

import app.plotline.api.ApiEvents;
import app.plotline.api.JsonHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements JsonHandler
{
	public final ScreenshotTask task;


	public ResponseHandler (ScreenshotTask task)
	{
		this.task = task;
	}


	@Override
	public final void handle (JSONObject json)
	{
		try
		{
			String key = json.getString("key");

			ApiEvents
				.registerPage(key, this.task.pageId, this.task.maxHeight, this.task.maxWidth, this.task.elements, this.task.orientation);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}

/*
 * Saves a given screen bitmap as a PNG in the app's files directory, then requests an upload URL
 * for it and shows the outcome as a toast. The constructor records the screen size, orientation
 * and current page id. doInBackground crops and writes the bitmap, then enqueues the request.
 * ScreenshotUploader receives the file path and a ResponseHandler, which later registers the page
 * from these same fields.
 */
package app.insights2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.plotline.api.RetrofitProvider;
import app.plotline.api.ScreenshotUploader;
import app.insights.SdkState;
import app.inspect.ViewUtils;
import app.survey.DraggableLayout;
import app.tasks.ViewRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Network.SdkApi;

public final class ScreenshotTask extends AsyncTask<Void, Void, String>
{
	public static final int UNUSED_ID = 0;
	public String orientation = "PORTRAIT";
	public Activity activity;
	public ScreenshotTask.ScreenshotListener listener;
	public JSONArray elements;
	public String filePath;
	public int maxHeight;
	public int maxWidth;
	public String pageId;
	public Bitmap bitmap;


	public interface ScreenshotListener
	{}


	public ScreenshotTask (Activity activity, ViewRunnable listener, Bitmap bitmap, JSONArray elements)
	{
		this.activity = activity;
		this.listener = listener;
		this.elements = elements;
		// Every task writes to the same file name, so each screenshot replaces the previous one.
		this.filePath = activity.getFilesDir() + "/lumcsbtjdersaxql.png";
		this.maxHeight = ViewUtils.getScreenHeight(activity);
		this.maxWidth = ViewUtils.getScreenWidth(activity);
		this.pageId = SdkState.getInstance().overlayText;

		// The value 2 is Configuration.ORIENTATION_LANDSCAPE, and any other value keeps PORTRAIT.
		if (activity.getResources().getConfiguration().orientation == 2)
		{
			this.orientation = "LANDSCAPE";
		}

		this.bitmap = bitmap;
	}

	/**
	 * Flattens a view tree in preorder: a ViewGroup is listed just before its first child's views.
	 * For example, group G holding leaves A and B gives [G, A, B]. A ViewGroup with no children
	 * yields an empty list, and a plain View yields itself.
	 */
	public static ArrayList<View> collectViews (View view)
	{
		if (!(view instanceof ViewGroup))
		{
			ArrayList<View> views = new ArrayList<>();

			views.add(view);

			return views;
		}

		ViewGroup viewGroup = (ViewGroup) view;
		ArrayList<View> views = new ArrayList<>();

		for (int l_id = 0; l_id < viewGroup.getChildCount(); ++l_id)
		{
			View child = viewGroup.getChildAt(l_id);
			ArrayList arraylist = new ArrayList();

			if (l_id == 0)
			{
				arraylist.add(view);
			}
			arraylist.addAll(collectViews(child));
			views.addAll(arraylist);
		}

		return views;
	}

	@Override
	public final String doInBackground (Void... args)
	{
		if (this.bitmap == null)
		{
			// Each returned string becomes the toast text in onPostExecute.
			return "Screenshot Capture Failed";
		}

		int calculatedHeight;
		int calculatedWidth;

		// Crop to the screen size
		if ((this.bitmap.getHeight() >= this.maxHeight) && (this.bitmap.getWidth() >= this.maxWidth))
		{
			// Crops from the top-left corner, but only when the bitmap is at least screen size in
			// both dimensions. A bitmap smaller in either dimension is saved as is.
			calculatedHeight = this.maxHeight;
			calculatedWidth = this.maxWidth;
			this.bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, calculatedWidth, calculatedHeight);
		}

		File destinationFile = new File(this.filePath);
		FileOutputStream fileOutputStream = null;

		try
		{
			fileOutputStream = new FileOutputStream(destinationFile);

			this.bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();

			if (fileOutputStream != null)
			{
				try
				{
					fileOutputStream.close();
				}
				catch (Exception ignored)
				{
				}
			}

			// A write failure ends the task before any network request is made.
			return "Screenshot Save Failed";
		}

		String pageId = this.pageId;
		String filePath = this.filePath;
		ResponseHandler responseHandler = new ResponseHandler(this);
		SdkApi api = (SdkApi) RetrofitProvider.getLongTimeoutService().create(SdkApi.class);
		SdkState state = SdkState.getInstance();
		JSONObject request = new JSONObject();

		try
		{
			request.put("clientPageId", pageId);
			request.put("operation", "putObject");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// The request is only enqueued, so success is reported before the upload URL comes back.
		api.getUploadUrl(state.apiKey, state.defaultConfig.bodyText, state.defaultConfig.titleText, state.language, "2.8.0", "Android", state.defaultConfig.buttonLabel, state.getOptInFlag(), state.sessionToken, request.toString()).enqueue(new ScreenshotUploader(filePath, responseHandler));

		return "Screenshot Capture Successful";
	}

	@Override
	public final void onPostExecute (String result)
	{
		// Runs on the main thread, where it makes the listener's DraggableLayout visible again and
		// then shows the result.
		super.onPostExecute(result);
		((DraggableLayout) ((ViewRunnable) this.listener).view).setVisibility(View.VISIBLE);

		try
		{
			Toast.makeText(this.activity, result, Toast.LENGTH_SHORT).show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

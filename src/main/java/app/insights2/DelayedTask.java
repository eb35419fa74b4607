/*
 * Sleeps for delaySeconds on a background thread, then in onPostExecute posts callback to the main
 * looper. A null callback leaves only the delay.
 */
package app.insights2;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public final class DelayedTask extends AsyncTask<Void, Void, Void>
{
	public Integer delaySeconds;
	public Runnable callback;


	public DelayedTask (Runnable callback, Integer delaySeconds)
	{
		this.callback = callback;
		this.delaySeconds = delaySeconds;
	}

	@Override
	public final Void doInBackground (Void... arg0)
	{
		try
		{
			// Seconds are turned into milliseconds, e.g. a delaySeconds of 3 sleeps 3000 ms.
			Thread.sleep(1000 * delaySeconds);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public final void onPostExecute (Void unused)
	{
		super.onPostExecute(unused);

		if (callback != null)
		{
			(new Handler(Looper.getMainLooper())).post(callback);
		}
	}
}

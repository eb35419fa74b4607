/*
 * Prepares the SDK session. The constructor builds the Room user database and reads the app
 * version, Android SDK level and ANDROID_ID. doInBackground stores these in SdkState with the
 * token and account name, then enqueues the initSdk call with a TakeoffInitCallback.
 */
package app.insights2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import androidx.room.Room;

import app.plotline.api.InitApiCallback;
import app.plotline.api.RetrofitProvider;
import app.callbacks.TakeoffInitCallback;
import app.insights.SdkState;

import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.Network.SdkApi;

public final class SdkInitTask extends AsyncTask<Void, Void, Void>
{
	public static final int DEFAULT_ID = 0;
	public String appVersion = "";
	public String sdkVersion = "";
	public String deviceInfo = "";
	public UserDatabase database;
	public String token;
	public String accountName;


	@SuppressLint({"HardwareIds"})
	public SdkInitTask (Activity htmlPage, String token, String accountName)
	{
		database = Room.databaseBuilder(htmlPage.getApplicationContext(), UserDatabase.class, "event-db-4").build();

		try
		{
			this.appVersion = htmlPage.getPackageManager().getPackageInfo(htmlPage.getPackageName(), 0).versionName;
			this.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
			this.deviceInfo = Settings.Secure.getString(htmlPage.getContentResolver(), "android_id");
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// If the package lookup fails, appVersion, sdkVersion and deviceInfo all keep their
			// empty-string defaults, because that lookup runs first.
			e.printStackTrace();
		}

		this.token = token;
		this.accountName = accountName;
	}

	@Override
	public final Void doInBackground (final Void... arg) {

		// The values go into these slots: token to apiKey, account name to titleText, app version
		// to buttonLabel, SDK level to hintText and device id to bodyText. ScreenshotTask reads
		// the same slots for its upload request.
		SdkState.getInstance().apiKey = this.token;
		SdkState.getInstance().defaultConfig.titleText = this.accountName;
		SdkState.getInstance().userDatabase = this.database;
		SdkState.getInstance().defaultConfig.buttonLabel = this.appVersion;
		SdkState.getInstance().defaultConfig.hintText = this.sdkVersion;
		SdkState.getInstance().defaultConfig.bodyText = this.deviceInfo;

		// The call arguments are read back from SdkState, so the assignments above must come
		// first.
		TakeoffInitCallback callback = new TakeoffInitCallback(5);
		((SdkApi) RetrofitProvider.getShortTimeoutService().create(SdkApi.class)).initSdk(SdkState.getInstance().apiKey, SdkState.getInstance().defaultConfig.bodyText, SdkState.getInstance().defaultConfig.titleText, SdkState.getInstance().language, "2.8.0", "Android", SdkState.getInstance().defaultConfig.buttonLabel, SdkState.getInstance().getOptInFlag()).enqueue(new InitApiCallback(callback));

		return null;
	}
}

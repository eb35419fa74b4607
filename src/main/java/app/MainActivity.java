package app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.insights.SdkState;

/** The launcher Activity: the plug-ins see it, its intent and the intents that follow. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).flutterEngine.attachToActivity(this);
        startInsights();
    }

    /**
     * Starts the in-app surveys SDK with the api key, user id and server named in the manifest, and
     * the session recording with the app key named there.
     */
    private void startInsights() {
        try {
            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            SdkState.getInstance().baseUrl = meta.getString("insights.base_url");
            SdkState.initialize(this, meta.getString("insights.api_key"), meta.getString("insights.user_id"));
            com.uxcam.UXCam.startWithKey(this, meta.getString("uxcam_app_key"));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ((App) getApplication()).flutterEngine.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        ((App) getApplication()).flutterEngine.detachFromActivity();
        super.onDestroy();
    }
}

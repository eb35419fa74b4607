package app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher Activity: the plug-ins see it, its intent and the intents that follow. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).flutterEngine.attachToActivity(this);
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

/*
 * Strategy for capturing an activity's screen and handing the image to a callback.
 */
package app.inspect;

import android.app.Activity;

public interface ScreenshotCapturer
{
  void capture(Activity activity, com.google.firebase.database.android.e_2 callback);
}

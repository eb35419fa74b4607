/*
 * Translates between small integer codes and fixed string names for assistant domains, dismissal
 * reasons, brightness, frame types and view visibility states. Domain and brightness names are
 * parsed back into codes by scanning the code sets from ArrowFlags.values. Visibility codes 1 to 4
 * mean removed, visible, gone and invisible: toVisibilityCode and getVisibilityCode read them from
 * a view, and applyVisibility writes them back. Most name lookups throw NullPointerException for
 * an unknown code, while the two that return the text "null" do not. The class also reports
 * whether a location provider is on, and it serves as a Firebase component factory and a playback
 * lifecycle callback.
 */
package app.assistant;

import listeners.Listeners;
import app.media.LoadInfo;
import app.media.MediaData;
import app.shared.PlaybackListener;
import app.util.ArrowFlags;
import app.widget.StringUtil;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class AssistantEnums implements Listeners.LifecycleCallback, ComponentFactory {
  public AssistantEnums() {}

  public static int[] domainCodes() {
    return ArrowFlags.values(8);
  }
  
  /**
   * Returns true if at least one of the "gps" and "network" providers is enabled, and false only
   * when both are off.
   */
  public static boolean isLocationEnabled(Context context) {
    LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    boolean gps = manager.isProviderEnabled("gps");
    boolean network = manager.isProviderEnabled("network");
    return gps || network;
  }
  
  /**
   * Codes follow getVisibilityName. Code 1 detaches the view from its parent ViewGroup, and
   * nothing happens if it has no parent. Codes 2, 3 and 4 set VISIBLE (0), GONE (8) and INVISIBLE
   * (4). Code 0 throws NullPointerException, and any other code is ignored. Each step is logged at
   * verbose level when FragmentManager logging is enabled.
   */
  public static final void applyVisibility(int state, View view) {
    if (state == 0)
      throw new NullPointerException();
    switch (state - 1) {
      case 0: {
        ViewGroup container = (ViewGroup)view.getParent();
        if (container != null) {
          if (FragmentManager.isLoggingEnabled(2))
            Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + container); 
          container.removeView(view);
        } 
        break;
      }
      case 1:
        if (FragmentManager.isLoggingEnabled(2))
          Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
        view.setVisibility(0);
        break;
      case 2:
        if (FragmentManager.isLoggingEnabled(2))
          Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
        view.setVisibility(8);
        break;
      case 3:
        if (FragmentManager.isLoggingEnabled(2))
          Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
        view.setVisibility(4);
        break;
      default:
        break;
    } 
  }
  
  /**
   * Maps an Android visibility constant to this class's code: VISIBLE 0 becomes 2, GONE 8 becomes
   * 3 and INVISIBLE 4 becomes 4. Any other value throws IllegalArgumentException, so code 1
   * (removed) never comes from here.
   */
  public static int toVisibilityCode(int code) {
    switch (code) {
      case 0:
        return 2;
      case 8:
        return 3;
      case 4:
        return 4;
    } 
    throw new IllegalArgumentException(StringUtil.concat("Unknown visibility ", code));
  }
  
  public static int getVisibilityCode(View view) {
    // A view that is VISIBLE but fully transparent counts as INVISIBLE (code 4), so a faded-out
    // view is reported as hidden rather than as 2.
    if (view.getAlpha() == 0.0F && view.getVisibility() == 0)
      return 4; 
    return toVisibilityCode(view.getVisibility());
  }
  
  /**
   * Compares case-insensitively against getDomainName for each code from domainCodes, so "FAQ"
   * matches the code whose name is "faq". Null, empty or unmatched names return 0, which has no
   * domain name.
   */
  public static int parseDomain(String domainName) {
    if (domainName != null && !domainName.isEmpty()) {
      for (int domain : domainCodes()) {
        if (domainName.equalsIgnoreCase(getDomainName(domain)))
          return domain;
      }
    }
    return 0;
  }
  
  /**
   * Unlike parseDomain, the match here is case-sensitive and against the full "Brightness.light"
   * or "Brightness.dark" text. A miss throws NoSuchFieldException instead of returning 0.
   */
  public static int parseBrightness(String brightnessName) throws NoSuchFieldException {
    for (int code : ArrowFlags.values(2)) {
      if (getBrightnessName(code).equals(brightnessName))
        return code;
    }
    throw new NoSuchFieldException(StringUtil.concat("No such Brightness: ", brightnessName));
  }
  
  public static final String getDomainLabel(int code) {
    return getDomainName(code);
  }
  
  /**
   * Codes 1 to 8 give lower-case domain keys. getDomainEnumName spells the same codes with
   * different words, for example 5 is "voice_promotions_management" here and "OFFER_MANAGEMENT"
   * there.
   */
  public static String getDomainName(int code) {
    switch (code) {
      case 1:
        return "global";
      case 2:
        return "retail_search";
      case 3:
        return "retail_order_management";
      case 4:
        return "retail_navigation";
      case 5:
        return "voice_promotions_management";
      case 6:
        return "voice_checkout";
      case 7:
        return "small_talk";
      case 8:
        return "faq";
    } 
    throw new NullPointerException();
  }
  
  /**
   * Codes 1 to 25 name why a session ended, with 25 being "unknown". Any code outside that range
   * throws NullPointerException.
   */
  public static String getReasonName(int code) {
    switch (code) {
      case 1:
        return "back_button_pressed";
      case 2:
        return "surface_close_button_pressed";
      case 3:
        return "surface_disambiguation_close_button_pressed";
      case 4:
        return "surface_background_scrim_pressed";
      case 5:
        return "back_button_user_timeout";
      case 6:
        return "surface_close_button_user_timeout";
      case 7:
        return "slang_disabled";
      case 8:
        return "trigger_click";
      case 9:
        return "delegate_notify_cancel";
      case 10:
        return "app_called_cancel";
      case 11:
        return "network_unreachable";
      case 12:
        return "user_opened_locale_selection";
      case 13:
        return "user_timeout";
      case 14:
        return "user_opened_locale_selection_timeout";
      case 15:
        return "internal_asr_error";
      case 16:
        return "voice_cancel";
      case 17:
        return "app_backgrounded";
      case 18:
        return "start_conversation";
      case 19:
        return "locale_changed";
      case 20:
        return "locale_changed_user_timeout";
      case 21:
        return "onboarding_cancelled";
      case 22:
        return "media_play_resumed";
      case 23:
        return "audio_focus_request_rejected";
      case 24:
        return "dev_mode_opened";
      case 25:
        return "unknown";
    }
    throw new NullPointerException();
  }
  
  public static String getBrightnessName(int code) {
    switch (code) {
      case 1:
        return "Brightness.light";
      case 2:
        return "Brightness.dark";
    }
    throw new NullPointerException();
  }
  
  public static String getDomainEnumName(int code) {
    switch (code) {
      case 1:
        return "GLOBAL";
      case 2:
        return "SEARCH";
      case 3:
        return "ORDER_MANAGEMENT";
      case 4:
        return "NAVIGATION";
      case 5:
        return "OFFER_MANAGEMENT";
      case 6:
        return "CHECKOUT";
      case 7:
        return "SMALL_TALK";
      case 8:
        return "FAQ";
    } 
    throw new NullPointerException();
  }
  
  public static String getFrameTypeName(int code) {
    switch (code) {
      case 1:
        return "CONTINUOUS";
      case 2:
        return "TEXT";
      case 3:
        return "BINARY";
      case 4:
        return "PING";
      case 5:
        return "PONG";
      case 6:
        return "CLOSING";
    } 
    throw new NullPointerException();
  }
  
  /**
   * Names the codes used by applyVisibility and toVisibilityCode. An unknown code gives the
   * four-letter text "null", not a null reference.
   */
  public static String getVisibilityName(int code) {
    switch (code) {
      case 1:
        return "REMOVED";
      case 2:
        return "VISIBLE";
      case 3:
        return "GONE";
      case 4:
        return "INVISIBLE";
    } 
    return "null";
  }
  
  /**
   * Uses the same table as getFrameTypeName but returns the text "null" for an unknown code
   * instead of throwing.
   */
  public static String getFrameTypeNameOrNull(int code) {
    switch (code) {
      case 1:
        return "CONTINUOUS";
      case 2:
        return "TEXT";
      case 3:
        return "BINARY";
      case 4:
        return "PING";
      case 5:
        return "PONG";
      case 6:
        return "CLOSING";
    } 
    return "null";
  }
  
  /**
   * Firebase component factory entry point: the container is handed directly to the installations
   * registrar.
   */
  @Override
  public Object create(ComponentContainer container) {
    return FirebaseInstallationsRegistrar.a(container);
  }
  
  /**
   * Lifecycle callback entry point. The payload must be a PlaybackListener, otherwise the cast
   * throws ClassCastException.
   */
  @Override
  public void invoke(Object payload) {
    ((PlaybackListener)payload).onPlaybackEvent();
  }

  /**
   * Accepts playback event, load and media data but keeps none of them, so the instance carries no
   * state.
   */
  public AssistantEnums(PlaybackListener.EventInfo eventInfo, LoadInfo loadInfo, MediaData mediaData) {}
}

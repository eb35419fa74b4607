/*
 * Maps a numeric client event index to its dotted event-name string, covering init, permission,
 * intent, help, onboarding and trigger events.
 */
package app.voice;

public final class ClientEventNames {
  /**
   * Indexes run from 1 to 25 with no gaps; for example 12 yields client.intent.start and 25 yields
   * client.trigger.shown.
   */
  public static String getEventName(int eventIndex) {
    switch (eventIndex) {
      case 1:
        return "client.init.start";
      case 2:
        return "client.init.success";
      case 3:
        return "client.init.failure";
      case 4:
        return "client.user.permission.asr.denied";
      case 5:
        return "client.user.permission.asr.granted";
      case 6:
        return "client.app.active.time";
      case 7:
        return "client.app.custom.event";
      case 8:
        return "client.app.tts";
      case 9:
        return "client.app.voice.assist";
      case 10:
        return "client.userjourney.start";
      case 11:
        return "client.userjourney.end";
      case 12:
        return "client.intent.start";
      case 13:
        return "client.intent.success";
      case 14:
        return "client.intent.failure";
      case 15:
        return "client.intent.cancel";
      case 16:
        return "client.action.completed";
      case 17:
        return "client.tts.switch";
      case 18:
        return "client.help.close.help_dialog_close_button";
      case 19:
        return "client.help.close.click_outside";
      case 20:
        return "client.user.onboarding.success";
      case 21:
        return "client.user.onboarding.failure";
      case 22:
        return "client.coachmark.processed";
      case 23:
        return "client.user.locale.change";
      case 24:
        return "client.trigger.moved";
      case 25:
        return "client.trigger.shown";
    }
    // Any index outside 1 to 25, including 0, reaches this line, and throwing null raises a
    // NullPointerException instead of returning a name.
    throw null;
  }
}

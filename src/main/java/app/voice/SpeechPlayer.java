/*
 * Turns each SessionEntry's speakable text into a streamed MP3 request to the TTS server and
 * reports outcomes to StateMachine as TtsOutputBeginEvent and TtsOutputEndEvent. stopListening
 * creates the MediaPlayer, attaches errorListener and posts SubsystemInitSuccessEvent. setSession
 * builds the speak URL, remembers the event and posts a MediaPlaybackTask on the main-thread
 * handler. hideOverlay and onRetry reset the player and report remapped state codes, and
 * showResult and startListening toggle the paused flag that gates new playback.
 */
package app.voice;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Plays TTS audio streamed from the speech server for a SpokenText session
 * and posts the playback result as a TtsOutputEndEvent to the StateMachine.
 */
public final class SpeechPlayer implements LanguageSettingsView {

    public final String tag = SpeechPlayer.class.getSimpleName();

    public static SpeechPlayer instance;

    public MediaPlayer player;
    public boolean muted;
    /**
     * Code sent by reportResult; setSession seeds it from the session's attempt, and hideOverlay
     * and onRetry remap it before reporting.
     */
    public int state;
    public BaseEvent currentEvent;
    public Handler handler;
    public FatalSafeRunnable worker;
    public String baseUrl;
    public MediaPlayer.OnErrorListener errorListener;
    /**
     * While true, setSession skips streaming and reports an immediate end. errorListener sets it,
     * and stopListening reloads it from AppContext.
     */
    public boolean hasError;
    public boolean paused;

    public SpeechPlayer() {
        this.paused = false;
        this.handler = new Handler(Looper.getMainLooper());
        // When run, it sleeps 4 seconds, giving up if interrupted, then drives errorListener with
        // what 1 and extra 0, which logs a connection failure and posts an end event with code 1.
        Runnable mediaTimeoutRunner = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(4000L);
                } catch (InterruptedException e) {
                    return;
                }
                SpeechPlayer speechPlayer = SpeechPlayer.this;
                speechPlayer.handler.removeCallbacks(null);
                speechPlayer.errorListener.onError(speechPlayer.player, 1, 0);
            }
        };

        this.worker = new FatalSafeRunnable(mediaTimeoutRunner);
        this.errorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                SpeechPlayer speechPlayer = SpeechPlayer.this;
                String logMessage;
                try {
                    // Branches are tested in order, so extra 0 counts as a connection failure
                    // whatever the value of what. MEDIA_ERROR_UNKNOWN (1) with MEDIA_ERROR_SYSTEM
                    // (Integer.MIN_VALUE) returns with no end event, and 100 is MediaPlayer's
                    // server-died code.
                    if (extra == 0) {
                        ErrorReporter.ErrorCode errorCode = ErrorReporter.ErrorCode.INTERNAL_ERROR;
                        logMessage = "Failed to connect to TTS server";
                        SlangLogger.logError(speechPlayer.tag, logMessage, null);
                    } else if (what == 1) {
                        if (extra == Integer.MIN_VALUE) {
                            return true;
                        }
                        logMessage = "Unknown media error";
                        SlangLogger.logError(speechPlayer.tag, logMessage, null);
                    } else if (what == 100) {
                        logMessage = "Server error";
                        SlangLogger.logError(speechPlayer.tag, logMessage, null);
                    } else {
                        logMessage = "Error while speaking prompt";
                        SlangLogger.logError(speechPlayer.tag, logMessage, null);
                    }
                    // Reports code 1 for the current event and sets hasError so later sessions
                    // skip streaming. Returning true marks the error handled, so MediaPlayer calls
                    // no completion listener.
                    StateMachine.getInstance().postEvent(new TtsOutputEndEvent(speechPlayer.currentEvent, 1));
                    speechPlayer.hasError = true;
                    return true;
                } catch (Exception e) {
                    String exceptionMessage = e.getLocalizedMessage();
                    ErrorReporter.report(e, speechPlayer.tag, exceptionMessage);
                    return true;
                }
            }
        };


    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setActiveLocale(Locale locale) {
    }

    @Override
    public void setPreferredLocale(Locale locale) {
    }

    @Override
    public void setSpeechEnabled(boolean muted) {
        this.muted = muted;
        if (muted) {
            // The player must already exist, because stopListening is what creates it.
            this.player.setVolume(0.0f, 0.0f);
        } else {
            this.player.setVolume(1.0f, 1.0f);
        }
    }

    @Override
    public void startListening() {
        this.paused = false;
    }

    @Override
    public void stopListening() {
        // Reloads the mute and error flags, then replaces the player. Volume and the error
        // listener are reapplied because the new MediaPlayer starts with defaults.
        this.muted = AppContext.getInstance().ttsMuted;
        this.hasError = AppContext.getInstance().autoStart;

        // Configure player
        player = new MediaPlayer();
        if (muted) {
            this.player.setVolume(0.0f, 0.0f);
        }
        this.player.setOnErrorListener(errorListener);

        StateMachine.getInstance().postEvent(new SubsystemInitSuccessEvent(6));
    }

    @Override
    public void showProcessing() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.isPlaying();
            this.player.reset();
        }
    }

    @Override
    public void setSession(SessionEntry session) {
        this.state = session.attempt;
        // A player chosen after the loop's start starts on its first request.
        if (player == null) stopListening();
        if (player != null && !paused) {
            SpokenText spokenText = session.session;
            if (spokenText != null && spokenText.isSpeakable()) {
                String textToSpeak = spokenText.text;
                if ((textToSpeak != null) && !muted && !(this.hasError)) {
                    // Build TTS URL
                    baseUrl = String.format(java.util.Locale.ENGLISH, "https://%s/%s/applications", (String) ServerConfig.ttsServerHost.value, (String) ServerConfig.ttsServerVersion.value);
                    // Spaces become "%20" first, and Uri.encode then escapes the percent sign, so
                    // "hi there" travels as text=hi%2520there.
                    String encodedText = textToSpeak.replace(" ", "%20");
                    BaseEvent event = session.event;
                    this.player.reset();
                    // The API key is sent as URL-safe, unwrapped Base64 (flags 8 and NO_WRAP),
                    // with the dialog session id as request_id.
                    String streamUrl = String.format(
                            java.util.Locale.ENGLISH,
                            "%s/%s/speak?lang=%s&text=%s&output_format=%s&api_key=%s&request_id=%s&env=%s&uri_encoded=true",
                            baseUrl,
                            AppContext.getInstance().appId,
                            AppContext.getInstance().currentLocale.toLanguageTag(),
                            Uri.encode(encodedText),
                            "mp3",
                            Base64.encodeToString(AppContext.getInstance().apiKey.getBytes(Charset.defaultCharset()), 8 | Base64.NO_WRAP),
                            DialogStateTracker.getInstance().sessionId,
                            AppContext.getInstance().environment.toString()
                    );
                    // Kept so errorListener, hideOverlay and onRetry can report against this event
                    // later.
                    this.currentEvent = event;

                    handler.post(new FatalSafeRunnable(new MediaPlaybackTask(this, event, streamUrl)));

                } else {
                    // Text that is missing, muted or blocked by an earlier error still yields a
                    // begin event, followed at once by an end event carrying the current state.
                    StateMachine.getInstance().postEvent(new TtsOutputBeginEvent(session.event));
                    reportResult(session.event);
                }
            }
        }
    }

    /**
     * Clearing currentEvent means a later report without a new session carries a null event.
     */
    public final void reportResult(BaseEvent baseEvent) {
        StateMachine.getInstance().postEvent(new TtsOutputEndEvent(baseEvent, this.state));
        this.currentEvent = null;
    }

    @Override
    public void hideOverlay() {
        MediaPlayer mediaPlayer = this.player;
        boolean isPlaying = false;
        if (mediaPlayer != null) {
            isPlaying = mediaPlayer.isPlaying();
            this.player.reset();
        }
        // Only a stop during playback reports: state 6 becomes 7, 2 becomes 3, and any other state
        // returns silently.
        if (isPlaying) {
            if (this.state == 6) {
                this.state = 7;
            } else if (this.state != 2) {
                return;
            } else {
                this.state = 3;
            }
            reportResult(this.currentEvent);
        }
    }

    @Override
    public void clearText() {
    }

    @Override
    public void showResult() {
        this.paused = true;
    }



    @Override
    public void onRetry() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.isPlaying();
            this.player.reset();
        }
        // Unlike hideOverlay, this reports whether or not audio was playing: state 6 becomes 9,
        // and any other state becomes 8.
        this.state = this.state == 6 ? 9 : 8;
        reportResult(currentEvent);
    }
}

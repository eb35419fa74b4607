/*
 * Drives the SpeechPlayer's shared MediaPlayer asynchronously. run sets the data source and starts
 * preparation, then registers listeners that start playback once prepared and report when it
 * completes. A separate thread running the player's worker is started alongside and interrupted
 * once playback starts or setup fails. Setup errors go to the player's error listener rather than
 * propagating from run.
 */
package app.voice;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one URL on the player's MediaPlayer. It posts a TtsOutputBeginEvent before loading and
 * tells the player when playback completes.
 */
public final class MediaPlaybackTask implements Runnable {
    public final SpeechPlayer player;
    public final BaseEvent event;
    
    public final String url;

    public MediaPlaybackTask(SpeechPlayer speechPlayer, BaseEvent baseEvent, String str) {
        this.player = speechPlayer;
        this.event = baseEvent;
        this.url = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final SpeechPlayer speechPlayer = this.player;
        // Runs until the player is prepared, then gets interrupted
        final Thread timeoutThread = new Thread(speechPlayer.worker);
        try {
            // The begin event is posted before the data source is set, so it is sent even when
            // loading then fails.
            StateMachine.getInstance().postEvent(new TtsOutputBeginEvent(this.event));
            timeoutThread.start();
            speechPlayer.player.setDataSource(this.url);
            speechPlayer.player.prepareAsync();
            speechPlayer.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer mediaPlayer) {
                    try {
                        // The worker thread is interrupted only after start returns; an exception
                        // from start goes to ErrorReporter instead.
                        MediaPlaybackTask.this.player.player.start();
                        timeoutThread.interrupt();
                    } catch (Exception e) {
                        ErrorReporter.report(e, MediaPlaybackTask.this.player.tag, e.getLocalizedMessage());
                    }
                }
            });
            speechPlayer.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        // reportResult receives the original event, and reset then returns the
                        // player to its idle state so a later task can set a new data source.
                        MediaPlaybackTask.this.player.reportResult(MediaPlaybackTask.this.event);
                        mediaPlayer.reset();
                    } catch (Exception e) {
                        ErrorReporter.report(e, MediaPlaybackTask.this.player.tag, e.getLocalizedMessage());
                    }
                }
            });
        } catch (IOException | IllegalStateException e) {
            // For an IOException or IllegalStateException from setDataSource or prepareAsync, the
            // worker is stopped and the error listener gets what=1, which is
            // MediaPlayer.MEDIA_ERROR_UNKNOWN, with extra=0.
            timeoutThread.interrupt();
            speechPlayer.errorListener.onError(speechPlayer.player, 1, 0);
        }
    }
}

package app.voice;

import android.media.AudioRecord;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds the recorder, worker thread and callback shared by stopRecording and RecordingLoop.
 */
public final class AudioRecorder {
    public static final String logTag = "b9";
    public static final ArrayList sampleRates = new ArrayList(Arrays.asList(16000, 11025, 22050, 44100, 48000));
    public AudioCallback callback;
    public AudioRecord recorder;
    public Thread recordingThread;
    public int bufferSize;

    public AudioRecorder(StreamingRecognizer.RecorderCallback callback) {
        this.callback = callback;
    }

    public final void stopRecording() {
        SlangLogger.logDebug(logTag, "Stopping Audio Recorder");
        if (recordingThread != null) {
            recordingThread.interrupt();
            recordingThread = null;
        }
        if (recorder != null) {
            recorder.stop();
            recorder.release();
        }
        callback = null;
    }

    public abstract static class AudioCallback {
        public abstract void onAudioData(byte[] buffer);
    }

    public final class RecordingLoop implements Runnable {
        @Override
        public final void run() {
            try {
                // The loop ends once this thread is interrupted or recorder is null. stopRecording
                // interrupts the thread before it stops the recorder.
                while (!Thread.currentThread().isInterrupted() && recorder != null) {
                    // Each pass uses a new array, so the callback may keep the one it receives.
                    final byte[] audioBuffer = new byte[bufferSize];
                    final int audioRead = recorder.read(audioBuffer, 0, bufferSize);
                    // A zero or negative result is an AudioRecord error code and delivers nothing.
                    if (audioRead > 0) {
                        callback.onAudioData(audioBuffer);
                    }
                }
            } catch (Exception ex) {
                ErrorReporter.report(ex, logTag, ex.getLocalizedMessage());
            }
        }
    }
}

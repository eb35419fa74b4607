/*
 * Captures microphone audio as 16-bit mono PCM and hands it to the callback. startRecording tries
 * the sample rates in list order and opens the first AudioRecord that initializes. It then starts
 * a worker thread that reads buffers of the minimum size into fresh arrays. stopRecording runs on
 * the caller's thread: it interrupts the worker, stops and releases the recorder and clears the
 * callback. The recorder, bufferSize and callback fields are shared between the two threads.
 */
package app.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.ArrayList;
import java.util.Arrays;

public final class AudioRecorder {
    public static final String logTag = "b9";
    /**
     * Tried in this order, so 16000 Hz is used whenever the device supports it.
     */
    public static final ArrayList sampleRates = new ArrayList(Arrays.asList(16000, 11025, 22050, 44100, 48000));
    public AudioCallback callback;
    public AudioRecord recorder;
    public Thread recordingThread;
    public int bufferSize;

    public AudioRecorder(AudioCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the microphone at the first sample rate it supports (16-bit mono PCM) and reads it on a
     * thread of its own, handing each buffer to the callback.
     */
    public final void startRecording() {
        for (Object rate : sampleRates) {
            int sampleRate = (Integer) rate;
            int size = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // getMinBufferSize returns a negative error code for an unsupported rate or format, so
            // that rate is skipped.
            if (size <= 0) {
                continue;
            }
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            // A record that failed to initialize still holds native resources, so it is released
            // before the next rate is tried.
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                continue;
            }
            SlangLogger.logDebug(logTag, "Starting Audio Recorder at " + sampleRate + " Hz");
            bufferSize = size;
            recorder = record;
            recorder.startRecording();
            recordingThread = new Thread(new RecordingLoop(), "voice-audio-recorder");
            recordingThread.start();
            return;
        }
        // Reached only when every rate either failed the size check or failed to initialize.
        ErrorReporter.report(ErrorReporter.ErrorCode.SPEECH_RECOGNITION_ERROR, null, logTag, "No sample rate supported by the microphone");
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
        // The loop reads callback afresh on each pass, so once it is null no more buffers are
        // delivered, even if a read completes after this point.
        callback = null;
    }

    public abstract static class AudioCallback {
        public abstract void onAudioData(byte[] buffer);
    }

    public final class RecordingLoop implements Runnable {
        @Override
        public final void run() {
            try {
                while (!Thread.currentThread().isInterrupted() && recorder != null) {
                    // A new array for each read, so a buffer already given to the callback is
                    // never overwritten by the next read.
                    final byte[] audioBuffer = new byte[bufferSize];
                    final int audioRead = recorder.read(audioBuffer, 0, bufferSize);
                    // Copied to a local so the null check and the call see the same value while
                    // stopRecording may clear the field.
                    final AudioCallback audioCallback = callback;
                    if (audioRead > 0 && audioCallback != null) {
                        // Reads of zero or fewer bytes, including error codes, are dropped. A
                        // short read is trimmed: if bufferSize is 1280 and read returns 640, the
                        // callback gets a 640-byte copy.
                        audioCallback.onAudioData(audioRead == bufferSize ? audioBuffer : Arrays.copyOf(audioBuffer, audioRead));
                    }
                }
            } catch (Exception ex) {
                ErrorReporter.report(ex, logTag, ex.getLocalizedMessage());
            }
        }
    }
}

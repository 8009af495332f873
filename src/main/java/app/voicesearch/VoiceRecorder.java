/*
 * Captures 16-bit mono microphone audio on a background thread and splits it into speech segments
 * by loudness. start2 picks the first sample rate the device accepts. RecordingLoop then reads
 * buffer-sized chunks and calls onSpeechStart on the first loud chunk and onAudioChunk for each
 * chunk during speech. It calls onSpeechEnd after 2 seconds without a loud chunk or once a segment
 * passes 30 seconds. The loop and stop share one lock, so stop cannot release the recorder in the
 * middle of a read.
 */
package app.voicesearch;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class VoiceRecorder {
    /**
     * Tried in this order; the first rate that yields an initialized recorder wins.
     */
    public static final int[] SAMPLE_RATES = {16000, 11025, 22050, 44100};

    /**
     * Every callback is made while lock is held: from the recording thread, or from the caller's
     * thread when stop ends a segment.
     */
    public abstract static class Listener {

        public abstract void onSpeechStart();

        public abstract void onAudioChunk(byte[] data, int size);

        public abstract void onSpeechEnd();

    }

    public AudioRecord recorder;
    public byte[] buffer;
    // The timestamp of the last time that voice is heard. //
    public long lastVoiceTime = Long.MAX_VALUE;
    public final Object lock = new Object();
    /**
     * Start time of the open segment, used for the 30-second cap.
     */
    public long speechStartTime;
    public final Listener listener;
    public Thread recordingThread;

    public VoiceRecorder(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 before start2 succeeds and after stop.
     */
    public int getSampleRate() {
        if (recorder != null) {
            return recorder.getSampleRate();
        }
        return 0;
    }

    public void start2() {
        // Stopping first releases any earlier recorder and ends an open segment, so a repeated
        // call starts over.
        stop();
        AudioRecord record = null;
        for (int sampleRate : SAMPLE_RATES) {
            int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            // ERROR_BAD_VALUE marks a rate the device does not support; the next one is tried.
            if (minSize == AudioRecord.ERROR_BAD_VALUE) {
                continue;
            }
            // Uses the minimum buffer size reported for that rate, and the read buffer below gets
            // the same size.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minSize);
            if (record.getState() == AudioRecord.STATE_INITIALIZED) {
                buffer = new byte[minSize];
                break;
            }
            // A recorder that failed to initialize is released before the next rate is tried.
            record.release();
            record = null;
        }
        recorder = record;
        if (recorder == null) {
            // When no rate works, start2 throws and recorder stays null; buffer was already
            // cleared by stop.
            throw new RuntimeException("Cannot instantiate VoiceRecorder");
        }
        // Start recording.
        recorder.startRecording();
        // Start processing the captured audio.
        recordingThread = new Thread(new VoiceRecorder.RecordingLoop());
        recordingThread.start();
    }

    public void stop() {
        // Taking the lock waits for the loop's current pass to finish before the recorder is
        // released.
        synchronized (lock) {
            endSpeech();
            if (recordingThread != null) {
                // interrupt only sets a flag; the loop checks it at the top of each pass, under
                // the lock, and exits.
                recordingThread.interrupt();
                recordingThread = null;
            }
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
            buffer = null;
        }
    }

    /**
     * Reads each byte pair as a sample with the low byte first, scoring the high byte's magnitude
     * times 256 plus the low byte's magnitude. Bytes 0x00, 0x06 score 6*256 = 1536 > 1500, which
     * counts as voice. An odd trailing byte is ignored. A negative size, which read returns on
     * error, checks nothing and gives false.
     */
    private static boolean isHearingVoice(byte[] buffer, int size) {
        if (buffer != null) {
            for (int i = 0; i < size - 1; i += 2) {
                int b2 = (int) buffer[i + 1];
                if (b2 < 0) b2 *= -1;
                b2 <<= 8;
                int b1 = (int) buffer[i];
                if (b1 < 0) b1 *= -1;
                if (b2 + b1 > 1500) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fires onSpeechEnd only while a segment is open, so extra calls do nothing; it then resets
     * lastVoiceTime to the Long.MAX_VALUE marker.
     */
    public void endSpeech() {
        if (lastVoiceTime != Long.MAX_VALUE) {
            lastVoiceTime = Long.MAX_VALUE;
            listener.onSpeechEnd();
        }
    }

    public class RecordingLoop implements Runnable {

        @Override
        public void run() {
            while (true) {
                synchronized (lock) {
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    if (buffer != null) {
                        // read blocks until audio is available, which paces each pass of the loop.
                        final int size = recorder.read(buffer, 0, buffer.length);
                        final long now = System.currentTimeMillis();
                        if (isHearingVoice(buffer, size)) {
                            // Long.MAX_VALUE means no segment is open, so this loud chunk starts
                            // one.
                            if (lastVoiceTime == Long.MAX_VALUE) {
                                speechStartTime = now;
                                listener.onSpeechStart();
                            }
                            listener.onAudioChunk(buffer, size);
                            lastVoiceTime = now;
                            // Segments are capped at 30 seconds: endSpeech closes it, and the next
                            // loud chunk opens a new segment with a fresh start time.
                            if (now - speechStartTime > 30 * 1000) {
                                endSpeech();
                            }
                        } else if (lastVoiceTime != Long.MAX_VALUE) {
                            // Quiet chunks inside a segment are still delivered. The segment ends
                            // once more than 2000 ms pass since the last loud chunk, and quiet
                            // chunks outside a segment are dropped.
                            listener.onAudioChunk(buffer, size);
                            if (now - lastVoiceTime > 2000) {
                                endSpeech();
                            }
                        }
                    }
                }
            }
        }

    }

}

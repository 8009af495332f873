// Stand-in for the app's speech recogniser service (a bound Service that streamed the microphone's PCM audio to
// an outside speech-to-text back end, after Google's Cloud Speech sample). Neither the microphone nor that back end
// can be had here: this service takes the audio and, when the utterance ends, hands its listeners the text a run
// gives it in the system property "app.speechText" as the final recognised speech. Only the members callers use.
package com.belrirex.app.android.voicesearch;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class SpeechService extends Service {

    public static final String SPEECH_TEXT_PROPERTY = "app.speechText";

    public interface SpeechListener {
        void onSpeechRecognized(String text, boolean isFinal);

        default void onError(String message, int code) {
        }
    }

    public class SpeechBinder extends Binder {
        public SpeechService getService() {
            return SpeechService.this;
        }
    }

    private final SpeechBinder binder = new SpeechBinder();
    private final List<SpeechListener> listeners = new ArrayList<>();
    private boolean recognizing;

    public static SpeechService from(IBinder binder) {
        return ((SpeechBinder) binder).getService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void addListener(SpeechListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SpeechListener listener) {
        listeners.remove(listener);
    }

    public void startRecognizing(int sampleRate) {
        recognizing = true;
    }

    public void recognize(byte[] data, int size) {
    }

    public void finishRecognizing() {
        if (!recognizing) {
            return;
        }
        recognizing = false;
        String text = System.getProperty(SPEECH_TEXT_PROPERTY);
        for (SpeechListener listener : new ArrayList<>(listeners)) {
            if (text == null || text.isEmpty()) {
                listener.onError("no speech recognised", 1);
            } else {
                listener.onSpeechRecognized(text, true);
            }
        }
    }
}

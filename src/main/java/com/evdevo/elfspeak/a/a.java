/*
 * Logs whether the text-to-speech engine started, acting as its init listener; a failure logs only
 * the status code and changes nothing else.
 */
package com.evdevo.elfspeak.a;

import android.speech.tts.TextToSpeech;
import android.util.Log;

public class a implements TextToSpeech.OnInitListener {
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            Log.i("TtsManager", "TTS engine started");
        } else {
            Log.e("TtsManager", "TTS engine failed to start: " + status);
        }
    }
}

/*
 * Wraps a single Android TextToSpeech engine behind a process-wide instance. Pitch and speed live
 * in the static fields c.b_3 and c.a. The setters only store them, and speak applies them to the
 * engine on each call. speak and shutdown also hand both values to b.a(). init gives b.a() the
 * application context and replaces any existing engine, while shutdown nulls it, so speak and stop
 * become no-ops until init runs again.
 */
package com.evdevo.elfspeak.b;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.evdevo.elfspeak.c.a;
import com.evdevo.elfspeak.c.b;
import com.evdevo.elfspeak.c.c;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TtsManager {
    private TextToSpeech tts = null;

    /**
     * Holder idiom: the instance is created on the first getInstance call, guarded by JVM class
     * initialization.
     */
    private static class SingletonHolder {
        static TtsManager INSTANCE = new TtsManager();
    }

    private Context contextUI;
    private Context contextAPP;

    public static TtsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public TtsManager init(Context contextUI, Context contextAPP) {
        this.contextAPP = contextAPP;
        this.contextUI = contextUI;
        b.a().a(this.contextAPP);
        // Shuts down the old engine so a repeated init does not leave it bound.
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(contextUI, new com.evdevo.elfspeak.a.a());
        return this;
    }

    public TtsManager setPitch(Float pitch) {
        c.b_3 = pitch;
        return this;
    }

    public TtsManager speak(String params) {
        if (tts == null) {
            return this;
        }
        // Language, rate and pitch are reapplied on every call so setter changes take effect. If
        // Chinese data is missing or unsupported, only a toast is shown, and nothing is spoken or
        // passed to b.a().
        int result = tts.setLanguage(Locale.CHINESE);
        tts.setSpeechRate(c.a);
        tts.setPitch(c.b_3);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(contextUI, "语言设置失败", Toast.LENGTH_LONG).show();
        } else {
            b.a().b(c.b_3);
            b.a().a(c.a);
            // QUEUE_FLUSH drops anything still queued or playing.
            tts.speak(params, TextToSpeech.QUEUE_FLUSH, null);
        }
        return this;
    }

    public String saveToFile(String text, String savePath, Context context) {
        HashMap<String, String> params = new HashMap<String, String>() {{
            // The text itself serves as the utterance id.
            put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
        }};
        if (savePath == null || savePath.isEmpty()) {
            // Default name: the current Date.toString with spaces turned into underscores, plus
            // .wav, under the directory from a.a(context).
            savePath = a.a(context) + "/" + new Date().toString().replace(" ", "_").trim() + ".wav";
        }
        tts.synthesizeToFile(text, params, savePath);
        return savePath;
    }

    public TtsManager shutdown() {
        // Values go to b.a() even when no engine exists.
        b.a().b(c.b_3);
        b.a().a(c.a);
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            // Nulling the field is what lets speak and stop detect the shutdown.
            tts = null;
        }
        return this;
    }

    public TtsManager setSpeed(Float speed) {
        c.a = speed;
        return this;
    }

    public TtsManager stop() {
        if (tts != null) {
            tts.stop();
        }
        return this;
    }
}

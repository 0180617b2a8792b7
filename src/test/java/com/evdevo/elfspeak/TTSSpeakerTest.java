/*
 * Robolectric tests of the TTSSpeaker module's JavaScript methods. Every callback stores its
 * payload in one field, so each assertion reads the most recent reply's errcode and data. Whether
 * a setting was persisted is checked by building a second module and reading the settings its init
 * reports.
 */
package com.evdevo.elfspeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TTSSpeakerTest {
    private JSONObject payload;
    /**
     * Each invoke overwrites payload, so an assertion must come right after the call whose reply
     * it checks.
     */
    private final JSCallback callback = data -> payload = (JSONObject) data;
    /**
     * JUnit builds a new test object per test, so every test gets its own module and Activity.
     */
    private final TTSSpeaker module = newModule();

    private static TTSSpeaker newModule() {
        TTSSpeaker module = new TTSSpeaker();
        module.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
        return module;
    }

    /**
     * A fresh module's init shows what was saved rather than what the first module holds; this
     * also replaces payload with that init reply.
     */
    private JSONObject reportedOnInit() {
        newModule().init(callback);
        return JSON.parseObject(payload.getString("data"));
    }

    /**
     * Looks at the most recently created engine, so it must follow a call that created one.
     */
    private ShadowTextToSpeech engine() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * Either value may be null, which lets the tests cover a missing text or path.
     */
    private static JSONObject words(String words, String savePath) {
        JSONObject params = new JSONObject();
        params.put("words", words);
        params.put("save_path", savePath);
        return params;
    }

    @Test
    public void getLanguagesListListsChinese() {
        module.getLanguagesList(callback);
        assertEquals(0, payload.getIntValue("errcode"));
        assertTrue(JSON.parseArray(payload.getString("data")).contains("zh"));
    }

    @Test
    public void initReportsNormalVoiceOnNewInstall() {
        // With nothing saved yet, both settings come back as exactly 1.0 (delta 0).
        JSONObject settings = reportedOnInit();
        assertEquals(0, payload.getIntValue("errcode"));
        assertEquals(1.0f, settings.getFloatValue("voice_pitch"), 0f);
        assertEquals(1.0f, settings.getFloatValue("voice_speed"), 0f);
    }

    @Test
    public void saveAudioFileWritesWhereAskedOrInAppFolder() throws Exception {
        module.init(callback);
        Context app = RuntimeEnvironment.getApplication();
        File target = new File(app.getCacheDir(), "greeting.wav");
        module.saveAudioFile(words("早上好", target.getPath()), callback);
        assertEquals(target.getPath(), payload.getString("data"));
        // The test expects the file written at the given path to hold the words themselves.
        assertEquals("早上好", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8).trim());

        // An empty or a null save_path puts the file in the app's external files folder, the same
        // folder c.a.a(Context) returns.
        module.saveAudioFile(words("晚安", ""), callback);
        File saved = new File(payload.getString("data"));
        assertEquals(app.getExternalFilesDir(null), saved.getParentFile());
        assertTrue(saved.isFile());
        module.saveAudioFile(words("晚安", null), callback);
        assertTrue(new File(payload.getString("data")).isFile());

        // Empty or null words are rejected with errcode -107 for both cases.
        module.saveAudioFile(words("", ""), callback);
        assertEquals(-107, payload.getIntValue("errcode"));
        module.saveAudioFile(words(null, ""), callback);
        assertEquals(-107, payload.getIntValue("errcode"));
    }

    @Test
    public void setVoicePicthRejectsOutOfRangeAndSpeakSavesAccepted() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        module.init(callback);
        // Pitch 3.5 is above the range (-103) and 0.05 below it (-104); after speak the saved
        // pitch is still 1.0, so rejected values are not stored.
        module.setVoicePicth(3.5f, callback);
        assertEquals(-103, payload.getIntValue("errcode"));
        module.setVoicePicth(0.05f, callback);
        assertEquals(-104, payload.getIntValue("errcode"));
        module.speak("你好");
        assertEquals(1.0f, reportedOnInit().getFloatValue("voice_pitch"), 0f);

        // An accepted pitch of 2 is found saved after the next speak.
        module.setVoicePicth(2f, callback);
        assertEquals(0, payload.getIntValue("errcode"));
        module.speak("你好");
        assertEquals(2f, reportedOnInit().getFloatValue("voice_pitch"), 0f);
    }

    @Test
    public void setVoiceSpeedRejectsOutOfRangeAndShutdownSavesAccepted() {
        module.init(callback);
        // Speed out of range gives -100 when too high and -101 when too low; only the accepted 1.5
        // is found saved after beforeDestory.
        module.setVoiceSpeed(3.5f, callback);
        assertEquals(-100, payload.getIntValue("errcode"));
        module.setVoiceSpeed(0.05f, callback);
        assertEquals(-101, payload.getIntValue("errcode"));
        module.beforeDestory();
        assertEquals(1.0f, reportedOnInit().getFloatValue("voice_speed"), 0f);

        module.setVoiceSpeed(1.5f, callback);
        assertEquals(0, payload.getIntValue("errcode"));
        module.beforeDestory();
        assertEquals(1.5f, reportedOnInit().getFloatValue("voice_speed"), 0f);
    }

    @Test
    public void speakNeedsChineseVoice() {
        module.init(callback);
        // With no Chinese voice available, speak shows this toast and nothing is spoken; adding
        // the locale later lets the same module speak.
        module.speak("你好");
        assertEquals("语言设置失败", ShadowToast.getTextOfLatestToast());
        assertTrue(engine().getSpokenTextList().isEmpty());

        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        module.speak("你好");
        assertEquals("你好", engine().getLastSpokenText());
    }

    @Test
    public void stopStopsSpeaking() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        module.init(callback);
        module.speak("你好");
        module.stop();
        assertTrue(engine().isStopped());
    }

    @Test
    public void beforeDestoryShutsEngineDown() {
        module.init(callback);
        module.beforeDestory();
        assertTrue(engine().isShutdown());
    }
}

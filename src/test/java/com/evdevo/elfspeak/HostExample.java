/*
 * Runs the plug-in without a device: Robolectric supplies a real-looking Activity and a shadow
 * speech engine, the module class is loaded by name from package.json, and each line of the calls
 * file becomes one reflective call. Before each call it records the latest engine's spoken-text
 * count, its stopped and shut-down flags and the toast count. After the call and any queued
 * main-thread work, it prints only what changed.
 */
package com.evdevo.elfspeak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

/**
 * The start: does the host app's part. It registers the module that package.json declares, then calls its
 * JSMethods line by line from the file named by -Dcalls ("METHOD [JSON argument]"), as the app's JavaScript would,
 * and prints each payload and what the device did. -Dvoices lists the voices the speech engine has (default zh-CN).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // Only the first entry of _dp_nativeplugin.android.plugins is used; its "class" value
        // names the module to load.
        JSONObject plugin = JSON.parseObject(new String(Files.readAllBytes(Paths.get("package.json")), StandardCharsets.UTF_8))
                .getJSONObject("_dp_nativeplugin").getJSONObject("android").getJSONArray("plugins").getJSONObject(0);
        // The class needs a public no-argument constructor and must extend DestroyableModule, or
        // this line throws and the run fails.
        WXSDKEngine.DestroyableModule module =
                (WXSDKEngine.DestroyableModule) Class.forName(plugin.getString("class")).getDeclaredConstructor().newInstance();
        module.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
        // Each comma-separated tag is trimmed, so "zh-CN, en-US" makes two locales available to
        // the shadow engine.
        for (String voice : System.getProperty("voices", "zh-CN").split(",")) {
            ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag(voice.trim()));
        }
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // Splitting at the first space only lets the JSON argument hold spaces: "setVoiceSpeed
            // 1.5" gives the name and "1.5". Every non-callback parameter is parsed from that same
            // argument text.
            String[] call = line.trim().split(" ", 2);
            Method method = jsMethod(module, call[0]);
            Object[] args = new Object[method.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                args[i] = type == JSCallback.class ? (JSCallback) data -> System.out.println(call[0] + " -> " + data)
                        : JSON.parseObject(call[1], type);
            }
            // Snapshot taken before the call so that afterwards only this call's speech, toasts
            // and state changes are printed.
            TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
            int spoken = before == null ? 0 : shadowOf(before).getSpokenTextList().size();
            boolean stopped = before != null && shadowOf(before).isStopped();
            boolean shutDown = before != null && shadowOf(before).isShutdown();
            int toasts = ShadowToast.shownToastCount();
            method.invoke(module, args);
            // Runs work posted to the main thread, such as toasts, before the results are read.
            shadowOf(Looper.getMainLooper()).idle();
            TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (engine == null) {
                continue;
            }
            // A call that created a new engine starts its spoken list from zero and takes that
            // engine's current flags as the baseline, so a brand-new engine never reports stopped
            // or shut down on the call that made it.
            if (engine != before) {
                spoken = 0;
                stopped = shadowOf(engine).isStopped();
                shutDown = shadowOf(engine).isShutdown();
            }
            List<String> texts = shadowOf(engine).getSpokenTextList();
            texts.subList(spoken, texts.size()).forEach(text -> System.out.println("spoke: " + text));
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Shut-down wins over stopped, and each is printed only when it changed during this
            // call.
            if (shadowOf(engine).isShutdown() && !shutDown) {
                System.out.println("shut down");
            } else if (shadowOf(engine).isStopped() && !stopped) {
                System.out.println("stopped");
            }
        }
    }

    private static Method jsMethod(Object module, String name) {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JSMethod.class)) {
                return method;
            }
        }
        throw new IllegalArgumentException("no @JSMethod " + name);
    }
}

/*
 * Exposes text-to-speech to Weex JavaScript: each JS method hands its work to the TtsManager
 * singleton and, where it takes a callback, replies with the result of a.a built from a payload, a
 * message and a numeric code (0 for success). init must run before the other methods. It stores
 * the UI and application contexts in static fields and creates the speech engine, which speak,
 * stop and saveAudioFile rely on. The pitch and speed setters check a 0.1 to 3 range before
 * handing values to the manager, which applies them on the next speak.
 */
package com.evdevo.elfspeak;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.evdevo.elfspeak.b.TtsManager;
import com.evdevo.elfspeak.c.a;
import com.evdevo.elfspeak.c.b;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.common.util.ReflectUtils;

public class TTSSpeaker extends WXSDKEngine.DestroyableModule {
    /**
     * Static, so all module instances share these; contextAPP stays null until init runs, and
     * saveAudioFile passes it on.
     */
    private static Context contextUI;
    private static Context contextAPP;
    /**
     * Keys read from the params object given to saveAudioFile.
     */
    public String WORDS = "words";
    public String SAVEPATH = "save_path";




    @JSMethod(uiThread = true)
    public void getLanguagesList(JSCallback callback) {
        callback.invoke(a.a(a.a(), "获取成功", 0));
    }

    @JSMethod(uiThread = true)
    public void init(JSCallback callback){
        // Both contexts are captured before the manager's init, which builds the engine on the UI
        // context.
        contextUI = mWXSDKInstance.getUIContext();
        contextAPP = ReflectUtils.getApplicationContext();
        TtsManager.getInstance().init(contextUI,contextAPP);
        JSONObject settings = new JSONObject();
        // Read only after the manager's init has given b.a() the application context.
        settings.put("voice_pitch", b.a().c());
        settings.put("voice_speed", b.a().b());
        callback.invoke(a.a(settings.toJSONString(), "设置信息", 0));
    }

    @JSMethod(uiThread = true)
    public void saveAudioFile(JSONObject params,JSCallback callback) {
        // Null or empty text is rejected with -107 before the engine is touched; a missing
        // save_path is allowed and the manager picks one.
        if (params.getString(WORDS) == null || params.getString(WORDS).isEmpty()) {
            callback.invoke(a.a("", "文本不能为空", -107));
            return;
        }
        // The payload is the path passed to the engine, either the caller's or the generated
        // default.
        callback.invoke(a.a(TtsManager.getInstance().saveToFile(params.getString(WORDS),params.getString(SAVEPATH) , contextAPP), "保存成功", 0));
    }

    @JSMethod(uiThread = true)
    public void setVoicePicth(Float pitch, JSCallback callback) {
        int errcode = 0;
        String errmsg = "设置成功";
        // Inclusive range: 3.0 is accepted, 3.01 gives -103 and 0.05 gives -104; a rejected value
        // leaves the previous pitch in place.
        if (pitch > 3f) {
            errcode = -103;
            errmsg = "最大音调最高为3";
        } else if (pitch < 0.1) {
            errcode = -104;
            errmsg = "最小音调不能低于0.1";
        } else {
            TtsManager.getInstance().setPitch(pitch);
        }
        callback.invoke(a.a("", errmsg, errcode));
    }

    @JSMethod(uiThread = true)
    public void setVoiceSpeed(Float speed, JSCallback callback) {
        int errcode = 0;
        String errmsg = "设置成功";
        // Same range as pitch, with its own codes -100 and -101.
        if (speed > 3f) {
            errcode = -100;
            errmsg = "最大速度不能超过3";
        } else if (speed < 0.1) {
            errcode = -101;
            errmsg = "最小速度不能低于0.1";
        } else {
            TtsManager.getInstance().setSpeed(speed);
        }
        callback.invoke(a.a("", errmsg, errcode));
    }

    @JSMethod(uiThread = true)
    public void speak(String params) {
        // There is no callback, and nothing happens if the engine has not been created.
        TtsManager.getInstance().speak(params);
    }

    @JSMethod(uiThread = true)
    public void stop() {
        TtsManager.getInstance().stop();
    }

    @JSMethod(uiThread = true)
    public void beforeDestory(){
        // After this, speak and stop do nothing until init runs again.
        TtsManager.getInstance().shutdown();
    }


    /**
     * Empty, so the engine is released only through beforeDestory.
     */
    @Override
    public void destroy() {

    }
}

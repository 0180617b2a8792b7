/*
 * Singleton over the private "elfspeak" preferences that stores voice pitch and speed, each
 * defaulting to 1.0; a(Context) must run before any getter or setter, since until then sp is null.
 */
package com.evdevo.elfspeak.c;

import android.content.Context;
import android.content.SharedPreferences;

public class b {
    private static final b INSTANCE = new b();
    private SharedPreferences sp;

    public static b a() {
        return INSTANCE;
    }

    public void a(Context context) {
        sp = context.getSharedPreferences("elfspeak", Context.MODE_PRIVATE);
        // b() reads voice_speed and c() reads voice_pitch, so c.a gets the stored speed and c.b_3
        // the pitch.
        c.a = b();
        c.b_3 = c();
    }

    public void b(float pitch) {
        sp.edit().putFloat("voice_pitch", pitch).apply();
    }

    public void a(float speed) {
        sp.edit().putFloat("voice_speed", speed).apply();
    }

    public float c() {
        return sp.getFloat("voice_pitch", 1.0f);
    }

    public float b() {
        return sp.getFloat("voice_speed", 1.0f);
    }
}

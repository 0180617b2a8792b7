/*
 * Shared speed (a) and pitch (b_3), default 1.0, overwritten by b.a(Context).
 */
package com.evdevo.elfspeak.c;

public class c {
    public static float a = 1.0f;
    public static float b_3 = 1.0f;
}

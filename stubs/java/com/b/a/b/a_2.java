/*
 * Stand-in for the app's date-picker library (obfuscated as com.b.a, not served; the callers'
 * names are kept): the builder of a date picker dialog.
 */
package com.b.a.b;

import android.content.Context;
import android.graphics.Color;

import com.b.a.d.e;
import com.b.a.f.b_2;

public class a_2 {
    private final Context context;
    private final e listener;
    private int backgroundColor = Color.WHITE;

    public a_2(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The background colour of the picker panel. */
    public a_2 a(int color) {
        backgroundColor = color;
        return this;
    }

    /** Builds the picker; show it with c(). */
    public b_2 a() {
        return new b_2(context, listener, backgroundColor);
    }
}

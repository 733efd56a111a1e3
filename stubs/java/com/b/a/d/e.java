/*
 * Stand-in for the app's date-picker library (obfuscated as com.b.a, not served; the callers'
 * names are kept): the listener that gets the chosen date.
 */
package com.b.a.d;

import android.view.View;

import java.util.Date;

public interface e {
    /** The chosen date (at 00:00 local time) and the view that confirmed it. */
    void a(Date date, View v);
}

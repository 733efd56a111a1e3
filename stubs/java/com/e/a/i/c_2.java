/*
 * Stand-in for the HTTP download client the app-update code uses (obfuscated as com.e.a, not
 * served; the callers' names are kept): download progress.
 */
package com.e.a.i;

public class c_2 {
    /** Fraction done, 0 to 1 (0 while the size is unknown). */
    public final float f;
    /** Total size in bytes, -1 if unknown. */
    public final long g;

    public c_2(float f, long g) {
        this.f = f;
        this.g = g;
    }
}

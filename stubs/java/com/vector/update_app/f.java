/*
 * Stand-in for the app-update library (com.vector.update_app, obfuscated, not served; the
 * callers' names are kept): the app's callback for a version check.
 */
package com.vector.update_app;

public abstract class f {

    /** Turns the server's update info into the update bean (with b("Yes") for a new version). */
    protected abstract d a(a_2 updateInfo);

    /** There is a new version: the app shows it and may call manager.c() to download it. */
    public abstract void a(d updateBean, e manager);

    /** No new version, or the check failed. */
    public void a(String error) {
    }

    /** The check starts. */
    public void a() {
    }

    /** The check has ended. */
    public void b() {
    }
}

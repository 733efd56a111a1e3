/*
 * Mutable holder for one string in a public field that starts out null.
 */
package com.ralmelin.ralmelin.event;

public class StringHolder {
    public String text;
}

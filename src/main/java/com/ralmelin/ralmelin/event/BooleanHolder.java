/*
 * Mutable holder for one boolean, read and written through its public field.
 */
package com.ralmelin.ralmelin.event;

public class BooleanHolder {
    public boolean flag;
}

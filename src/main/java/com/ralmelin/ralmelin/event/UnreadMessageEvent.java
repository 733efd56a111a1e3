/*
 * Empty class with no state, so only its type can tell it apart.
 */
package com.ralmelin.ralmelin.event;

public class UnreadMessageEvent {

}

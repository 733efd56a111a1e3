/*
 * Class with no fields or methods, so only its type can carry meaning.
 */
package com.ralmelin.ralmelin.event;

public class Marker2 {
}

/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package com.ixrovel.music.widget;

public abstract class WidgetMarkerOne {
}

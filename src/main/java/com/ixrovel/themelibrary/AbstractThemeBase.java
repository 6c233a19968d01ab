/*
 * Empty abstract class with no fields or methods declared.
 */
package com.ixrovel.themelibrary;

public abstract class AbstractThemeBase {
}

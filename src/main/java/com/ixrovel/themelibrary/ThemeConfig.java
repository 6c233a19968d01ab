/*
 * Empty class with no fields or methods declared.
 */
package com.ixrovel.themelibrary;

public class ThemeConfig {
}

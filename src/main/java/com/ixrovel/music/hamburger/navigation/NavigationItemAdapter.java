/*
 * Empty class with no fields, methods or behavior.
 */
package com.ixrovel.music.hamburger.navigation;

public class NavigationItemAdapter
{
}

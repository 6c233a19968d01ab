/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.ixrovel.music.hamburger;

public abstract class HamburgerBase  {
}

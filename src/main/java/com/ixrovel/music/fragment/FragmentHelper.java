/*
 * Declares an empty abstract type with no members or behavior.
 */
package com.ixrovel.music.fragment;

public abstract class FragmentHelper {
}

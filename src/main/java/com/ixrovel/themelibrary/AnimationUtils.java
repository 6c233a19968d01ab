package com.ixrovel.themelibrary;

/**
 * Declares nothing itself. The expand and collapse animations are AnimationUtils$1 and
 * AnimationUtils$2.
 */
public class AnimationUtils {
}

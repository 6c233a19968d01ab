/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.ixrovel.music.fragments;

public abstract class VideoListBase {

}

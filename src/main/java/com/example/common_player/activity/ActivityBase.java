/*
 * Declares an empty abstract class with no fields, methods or state.
 */
package com.example.common_player.activity;

public abstract class ActivityBase  {
}

/*
 * Single-constant enum that holds no state and adds no behavior.
 */
package com.ixrovel.privatefolder;

public enum PrivateMusicListHolder  {

    INSTANCE;

    PrivateMusicListHolder()
    {
    //empty constructor
    }
}

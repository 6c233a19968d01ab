/*
 * Receives speed changes as integers, where 100 means normal 1X speed.
 */
package com.ixrovel.themelibrary.volume;

public interface ISpeedChangelistener {
    public void  onSpeedChanged(int proress);
}

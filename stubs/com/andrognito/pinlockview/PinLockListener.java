// Stand-in for pinlockview's listener (com.andrognito.pinlockview is not served by any registry):
// the callbacks EnterPincodeFragment uses.
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}

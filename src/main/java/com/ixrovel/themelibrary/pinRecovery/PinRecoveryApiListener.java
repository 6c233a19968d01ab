package com.ixrovel.themelibrary.pinRecovery;

/** Outcome of a PIN recovery request sent by PinRecoveryAsyncTask. */
public interface PinRecoveryApiListener {
    void onRecoverySuccess();

    void onRecoveryFailure();
}

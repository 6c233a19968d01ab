package com.ixrovel.music.paid;

/**
 * Told the result of a purchase check: whether a premium pack is owned, and whether to tell the user.
 */
public interface OnPurchasedNotifyListener {
    void onPurchased(boolean isPurchased, boolean showMessage);
}

/*
 * Callback that RateUs invokes when the user cancels the rating dialog.
 */
package com.ixrovel.themelibrary;

public interface RateusListener {
    void onRatingDismissed();
}

package com.ixrovel.music.paid

/**
 * Marks a screen that shows the billing UI (MakePurchaseFragment); it declares no callbacks.
 */
interface BillingUiListener

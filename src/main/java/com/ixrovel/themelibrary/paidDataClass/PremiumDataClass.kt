/*
 * Describes one purchasable pack as read from JSON. Each exposed property maps a quoted key,
 * including keys with spaces such as "Pack Name", onto a nullable String, so flags, day counts and
 * hex colours all arrive as text that callers must parse. Two properties, price and showPrice,
 * have no key mapping and are left for other code to fill.
 */
package com.ixrovel.themelibrary.paidDataClass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PremiumDataClass(@Expose
                            @SerializedName("Active")
                            var active: String?, @Expose
                            @SerializedName("Pack Name")
                            var packName: String?, @Expose
                            @SerializedName("ProductID_Price")
                            var productID: String?,@Expose
                            @SerializedName("ProductID_Purchase")
                            var packId: String?, @Expose
                            @SerializedName("SUB_TYPE")
                            var subType: String?,@Expose
                            @SerializedName("Offer")
                            var save: String?,
                            @Expose
                            @SerializedName("Offer_Name")
                            var offerName: String?,@Expose
                            @SerializedName("Pack_type")
                            var uiFlag: String?,@Expose
                            @SerializedName("offer_days")
                            var offerDays: String?,@Expose
                            @SerializedName("offer_start_time")
                            var offerStartTime: String?,@Expose
                            @SerializedName("trial")
                            var trialText: String?,var price:String?="" ,var showPrice:String?="" ,@Expose
                            @SerializedName("offer_msg")
                            var msgData: String?,@Expose
                            @SerializedName("unlock_endless_color")
                            var unlockEndlessColor: String? = "#3E2723",@Expose
                            @SerializedName("content_color")
                            var contentColor: String? = "#E65100",@Expose
                            @SerializedName("and_color")
                            var andColor: String? = "#3E2723",@Expose
                            @SerializedName("go_ad_free_color")
                            var goAdFreeColor: String? = "#4E6E5D",@Expose
                            @SerializedName("lto_image_url")
                            var ltoImageUrl: String? = "",@Expose
                            @SerializedName("bg_color")
                            var bgColor: String? = "#FCF0E7",@Expose
                            @SerializedName("btn_color")
                            var btnColor: String? = "#EC5A28",@Expose
                            @SerializedName("cross_bg_color")
                            var crossBgColor: String? = "#EC5A28",@Expose
                            @SerializedName("plan_bg_color")
                            var planBgColor: String? = "#EC5A28",@Expose
                            @SerializedName("offer_ends_soon_bg_color")
                            var offerEndsSoonBgColor: String? = "#FEEBD2",
                            @Expose
                            @SerializedName("offer_ends_soon_txt_color")
                            var offerEndsSoontxtColor: String? = "#FEEBD2")

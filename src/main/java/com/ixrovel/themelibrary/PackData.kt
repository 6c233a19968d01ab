/*
 * Holds a fixed JSON document describing purchasable packs: a data array whose entries each carry
 * an Active flag, price and purchase product IDs, a SUB_TYPE stored as the string "true" or
 * "false", an offer label and a pack type.
 */
package com.ixrovel.themelibrary

class PackData {
    companion object {
        @JvmField
        val packJson: String = """
            
              {
  "data": [
    {
      "Active": true,
      "Pack Name": "Yearly",
      "ProductID_Price": "yearly_premium_offer_id",
      "ProductID_Purchase": "yearly_premium_purchase_id",
      "SUB_TYPE": "true",
      "Offer": "",
      "Offer_Name": "Special Offer :sparkles:",
      "Pack_type": "UNLOCK_ALL",
      "trial": "",
      "offer_days": "",
      "offer_start_time": "1655889853000",
      "product_id_trial": ""
    },
    {
      "Active": true,
      "Pack Name": "Life time",
      "ProductID_Price": "lifetime_hdx_offer_id",
      "ProductID_Purchase": "lifetime_hdx_purchase_id",
      "SUB_TYPE": "false",
      "Offer": "50%",
      "Offer_Name": "Special Offer :sparkles: ",
      "Pack_type": "UNLOCK_ALL",
      "trial": "",
      "offer_days": "",
      "offer_start_time": "1655889853000",
      "product_id_trial": ""
    }
  ]
}
        """
    }
}

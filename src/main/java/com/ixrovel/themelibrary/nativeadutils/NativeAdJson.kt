/*
 * Holds a default native ad configuration as a JSON string, with ads disabled, whose keys match
 * the serialized names in NativeAdJsonData.
 */
package com.ixrovel.themelibrary.nativeadutils

class NativeAdJson {
    companion object{
       var defaultJson = """
           {
    "native_ad_enable": false,
    "native_ad_id": "ca-app-pub-0000000000000000/0000000000",
    "native_ad_count": 3,
    "native_ad_refresh_time": 20000,
    "native_handler_enable": true,
    "native_ad_clear_time": 30
           }
      """
    }
}

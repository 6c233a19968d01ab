/*
 * Gson TypeToken subclass that marks HamCpDataResponse as the target type for JSON parsing.
 */
package com.ixrovel.themelibrary;

import com.google.gson.reflect.TypeToken;
import com.ixrovel.themelibrary.crosspromotion.retrofit.HamCpDataResponse;

class RemotConfigUtils$21 extends TypeToken<HamCpDataResponse> {
}

/*
 * Gson TypeToken subclass that marks TopCountryResponse as the target type for JSON parsing.
 */
package com.ixrovel.themelibrary;

import com.google.gson.reflect.TypeToken;
import com.ixrovel.themelibrary.model.TopCountryResponse;

class RemotConfigUtils$8 extends TypeToken<TopCountryResponse> {
}

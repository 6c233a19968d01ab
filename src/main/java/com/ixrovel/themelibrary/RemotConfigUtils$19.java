/*
 * Gson TypeToken subclass that marks HowToUseResponse as the target type for JSON parsing.
 */
package com.ixrovel.themelibrary;

import com.google.gson.reflect.TypeToken;
import com.ixrovel.themelibrary.model.HowToUseResponse;

class RemotConfigUtils$19 extends TypeToken<HowToUseResponse> {
}

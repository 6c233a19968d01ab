/*
 * Converts lists of strings to JSON text and back with one shared Gson instance, for the list
 * columns of AdFilter rows.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature.adblock;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

class Converters {

    public static Gson gson = new Gson();

    @TypeConverter
    public static String toJson(List<String> listOfString) {
        return gson.toJson(listOfString);
    }

    @TypeConverter
    public static List<String> fromJson(String json) {
        // The TypeToken keeps the List<String> element type, which a plain List.class would lose.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}

/*
 * Hard-coded JSON text whose keys match the serialized names of FestivalDialogData.
 */
package com.ixrovel.themelibrary.model

/**
 * The Kotlin escape \\n writes a JSON newline escape, so the parsed description spans two lines.
 */
val festival_dialog_data_sample : String = "{\n" +
        "  \"title\": \"LOVE means Entertainment!\",\n" +
        "  \"description\": \"Celebrate Valentine’s Day with crystal-clear\\nplayback, no ads, and premium features.\",\n" +
        "  \"festival_name\": \"valentine\",\n" +
        "  \"action_btn_color\": \"#FF4B4B\",\n" +
        "  \"visibility_status\": \"false\",\n" +
        "  \"type\": \"false\",\n" +
        "  \"visibility_time\": 60\n" +
        "}"

package app.typeface;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Static-class wrapper around standard {@link android.text.style.TypefaceSpan}.
 * Allow quick creation of spans.
 */

public abstract class TypefaceSpans {
    /**
     * The TypefaceSpan(Typeface) constructor exists only from Android API level 28.
     */
    public static TypefaceSpan create(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}

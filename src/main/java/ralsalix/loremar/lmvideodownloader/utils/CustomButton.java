/*
 * Adds no behaviour of its own to AppCompatButton; its three constructors pass the context,
 * attributes and default style straight to the superclass so the view can be created in code or
 * inflated from layouts.
 */
package ralsalix.loremar.lmvideodownloader.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The button of the downloads and bookmarks layouts.
 */
public class CustomButton extends AppCompatButton {
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

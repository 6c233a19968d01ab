package com.ixrovel.themelibrary.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A check mark that shows whether its row is checked; the state is the view's selected state.
 */
public class CheckView extends AppCompatImageView {

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        setImageResource(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    public boolean isChecked() {
        return isSelected();
    }
}

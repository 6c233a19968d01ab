/*
 * GridLayoutManager that turns off predictive item animations. It also catches exceptions thrown
 * during layout, so a failed layout pass is logged instead of crashing the app. The constructors
 * only pass their arguments to GridLayoutManager.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappableGridLayoutManager extends GridLayoutManager {

    public WrappableGridLayoutManager(Context context, int numColumns,int horizontal, boolean reverse) {
        super(context, numColumns,horizontal, reverse);
    }

    public WrappableGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false keeps RecyclerView from running its extra pre-layout pass for predictive
        // animations.
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the parent layout throws, the pass is abandoned and the children may be left partly
        // laid out.
        try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e) {
            ExtensionKt.logException(new Throwable(" Exception in WrapContentLinearLayoutManager",e));
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }catch (Exception e){
            ExtensionKt.logException(new Throwable(" Exception in RecyclerView",e));

        }
    }


}

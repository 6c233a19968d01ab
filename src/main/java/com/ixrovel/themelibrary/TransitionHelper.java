package com.ixrovel.themelibrary;

import android.app.Activity;
import android.view.View;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/* Helper for creating Activity transition pairs with the decor system bars (status and nav bars). */
class TransitionHelper {
    /**
     * Returns the system bar pairs first, then the caller's pairs. Bars not found in the decor
     * view are skipped.
     */
    static Pair[] createTransitionPairs(Activity activity, boolean includeStatusBar,
                                        Pair... transitionPair) {
        View decor = activity.getWindow().getDecorView();
        View statusBar = (includeStatusBar)?
                decor.findViewById(android.R.id.statusBarBackground):null;
        View navBar = decor.findViewById(android.R.id.navigationBarBackground);
        // Create pair of transition elements about to clash with decor system bars
        List<Pair> pairs = new ArrayList<>(3);
        addTransitionPair(statusBar,pairs);
        addTransitionPair(navBar,pairs);
        // Add  transition elements to the pair of transition elements
        if(transitionPair != null && !(transitionPair.length == 1 && transitionPair[0] == null)) {
            pairs.addAll(Arrays.asList(transitionPair));
        }

        return pairs.toArray(new Pair[pairs.size()]);
    }

    private static void addTransitionPair(View v,List<Pair> pairs){
        if(v == null) {
            return;
        }
        // Each bar is paired with its own transition name.
        pairs.add(new Pair<>(v,v.getTransitionName()));
    }
}

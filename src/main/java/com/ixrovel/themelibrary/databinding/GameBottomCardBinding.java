/*
 * Binds the game_bottom_card layout, a CardView root holding a LinearLayout, into typed fields.
 * inflate creates the view tree and hands it to bind, which resolves the one child and throws with
 * its resource name when it is absent.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class GameBottomCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView card1;

    @NonNull
    public final LinearLayout cartoon;

    private GameBottomCardBinding(@NonNull CardView rootView, @NonNull CardView card1,
            @NonNull LinearLayout cartoon) {
        this.rootView = rootView;
        this.card1 = card1;
        this.cartoon = cartoon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GameBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameBottomCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_bottom_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameBottomCardBinding bind(@NonNull View rootView) {
        // card1 is not searched for, because findChildViewById skips the root itself. card1 and
        // getRoot() are therefore the same CardView object, and a root of any other class throws
        // ClassCastException here.
        CardView card1 = (CardView) rootView;

        int id = R.id.cartoon;
        LinearLayout cartoon = ViewBindings.findChildViewById(rootView, id);
        if (cartoon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casts the same root again, so the first two arguments refer to one view.
        return new GameBottomCardBinding((CardView) rootView, card1, cartoon);
    }
}

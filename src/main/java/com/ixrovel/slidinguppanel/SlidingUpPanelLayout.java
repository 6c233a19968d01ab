/*
 * A FrameLayout that pins its second child to the bottom and places it by translationY according
 * to a stored PanelState. The state changes only through setPanelState, which moves the panel and
 * then tells every listener the offset and the transition. applyState works out the translation
 * again after each layout, state change and peek-height change, because the panel's height is
 * known only after layout.
 */
package com.ixrovel.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of two children: the main content (first) and a panel (second) that sits at the bottom
 * and is either expanded (fully shown), collapsed (only its top panelHeight shown) or hidden. The
 * state is changed with setPanelState; listeners hear the slide offset (1 = expanded, 0 =
 * collapsed) and each state change. A click on the main content while expanded goes to the fade
 * click listener.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    /**
     * setPanelState refuses DRAGGING; ANCHORED is reported with offset 0.5 but is placed like
     * EXPANDED, at translation 0.
     */
    public enum PanelState {EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING}

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * The collapsed peek height in dp, converted to pixels in the constructor.
     */
    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;
    private int panelHeight;
    private OnClickListener fadeOnClickListener;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2.0, 68 × 2 + 0.5 =
        // 136.5 gives 136.
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View panel = getPanel();
        if (panel != null) {
            ((LayoutParams) panel.getLayoutParams()).gravity = Gravity.BOTTOM;
        }
        View main = getChildCount() > 0 ? getChildAt(0) : null;
        if (main != null) {
            // Setting a listener makes the main content clickable, so its clicks are consumed even
            // when the panel is not expanded; only the expanded state forwards them.
            main.setOnClickListener(v -> {
                if (state == PanelState.EXPANDED && fadeOnClickListener != null) {
                    fadeOnClickListener.onClick(v);
                }
            });
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after every layout, since the panel's height used for the translation may have
        // changed.
        applyState();
    }

    private void applyState() {
        View panel = getPanel();
        if (panel == null) return;
        int height = panel.getHeight();
        float translation;
        switch (state) {
            case HIDDEN:
                // Shifting down by the full height moves the panel entirely below the bottom edge.
                translation = height;
                break;
            case COLLAPSED:
                // For a 400 px panel and a 136 px peek, the translation is 264, leaving the top
                // 136 px visible; a panel shorter than the peek is clamped to 0 and shown whole.
                translation = Math.max(0, height - panelHeight);
                break;
            default:
                translation = 0;
        }
        panel.setTranslationY(translation);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // Null, DRAGGING, or the current state is ignored, with no callbacks.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) return;
        PanelState previous = state;
        state = newState;
        applyState();
        View panel = getPanel();
        // EXPANDED gives 1, ANCHORED 0.5, and COLLAPSED and HIDDEN 0.
        float offset = newState == PanelState.EXPANDED ? 1f : newState == PanelState.ANCHORED ? 0.5f : 0f;
        // Iterating over a copy lets a listener add or remove listeners from inside its callback.
        for (PanelSlideListener l : new ArrayList<>(listeners)) {
            l.onPanelSlide(panel, offset);
            l.onPanelStateChanged(panel, previous, newState);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        listeners.remove(listener);
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        // Only repositions the panel; listeners are not notified.
        applyState();
    }

    public int getPanelHeight() {
        return panelHeight;
    }
}

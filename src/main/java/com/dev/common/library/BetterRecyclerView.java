package com.dev.common.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView nested in a list that scrolls the other way: a drag along its own direction stays
 * with it, a drag across it goes to the parent.
 */
public class BetterRecyclerView extends RecyclerView {

    private float startX;
    private float startY;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = e.getX();
            startY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getLayoutManager() != null) {
            boolean horizontal = Math.abs(e.getX() - startX) > Math.abs(e.getY() - startY);
            getParent().requestDisallowInterceptTouchEvent(horizontal
                    ? getLayoutManager().canScrollHorizontally() : getLayoutManager().canScrollVertically());
        }
        return super.dispatchTouchEvent(e);
    }
}

// Stand-in for the unserved FlowLayout library: a FlowLayout of checkable tags taken from a TagAdapter, with click and selection listeners.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    /** At most this many tags are selected at once; -1 means no limit, 0 no selection. */
    private int maxSelect = -1;
    private OnSelectListener onSelect;
    private OnTagClickListener onTagClick;

    /**
     * The constructor only passes attrs up, so a max_select value set in layout XML has no effect
     * here, unlike the library's TagFlowLayout, which reads it into its selection limit; in this
     * stub only setMaxSelectCount changes maxSelect.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) { maxSelect = count; }
    public void setOnSelectListener(OnSelectListener l) { onSelect = l; }
    public void setOnTagClickListener(OnTagClickListener l) { onTagClick = l; }

    /** Wraps each tag view in a checkable frame whose checked state the tag view shares. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.data.size(); i++) {
            View tag = adapter.getView(this, i, adapter.data.get(i));
            MarginLayoutParams lp = (MarginLayoutParams) tag.getLayoutParams();
            MarginLayoutParams frameLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            frameLp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            TagView frame = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            frame.addView(tag, new FrameLayout.LayoutParams(lp.width, lp.height));
            int position = i;
            frame.setOnClickListener(v -> click(tag, position));
            addView(frame, frameLp);
        }
        showSelection();
    }

    @SuppressWarnings("unchecked")
    private void click(View tag, int position) {
        Set<Integer> sel = adapter.selected;
        boolean changed = true;
        if (maxSelect == 0) {
            changed = false;
        } else if (sel.contains(position)) {
            sel.remove(position);
        } else if (maxSelect == 1 && sel.size() == 1) {
            sel.clear();
            sel.add(position);
        } else if (maxSelect < 0 || sel.size() < maxSelect) {
            sel.add(position);
        } else {
            changed = false;
        }
        if (changed) {
            showSelection();
            if (onSelect != null) onSelect.onSelected(new HashSet<>(sel));
        }
        if (onTagClick != null) onTagClick.onTagClick(tag, position, this);
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) ((TagView) getChildAt(i)).setChecked(adapter.selected.contains(i));
    }

    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return checked ? mergeDrawableStates(state, CHECKED) : state;
        }

        @Override
        public void setChecked(boolean c) {
            if (checked == c) return;
            checked = c;
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() { return checked; }

        @Override
        public void toggle() { setChecked(!checked); }
    }
}

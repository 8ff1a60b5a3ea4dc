// Stand-in for the unserved FlowLayout library: supplies a TagFlowLayout's tag views and holds its selected positions.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    final List<T> data;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public T getItem(int position) {
        return data.get(position);
    }

    public void setSelectedList(Set<Integer> positions) {
        selected.clear();
        selected.addAll(positions);
        if (layout != null) layout.showSelection();
    }
}

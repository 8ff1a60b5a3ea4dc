/*
 * Pairs one sell calendar item with an int type and a TextView, all passed to the constructor; the
 * item and the type can be read and replaced afterwards.
 */
package com.dev.common.bean;

import android.widget.TextView;

public class SellDTO {
    private SellCalendarBean.VoListDTOItem data;
    private int type;
    /**
     * Holds a view reference, so the view stays reachable for as long as this object is.
     */
    private TextView textView;

    public SellDTO(SellCalendarBean.VoListDTOItem data, int type, TextView textView) {
        this.data = data;
        this.type = type;
        this.textView = textView;
    }

    public SellCalendarBean.VoListDTOItem getData() {
        return data;
    }

    public void setData(SellCalendarBean.VoListDTOItem data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}

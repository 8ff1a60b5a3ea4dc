/*
 * Callback with one method that receives the clicked View.
 */
package com.dev.common;

import android.view.View;

public interface IDataBindingListener {
    void onClick(View v);
}

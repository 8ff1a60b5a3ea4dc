/*
 * Callback that receives a width and a height as two ints.
 */
package com.dev.common;

public interface ImageWHClickListener {
    void onResult(int width, int height);
}

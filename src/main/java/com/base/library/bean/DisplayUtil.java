/*
 * Copies a display's pixel width and height once, when constructed, so later changes to the same
 * DisplayMetrics object are not seen here.
 */
package com.base.library.bean;

import android.util.DisplayMetrics;

/**
 * 屏幕分辨率（像素）
 */
public class DisplayUtil {
    private final int width;
    private final int height;

    public DisplayUtil(DisplayMetrics dm) {
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

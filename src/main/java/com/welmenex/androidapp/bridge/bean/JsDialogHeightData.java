package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Height and width ints from page script, both 0 until set, as Java int fields start.
 */
public class JsDialogHeightData implements Serializable {
    public int height;
    public int width;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}

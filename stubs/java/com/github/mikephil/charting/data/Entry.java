// Stand-in for com.github.mikephil.charting.data.Entry (MPAndroidChart, not served by any registry here):
// written from the app's callers, only the members they use.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One value of a chart: its x position, its y value, an optional icon and an object the caller attaches. */
public class Entry {
    private float x;
    private float y;
    private Object data;
    private Drawable icon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Entry(float x, float y, Drawable icon, Object data) {
        this(x, y, data);
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Object getData() {
        return data;
    }
}

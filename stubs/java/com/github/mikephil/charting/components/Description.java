// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart, not served by any
// registry here): written from the app's callers, only the members they use.
package com.github.mikephil.charting.components;

/** The text a chart draws in its bottom-right corner; an empty text draws nothing. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Mutable description of one chart legend item: its label, form shape, size, line width, dash
 * effect and color. The no-arg constructor keeps the defaults, with size and line width set to
 * NaN, and the other constructor sets all six fields.
 */
package unnamed;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.Legend;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    public float formSize = Float.NaN;
    public float formLineWidth = Float.NaN;
    public DashPathEffect dashPathEffect = null;
    public int formColor = 1122867;

    public LegendEntry() {
    }

    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth, DashPathEffect dashPathEffect, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.dashPathEffect = dashPathEffect;
        this.formColor = formColor;
    }
}

// Stand-in for com.github.mikephil.charting.data.DataSet (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A data set backed by a list of entries; Rounding tells which entry an x between two entries picks. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    public enum Rounding { UP, DOWN, CLOSEST }
}

// Stand-in for MPAndroidChart 3.0.x (not served by any registry): the data sets of one kind (bars or
// lines) that a chart draws.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets = new ArrayList<>();

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    /**
     * An out-of-range index throws here, unlike the library, which returns null.
     */
    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public List<T> getDataSets() {
        return dataSets;
    }
}

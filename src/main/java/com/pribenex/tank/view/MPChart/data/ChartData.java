/*
 * Keeps the list of data sets it was given, without copying it, and answers every read from that
 * list.
 */
package com.pribenex.tank.view.MPChart.data;

import java.util.List;

/**
 * The data sets a chart shows.
 */
public abstract class ChartData<S extends DataSet<? extends Entry>> {
    private final List<S> dataSets;

    protected ChartData(List<S> dataSets) {
        this.dataSets = dataSets;
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * List.get throws IndexOutOfBoundsException for an index outside 0 to getDataSetCount() - 1.
     */
    public S getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}

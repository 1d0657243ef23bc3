/*
 * Static helpers for building AChartEngine XY charts: buildDataset turns parallel title, x and y
 * arrays into series, buildRenderer makes one series renderer per color with shared text sizes and
 * margins, and applyRendererStyle sets titles, axis ranges and colors on a renderer. Dataset
 * series and series renderers are matched by index, so callers pass titles and colors in the same
 * order.
 */
package com.jalravia.happypregnancy;

import java.util.List;

public abstract class ChartBuilder implements ReminderCallback {

    protected static org.achartengine.model.XYMultipleSeriesDataset buildDataset(String[] titles,
                                                         List<double[]> xValues, List<double[]> yValues) {
        org.achartengine.model.XYMultipleSeriesDataset dataset = new org.achartengine.model.XYMultipleSeriesDataset();
        // titles.length sets the series count; xValues and yValues need at least that many
        // entries, or get(i) throws.
        int length = titles.length;
        for (int i = 0; i < length; i++) {
            org.achartengine.model.XYSeries series = new org.achartengine.model.XYSeries(
                    titles[i]);
            double[] xV = xValues.get(i);
            double[] yV = yValues.get(i);
            // Points per series come from the x array, so the y array must be at least as long.
            // E.g. xV {1,2,3} and yV {10,20,30} add (1,10), (2,20) and (3,30).
            int seriesLength = xV.length;
            for (int k = 0; k < seriesLength; k++) {
                series.add(xV[k], yV[k]);
            }
            dataset.addSeries(series);
        }
        return dataset;
    }

    protected static org.achartengine.renderer.XYMultipleSeriesRenderer buildRenderer(int[] colors,
                                                          org.achartengine.chart.PointStyle[] styles) {
        org.achartengine.renderer.XYMultipleSeriesRenderer renderer = new org.achartengine.renderer.XYMultipleSeriesRenderer();
        renderer.setAxisTitleTextSize(16.0F);
        renderer.setChartTitleTextSize(20.0F);
        renderer.setLabelsTextSize(15.0F);
        renderer.setLegendTextSize(15.0F);
        renderer.setPointSize(5.0F);
        // Margins follow AChartEngine's order: top, left, bottom, right.
        renderer.setMargins(new int[]{ 20, 30, 15, 0 });
        // colors.length sets the renderer count, and styles needs at least as many entries.
        int length = colors.length;
        for (int i = 0; i < length; i++) {
            org.achartengine.renderer.XYSeriesRenderer r = new org.achartengine.renderer.XYSeriesRenderer();
            r.setColor(colors[i]);
            r.setPointStyle(styles[i]);
            renderer.addSeriesRenderer(r);
        }

        return renderer;
    }

    protected static void applyRendererStyle(org.achartengine.renderer.XYMultipleSeriesRenderer renderer,
                                             String title, String xTitle, String yTitle, double xMin,
                                             double xMax, double yMin, double yMax, int axesColor,
                                             int labelsColor) {
        renderer.setChartTitle(title);
        renderer.setXTitle(xTitle);
        renderer.setYTitle(yTitle);
        renderer.setXAxisMin(xMin);
        renderer.setXAxisMax(xMax);
        renderer.setYAxisMin(yMin);
        renderer.setYAxisMax(yMax);
        renderer.setAxesColor(axesColor);
        renderer.setLabelsColor(labelsColor);
    }

}

package com.jalravia.happypregnancy;

import java.util.List;

/**
 * Static helpers for building chart datasets and renderers.
 */
public abstract class ChartBuilder implements ReminderCallback {

    /**
     * Builds one series per title. xValues and yValues need at least titles.length arrays. Each y
     * array must be at least as long as its x array, since x length drives the loop.
     */
    protected static org.achartengine.b.a_2 buildDataset(String[] titles,
                                                         List<double[]> xValues, List<double[]> yValues) {
        org.achartengine.b.a_2 dataset = new org.achartengine.b.a_2();
        int length = titles.length;
        for (int i = 0; i < length; i++) {
            org.achartengine.b.b_2 series = new org.achartengine.b.b_2(
                    titles[i]);
            double[] xV = xValues.get(i);
            double[] yV = yValues.get(i);
            int seriesLength = xV.length;
            for (int k = 0; k < seriesLength; k++) {
                series.a(xV[k], yV[k]);
            }
            dataset.a(series);
        }
        return dataset;
    }

    /**
     * Adds one sub-renderer per color, in array order. For the colors to match, the color order
     * must follow the series order from buildDataset.
     */
    protected static org.achartengine.c.c_2 buildRenderer(int[] colors,
                                                          org.achartengine.a.c_2[] styles) {
        org.achartengine.c.c_2 renderer = new org.achartengine.c.c_2();
        renderer.c(16.0F);
        renderer.d(20.0F);
        renderer.a(15.0F);
        renderer.b(15.0F);
        renderer.e(5.0F);
        renderer.a(new int[]{ 20, 30, 15, 0 });
        int length = colors.length;
        for (int i = 0; i < length; i++) {
            org.achartengine.c.b_2 r = new org.achartengine.c.d_2();
            r.a(colors[i]);
            renderer.a(r);
        }

        return renderer;
    }

    /**
     * Copies titles, axis ranges and colors onto the renderer, with no checks on the ranges.
     */
    protected static void applyRendererStyle(org.achartengine.c.c_2 renderer,
                                             String title, String xTitle, String yTitle, double xMin,
                                             double xMax, double yMin, double yMax, int txtColor,
                                             int gridColor) {
        renderer.a(title);
        renderer.b(xTitle);
        renderer.c(yTitle);
        renderer.b(xMin);
        renderer.a(xMax);
        renderer.d(yMin);
        renderer.c(yMax);
        renderer.b(txtColor);
        renderer.d(gridColor);
    }

}

// Stand-in for the chart library's XYMultipleSeriesRenderer: the settings of a whole line chart
// (texts, colours, margins, axis ranges, labels) and one renderer per series.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<>();
    private float axisTitleTextSize = 12, chartTitleTextSize = 15, labelsTextSize = 10, legendTextSize = 12;
    private float pointSize = 3;
    /** top, left, bottom, right */
    private int[] margins = {20, 30, 10, 20};
    private String chartTitle = "", xTitle = "", yTitle = "";
    /**
     * Unset limits read back as NaN in this stub, while the library's getters return its null
     * value, Double.MAX_VALUE, for a limit never set.
     */
    private double xAxisMin = Double.NaN, xAxisMax = Double.NaN, yAxisMin = Double.NaN, yAxisMax = Double.NaN;
    private int axesColor = Color.LTGRAY, labelsColor = Color.LTGRAY, gridColor = Color.DKGRAY;
    private int marginsColor = Color.TRANSPARENT, backgroundColor = Color.BLACK;
    private int xLabels = 5, yLabels = 5;
    private Paint.Align xLabelsAlign = Paint.Align.CENTER, yLabelsAlign = Paint.Align.RIGHT;
    private double[] panLimits;
    private boolean applyBackgroundColor, showGrid, showLegend = true;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) { renderers.add(renderer); }
    public int getSeriesRendererCount() { return renderers.size(); }
    public SimpleSeriesRenderer getSeriesRendererAt(int index) { return renderers.get(index); }

    public void setAxisTitleTextSize(float size) { axisTitleTextSize = size; }
    public float getAxisTitleTextSize() { return axisTitleTextSize; }
    public void setChartTitleTextSize(float size) { chartTitleTextSize = size; }
    public float getChartTitleTextSize() { return chartTitleTextSize; }
    public void setLabelsTextSize(float size) { labelsTextSize = size; }
    public float getLabelsTextSize() { return labelsTextSize; }
    public void setLegendTextSize(float size) { legendTextSize = size; }
    public float getLegendTextSize() { return legendTextSize; }
    public void setPointSize(float size) { pointSize = size; }
    public float getPointSize() { return pointSize; }
    public void setMargins(int[] margins) { this.margins = margins; }
    public int[] getMargins() { return margins; }

    public void setChartTitle(String title) { chartTitle = title; }
    public String getChartTitle() { return chartTitle; }
    public void setXTitle(String title) { xTitle = title; }
    public String getXTitle() { return xTitle; }
    public void setYTitle(String title) { yTitle = title; }
    public String getYTitle() { return yTitle; }

    public void setXAxisMin(double min) { xAxisMin = min; }
    public double getXAxisMin() { return xAxisMin; }
    public void setXAxisMax(double max) { xAxisMax = max; }
    public double getXAxisMax() { return xAxisMax; }
    public void setYAxisMin(double min) { yAxisMin = min; }
    public double getYAxisMin() { return yAxisMin; }
    public void setYAxisMax(double max) { yAxisMax = max; }
    public double getYAxisMax() { return yAxisMax; }

    public void setAxesColor(int color) { axesColor = color; }
    public int getAxesColor() { return axesColor; }
    public void setLabelsColor(int color) { labelsColor = color; }
    public int getLabelsColor() { return labelsColor; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setMarginsColor(int color) { marginsColor = color; }
    public int getMarginsColor() { return marginsColor; }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    public int getBackgroundColor() { return backgroundColor; }

    public void setXLabels(int count) { xLabels = count; }
    public int getXLabels() { return xLabels; }
    public void setYLabels(int count) { yLabels = count; }
    public int getYLabels() { return yLabels; }
    public void setXLabelsAlign(Paint.Align align) { xLabelsAlign = align; }
    public Paint.Align getXLabelsAlign() { return xLabelsAlign; }
    public void setYLabelsAlign(Paint.Align align) { yLabelsAlign = align; }
    public Paint.Align getYLabelsAlign() { return yLabelsAlign; }

    /** Kept for the caller; this chart does not pan. */
    public void setPanLimits(double[] panLimits) { this.panLimits = panLimits; }

    public void setApplyBackgroundColor(boolean apply) { applyBackgroundColor = apply; }
    public boolean isApplyBackgroundColor() { return applyBackgroundColor; }
    public void setShowGrid(boolean show) { showGrid = show; }
    public boolean isShowGrid() { return showGrid; }
    public void setShowLegend(boolean show) { showLegend = show; }
    public boolean isShowLegend() { return showLegend; }
}

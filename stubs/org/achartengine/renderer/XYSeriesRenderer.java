// Stand-in for the chart library's XYSeriesRenderer: how one line series is drawn.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {
    /**
     * The point style starts null here, so no points are drawn unless one is set; the library
     * defaults to PointStyle.POINT.
     */
    private PointStyle pointStyle;
    private boolean fillPoints;
    private boolean fillBelowLine;
    private int fillBelowLineColor;
    private float lineWidth = 1f;

    public void setPointStyle(PointStyle pointStyle) { this.pointStyle = pointStyle; }
    public PointStyle getPointStyle() { return pointStyle; }
    public void setFillPoints(boolean fillPoints) { this.fillPoints = fillPoints; }
    public boolean isFillPoints() { return fillPoints; }
    public void setFillBelowLine(boolean fillBelowLine) { this.fillBelowLine = fillBelowLine; }
    public boolean isFillBelowLine() { return fillBelowLine; }
    public void setFillBelowLineColor(int color) { this.fillBelowLineColor = color; }
    public int getFillBelowLineColor() { return fillBelowLineColor; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public float getLineWidth() { return lineWidth; }
}

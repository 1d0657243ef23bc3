// Stand-in for the chart library's GraphicalView: a view that draws a line chart of the dataset
// with the renderer's settings (colours, margins, axes, labels, grid, titles, lines, points,
// fill below lines, legend) using android.graphics. No zoom or pan.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Lays out and paints the whole chart itself in onDraw, taking the axis range from range() and
 * label positions from ticks() on every draw; the library's view instead hands painting to a chart
 * object.
 */
public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        XYMultipleSeriesRenderer r = renderer;
        int[] m = r.getMargins();
        float labelSize = r.getLabelsTextSize(), titleSize = r.getAxisTitleTextSize();
        boolean chartTitle = !isEmpty(r.getChartTitle()), xTitle = !isEmpty(r.getXTitle()), yTitle = !isEmpty(r.getYTitle());
        double[] range = range();
        double[] xTicks = ticks(range[0], range[1], r.getXLabels());
        double[] yTicks = ticks(range[2], range[3], r.getYLabels());

        paint.setTextSize(labelSize);
        float yLabelWidth = 0;
        for (double v : yTicks) yLabelWidth = Math.max(yLabelWidth, paint.measureText(label(v)));
        boolean yLabelsOutside = r.getYLabelsAlign() != Paint.Align.LEFT;
        RectF plot = new RectF(
                m[1] + (yTitle ? titleSize * 1.5f : 0) + (yLabelsOutside ? yLabelWidth + 6 : 0),
                m[0] + (chartTitle ? r.getChartTitleTextSize() * 1.5f : 0),
                getWidth() - m[3],
                getHeight() - m[2] - labelSize * 1.5f - (xTitle ? titleSize * 1.5f : 0)
                        - (r.isShowLegend() ? r.getLegendTextSize() * 1.5f : 0));
        if (plot.width() <= 0 || plot.height() <= 0) return;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(r.getMarginsColor());
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (r.isApplyBackgroundColor()) {
            paint.setColor(r.getBackgroundColor());
            canvas.drawRect(plot, paint);
        }

        // labels and grid
        paint.setStrokeWidth(1);
        for (double v : xTicks) {
            float x = toX(v, range, plot);
            if (r.isShowGrid()) {
                paint.setColor(r.getGridColor());
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            paint.setColor(r.getLabelsColor());
            paint.setTextAlign(r.getXLabelsAlign());
            canvas.drawText(label(v), x, plot.bottom + labelSize * 1.2f, paint);
        }
        for (double v : yTicks) {
            float y = toY(v, range, plot);
            if (r.isShowGrid()) {
                paint.setColor(r.getGridColor());
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            paint.setColor(r.getLabelsColor());
            paint.setTextAlign(r.getYLabelsAlign());
            float x = yLabelsOutside ? plot.left - 4 : plot.left + 4;
            canvas.drawText(label(v), x, y + labelSize / 3, paint);
        }

        // titles
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(r.getLabelsColor());
        if (chartTitle) {
            paint.setTextSize(r.getChartTitleTextSize());
            canvas.drawText(r.getChartTitle(), getWidth() / 2f, m[0] + r.getChartTitleTextSize(), paint);
        }
        paint.setTextSize(titleSize);
        if (xTitle) {
            canvas.drawText(r.getXTitle(), plot.centerX(), plot.bottom + labelSize * 1.5f + titleSize * 1.2f, paint);
        }
        if (yTitle) {
            float x = m[1] + titleSize;
            canvas.save();
            canvas.rotate(-90, x, plot.centerY());
            canvas.drawText(r.getYTitle(), x, plot.centerY(), paint);
            canvas.restore();
        }

        // series
        canvas.save();
        canvas.clipRect(plot.left - r.getPointSize(), plot.top - r.getPointSize(), plot.right + r.getPointSize(), plot.bottom);
        // A dataset and renderer with different series counts just draw the shorter count here,
        // while the library's ChartFactory rejects such a pair with an IllegalArgumentException.
        int count = Math.min(dataset.getSeriesCount(), r.getSeriesRendererCount());
        for (int i = 0; i < count; i++) {
            drawSeries(canvas, dataset.getSeriesAt(i), r.getSeriesRendererAt(i), range, plot);
        }
        canvas.restore();

        // axes
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(r.getAxesColor());
        canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);

        if (r.isShowLegend()) drawLegend(canvas, m);
    }

    private void drawSeries(Canvas canvas, XYSeries series, SimpleSeriesRenderer sr, double[] range, RectF plot) {
        int n = series.getItemCount();
        if (n == 0) return;
        XYSeriesRenderer xr = sr instanceof XYSeriesRenderer ? (XYSeriesRenderer) sr : new XYSeriesRenderer();
        Path line = new Path();
        for (int k = 0; k < n; k++) {
            float x = toX(series.getX(k), range, plot), y = toY(series.getY(k), range, plot);
            if (k == 0) line.moveTo(x, y); else line.lineTo(x, y);
        }
        if (xr.isFillBelowLine()) {
            Path fill = new Path(line);
            fill.lineTo(toX(series.getX(n - 1), range, plot), plot.bottom);
            fill.lineTo(toX(series.getX(0), range, plot), plot.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xr.getFillBelowLineColor());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(sr.getColor());
        paint.setStrokeWidth(xr.getLineWidth());
        canvas.drawPath(line, paint);
        if (xr.getPointStyle() == null) return;
        float size = renderer.getPointSize();
        paint.setStyle(xr.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        for (int k = 0; k < n; k++) {
            float x = toX(series.getX(k), range, plot), y = toY(series.getY(k), range, plot);
            if (xr.getPointStyle() == PointStyle.CIRCLE) {
                canvas.drawCircle(x, y, size, paint);
            } else {
                Path diamond = new Path();
                diamond.moveTo(x, y - size);
                diamond.lineTo(x + size, y);
                diamond.lineTo(x, y + size);
                diamond.lineTo(x - size, y);
                diamond.close();
                canvas.drawPath(diamond, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, int[] m) {
        float size = renderer.getLegendTextSize();
        float x = m[1], y = getHeight() - m[2] - size * 0.3f;
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        int count = Math.min(dataset.getSeriesCount(), renderer.getSeriesRendererCount());
        for (int i = 0; i < count; i++) {
            String title = dataset.getSeriesAt(i).getTitle();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getSeriesRendererAt(i).getColor());
            canvas.drawRect(x, y - size * 0.6f, x + size, y - size * 0.2f, paint);
            paint.setColor(renderer.getLabelsColor());
            canvas.drawText(title, x + size * 1.3f, y, paint);
            x += size * 2.3f + paint.measureText(title);
        }
    }

    /** xMin, xMax, yMin, yMax: the renderer's axis range, or the data's where unset. */
    private double[] range() {
        double[] data = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            XYSeries s = dataset.getSeriesAt(i);
            for (int k = 0; k < s.getItemCount(); k++) {
                data[0] = Math.min(data[0], s.getX(k));
                data[1] = Math.max(data[1], s.getX(k));
                data[2] = Math.min(data[2], s.getY(k));
                data[3] = Math.max(data[3], s.getY(k));
            }
        }
        double[] set = {renderer.getXAxisMin(), renderer.getXAxisMax(), renderer.getYAxisMin(), renderer.getYAxisMax()};
        double[] range = new double[4];
        for (int j = 0; j < 4; j++) {
            range[j] = !Double.isNaN(set[j]) ? set[j] : data[j] != Double.MAX_VALUE && data[j] != -Double.MAX_VALUE ? data[j] : j % 2;
        }
        if (range[1] <= range[0]) range[1] = range[0] + 1;
        if (range[3] <= range[2]) range[3] = range[2] + 1;
        return range;
    }

    /** Round-numbered label values within min..max, about count of them. */
    private static double[] ticks(double min, double max, int count) {
        if (count <= 0) return new double[0];
        double raw = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude * 10;
        for (double f : new double[]{1, 2, 2.5, 5}) {
            if (magnitude * f >= raw) {
                step = magnitude * f;
                break;
            }
        }
        double first = Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step + 1e-9) + 1;
        double[] ticks = new double[Math.max(n, 0)];
        for (int k = 0; k < ticks.length; k++) ticks[k] = first + k * step;
        return ticks;
    }

    private static String label(double v) {
        double rounded = Math.round(v * 100) / 100.0;
        return rounded == Math.rint(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
    }

    private static float toX(double x, double[] range, RectF plot) {
        return (float) (plot.left + (x - range[0]) / (range[1] - range[0]) * plot.width());
    }

    private static float toY(double y, double[] range, RectF plot) {
        return (float) (plot.bottom - (y - range[2]) / (range[3] - range[2]) * plot.height());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

/*
 * Draws a weight chart of three line series (maximum, minimum and entered weight), each with 20
 * points at weeks 0, 2 and so on up to 38. loadChartData fills AppState.enteredWeights from
 * AppState.averageWeights and then from stored weight rows. buildWeightChart pools all 60 values
 * to set the y range and builds an AChartEngine line chart view through ChartBuilder. onCreateView
 * calls the two in that order and adds the view to the chart layout.
 */
package com.jalravia.happypregnancy;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeightChartFragment extends Fragment {

    private GraphicalView chartView;
    ArrayList<ArrayList<String>> chartData;
    List<String> weekKeys;
    View rootView;
    List<String> weights;

    private GraphicalView buildWeightChart() {
        try {
            String[] seriesNames = {
                    "Maximum", "Minimum", "Entered Weight"
            };
            List<double[]> xValues = new ArrayList<>();
            // Twenty x ticks, two weeks apart, matching the 20 values copied from each weight
            // array.
            double[] weekTicks = new double[20];
            for (int i = 0; i < 20; i++) {
                weekTicks[i] = i * 2;
            }
            // All three series share the same x array object.
            for (int i = 0; i < seriesNames.length; i++) {
                xValues.add(weekTicks);
            }
            // The 60 values are sorted so [0] is the lowest and [59] the highest of any series,
            // and the y range is padded by 1.0. Values from 50.0 to 80.0 give an axis from 49.0 to
            // 81.0.
            double[] allWeights = new double[60];
            // Each AppState weight array must hold at least 20 values, or arraycopy throws and the
            // method returns null.
            System.arraycopy(AppState.maxWeights,   0, allWeights,  0, 20);
            System.arraycopy(AppState.minWeights,   0, allWeights, 20, 20);
            System.arraycopy(AppState.enteredWeights, 0, allWeights, 40, 20);
            // Only the pooled copy is sorted; the AppState arrays keep their order.
            Arrays.sort(allWeights);
            // The y arrays follow the order of seriesNames, colors and styles, so index i in each
            // describes one series.
            List<double[]> yValues = new ArrayList<>();
            yValues.add(AppState.maxWeights);    // Maximum
            yValues.add(AppState.minWeights);    // Minimum
            yValues.add(AppState.enteredWeights);  // Entered Weight
            int[] colors = new int[]{
                    Color.parseColor("#00619C"), // Maximum series
                    Color.parseColor("#00619C"), // Minimum series
                    Color.parseColor("#FF6000")  // Entered weight series
            };
            PointStyle[] styles = new PointStyle[]{
                    PointStyle.CIRCLE,  // Maximum series
                    PointStyle.DIAMOND, // Minimum series
                    PointStyle.DIAMOND  // Entered Weight series
            };
            XYMultipleSeriesRenderer renderer = ChartBuilder.buildRenderer(colors, styles);
            // The series renderer count from buildRenderer drives both loops below. The fill-color
            // loop indexes a three-entry array.
            int length = renderer.getSeriesRendererCount();
            for (int i = 0; i < length; i++) {
                ((XYSeriesRenderer) renderer.getSeriesRendererAt(i)).setFillPoints(true);
            }
            // x runs from 0.0 to 41.0, past the last tick at 38, and y uses the padded lowest and
            // highest values.
            ChartBuilder.applyRendererStyle(
                    renderer,
                    "Weight Chart",
                    "Week",
                    "Weight",
                    0.0, 41.0,
                    allWeights[0] - 1.0, allWeights[59] + 1.0,
                    Color.LTGRAY,
                    Color.LTGRAY
            );
            renderer.setXLabels(12);
            renderer.setYLabels(10);
            renderer.setShowLegend(false);
            renderer.setXLabelsAlign(Paint.Align.RIGHT);
            renderer.setYLabelsAlign(Paint.Align.RIGHT);
            renderer.setYAxisMin(allWeights[0] - 1.0);
            renderer.setYAxisMax(allWeights[59] + 1.0);
            renderer.setXAxisMin(0.0);
            renderer.setXAxisMax(41.0);
            // The same bounds are set as pan limits, which keep panning within the chart's range.
            renderer.setPanLimits(new double[]{
                    0.0, 41.0, allWeights[0] - 1.0, allWeights[59] + 1.0
            });
            renderer.setBackgroundColor(Color.parseColor("#DEE3DE"));
            renderer.setMarginsColor(Color.parseColor("#D6DBD6"));
            renderer.setAxesColor(Color.parseColor("#67716B"));
            renderer.setLabelsColor(Color.parseColor("#732021"));
            renderer.setGridColor(Color.parseColor("#DEE3DE"));
            renderer.setShowGrid(true);
            renderer.setApplyBackgroundColor(true);
            int[] seriesColors = new int[]{
                    Color.parseColor("#ADCBCE"),
                    Color.parseColor("#DEE3DE"),
                    Color.parseColor("#DECBAD")
            };
            for (int i = 0; i < length; i++) {
                XYSeriesRenderer sRenderer =
                        (XYSeriesRenderer) renderer.getSeriesRendererAt(i);
                sRenderer.setFillBelowLine(true);
                // The entered series at index 2 is set to fill and then switched off, so only
                // maximum and minimum fill below their lines.
                if (i == 2) {
                    sRenderer.setFillBelowLine(false);
                }
                sRenderer.setFillBelowLineColor(seriesColors[i]);
                sRenderer.setLineWidth(2.5f);
            }
            // The dataset pairs names, x arrays and y arrays by index.
            chartView = ChartFactory.getLineChartView(
                    getActivity(),
                    ChartBuilder.buildDataset(
                            seriesNames, xValues, yValues
                    ),
                    renderer
            );
            return chartView;
        } catch (Exception e) {
            // Any exception gives the caller null instead of a chart view.
            return null;
        }
    }

    /**
     * Starts AppState.enteredWeights from the average curve, then overwrites slots that have a nonzero
     * stored weight.
     */
    private void loadChartData() {
        try {
            // Slots 0 to 20 are copied, so both arrays must hold 21 values, or the catch ends the
            // load before any stored rows are read.
            for (int i = 0; i < 21; i++) {
                AppState.enteredWeights[i] =
                        AppState.averageWeights[i];
            }
            HappyPregnancyDbHelper helper =
                    new HappyPregnancyDbHelper(getActivity());
            // The helper is opened and closed around the single read of the weight rows.
            helper.getReadableDatabase();
            chartData = helper.getWeightRows();
            helper.close();
            weights  = new ArrayList<>();
            weekKeys = new ArrayList<>();
            weights  = chartData.get(1);
            // Index 0 holds week keys and index 1 holds weights, read in step by idx.
            weekKeys = chartData.get(0);
            int idx = 0;
            // The loop stops at the end of the stored weights or after 21 rows, whichever comes
            // first.
            for (int week = 0; idx < weights.size() && week <= 20; week++, idx++) {
                int weekNumber = Integer.parseInt(weekKeys.get(idx));
                double weight = Double.parseDouble(weights.get(idx));
                if (weight != 0.0) {
                    // Integer division maps a week to its slot: week 12 goes to slot 6, and week
                    // 13 also lands in slot 6.
                    AppState.enteredWeights[weekNumber / 2] = weight;
                }
            }
        } catch (Exception e) {
            // Parse or index errors are logged, and slots filled before the error keep their
            // values.
            Log.d("getdatachart", e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chart, container, false);
        // Data must be loaded first because the chart reads AppState.enteredWeights.
        loadChartData();
        ((LinearLayout) rootView.findViewById(R.id.chart))
                .addView(buildWeightChart());
        return rootView;
    }
}

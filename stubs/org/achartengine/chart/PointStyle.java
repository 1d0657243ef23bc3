// Stand-in for the chart library's PointStyle: the point shapes the app draws.
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE, DIAMOND
}

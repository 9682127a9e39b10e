// Stand-in for the achartengine library's XYMultipleSeriesRenderer (not served by any registry):
// keeps what is set.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;

/** Chart-wide settings and the per-series renderers. Only what the view draws has getters. */
public class XYMultipleSeriesRenderer {

    private final ArrayList<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
    private String chartTitle;
    private String xTitle;
    private String yTitle;
    private double xMin = Double.NaN;
    private double xMax = Double.NaN;
    private double yMin = Double.NaN;
    private double yMax = Double.NaN;
    private int axesColor;
    private int labelsColor;
    private float axisTitleTextSize;
    private float chartTitleTextSize;
    private float labelsTextSize;
    private float legendTextSize;
    private float pointSize;
    private boolean clickEnabled;
    private boolean panX;
    private boolean panY;
    private int backgroundColor;
    private boolean applyBackgroundColor;
    private int marginsColor;
    private int[] margins = {20, 30, 10, 20};
    private boolean showLegend = true;
    private int xLabels;
    private int yLabels;
    private boolean showGrid;
    private Paint.Align xLabelsAlign;
    private Paint.Align yLabelsAlign;
    private boolean xRoundedLabels;

    /**
     * Except for the axis bounds, background colours and margins, these settings are only stored
     * here and nothing reads them, so titles, text sizes, axis and label colours, point size,
     * legend, grid, label counts and alignment, panning and clicks change nothing in this stub,
     * unlike achartengine, where they shape what the chart draws.
     */
    public void setChartTitle(String title) { chartTitle = title; }
    public void setXTitle(String title) { xTitle = title; }
    public void setYTitle(String title) { yTitle = title; }
    public void setXAxisMin(double min) { xMin = min; }
    public void setXAxisMax(double max) { xMax = max; }
    public void setYAxisMin(double min) { yMin = min; }
    public void setYAxisMax(double max) { yMax = max; }
    public void setAxesColor(int color) { axesColor = color; }
    public void setLabelsColor(int color) { labelsColor = color; }
    public void setAxisTitleTextSize(float size) { axisTitleTextSize = size; }
    public void setChartTitleTextSize(float size) { chartTitleTextSize = size; }
    public void setLabelsTextSize(float size) { labelsTextSize = size; }
    public void setLegendTextSize(float size) { legendTextSize = size; }
    public void setPointSize(float size) { pointSize = size; }
    public void setClickEnabled(boolean enabled) { clickEnabled = enabled; }
    public void setPanEnabled(boolean x, boolean y) { panX = x; panY = y; }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    public void setApplyBackgroundColor(boolean apply) { applyBackgroundColor = apply; }
    public void setMarginsColor(int color) { marginsColor = color; }
    /** Margins in pixels: top, left, bottom, right. */
    public void setMargins(int[] m) { margins = m; }
    public void setShowLegend(boolean show) { showLegend = show; }
    public void setXLabels(int count) { xLabels = count; }
    public void setYLabels(int count) { yLabels = count; }
    public void setShowGrid(boolean show) { showGrid = show; }
    public void setXLabelsAlign(Paint.Align align) { xLabelsAlign = align; }
    public void setYLabelsAlign(Paint.Align align) { yLabelsAlign = align; }
    public void setXRoundedLabels(boolean rounded) { xRoundedLabels = rounded; }

    public void addSeriesRenderer(XYSeriesRenderer r) { renderers.add(r); }
    public XYSeriesRenderer getSeriesRendererAt(int index) { return renderers.get(index); }
    public int getSeriesRendererCount() { return renderers.size(); }

    /** Axis bounds; NaN when not set. */
    public double getXAxisMin() { return xMin; }
    public double getXAxisMax() { return xMax; }
    public double getYAxisMin() { return yMin; }
    public double getYAxisMax() { return yMax; }
    public int getBackgroundColor() { return backgroundColor; }
    public boolean isApplyBackgroundColor() { return applyBackgroundColor; }
    public int getMarginsColor() { return marginsColor; }
    public int[] getMargins() { return margins; }
}

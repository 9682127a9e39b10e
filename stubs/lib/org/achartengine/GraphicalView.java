// Stand-in for the achartengine library's GraphicalView (not served by any registry): keeps what
// is set, draws plainly.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/** A time chart view: each series as a polyline, filled below when its renderer has a fill. */
public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final String format;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, String format) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        this.format = format;
    }

    /** Redraws the chart. */
    public void repaint() {
        invalidate();
    }

    /**
     * Paints only the background, each series' line and one fill under it; achartengine's view
     * also draws axes, labels, grid, legend and titles, none of which appear here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] m = renderer.getMargins();
        float left = m[1];
        float top = m[0];
        float right = getWidth() - m[3];
        float bottom = getHeight() - m[2];
        if (renderer.isApplyBackgroundColor()) {
            canvas.drawColor(renderer.getMarginsColor());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getBackgroundColor());
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // Bounds: the renderer's when set, otherwise the data's.
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            TimeSeries series = dataset.getSeriesAt(s);
            for (int k = 0; k < series.getItemCount(); k++) {
                minX = Math.min(minX, series.getX(k));
                maxX = Math.max(maxX, series.getX(k));
                minY = Math.min(minY, series.getY(k));
                maxY = Math.max(maxY, series.getY(k));
            }
        }
        minX = pick(renderer.getXAxisMin(), minX);
        maxX = pick(renderer.getXAxisMax(), maxX);
        minY = pick(renderer.getYAxisMin(), minY);
        maxY = pick(renderer.getYAxisMax(), maxY);
        double spanX = maxX > minX ? maxX - minX : 1;
        double spanY = maxY > minY ? maxY - minY : 1;
        int count = Math.min(dataset.getSeriesCount(), renderer.getSeriesRendererCount());
        for (int s = 0; s < count; s++) {
            TimeSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer r = renderer.getSeriesRendererAt(s);
            int n = series.getItemCount();
            if (n == 0) {
                continue;
            }
            Path line = new Path();
            float firstX = 0f, lastX = 0f;
            for (int k = 0; k < n; k++) {
                lastX = (float) (left + (series.getX(k) - minX) / spanX * (right - left));
                float y = (float) (bottom - (series.getY(k) - minY) / spanY * (bottom - top));
                if (k == 0) {
                    firstX = lastX;
                    line.moveTo(lastX, y);
                } else {
                    line.lineTo(lastX, y);
                }
            }
            // Fills down to the bottom edge in the last fill's colour whatever that fill's type,
            // unlike achartengine, which fills each FillOutsideLine by its own type.
            if (!r.getFillOutsideLines().isEmpty()) {
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(r.getFillOutsideLines().get(r.getFillOutsideLines().size() - 1).getColor());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(r.getColor());
            canvas.drawPath(line, paint);
        }
    }

    private static double pick(double set, double fromData) {
        if (!Double.isNaN(set)) {
            return set;
        }
        return fromData == Double.MAX_VALUE || fromData == -Double.MAX_VALUE ? 0 : fromData;
    }
}

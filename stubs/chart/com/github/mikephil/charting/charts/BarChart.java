// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a small working replacement
// with the members the project calls; BarChart draws real bars, axes and labels on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.NumberFormat;

/** A bar chart: the left axis from its minimum up to a rounded maximum, one bar per entry, x labels below. */
public class BarChart extends View {
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private Description mDescription = new Description();
    private BarData mData;
    private boolean mScaleEnabled = true;
    private boolean mFitBars = false;
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private String mNoDataText = "No chart data available.";
    private float mYMax;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextSize(10f * getResources().getDisplayMetrics().density);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * The legend only holds settings; this stub never draws it, while MPAndroidChart shows one by
     * default.
     */
    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The description is kept but never drawn in this stub; MPAndroidChart draws its text in the
     * chart's lower right corner when it is enabled.
     */
    public void setDescription(Description desc) {
        mDescription = desc;
    }

    /**
     * Only stores the flag, which nothing in this stub reads; MPAndroidChart lets the user pinch
     * and drag to zoom while it is on.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setData(BarData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public BarData getData() {
        return mData;
    }

    /** Recomputes the axis range from the data; call after changing the data. */
    public void notifyDataSetChanged() {
        float max = mData == null ? 0f : mData.getYMax();
        float min = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : 0f;
        int steps = Math.max(1, mAxisLeft.getLabelCount() - 1);
        // Unlike MPAndroidChart, which spans the range from the data minimum and pads the top,
        // this stub starts at zero or the set minimum and rounds the step up: a maximum of 37 with
        // 6 labels gives a raw step of 7.4, a step of 8 and a top of 40.
        float raw = Math.max(1f, (max - min) / steps);
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float step = (float) (Math.ceil(raw / magnitude) * magnitude);
        mYMax = min + step * steps;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (mData == null || mData.getEntryCount() == 0) {
            textPaint.setColor(mNoDataTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : 0f;
        float yMax = mYMax > yMin ? mYMax : yMin + 1f;
        float left = getPaddingLeft() + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? 40f * density : 8f * density);
        float right = getWidth() - getPaddingRight() - 8f * density;
        float top = getPaddingTop() + 8f * density;
        float bottom = getHeight() - getPaddingBottom() - (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? 20f * density : 8f * density);
        if (right <= left || bottom <= top) {
            return;
        }
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        float half = mFitBars ? mData.getBarWidth() / 2f : 0f;
        float xFrom = xMin - half;
        float xTo = Math.max(xMax + half, xFrom + 1f);
        float xScale = (right - left) / (xTo - xFrom);
        float yScale = (bottom - top) / (yMax - yMin);

        // left axis: grid lines and labels
        int count = mAxisLeft.getLabelCount();
        NumberFormat format = NumberFormat.getInstance();
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setColor(mAxisLeft.getTextColor());
        for (int i = 0; i < count; i++) {
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = bottom - (value - yMin) * yScale;
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                linePaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, linePaint);
            }
            boolean topLabel = i == count - 1;
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() && (!topLabel || mAxisLeft.isDrawTopYLabelEntryEnabled())) {
                canvas.drawText(format.format(value), left - 4f * density, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            linePaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, linePaint);
        }
        // Only the right axis line is drawn here; MPAndroidChart also draws the right axis labels
        // and grid unless they are turned off.
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            linePaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(right, top, right, bottom, linePaint);
        }

        // bars
        float barHalf = mData.getBarWidth() / 2f * xScale;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntries().get(i);
                float cx = left + (e.getX() - xFrom) * xScale;
                float y = bottom - (Math.max(e.getY(), yMin) - yMin) * yScale;
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(cx - barHalf, y, cx + barHalf, bottom, barPaint);
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setColor(mData.getValueTextColor());
                    canvas.drawText(format.format(e.getY()), cx, y - 2f * density, textPaint);
                }
            }
        }
        if (mAxisLeft.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) {
            linePaint.setColor(mAxisLeft.getZeroLineColor());
            float y = bottom + yMin * yScale;
            canvas.drawLine(left, y, right, y, linePaint);
        }

        // x axis: line and one label per whole x value
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(mXAxis.getAxisLineColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top : bottom;
            canvas.drawLine(left, y, right, y, linePaint);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            ValueFormatter formatter = mXAxis.getValueFormatter();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(mXAxis.getTextColor());
            int first = (int) Math.ceil(xMin);
            int last = (int) Math.floor(xMax);
            int every = Math.max(1, (last - first + 1) / 12 + ((last - first + 1) % 12 == 0 ? 0 : 1));
            for (int x = first; x <= last; x += every) {
                String label = formatter != null ? formatter.getFormattedValue(x) : String.valueOf(x);
                float cx = left + (x - xFrom) * xScale;
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - 4f * density : bottom + textPaint.getTextSize() + 4f * density;
                canvas.drawText(label, cx, y, textPaint);
            }
        }
    }
}

// Stand-in for MPAndroidChart's PieChart, which no registry here serves: only the members the
// app calls. It draws each entry as a slice of its share in its colour, around a hole, and grows
// the slices in with animateY.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private float holeRadiusPercent = 50f;
    private int holeColor;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private float phaseY = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /**
     * Empty in this stub, so the setting has no effect; in MPAndroidChart it turns the text drawn
     * in the hole on or off.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    /**
     * Ignored here, as the stub handles no touches; in MPAndroidChart it lets the user spin the
     * chart by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    /**
     * Ignored in this stub, which never highlights a slice; MPAndroidChart marks the given values
     * as highlighted, or clears highlighting for null.
     */
    public void highlightValues(Highlight[] highs) {
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing.interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        float left = offsetLeft + getPaddingLeft(), top = offsetTop + getPaddingTop();
        float size = Math.min(getWidth() - left - offsetRight - getPaddingRight(), getHeight() - top - offsetBottom - getPaddingBottom());
        if (total <= 0f || size <= 0f) {
            return;
        }
        // The slices form a ring around the hole, so a transparent hole shows what is behind.
        float ring = size / 2f * (1f - holeRadiusPercent / 100f);
        RectF oval = new RectF(left + ring / 2f, top + ring / 2f, left + size - ring / 2f, top + size - ring / 2f);
        float angle = 270f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, false, paint);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(holeColor);
        canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2f - ring, paint);
    }
}

/*
 * Clips every child of this FrameLayout to a rectangle whose corners can each be rounded or left
 * square. The constructor reads the radius and corner flags from styled attributes, converting the
 * default radius from dp to pixels. Each dispatchDraw then builds a fresh rounded-rectangle path
 * from those fields, clips the canvas to it, draws the children and restores the canvas. setRadius
 * changes the radius at runtime and requests a redraw.
 */
package com.briravia.openai.movie.trailer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import res.Styleables;

public class RoundCornerLayout extends FrameLayout {
    public boolean roundTopLeft = true;
    public boolean roundTopRight = true;
    public boolean roundBottomLeft = true;
    public boolean roundBottomRight = true;
    public float radius = 10;

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setupAttributes(attrs);
        // Draws through a software layer, which supports the path clip applied in dispatchDraw.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void setupAttributes(AttributeSet attrs) {
        // The field's initial 10 is read as dp, so on a display with density 2.0 the fallback
        // radius becomes 20 px.
        final float defaultRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.ROUND_CORNER_LAYOUT);
        // The attribute value at index 3, when given, replaces the fallback and is already in
        // pixels.
        radius = a.getDimension(3, defaultRadius);
        // A value at index 4 sets both top corners at once and wins over the separate flags at 5
        // and 6.
        if (a.hasValue(4)) {
            roundTopLeft = roundTopRight = a.getBoolean(4, true);
        } else {
            roundTopLeft = a.getBoolean(5, true);
            roundTopRight = a.getBoolean(6, true);
        }
        // Index 0 works the same way for the bottom pair, overriding the separate flags at 1 and
        // 2.
        if (a.hasValue(0)) {
            roundBottomLeft = roundBottomRight = a.getBoolean(0, true);
        } else {
            roundBottomLeft = a.getBoolean(1, true);
            roundBottomRight = a.getBoolean(2, true);
        }
        a.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The saved count is restored after the children draw, so the clip does not reach anything
        // the parent draws later.
        int count = canvas.save();
        Path path = new Path();
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // Radii pairs in order: top-left, top-right, bottom-right, bottom-left
        float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        // Each corner takes an x and a y radius; a corner whose flag is false keeps 0 in both and
        // stays square.
        if (roundTopLeft) radii[1] = radii[0] = this.radius;
        if (roundTopRight) radii[3] = radii[2] = this.radius;
        if (roundBottomRight) radii[5] = radii[4] = this.radius;
        if (roundBottomLeft) radii[7] = radii[6] = this.radius;
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Takes pixels directly, with no dp conversion; invalidate makes dispatchDraw rebuild the path
     * with the new value.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}

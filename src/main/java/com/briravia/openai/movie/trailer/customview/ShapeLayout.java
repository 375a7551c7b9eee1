/*
 * Draws a filled rounded-corner shape behind the children of a LinearLayout, using the color given
 * as its background. Background setters install a transparent drawable and keep only the color in
 * fillColor. The constructor reads per-corner radii from styled attributes into the radii array.
 * onLayout rebuilds clipPath whenever the bounds change, and onDraw clips to that path and fills
 * it with fillPaint. prepareDrawObjects creates the path, array and paint only once and copies
 * fillColor into the paint each time it runs.
 */
package com.briravia.openai.movie.trailer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import res.Styleables;

public class ShapeLayout extends LinearLayout {
    public Paint fillPaint;
    public int fillColor;
    public float[] radii;
    public Path clipPath;

    public ShapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Must run before the attributes are read, because the radii array filled below is created
        // here.
        prepareDrawObjects();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.SHAPE_LAYOUT);
        float cutSize = typedArray.getDimension(2, 0.0f);
        float cutTopLeft = typedArray.getDimension(3, 0.0f);
        float cutTopRight = typedArray.getDimension(4, 0.0f);
        float cutBottomLeft = typedArray.getDimension(0, 0.0f);
        float cutBottomRight = typedArray.getDimension(1, 0.0f);
        // A positive size at index 2 overrides every per-corner value; for example, 8 px sets all
        // eight radii to 8.
        if (cutSize > 0.0f) {
            for (int i = 0; i < this.radii.length; i++) {
                this.radii[i] = cutSize;
            }
        } else {
            // Otherwise each corner is set only if its own size is positive; the others keep 0 and
            // stay square.
            if (cutTopLeft > 0.0f) {
                this.radii[0] = cutTopLeft;
                this.radii[1] = cutTopLeft;
            }
            if (cutTopRight > 0.0f) {
                this.radii[2] = cutTopRight;
                this.radii[3] = cutTopRight;
            }
            if (cutBottomRight > 0.0f) {
                this.radii[4] = cutBottomRight;
                this.radii[5] = cutBottomRight;
            }
            if (cutBottomLeft > 0.0f) {
                this.radii[7] = cutBottomLeft;
                this.radii[6] = cutBottomLeft;
            }
        }
        typedArray.recycle();
    }

    public final void prepareDrawObjects() {
        if (this.clipPath == null) {
            this.clipPath = new Path();
        }
        if (this.radii == null) {
            this.radii = new float[8];
        }
        if (this.fillPaint == null) {
            // Antialiasing smooths the curved edges.
            this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.fillPaint.setStyle(Paint.Style.FILL);
        }
        // The paint picks up the stored background color only when this method runs, such as
        // during construction or a layout change.
        this.fillPaint.setColor(this.fillColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip stays on the canvas through super.onDraw, so anything drawn there is limited to
        // the shape as well.
        if (this.clipPath != null) {
            canvas.clipPath(this.clipPath);
            canvas.drawPath(this.clipPath, this.fillPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The path is rebuilt only when the bounds change; it uses local size, so left 10 and
        // right 110 give a width of 100.
        if (changed) {
            prepareDrawObjects();
            this.clipPath.reset();
            this.clipPath.addRoundRect(0.0f, 0.0f, r - l, b - t, this.radii, Path.Direction.CW);
            this.clipPath.close();
        }
    }

    // The real background is kept transparent; only its color is used to fill the shape
    @Override
    public void setBackground(Drawable drawable) {
        super.setBackground(new ColorDrawable(0));
        // Only a ColorDrawable supplies a color; any other drawable is dropped and the previous
        // fillColor is kept.
        if (drawable instanceof ColorDrawable) {
            this.fillColor = ((ColorDrawable) drawable).getColor();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // The view itself stays transparent; the color is drawn later as the shape's fill.
        super.setBackgroundColor(0);
        this.fillColor = color;
    }
}

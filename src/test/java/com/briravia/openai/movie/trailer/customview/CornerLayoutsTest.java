/*
 * Renders RoundCornerLayout and ShapeLayout into 100 by 100 bitmaps and reads the four corner
 * pixels to see which corners were clipped. Attributes come from Robolectric's attribute builder
 * in px, so the sizes do not depend on screen density. The tests also check the radius and corner
 * flags a RoundCornerLayout takes with no attributes, and the eight values in ShapeLayout's radii
 * array.
 */
package com.briravia.openai.movie.trailer.customview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.briravia.openai.movie.trailer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Canvas drawing produce real pixels that getPixel can read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CornerLayoutsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** Lays the view out at 100 x 100 px and returns what it draws. */
    private static Bitmap draw(View view) {
        int exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(exactly, exactly);
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Which of the corners top-left, top-right, bottom-right, bottom-left are cut away. */
    private static boolean[] cutCorners(Bitmap bitmap) {
        // The centre must be the red fill, so a transparent corner means clipping rather than
        // nothing drawn at all.
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        // 0 is fully transparent in ARGB_8888, the state a new bitmap starts in, so a corner that
        // reads 0 was not painted.
        return new boolean[]{bitmap.getPixel(0, 0) == 0, bitmap.getPixel(99, 0) == 0,
                bitmap.getPixel(99, 99) == 0, bitmap.getPixel(0, 99) == 0};
    }

    @Test
    public void roundCornerLayoutRoundsTheCornersItsAttributesAskFor() {
        // roundBottom false turns off both bottom corners, and roundBottomLeft true does not bring
        // bottom-left back. With top-left off as well, only top-right is cut.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.roundRadius, "30px")
                .addAttribute(R.attr.roundTopLeft, "false")
                .addAttribute(R.attr.roundBottom, "false")
                .addAttribute(R.attr.roundBottomLeft, "true")
                .build();
        RoundCornerLayout layout = new RoundCornerLayout(context, attrs);
        View child = new View(context);
        child.setBackgroundColor(Color.RED);
        layout.addView(child, new ViewGroup.LayoutParams(-1, -1));

        assertEquals(30f, layout.getRadius(), 0f);
        assertArrayEquals(new boolean[]{false, true, false, false}, cutCorners(draw(layout)));

        RoundCornerLayout plain = new RoundCornerLayout(context, Robolectric.buildAttributeSet().build());
        // With no attributes the radius is 10 dp converted to px by the display density, and all
        // four corners round.
        assertEquals(10f * context.getResources().getDisplayMetrics().density, plain.getRadius(), 0f);
        assertTrue(plain.roundTopLeft && plain.roundTopRight && plain.roundBottomLeft && plain.roundBottomRight);
    }

    @Test
    public void shapeLayoutFillsAndClipsToItsCornerRadii() {
        ShapeLayout shape = new ShapeLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cutTopLeft, "20px")
                .addAttribute(R.attr.cutBottomRight, "20px")
                .build());
        shape.setBackgroundColor(Color.RED);

        // Cuts of 20 px on top-left and bottom-right clip exactly those two corners; corners left
        // unset stay square.
        assertArrayEquals(new boolean[]{true, false, true, false}, cutCorners(draw(shape)));

        ShapeLayout all = new ShapeLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cutSize, "10px")
                .addAttribute(R.attr.cutTopLeft, "30px")
                .build());
        // cutSize fills all eight radii, an x and a y for each corner, with 10, overriding the 30
        // px cutTopLeft given with it.
        assertArrayEquals(new float[]{10, 10, 10, 10, 10, 10, 10, 10}, all.radii, 0f);
    }
}

package res;

import com.briravia.openai.movie.trailer.R;

/**
 * Attribute arrays for obtainStyledAttributes: a value's index in the TypedArray is its attribute's
 * index here. The ids must rise through each array, so attrs.xml declares them in this order.
 */
public final class Styleables {

    /** RoundCornerLayout: 0 bottom pair, 1 bottom left, 2 bottom right, 3 radius, 4 top pair,
     * 5 top left, 6 top right. */
    public static final int[] ROUND_CORNER_LAYOUT = {
            R.attr.roundBottom, R.attr.roundBottomLeft, R.attr.roundBottomRight, R.attr.roundRadius,
            R.attr.roundTop, R.attr.roundTopLeft, R.attr.roundTopRight
    };

    /** ShapeLayout: 0 bottom left, 1 bottom right, 2 all corners, 3 top left, 4 top right. */
    public static final int[] SHAPE_LAYOUT = {
            R.attr.cutBottomLeft, R.attr.cutBottomRight, R.attr.cutSize, R.attr.cutTopLeft,
            R.attr.cutTopRight
    };
}

// Stand-in for AVLoadingIndicatorView (com.wang.avi): a plain view where the loading animation
// would be drawn.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        // The indicator attributes in attrs are not read and no indicator is drawn or animated,
        // unlike the library view.
        super(context, attrs);
    }
}

// Stand-in for FluidBottomNavigation (com.tenclouds:fluidbottomnavigation): a bar that shows one
// tab per item (title over icon), marks the selected tab and dims the others, and reports a tapped
// tab's index to the listener; selectTab marks a tab without reporting it.
package com.tenclouds.fluidbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.callback.ActivityCallback;
import navigation.NavItem;

public class FluidBottomNavigation extends LinearLayout {
    private ActivityCallback listener;

    public FluidBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<NavItem> items) {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).title);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, items.get(i).icon, null, null);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> {
                selectTab(index);
                if (listener != null) {
                    listener.onTabSelected(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(0);
    }

    public void setOnTabSelectedListener(ActivityCallback listener) {
        this.listener = listener;
    }

    public void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            // A fixed alpha of 0.6 on unselected tabs replaces the library's animated selection
            // effect.
            getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
    }
}

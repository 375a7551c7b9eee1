/*
 * Keeps the bottom navigation bar in step with the main ViewPager's page.
 */
package app.network;

import androidx.viewpager.widget.ViewPager;

import com.briravia.openai.movie.trailer.activity.MainActivityV2;

/**
 * Moves the bottom bar to the page the pager settled on, so swipes keep the two in step.
 */
public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivityV2 activity;

    public MainPageChangeListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Page and tab positions must match one to one, since the pager index is passed to
        // selectTab unchanged.
        activity.bottomNavigation.selectTab(position);
    }
}

/*
 * Builds the main screen: a ViewPager of four fragments (movies, TV shows, bookmarks, settings)
 * driven by a FluidBottomNavigation bar with four matching items. The two media fragments are the
 * same class, told apart by mediaType. The pager adapter, page-change listener and tab callback
 * are all given this activity. The fragments and navItems lists are filled in the same order, so
 * index n in one matches index n in the other.
 */
package com.briravia.openai.movie.trailer.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.ActivityHelper;

import com.briravia.openai.movie.trailer.R;
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigation;

import java.util.ArrayList;
import java.util.List;

import app.movies.BookmarkFragment;
import app.movies.MediaListFragment;
import app.movies.SettingsFragment;
import app.network.MainActivityCallback;
import app.network.MainPageChangeListener;
import app.network.MainPagerAdapter;
import navigation.NavItem;

public class MainActivityV2 extends BaseActivity {
    public ViewPager pager;
    public FluidBottomNavigation bottomNavigation;
    /**
     * Created when the activity is constructed, so they exist before onCreate fills the fragments
     * list.
     */
    public MediaListFragment moviesFragment = new MediaListFragment();
    public MediaListFragment tvShowsFragment = new MediaListFragment();
    public BookmarkFragment bookmarkFragment = new BookmarkFragment();
    public SettingsFragment settingsFragment = new SettingsFragment();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public List<NavItem> navItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_main_v2);

        pager = findViewById(R.id.pagerMain);

        // Only mediaType differs between the movies and TV fragments: DEFAULT_INDEX for the first
        // and 1 for the second.
        moviesFragment.mediaType = MediaListFragment.DEFAULT_INDEX;
        tvShowsFragment.mediaType = 1;

        // The order here sets the page indexes 0 to 3, and navItems below must follow the same
        // order.
        fragments.add(moviesFragment);
        fragments.add(tvShowsFragment);
        fragments.add(bookmarkFragment);
        fragments.add(settingsFragment);

        // The adapter gets this activity, and at this point its public fragments list is already
        // filled.
        MainPagerAdapter adapter = new MainPagerAdapter(this, getSupportFragmentManager());

        pager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every other page alive beside the current one, so no
        // fragment is destroyed when the user switches pages.
        pager.setOffscreenPageLimit(3);
        pager.setOnPageChangeListener(new MainPageChangeListener(this));

        bottomNavigation = findViewById(R.id.fluidBottomNavigation);

        navItems.add(new NavItem(getString(R.string.movies), ContextCompat.getDrawable(this, R.drawable.ic_move_v2)));
        navItems.add(new NavItem(getString(R.string.tvshow), ContextCompat.getDrawable(this, R.drawable.ic_tvshows_v2)));
        navItems.add(new NavItem(getString(R.string.favourite), ContextCompat.getDrawable(this, R.drawable.ic_fav_v2)));
        navItems.add(new NavItem(getString(R.string.settings), ContextCompat.getDrawable(this, R.drawable.ic_settings_v2)));

        // Items are set in the same order as fragments, so tab n lines up with page n.
        bottomNavigation.setItems(navItems);
        bottomNavigation.setOnTabSelectedListener(new MainActivityCallback(this));

    }
}

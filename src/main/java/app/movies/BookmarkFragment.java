/*
 * Shows three bookmark pages, favourite movies, TV shows and cast, in a ViewPager below three text
 * tabs. onCreateView finds the views, and onViewCreated, which runs after it, installs the pager
 * adapter and wires tabs and pager both ways: a tab tap selects its page, and a page selection
 * marks its tab. Highlighting keeps one invariant: exactly one tab has the orange background and
 * the other two are transparent.
 */
package app.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.briravia.openai.movie.trailer.R;

public class BookmarkFragment extends Fragment {
    public TextView castsTab;
    public TextView moviesTab;
    public ViewPager pager;
    public TextView tvShowsTab;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_bookmark, viewGroup, false);
        this.moviesTab = view.findViewById(R.id.tvMove);
        this.tvShowsTab = view.findViewById(R.id.tvTvShows);
        this.castsTab = view.findViewById(R.id.tvCasts);
        this.pager = view.findViewById(R.id.view_pager_bookmark);
        return view;
    }

    /**
     * Assumes onCreateView has already filled the tab and pager fields; every line below
     * dereferences them.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.pager.setCurrentItem(0);
        // Start with the movies tab marked, to match page 0, which the pager shows first.
        this.moviesTab.setBackgroundResource(R.drawable.bg_orange_10);
        this.tvShowsTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.castsTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The count of 3 must match the three tabs and the cases in getItem. The pages are held by
        // this fragment's child fragment manager.
        this.pager.setAdapter(new BookmarkPagerAdapter(getChildFragmentManager(), 3));
        // Each tab listener selects its page and repaints all three tabs itself, so the highlight
        // is set even when the pager is already on that page and fires no selection event.
        this.moviesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookmarkFragment.this.pager.setCurrentItem(0);
                BookmarkFragment.this.moviesTab.setBackgroundResource(R.drawable.bg_orange_10);
                BookmarkFragment.this.tvShowsTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
                BookmarkFragment.this.castsTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
            }
        });
        this.tvShowsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookmarkFragment.this.pager.setCurrentItem(1);
                BookmarkFragment.this.tvShowsTab.setBackgroundResource(R.drawable.bg_orange_10);
                BookmarkFragment.this.moviesTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
                BookmarkFragment.this.castsTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
            }
        });
        this.castsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookmarkFragment.this.pager.setCurrentItem(2);
                BookmarkFragment.this.castsTab.setBackgroundResource(R.drawable.bg_orange_10);
                BookmarkFragment.this.moviesTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
                BookmarkFragment.this.tvShowsTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
            }
        });
        // Keeps the tabs in step when the user swipes; only onPageSelected acts, and the scroll
        // callbacks are left empty.
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Positions other than 0 to 2 leave the tabs as they are; the adapter count of 3
                // keeps positions in that range.
                if (position == 0) {
                    BookmarkFragment.this.moviesTab.setBackgroundResource(R.drawable.bg_orange_10);
                    BookmarkFragment.this.tvShowsTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
                    BookmarkFragment.this.castsTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
                } else if (position == 1) {
                    BookmarkFragment.this.tvShowsTab.setBackgroundResource(R.drawable.bg_orange_10);
                    BookmarkFragment.this.moviesTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
                    BookmarkFragment.this.castsTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
                } else if (position == 2) {
                    BookmarkFragment.this.castsTab.setBackgroundResource(R.drawable.bg_orange_10);
                    BookmarkFragment.this.moviesTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
                    BookmarkFragment.this.tvShowsTab.setBackgroundColor(BookmarkFragment.this.getResources().getColor(R.color.transparent));
                }
            }
        });
    }

    /**
     * Builds pages on demand: FragmentPagerAdapter calls getItem only for a position whose
     * fragment the child manager does not already hold, and keeps created pages in that manager.
     */
    public class BookmarkPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page count reported to the pager; it must not exceed 3, since getItem has no page past
         * index 2.
         */
        public int count;

        public BookmarkPagerAdapter(FragmentManager fragmentManager, int count) {
            super(fragmentManager);
            this.count = count;
        }

        public int getCount() {
            return this.count;
        }

        /**
         * Maps position to page: 0 is movies, 1 is TV shows and 2 is cast; each call makes a new
         * fragment.
         */
        public Fragment getItem(int position) {
            if (position == 0) {
                return new FavoriteMovieFragment();
            }
            if (position == 1) {
                return new FavoriteTvShowFragment();
            }
            // Any position outside 0 to 2 yields null, which only a count above 3 could reach.
            if (position != 2) {
                return null;
            }
            return new FavoriteCastFragment();
        }
    }
}

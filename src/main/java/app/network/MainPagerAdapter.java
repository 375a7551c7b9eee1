/*
 * Feeds MainActivityV2's pager by returning the fragment at each position from the activity's
 * fragments collection.
 */
package app.network;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.briravia.openai.movie.trailer.activity.MainActivityV2;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public final MainActivityV2 activity;

    public MainPagerAdapter(MainActivityV2 activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int pos) {
        return activity.fragments.get(pos);
    }

    @Override
    public int getCount() {
        // The count is fixed at four, so getItem is asked for positions 0 to 3 and fragments needs
        // an entry at each.
        return 4;
    }
}

/*
 * Handles a tap on a genre row. It dismisses the popup of the MediaListFragment reached through
 * the adapter's listener, then opens either one genre through BaseActivity.openGenresList or
 * GenresActivity for the full list. Both paths pass 0 when the fragment's mediaType equals
 * DEFAULT_INDEX and 1 otherwise. Nothing happens while the adapter's listener is null.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.movies.MediaListFragment;
import app.movies.GenreSelectedListener;
import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.activity.GenresActivity;
import com.briravia.openai.movie.trailer.model.movie.Genres;
import com.safedk.android.utils.Logger;

public class GenreClickListener implements View.OnClickListener {
    public final Genres genre;
    public final GenreAdapter adapter;

    /**
     * The position is accepted but not kept.
     */
    public GenreClickListener(GenreAdapter adapter, Genres genre, int position) {
        this.adapter = adapter;
        this.genre = genre;

    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // Assumes the listener is a GenreSelectedListener whose fragment and popupWindow are
            // non-null; the popup is closed before any screen is opened.
            MediaListFragment fragment = ((GenreSelectedListener) adapter.listener).fragment;
            fragment.popupWindow.dismiss();

            // Genre id 2000 opens the full genre list instead of a single genre
            if(genre.getId() !=2000){
                // A mediaType of 0 passes list type 0; any other value passes 1.
                if ( fragment.mediaType == MediaListFragment.DEFAULT_INDEX){
                    ((BaseActivity) fragment.getActivity()).openGenresList(0,genre);
                }else {
                    ((BaseActivity) fragment.getActivity()).openGenresList(1,genre);
                }
            }else {
                // The fragment must be attached to a BaseActivity here, or the cast and the Intent
                // both fail.
                BaseActivity activity = (BaseActivity) fragment.getActivity();
                if (fragment.mediaType == MediaListFragment.DEFAULT_INDEX) {
                    Intent intent = new Intent(activity, GenresActivity.class);
                    // The "TypeList" extra carries the same 0 or 1 choice that openGenresList
                    // receives in the other branch.
                    intent.putExtra("TypeList",0);
                    startActivitySafely(activity,intent);
                } else {
                    Intent intent = new Intent(activity, GenresActivity.class);
                    intent.putExtra("TypeList",1);
                    startActivitySafely(activity,intent);
                }
            }

        }
    }

    /**
     * Returns without starting anything when the intent is null. The log line is written before
     * that check, so it appears even when nothing starts.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}

package app.movies;

import android.view.View;

import app.util.UiUtils;

/**
 * dismiss() triggers DropdownDismissListener, which flips popupToggled again, so closing from here
 * flips it twice. Change both classes together.
 */
public final class DropdownToggleListener implements View.OnClickListener {
    public final MediaListFragment owner;

    @Override
    public final void onClick(View view) {
        MediaListFragment mediaListFragment = this.owner;
        // Flip the popup state first, then dismiss or show depending on the new value
        if (mediaListFragment.popupToggled ^= true) {
            mediaListFragment.popupWindow.dismiss();
        } else {
            mediaListFragment.popupWindow.showAsDropDown(mediaListFragment.genresShape);
            // The arrow is set to true on show; the dismiss listener sets it back to false.
            UiUtils.updateDropdownArrow(true, mediaListFragment.arrowIcon);
        }
    }

    public DropdownToggleListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}

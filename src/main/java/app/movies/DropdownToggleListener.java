package app.movies;

import android.view.View;

import app.util.UiUtils;

/**
 * Opening flips popupToggled here; closing leaves the flip to DropdownDismissListener, which
 * dismiss() triggers. Change both classes together.
 */
public final class DropdownToggleListener implements View.OnClickListener {
    public final MediaListFragment owner;

    @Override
    public final void onClick(View view) {
        MediaListFragment mediaListFragment = this.owner;
        // False while the popup is open: dismiss it, else flip the state and show it
        if (!mediaListFragment.popupToggled) {
            mediaListFragment.popupWindow.dismiss();
        } else {
            mediaListFragment.popupToggled = false;
            mediaListFragment.popupWindow.showAsDropDown(mediaListFragment.genresShape);
            // The arrow is set to true on show; the dismiss listener sets it back to false.
            UiUtils.updateDropdownArrow(true, mediaListFragment.arrowIcon);
        }
    }

    public DropdownToggleListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}

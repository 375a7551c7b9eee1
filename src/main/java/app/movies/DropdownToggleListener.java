package app.movies;

import android.view.View;

import app.util.UiUtils;

/**
 * Opening flips popupClosed here; closing leaves the flip to DropdownDismissListener, which
 * dismiss() triggers. Change both classes together.
 */
public final class DropdownToggleListener implements View.OnClickListener {
    public final MediaListFragment owner;

    @Override
    public final void onClick(View view) {
        // False while the popup is open: dismiss it, else flip the state and show it
        if (!owner.popupClosed) {
            owner.popupWindow.dismiss();
        } else {
            owner.popupClosed = false;
            owner.popupWindow.showAsDropDown(owner.genresShape);
            // The arrow is set to true on show; the dismiss listener sets it back to false.
            UiUtils.updateDropdownArrow(true, owner.arrowIcon);
        }
    }

    public DropdownToggleListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}

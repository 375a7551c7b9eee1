/*
 * Runs when the dropdown popup closes: toggles the owner's popupClosed flag, which the toggle
 * listener set false on opening, and turns the arrow icon back.
 */
package app.movies;

import android.widget.PopupWindow;

import app.util.UiUtils;

public final class DropdownDismissListener implements PopupWindow.OnDismissListener {
    public final MediaListFragment owner;

    @Override
    public final void onDismiss() {
        owner.popupClosed ^= true;
        UiUtils.updateDropdownArrow(false, owner.arrowIcon);
    }

    public DropdownDismissListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}

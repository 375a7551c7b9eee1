// Stand-in for FluidBottomNavigation's item: a tab's title and icon.
package navigation;

import android.graphics.drawable.Drawable;

public class NavItem {
    public final String title;
    public final Drawable icon;

    public NavItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }
}

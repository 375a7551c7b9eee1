// Stand-in for FluidBottomNavigation's OnTabSelectedListener: told the index of a tapped tab.
package app.callback;

public interface ActivityCallback {
    void onTabSelected(int position);
}

package de.draveria.android.presentation.activities;

/**
 * This interface is used for common callbacks of the content view that can be
 * overridden by specific content view fragments.
 */

public interface OnContentScrollListener {
    /**
     * Callback when the user scrolls down.
     *
     * @param showAllStateTab indicate whether ShopFragment should show all
     *                        state tabs or not. This is used to manage transparency of tabs
     *                        ShopTabFragmentAdapter.showAllStateTab.
     */
    void onScrollDown(boolean showAllStateTab);

    /**
     * @param setTransparent indicate whether toolbar should be transparent or
     *                       not. It works as follows: Calling switchToolbar(true) makes a
     *                       transparent toolbar, switchToolbar(false) makes a normal solid
     *                       one. This method works for solid -> transparent and vice versa.
     */
    void switchToolbar(boolean setTransparent);

    /**
     * Callback when the user scrolls up.
     *
     * @param hideAllStateTab indicate whether ShopFragment should hide all state
     *                        tabs. This is used to manage transparency of tabs
     */
    void onScrollUp(boolean hideAllStateTab);

    /**
     * Sets a new string for the toolbar title to be shown when the appropriate
     * fragment is replaced with another one.
     */
    void setToolbarTitle(String string);

    /**
     * Fades the toolbar title and set the display title to the default.
     *
     */
    void fadeToolbarTitle(boolean toCollapsible);

    /**
     * Swiping on content view goes to category tab
     *
     */
    void displayMainTab();
}

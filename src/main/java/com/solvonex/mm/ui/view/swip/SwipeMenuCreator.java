package com.solvonex.mm.ui.view.swip;

/**
 * A interface used to create menu when menu open.
 *
 * @see SwipeMenuListView
 */
public interface SwipeMenuCreator {

    /**
     * This method should call addMenuItem().
     */
    void create(SwipeMenu menu);

}

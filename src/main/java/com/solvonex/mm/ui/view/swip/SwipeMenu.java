package com.solvonex.mm.ui.view.swip;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a swiped list row reveals, filled by a SwipeMenuCreator.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }
}

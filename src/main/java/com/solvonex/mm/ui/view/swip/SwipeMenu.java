package com.solvonex.mm.ui.view.swip;

/**
 * The buttons a swiped list row would reveal, filled by a SwipeMenuCreator. No list takes a
 * creator (PersonDelegateActivity builds one and hands it to none), so nothing is kept.
 */
public class SwipeMenu {

    public void addMenuItem(SwipeMenuItem item) {
    }
}

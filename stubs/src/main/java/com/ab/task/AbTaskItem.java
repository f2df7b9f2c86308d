// Stand-in for AndBase's AbTaskItem: one unit of work for AbTask.
package com.ab.task;

public class AbTaskItem {

    private AbTaskListener listener;

    public AbTaskListener getListener() {
        return listener;
    }

    public void setListener(AbTaskListener listener) {
        this.listener = listener;
    }
}

// Stand-in for AndBase's AbTaskListener: get() runs on a worker thread, then update() on the
// main thread (see AbTask).
package com.ab.task;

public class AbTaskListener {

    public void get() {
    }

    public void update() {
    }
}

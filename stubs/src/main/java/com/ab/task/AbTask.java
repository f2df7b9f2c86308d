// Stand-in for AndBase's AbTask: runs an item's listener.get() on a worker thread, then its
// update() on the main thread.
package com.ab.task;

import android.os.Handler;
import android.os.Looper;

public class AbTask {

    public static AbTask newInstance() {
        return new AbTask();
    }

    public void execute(AbTaskItem item) {
        final AbTaskListener listener = item.getListener();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.get();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.update();
                    }
                });
            }
        }, "AbTask").start();
    }
}

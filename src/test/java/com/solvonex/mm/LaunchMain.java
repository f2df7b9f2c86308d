/*
 * Runs LauncherRun through JUnitCore, prints each failure's header and trace to stderr, and exits
 * with 0 on success or 1 otherwise.
 */
package com.solvonex.mm;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() that starts the app's launcher activity under Robolectric, outside surefire. */
public final class LaunchMain {
    public static void main(String[] args) {
        // A value given on the command line with -D is kept; the property is set to false only
        // when it is unset.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = new JUnitCore().run(LauncherRun.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}

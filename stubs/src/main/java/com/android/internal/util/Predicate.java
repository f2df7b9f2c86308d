// Stand-in for the platform's hidden com.android.internal.util.Predicate, which Fresco 0.8.1's
// memory caches implement. Android 9+ (and android-all 15) no longer ship it; on older devices the
// framework's copy is used.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}

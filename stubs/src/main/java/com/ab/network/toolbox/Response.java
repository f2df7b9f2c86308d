// Stand-in for Response of AndBase's Volley copy (the app's fork: listeners also learn whether the
// answer came from the cache).
package com.ab.network.toolbox;

public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response, boolean fromCache);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    /** What to keep in the cache for this answer; null keeps nothing. */
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Response(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}

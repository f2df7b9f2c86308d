// Stand-in for the response cache of AndBase's Volley copy: answers kept in memory, shared by
// every RequestQueue of the process, each until its Entry.ttl.
package com.ab.network.toolbox;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Cache {

    private static final int MAX_ENTRIES = 100;

    public static class Entry {
        public byte[] data;
        public Map<String, String> responseHeaders = Collections.emptyMap();
        /** Expiry time (System.currentTimeMillis() scale): the entry is served until then. */
        public long ttl;

        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }

    private final Map<String, Entry> mEntries = new LinkedHashMap<String, Entry>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Entry> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    /** The fresh entry for the key, or null. */
    synchronized Entry get(String key) {
        Entry entry = mEntries.get(key);
        if (entry != null && entry.isExpired()) {
            mEntries.remove(key);
            return null;
        }
        return entry;
    }

    synchronized void put(String key, Entry entry) {
        if (!entry.isExpired()) {
            mEntries.put(key, entry);
        }
    }
}

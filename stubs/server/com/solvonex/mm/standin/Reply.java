// Stand-in for the app's backend: the answer envelope {"status","message","data"} (status codes as
// strings, HTTP 200 also for logic errors), whole-body extras, raw bodies and small JSON helpers.
package com.solvonex.mm.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reply {
    static final String OK = "10000001";
    static final String FAILED = "10000002";
    static final String BAD_PARAM = "10000003";
    static final String NOT_FOUND = "10000004";
    static final String EXISTS = "10000005";
    static final String WRONG_CODE = "10000006";
    static final String WRONG_PASSWORD = "10000007";
    static final String TOKEN_INVALID = "10000013";

    final Map<String, Object> body = new LinkedHashMap<>();

    private Reply(String status, String message, Object data) {
        body.put("status", status);
        body.put("message", message);
        body.put("data", data);
    }

    static Reply ok(Object data) {
        return new Reply(OK, "操作成功", data);
    }

    static Reply ok(String message, Object data) {
        return new Reply(OK, message, data);
    }

    /** adds a top-level key (for the app's models that read the whole body) */
    Reply top(String key, Object value) {
        body.put(key, value);
        return this;
    }

    /** a logic error: thrown by endpoints, answered as the envelope with data null */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String message) {
            super(message, null, false, false);
            this.status = status;
        }

        Reply reply() {
            return new Reply(status, getMessage(), null);
        }
    }

    static Fail fail(String status, String message) {
        return new Fail(status, message);
    }

    /** a non-JSON answer (images) */
    static final class Raw {
        final String contentType;
        final byte[] data;

        Raw(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** {count, pageCount, list} of one page (pageIndex 1-based, pageSize default 10) */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = Math.max(1, r.integer("pageSize", 10));
        int index = Math.max(1, r.integer("pageIndex", 1));
        int from = Math.min(all.size(), (index - 1) * size);
        return map("count", all.size(), "pageCount", (all.size() + size - 1) / size,
                "list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    /** 89.0 → "89", 89.5 → "89.5" */
    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}

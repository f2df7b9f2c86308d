// Stand-in for the app's backend: everything else — articles, user card, listing reports, UnionPay
// order numbers, the Baidu place search the project's map stand-in asks, and the generated images
// the seed data points at.
package com.solvonex.mm.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.solvonex.mm.standin.Reply.map;
import static com.solvonex.mm.standin.StandInServer.H;
import static com.solvonex.mm.standin.StandInServer.on;

final class Others {
    private Others() {
    }

    static void register() {
        on("/articlelist", Others::articles);
        on("/user", Others::userCard);
        on(H + "saveInformant.do", Others::report);
        on(H + "getUnionpayTn.do", Others::unionPayTn);
        on("/place/v2/search", Others::placeSearch);
        on("/standin/img/", Others::image);
    }

    /** NewsResponse of page (1-based, 10 a page) */
    private static Reply articles(Req r) {
        List<Object> all = new ArrayList<>();
        for (Store.Article a : r.store.articles) {
            all.add(map("id", a.id, "title", a.title, "thumb", a.thumb, "url", a.url, "add_time", a.addTime));
        }
        int page = Math.max(1, r.integer("page", 1));
        int from = Math.min(all.size(), (page - 1) * 10);
        return Reply.ok(map("pageCount", (all.size() + 9) / 10, "list", all.subList(from, Math.min(all.size(), from + 10))));
    }

    /** the user card of uid; sex as the card reads it, M (男, sex 1) or F (女) */
    private static Reply userCard(Req r) {
        Store.User u = r.byId("uid");
        if (u == null) throw Reply.fail(Reply.NOT_FOUND, "用户不存在");
        int age;
        try {
            age = Integer.parseInt(u.age);
        } catch (NumberFormatException e) {
            age = 0;
        }
        return Reply.ok(map("id", String.valueOf(u.id), "username", u.phone, "nickname", u.nickname, "phone", u.phone,
                "photo", u.headimg, "sex", u.sex == 1 ? "M" : "F", "age", age, "birthday", "", "address", "", "level", "",
                "role_id", u.agent ? "1" : "2", "city_id", "320100", "intro", "", "sign", "", "forum_count", 0, "grade", 0,
                "notebook_count", 0));
    }

    private static Reply report(Req r) {
        r.user();
        Store.House h = r.store.houseByRno(r.need("rno", "缺少房源编号"));
        if (h == null) throw Reply.fail(Reply.NOT_FOUND, "房源不存在");
        Store.Report x = new Store.Report();
        x.rno = h.rno;
        x.comment = r.need("comment", "请输入举报内容");
        r.store.reports.add(x);
        return Reply.ok("举报已提交", null);
    }

    /** a UnionPay transaction number for an order, kept with its amount in fen (the payment itself stays with the pay SDK) */
    private static Reply unionPayTn(Req r) {
        r.user();
        String order = r.need("orderId", "缺少订单号");
        if (r.integer("txnAmt", 0) <= 0) throw Reply.fail(Reply.BAD_PARAM, "金额不正确");
        String time = r.str("txnTime", String.valueOf(Store.now()));
        String tn = (time + order).replaceAll("\\D", "");
        r.store.unionPayOrders.add(map("tn", tn, "orderId", order, "txnAmt", r.integer("txnAmt", 0)));
        return Reply.ok(map("tn", tn));
    }

    /**
     * Baidu place search: estates (category 小区) and the other places within radius metres of
     * location (lat,lng), whose category is the query or whose name or address holds it;
     * page_num is 0-based.
     */
    private static Object placeSearch(Req r) {
        Store s = r.store;
        String query = r.str("query", "");
        double[] at = null;
        if (r.str("location") != null) {
            try {
                String[] ll = r.str("location").split(",");
                at = new double[]{Double.parseDouble(ll[0]), Double.parseDouble(ll[1])};
            } catch (RuntimeException e) {
                return map("status", 2, "message", "Parameter Invalid");
            }
        }
        double radius = r.dbl("radius") == null ? 1000 : r.dbl("radius");
        List<Object> hits = new ArrayList<>();
        for (Store.Estate e : s.estates) place(s, hits, query, at, radius, "小区", e.name, e.address, e.boardId, e.lat, e.lng);
        for (Store.Poi p : s.pois) place(s, hits, query, at, radius, p.category, p.name, p.address, p.boardId, p.lat, p.lng);
        int size = Math.max(1, r.integer("page_size", 10));
        int from = Math.min(hits.size(), Math.max(0, r.integer("page_num", 0)) * size);
        return map("status", 0, "message", "ok", "total", hits.size(), "results", hits.subList(from, Math.min(hits.size(), from + size)));
    }

    /** adds the place if the query is empty, its category or part of its name or address, and it lies within radius of at */
    private static void place(Store s, List<Object> hits, String query, double[] at, double radius, String category,
                              String name, String address, int boardId, double lat, double lng) {
        if (!query.isEmpty() && !query.equals(category) && !name.contains(query) && !address.contains(query)) return;
        if (at != null && metres(at[0], at[1], lat, lng) > radius) return;
        Store.City c = s.city(s.district(s.board(boardId).districtId).cityId);
        hits.add(map("name", name, "address", address, "city", c.name + "市", "location", map("lat", lat, "lng", lng)));
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** /standin/img/NAME.png: a small PNG in a colour taken from NAME */
    private static Object image(Req r) throws IOException {
        if (!r.path.endsWith(".png")) return null;
        int width = 64, height = 48, rgb = 0x808080 | (r.path.hashCode() & 0x7f7f7f);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return new Reply.Raw("image/png", png.toByteArray());
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}

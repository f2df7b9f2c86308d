// Stand-in for the app's backend: delegations (买房委托 / 卖房委托 and the second-hand house a sale
// delegation implies) and uploads (multipart; stored and served back under their path).
package com.solvonex.mm.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.solvonex.mm.standin.Reply.map;
import static com.solvonex.mm.standin.StandInServer.FILES;
import static com.solvonex.mm.standin.StandInServer.H;
import static com.solvonex.mm.standin.StandInServer.on;

/**
 * Registers handlers that keep buy delegations, sale entrusts and uploads in the Store carried by
 * each request. A sale entrust creates a second-hand house (houseStatus 0) and an Entrust that
 * share one id, so list, detail and delete find the house through the entrust's id, entrusts whose
 * house is gone are skipped, and deleting an entrust also removes its house. Buy delegations are
 * separate records whose upper price defaults to the lower one and may not be below it. Uploads
 * keep their bytes in memory, and file() answers a path whose third and fourth segments match an
 * upload's id and cleaned name. The /face handler takes the last stored upload as the user's head
 * image, so it relies on upload() appending its record.
 */
final class Delegations {
    private Delegations() {
    }

    static void register() {
        on(H + "getEnOfCustomer.do", Delegations::overview);
        on(H + "saveCustomer.do", Delegations::saveBuy);
        on(H + "saveEntrust.do", r -> {
            Store.User u = r.user();
            Store.House h = createHouse(r, u, "1", 0);
            Mine.message(r.store, u.id, "卖房委托已提交", "您的" + h.buildingName + "卖房委托已发布。");
            return Reply.ok("委托成功", map("id", h.id));
        });
        on(H + "getEntrustsByUno.do", Delegations::list);
        on(H + "getEntrustById.do", Delegations::detail);
        on(H + "delEntrust.do", Delegations::delete);
        on(H + "uploadEntrustPic.do", Delegations::upload);
        on("/face", r -> {
            Store.User u = r.user();
            Reply reply = upload(r);
            u.headimg = r.store.uploads.get(r.store.uploads.size() - 1).path;
            return reply;
        });
        on("/standin/upload/", Delegations::file);
    }

    // ---- sell: the entrust and its house share one id

    /**
     * Keeps the posted PublishHouseRequest as the entrust and lists a second-hand house from it
     * (visible at once, houseStatus 0). launchType "1" owner listing (saveEntrust.do), "3" agent
     * listing (saveSecondHouse.do, the agent placed on it).
     */
    static Store.House createHouse(Req r, Store.User u, String launchType, int agentId) {
        Store s = r.store;
        Double price = r.dbl("price");
        Double area = r.dbl("area");
        if (price == null || price <= 0) throw Reply.fail(Reply.BAD_PARAM, "请输入正确的价格");
        if (area == null || area <= 0) throw Reply.fail(Reply.BAD_PARAM, "请输入正确的面积");
        String layout = r.need("layout", "请选择户型");
        Store.Estate estate = s.estate(r.integer("buildingId", -1));
        String buildingName = estate != null ? estate.name : r.need("buildingName", "请输入小区名称");
        Store.House h = new Store.House();
        h.id = s.nextId();
        h.houseType = 0;
        h.rno = "ES" + h.id;
        h.buildingId = estate != null ? estate.id : -1;
        h.buildingName = buildingName;
        h.districtId = r.integer("urbanId", 0);
        h.boardId = r.integer("partAreaId", 0);
        if (estate != null) {
            h.districtId = 0;
            h.boardId = 0;
            s.fillFromEstate(h, estate);
        } else {
            Store.Board b = s.board(h.boardId);
            Store.District d = s.district(h.districtId);
            h.address = r.str("address", buildingName);
            h.lat = b != null ? b.lat : d != null ? d.lat : 0;
            h.lng = b != null ? b.lng : d != null ? d.lng : 0;
        }
        h.trade = "1";
        h.launchType = r.str("launchType", launchType);
        h.houseStatus = 0;
        h.price = price;
        h.area = area;
        h.layout = layout;
        h.floor = r.integer("floor", 0);
        h.totalFloor = r.integer("totalFloor", 0);
        h.type = r.integer("type", 1);
        h.decoration = r.integer("decoration", 0);
        h.orientation = r.integer("orientations", 0);
        h.propertyRight = r.str("propertyRight", "70");
        h.buildingYear = r.integer("buildingYear", 0);
        h.feature = r.str("feature", "");
        h.label = r.str("label", "");
        h.agentId = agentId;
        h.createPerson = String.valueOf(u.id);
        h.ownerName = r.str("ownerName", r.str("name", u.nickname));
        h.ownerPhone = r.str("ownerContact", r.str("phone", u.phone));
        h.comment = r.str("comment", "");
        if (r.str("image") != null) h.pictures.addAll(Arrays.asList(r.str("image").split(",")));
        h.createtime = Store.now();
        s.houses.add(h);
        Store.Entrust e = new Store.Entrust();
        e.id = h.id;
        e.uid = u.id;
        e.form = r.form();
        e.form.remove("token");
        e.createtime = h.createtime;
        s.entrusts.add(e);
        return h;
    }

    // ---- buy

    private static Reply saveBuy(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.BuyDelegation b = new Store.BuyDelegation();
        b.name = r.need("name", "请输入姓名");
        b.phone = r.need("phone", "请输入手机号");
        if (!Account.isMobile(b.phone)) throw Reply.fail(Reply.BAD_PARAM, "手机号格式不正确");
        b.intentPrice = r.dbl("intentPrice") == null ? 0 : r.dbl("intentPrice");
        b.intentPrice2 = r.dbl("intentPrice2") == null ? b.intentPrice : r.dbl("intentPrice2");
        if (b.intentPrice2 < b.intentPrice) throw Reply.fail(Reply.BAD_PARAM, "最低价不能高于最高价");
        b.id = s.nextId();
        b.cno = "KH" + Mine.day(Store.now()).replace("-", "") + b.id;
        b.uid = u.id;
        b.urbanId = r.integer("urbanId", 0);
        b.partAreaId = r.integer("partAreaId", 0);
        Store.District d = s.district(b.urbanId);
        Store.Board board = s.board(b.partAreaId);
        b.intentUrban = r.str("intentUrban", d == null ? "" : d.name);
        b.intentPartArea = r.str("intentPartArea", board == null ? "" : board.name);
        b.city = r.str("city", "南京");
        b.intentCity = r.str("intentCity", b.city);
        b.intentArea = r.str("intentArea", "");
        b.intentLayout = r.str("intentLayout", "");
        b.intentType = r.str("intentType", "");
        b.comment = r.str("comment", "");
        b.createtime = Store.now();
        s.buyDelegations.add(b);
        Mine.message(s, u.id, "买房委托已提交", "您的买房委托（" + b.intentUrban + b.intentPartArea + "）已提交，经纪人将与您联系。");
        return Reply.ok("委托成功", map("id", b.id));
    }

    // ---- lists and details

    static Map<String, Object> buyBean(Store.BuyDelegation b) {
        return map("id", b.id, "cno", b.cno, "createPerson", String.valueOf(b.uid), "createtime", b.createtime,
                "intentArea", b.intentArea, "intentLayout", b.intentLayout, "intentPartArea", b.intentPartArea,
                "intentPrice", b.intentPrice, "intentPrice2", b.intentPrice2, "intentType", b.intentType,
                "intentUrban", b.intentUrban, "intentCity", b.intentCity, "name", b.name, "phone", b.phone,
                "comment", b.comment, "entrustType", "1", "enteringShop", Reply.text(b.enteringShop));
    }

    /** a sale entrust in the same shape, the house's current data */
    private static Map<String, Object> sellBean(Store s, Store.Entrust e) {
        Store.House h = s.house(e.id);
        Store.District d = s.district(h.districtId);
        Store.Board b = s.board(h.boardId);
        return map("id", e.id, "cno", "WT" + e.id, "createPerson", String.valueOf(e.uid), "createtime", e.createtime,
                "intentArea", Reply.num(h.area) + "㎡", "intentLayout", String.valueOf(Houses.rooms(h.layout)),
                "intentPartArea", b == null ? "" : b.name, "intentPrice", h.price, "intentPrice2", h.price,
                "intentType", String.valueOf(h.type), "intentUrban", d == null ? "" : d.name, "name", h.ownerName,
                "phone", h.ownerPhone, "comment", h.comment);
    }

    private static List<Store.Entrust> entrustsOf(Store s, int uid) {
        List<Store.Entrust> list = new ArrayList<>();
        for (Store.Entrust e : s.entrusts) if (e.uid == uid && s.house(e.id) != null) list.add(e);
        list.sort(Comparator.comparingLong((Store.Entrust e) -> e.createtime).thenComparingInt(e -> e.id).reversed());
        return list;
    }

    private static List<Store.BuyDelegation> buysOf(Store s, int uid) {
        List<Store.BuyDelegation> list = new ArrayList<>();
        for (Store.BuyDelegation b : s.buyDelegations) if (b.uid == uid) list.add(b);
        list.sort(Comparator.comparingLong((Store.BuyDelegation b) -> b.createtime).thenComparingInt(b -> b.id).reversed());
        return list;
    }

    /** 我的委托: {buy, sell} of the user named by id (no token) */
    private static Reply overview(Req r) {
        Store.User u = r.byId("id");
        if (u == null) u = r.byId("uid");
        if (u == null) throw Reply.fail(Reply.FAILED, "请先登录");
        List<Object> buy = new ArrayList<>();
        for (Store.BuyDelegation b : buysOf(r.store, u.id)) buy.add(buyBean(b));
        List<Object> sell = new ArrayList<>();
        for (Store.Entrust e : entrustsOf(r.store, u.id)) sell.add(sellBean(r.store, e));
        return Reply.ok(map("buy", buy, "sell", sell));
    }

    /** MyDelegationResponse of a sale entrust (from the house) or a buy delegation */
    private static Map<String, Object> detailOf(Store s, Store.Entrust e, Store.BuyDelegation b) {
        if (e != null) {
            Store.House h = s.house(e.id);
            Store.District d = s.district(h.districtId);
            Store.Board board = s.board(h.boardId);
            String feature = Reply.text(h.feature);
            List<String> codes = Arrays.asList(feature.split(","));
            int room;
            try {
                room = Integer.parseInt(e.form.getOrDefault("roomNo", "0"));
            } catch (NumberFormatException bad) {
                room = 0;
            }
            return map("id", e.id, "entrustType", "0", "entrustContent", "", "uno", e.uid, "createPerson", String.valueOf(e.uid),
                    "createtime", Account.time(e.createtime), "name", h.ownerName, "phone", h.ownerPhone, "sex", e.form.get("sex"),
                    "city", e.form.getOrDefault("city", "南京"), "cityId", d == null ? 0 : d.cityId,
                    "urban", d == null ? "" : d.name, "urbanId", h.districtId, "partArea", board == null ? "" : board.name,
                    "partAreaId", h.boardId, "buildingId", h.buildingId, "buildingName", h.buildingName, "address", h.address,
                    "buildNo", e.form.getOrDefault("buildNo", ""), "roomNo", room, "floor", h.floor, "totalFloor", h.totalFloor,
                    "layout", String.valueOf(Houses.rooms(h.layout)), "area", Reply.num(h.area), "price", Reply.num(h.price),
                    "unitPrice", Houses.unitPrice(h), "type", String.valueOf(h.type),
                    "decoration", s.label("decoration", h.decoration), "orientations", s.label("orientations", h.orientation),
                    "feature", feature, "isUnique", codes.contains("3") ? "3" : codes.contains("4") ? "4" : "",
                    "isLoan", codes.contains("10") ? "10" : codes.contains("9") ? "9" : "",
                    "propertyRight", Reply.text(h.propertyRight), "propertyRightAddress", e.form.getOrDefault("propertyRightAddress", ""),
                    "warrantNo", e.form.getOrDefault("warrantNo", ""), "moundNo", e.form.getOrDefault("moundNo", ""),
                    "comment", h.comment, "updatePerson", "", "updatetime", null);
        }
        return map("id", b.id, "entrustType", "1", "entrustContent", "", "uno", b.uid, "createPerson", String.valueOf(b.uid),
                "createtime", Account.time(b.createtime), "name", b.name, "phone", b.phone, "city", b.city,
                "urban", b.intentUrban, "urbanId", b.urbanId, "partArea", b.intentPartArea, "partAreaId", b.partAreaId,
                "buildingName", "", "layout", b.intentLayout, "type", b.intentType, "area", b.intentArea,
                "price", Reply.num(b.intentPrice) + "-" + Reply.num(b.intentPrice2), "comment", b.comment,
                "updatePerson", "", "updatetime", null);
    }

    private static Reply list(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Store.Entrust e : entrustsOf(r.store, u.id)) list.add(detailOf(r.store, e, null));
        for (Store.BuyDelegation b : buysOf(r.store, u.id)) list.add(detailOf(r.store, null, b));
        return Reply.ok(list);
    }

    private static Reply detail(Req r) {
        Store.User u = r.user();
        int id = r.integer("id", 0);
        for (Store.Entrust e : entrustsOf(r.store, u.id)) if (e.id == id) return Reply.ok(detailOf(r.store, e, null));
        for (Store.BuyDelegation b : buysOf(r.store, u.id)) if (b.id == id) return Reply.ok(detailOf(r.store, null, b));
        throw Reply.fail(Reply.NOT_FOUND, "委托不存在");
    }

    /** deletes the user's delegation with that id (a sale entrust takes its house along) */
    private static Reply delete(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        int id = r.integer("id", 0);
        if (s.entrusts.removeIf(e -> e.id == id && e.uid == u.id)) {
            s.houses.removeIf(h -> h.id == id);
        } else if (!s.buyDelegations.removeIf(b -> b.id == id && b.uid == u.id)) {
            throw Reply.fail(Reply.NOT_FOUND, "委托不存在");
        }
        return Reply.ok("删除成功", null);
    }

    // ---- uploads

    /** stores the part "file" (or the only file) and answers its absolute URL */
    private static Reply upload(Req r) {
        Store s = r.store;
        Req.Part part = r.files.get("file");
        if (part == null && !r.files.isEmpty()) part = r.files.values().iterator().next();
        if (part == null || part.data.length == 0) throw Reply.fail(Reply.BAD_PARAM, "请选择图片");
        Store.Upload up = new Store.Upload();
        up.id = s.nextId();
        String name = part.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        up.name = name.isEmpty() ? "file" : name;
        up.contentType = part.contentType == null ? "application/octet-stream" : part.contentType;
        up.data = part.data;
        up.path = FILES + "upload/" + up.id + "/" + up.name;
        s.uploads.add(up);
        return Reply.ok("上传成功", map("id", up.id, "url", up.path, "path", up.path, "baseurl", up.path, "thumb", up.path));
    }

    private static Object file(Req r) {
        String[] parts = r.path.split("/");
        // /standin/upload/<id>/<name>
        if (parts.length < 5) return null;
        for (Store.Upload up : r.store.uploads) {
            if (String.valueOf(up.id).equals(parts[3]) && up.name.equals(parts[4])) return new Reply.Raw(up.contentType, up.data);
        }
        return null;
    }
}

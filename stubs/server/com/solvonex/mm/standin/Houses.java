// Stand-in for the app's backend: houses (new and second-hand lists with their filters and paging,
// map counts by district / 片区 / estate, details), the new-house viewing group (看房团) and the
// call log of the contact buttons.
package com.solvonex.mm.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.solvonex.mm.standin.Reply.map;
import static com.solvonex.mm.standin.Reply.num;
import static com.solvonex.mm.standin.StandInServer.FILES;
import static com.solvonex.mm.standin.StandInServer.H;
import static com.solvonex.mm.standin.StandInServer.on;

/**
 * Serves house lists, map counts, details, tour sign-ups and a call log from the Store. search
 * keeps the houses of one kind that pass matches() for every filter present, then orders them by
 * price or, by default, newest first, with the higher id first on ties. Lists page that result,
 * and mapTree groups it district, board, estate with counts summed upward, leaving out districts
 * the Store does not know. In comma code filters a negative code passes everything, and range
 * codes use the option's min inclusive and max exclusive. When a house has no stored unit price,
 * it is derived as price times 10000 over area, rounded, so 300 at 100 ㎡ gives 30000. detail adds
 * the favourite and form state of the viewer named by uid, the count and average unit price of
 * for-sale second-hand houses in the same estate, and up to five similar houses per test. A tour
 * is stored once per user and estate.
 */
final class Houses {
    private Houses() {
    }

    static void register() {
        on(H + "getNewHouseListByParams.do", r -> list(r, 1));
        on(H + "getSecondHouseListByPage.do", r -> list(r, 0));
        on(H + "getNewHousesCountByParams.do", r -> Reply.ok(mapTree(r, 1)));
        on(H + "getSecondHousesCountByParams.do", r -> Reply.ok(mapTree(r, 0)));
        on(H + "getNewHouseById.do", r -> detail(r, "id"));
        on(H + "getSecondHouseById.do", r -> detail(r, "id"));
        // the older map's search (over the second-hand houses) and its marker's house
        on("/mapproductlist", r -> Reply.ok(mapTree(r, 0)));
        on("/mapproductdetail", r -> detail(r, "pid"));
        on(H + "getCondoNum.do", Houses::tourCount);
        on(H + "checkCondo.do", Houses::tourCheck);
        on(H + "saveTour.do", Houses::saveTour);
        on(H + "insertConnectionUserInfo.do", Houses::callLog);
    }

    // ---- lists

    private static Reply list(Req r, int houseType) {
        return Reply.ok(Reply.page(items(r.store, search(r, houseType)), r));
    }

    /** the houses of one kind that pass every filter present in the request, in the asked order */
    private static List<Store.House> search(Req r, int houseType) {
        Store s = r.store;
        List<Store.House> hits = new ArrayList<>();
        for (Store.House h : s.houses) if (h.houseType == houseType && matches(s, h, r)) hits.add(h);
        String order = r.str("order", "new");
        Comparator<Store.House> c = "price_asc".equals(order) ? Comparator.comparingDouble(Houses::sortPrice)
                : "price_desc".equals(order) ? Comparator.comparingDouble(Houses::sortPrice).reversed()
                : Comparator.comparingLong((Store.House h) -> h.createtime).reversed();
        hits.sort(c.thenComparing(h -> -h.id));
        return hits;
    }

    private static double sortPrice(Store.House h) {
        return "2".equals(h.trade) ? h.rent : h.price;
    }

    private static boolean matches(Store s, Store.House h, Req r) {
        if (h.houseType == 0 && !String.valueOf(r.integer("trade", 1)).equals(h.trade)) return false;
        int regionType = r.integer("regionType", 0);
        int region = r.integer("region", 0);
        // a city's own code (the app's "whole city") is no district filter
        if (regionType == 1 && region > 0 && h.districtId != region && s.city(region) == null) return false;
        if (regionType == 2 && region > 0 && h.boardId != region) return false;
        if (r.integer("urbanId", 0) > 0 && h.districtId != r.integer("urbanId", 0)) return false;
        int building = r.integer("buildingId", 0);
        if (building != 0) {
            if (h.buildingId != building) return false;
        } else if (r.str("buildingName") != null && !h.buildingName.contains(r.str("buildingName"))) {
            return false;
        }
        if (!anyCode(r.str("type"), c -> c == h.type)) return false;
        if (!anyCode(r.str("managementType"), c -> c == h.type)) return false;
        if (!inRange(s, "priceOption", r.str("price"), h.price)) return false;
        if (!inRange(s, "unitPriceOption", r.str("unitPrice"), unitPrice(h))) return false;
        if (!inRange(s, "leaseHousePrice", r.str("leasePrice"), h.rent)) return false;
        if (!inRange(s, "secondHouseAre", r.str("area"), h.area)) return false;
        if (!inRange(s, "cusLayout", r.str("floor"), rooms(h.layout))) return false;
        if (!allCodes(r.str("personal"), h.feature) || !allCodes(r.str("feature"), h.feature)) return false;
        String metro = r.str("metroLine");
        Store.Estate e = s.estate(h.buildingId);
        if (metro != null && (e == null || !e.metro.contains(metro))) return false;
        int agency = r.integer("agencyNo", 0);
        return h.houseType != 0 || agency <= 0 || h.agentId == agency;
    }

    /** a comma list of codes; negative codes mean 不限; passes when any code matches */
    private static boolean anyCode(String codes, Predicate<Integer> test) {
        if (codes == null) return true;
        boolean any = false;
        for (String c : codes.split(",")) {
            int code = code(c);
            if (code < 0) return true;
            any |= test.test(code);
        }
        return any;
    }

    /** "3" or "3.0" → 3; not a number → 0 (a code no table has) */
    private static int code(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean inRange(Store s, String table, String codes, double value) {
        return anyCode(codes, code -> {
            Store.Option o = s.option(table, code);
            return o != null && (o.min == null || value >= o.min) && (o.max == null || value < o.max);
        });
    }

    /** every code of the comma list is among the house's feature codes */
    private static boolean allCodes(String codes, String feature) {
        if (codes == null) return true;
        List<String> have = List.of((feature == null ? "" : feature).split(","));
        for (String c : codes.split(",")) {
            int code = code(c);
            if (code >= 0 && !have.contains(String.valueOf(code))) return false;
        }
        return true;
    }

    /** bedrooms of "3室2厅1卫" (new houses "3-4室": the first number) */
    static int rooms(String layout) {
        if (layout == null) return 0;
        StringBuilder d = new StringBuilder();
        for (char ch : layout.toCharArray()) {
            if (!Character.isDigit(ch)) break;
            d.append(ch);
        }
        return d.length() == 0 ? 0 : Integer.parseInt(d.toString());
    }

    // ---- the HouseResponse shape (lists, favourites, forms)

    private static List<Object> items(Store s, List<Store.House> houses) {
        List<Object> list = new ArrayList<>();
        for (Store.House h : houses) list.add(item(s, h));
        return list;
    }

    static Map<String, Object> item(Store s, Store.House h) {
        Store.User agent = s.user(h.agentId);
        return map("id", h.id, "houseId", h.id, "houseType", h.houseType, "buildingId", h.buildingId,
                "buildingName", h.buildingName, "picture", picture(h), "unitPrice", unitPriceString(h),
                "unitPriceText", unitPriceText(h), "priceText", priceText(h), "area", num(h.area),
                "areaText", num(h.area) + "㎡", "floor", h.floor == 0 ? "" : String.valueOf(h.floor),
                "totalFloor", h.totalFloor == 0 ? "" : String.valueOf(h.totalFloor), "layout", h.layout,
                "launchType", h.launchType, "label", h.label, "feature", h.feature,
                "rent_price", h.rent > 0 ? num(h.rent) : "", "houseStatus", h.houseStatus, "lat", h.lat, "lng", h.lng,
                "address", h.address, "description", h.houseType == 1 ? h.introduction : h.comment,
                "taglist", tags(s, h), "agencyNo", agent == null ? "" : String.valueOf(agent.agencyNo),
                "phone", phone(s, h), "yezhuPhone", Reply.text(h.ownerPhone), "orderName", "",
                "ownername", Reply.text(h.ownerName), "userphone", agent == null ? "" : agent.phone,
                "username", agent == null ? "" : agent.truename, "createtime", h.createtime,
                "transferFee", h.transferFee, "marriedFee", h.marriedFee, "deliveryFee", h.deliveryFee);
    }

    static String picture(Store.House h) {
        return h.pictures.isEmpty() ? FILES + "img/h" + h.id + ".png" : h.pictures.get(0);
    }

    static double unitPrice(Store.House h) {
        if (h.unitPrice > 0 || h.area <= 0 || h.price <= 0) return h.unitPrice;
        return Math.round(h.price * 10000 / h.area);
    }

    private static String unitPriceString(Store.House h) {
        return unitPrice(h) > 0 ? num(unitPrice(h)) : "";
    }

    private static String unitPriceText(Store.House h) {
        return unitPrice(h) > 0 ? num(unitPrice(h)) + "元/㎡" : "";
    }

    private static String priceText(Store.House h) {
        if ("2".equals(h.trade) && h.houseType == 0) return num(h.rent) + "元/月";
        return num(h.price) + (h.houseType == 1 ? "万起" : "万");
    }

    /** the number the contact buttons dial: the project hotline, the placed agent, or the owner */
    private static String phone(Store s, Store.House h) {
        if (h.advisoryTel != null) return h.advisoryTel;
        Store.User agent = s.user(h.agentId);
        return agent != null ? agent.phone : Reply.text(h.ownerPhone);
    }

    private static List<String> tags(Store s, Store.House h) {
        List<String> tags = new ArrayList<>();
        if (h.feature == null) return tags;
        for (String c : h.feature.split(",")) {
            Store.Option o = s.option(h.houseType == 1 ? "newFeature" : "feature", code(c));
            if (o != null) tags.add(o.name);
        }
        return tags;
    }

    // ---- map

    /** matching houses grouped district (level 1) → 片区 (2) → estate (3, id = buildingId) */
    private static List<Object> mapTree(Req r, int houseType) {
        Store s = r.store;
        Map<Integer, Map<Integer, Map<Integer, List<Store.House>>>> tree = new LinkedHashMap<>();
        for (Store.House h : search(r, houseType)) {
            tree.computeIfAbsent(h.districtId, k -> new LinkedHashMap<>())
                    .computeIfAbsent(h.boardId, k -> new LinkedHashMap<>())
                    .computeIfAbsent(h.buildingId, k -> new ArrayList<>()).add(h);
        }
        List<Object> level1 = new ArrayList<>();
        tree.forEach((districtId, boards) -> {
            List<Object> level2 = new ArrayList<>();
            int[] districtCount = {0};
            boards.forEach((boardId, estates) -> {
                List<Object> level3 = new ArrayList<>();
                int[] boardCount = {0};
                estates.forEach((estateId, houses) -> {
                    Store.House first = houses.get(0);
                    level3.add(node(String.valueOf(estateId), first.buildingName, first.lat, first.lng, houses.size(), 3,
                            new ArrayList<>()));
                    boardCount[0] += houses.size();
                });
                Store.Board b = s.board(boardId);
                Store.House any = estates.values().iterator().next().get(0);
                level2.add(node(String.valueOf(boardId), b == null ? any.buildingName : b.name, b == null ? any.lat : b.lat,
                        b == null ? any.lng : b.lng, boardCount[0], 2, level3));
                districtCount[0] += boardCount[0];
            });
            Store.District d = s.district(districtId);
            if (d != null) level1.add(node(String.valueOf(d.id), d.name, d.lat, d.lng, districtCount[0], 1, level2));
        });
        return level1;
    }

    private static Map<String, Object> node(String id, String name, double lat, double lng, int count, int level,
                                            List<Object> children) {
        return map("id", id, "name", name, "lat", lat, "lng", lng, "count", count, "level", level, "childList", children);
    }

    // ---- detail

    private static Reply detail(Req r, String idParam) {
        Store s = r.store;
        Store.House h = s.house(r.integer(idParam, 0));
        if (h == null) throw Reply.fail(Reply.NOT_FOUND, "房源不存在");
        Store.User viewer = r.byId("uid");
        Store.User agent = s.user(h.agentId);
        Store.Board board = s.board(h.boardId);
        Store.District district = s.district(h.districtId);
        Store.City city = district == null ? null : s.city(district.cityId);
        int favourites = 0, favourite = 0, ordered = 0;
        for (Store.Favourite f : s.favourites) {
            if (f.houseId != h.id) continue;
            favourites++;
            if (viewer != null && f.uid == viewer.id) favourite = f.id;
        }
        for (Store.Form f : s.forms) if (viewer != null && f.uid == viewer.id && f.houseId == h.id) ordered = 1;
        List<Store.House> sameEstate = new ArrayList<>();
        for (Store.House x : s.houses) {
            if (x.houseType == 0 && "1".equals(x.trade) && x.buildingId == h.buildingId) sameEstate.add(x);
        }
        double avg = sameEstate.stream().mapToDouble(Houses::unitPrice).average().orElse(0);
        Store.Commission commission = h.commissions.isEmpty() ? null : h.commissions.get(0);

        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", h.id);
        d.put("rno", h.rno);
        d.put("collectionNumber", favourites);
        d.put("city", city == null ? "" : city.name);
        d.put("cityId", city == null ? 0 : city.id);
        d.put("urban", district == null ? "" : district.name);
        d.put("urbanId", h.districtId);
        d.put("partArea", board == null ? "" : board.name);
        d.put("partAreaId", h.boardId);
        d.put("buildingId", h.buildingId);
        d.put("buildingName", h.buildingName);
        d.put("buildAddress", h.address);
        d.put("openDate", h.openDate);
        d.put("deliveryDate", h.deliveryDate);
        d.put("developer", Reply.text(h.developer));
        d.put("feature", Reply.text(h.feature));
        d.put("label", Reply.text(h.label));
        d.put("priceText", priceText(h));
        d.put("price", num(h.price));
        d.put("commisionAmountText", commission == null ? "" : commission.commision_amount);
        d.put("layout", h.layout);
        d.put("orientations", s.label("orientations", h.orientation));
        d.put("floor", h.floor == 0 ? "" : String.valueOf(h.floor));
        d.put("floorText", h.totalFloor == 0 ? "" : h.floor + "/" + h.totalFloor + "层");
        d.put("unitPrice", unitPriceString(h));
        d.put("unitPriceText", unitPriceText(h));
        Store.Option type = s.option("houseType", h.type);
        d.put("managementType", type == null ? "" : type.name);
        d.put("type", String.valueOf(h.type));
        d.put("propertyRightYear", h.propertyRight == null ? "" : h.propertyRight + "年");
        d.put("decoration", s.label("decoration", h.decoration));
        d.put("area", num(h.area));
        d.put("areaText", num(h.area) + "㎡");
        d.put("floorAreaRatio", h.floorAreaRatio);
        d.put("greeningRate", num(h.greeningRate));
        d.put("greeningRateText", num(h.greeningRate) + "%");
        d.put("planArea", num(h.planArea));
        d.put("planAreaText", num(h.planArea) + "㎡");
        d.put("planHouseholds", h.planHouseholds);
        d.put("parkingRatio", num(h.parkingRatio));
        d.put("parkingRatioText", "1:" + num(h.parkingRatio));
        d.put("managementFee", num(h.managementFee));
        d.put("managementFeeText", num(h.managementFee) + "元/㎡·月");
        d.put("managementCompany", Reply.text(h.managementCompany));
        d.put("travel", Reply.text(h.travel));
        d.put("life", Reply.text(h.life));
        d.put("school", Reply.text(h.school));
        d.put("estateIntroduction", Reply.text(h.introduction));
        d.put("trade", h.trade);
        d.put("rentPrice", h.rent > 0 ? num(h.rent) : "");
        d.put("launchType", h.launchType);
        d.put("isPlace", agent != null ? 1 : 0);
        d.put("agencyMember", agent == null ? null
                : map("memberId", String.valueOf(agent.id), "name", agent.truename, "phone", agent.phone, "cName", agent.shopName));
        d.put("enteringUno", agent == null ? "" : String.valueOf(agent.id));
        d.put("enteringShop", agent == null ? "" : agent.shopno);
        d.put("agengcyName", agent == null ? "" : agent.shopName);
        d.put("shopName", agent == null ? "" : agent.shopName);
        d.put("createPerson", Reply.text(h.createPerson));
        d.put("comment", Reply.text(h.comment));
        d.put("isCollect", favourite);
        d.put("isOrder", ordered);
        d.put("createtime", h.createtime);
        d.put("updatePerson", "");
        d.put("updatetime", h.createtime);
        d.put("agency_fee", Reply.text(h.agencyFee));
        d.put("build_discount", Reply.text(h.discount));
        d.put("agency_type", h.agencyType);
        d.put("housecount", sameEstate.size());
        d.put("houseavg", num(Math.round(avg)));
        d.put("buildingYear", h.buildingYear == 0 ? "" : String.valueOf(h.buildingYear));
        d.put("lat", h.lat);
        d.put("lng", h.lng);
        d.put("phone", phone(s, h));
        d.put("advisoryTel", phone(s, h));
        d.put("vsameFamilys", similar(s, h, x -> x.boardId == h.boardId));
        d.put("psameFamilys", similar(s, h, x -> rooms(x.layout) == rooms(h.layout)));
        d.put("psamePrices", similar(s, h, x -> Math.abs(sortPrice(x) - sortPrice(h)) <= sortPrice(h) * 0.15));
        List<Object> ec = new ArrayList<>(h.commissions);
        d.put("ecList", ec);
        d.put("share", map("title", h.buildingName, "img", picture(h), "url", FILES + "house/" + h.id,
                "desc", h.houseType == 1 ? Reply.text(h.introduction) : Reply.text(h.comment)));
        List<Object> pictures = new ArrayList<>();
        List<String> srcs = h.pictures.isEmpty() ? List.of(picture(h)) : h.pictures;
        for (int i = 0; i < srcs.size(); i++) {
            pictures.add(map("id", (long) h.id * 100 + i, "src", srcs.get(i), "description", h.buildingName));
        }
        d.put("sampleHousePicList", pictures);
        List<Object> plans = new ArrayList<>();
        for (Store.FloorPlan p : h.floorPlans) {
            plans.add(map("id", p.id, "name", p.name, "description", p.description, "src", p.src, "area", p.area,
                    "price", p.price, "pos", p.pos));
        }
        d.put("mainLayoutPicList", plans);
        return Reply.ok(d);
    }

    /** up to 5 other houses of the same kind and trade that pass the test */
    private static List<Object> similar(Store s, Store.House h, Predicate<Store.House> test) {
        List<Store.House> hits = new ArrayList<>();
        for (Store.House x : s.houses) {
            if (x.id != h.id && x.houseType == h.houseType && x.trade.equals(h.trade) && x.houseStatus == 0 && test.test(x)) {
                hits.add(x);
            }
        }
        return items(s, hits.subList(0, Math.min(5, hits.size())));
    }

    // ---- 看房团 and call log

    private static Reply tourCount(Req r) {
        int building = r.integer("buildingId", 0);
        long n = r.store.tours.stream().filter(t -> t.buildingId == building).count();
        return Reply.ok(null).top("num", (int) n);
    }

    private static Reply tourCheck(Req r) {
        int building = r.integer("buildingId", 0);
        int person = r.integer("createPerson", 0);
        boolean signed = r.store.tours.stream().anyMatch(t -> t.buildingId == building && t.uid == person);
        long n = r.store.tours.stream().filter(t -> t.buildingId == building).count();
        return Reply.ok(signed ? "已看房" : "未看房", null).top("num", (int) n);
    }

    private static Reply saveTour(Req r) {
        Store s = r.store;
        Store.User u = r.byId("uid");
        if (u == null) u = r.byId("createPerson");
        if (u == null) throw Reply.fail(Reply.FAILED, "请先登录");
        r.need("name", "请输入姓名");
        if (!Account.isMobile(r.need("phone", "请输入手机号"))) throw Reply.fail(Reply.BAD_PARAM, "手机号格式不正确");
        int building = r.integer("buildingId", 0);
        Store.Estate e = s.estate(building);
        if (e == null) throw Reply.fail(Reply.NOT_FOUND, "楼盘不存在");
        for (Store.Tour t : s.tours) if (t.uid == u.id && t.buildingId == building) return Reply.ok(null);
        Store.Tour t = new Store.Tour();
        t.uid = u.id;
        t.buildingId = building;
        s.tours.add(t);
        Mine.message(s, u.id, "看房团报名成功", "您已报名" + e.name + "看房团，工作人员将与您联系。");
        return Reply.ok(null);
    }

    private static Reply callLog(Req r) {
        Store.CallLog c = new Store.CallLog();
        c.houseid = r.need("houseid", "缺少房源");
        c.type = r.integer("type", 1);
        r.store.callLogs.add(c);
        return Reply.ok(null);
    }
}

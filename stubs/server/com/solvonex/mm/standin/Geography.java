// Stand-in for the app's backend: dictionaries and geography (search options, districts and their
// 片区, metro lines, estate look-up by name, building / unit / room inventory, hot cities).
package com.solvonex.mm.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.solvonex.mm.standin.Reply.map;
import static com.solvonex.mm.standin.StandInServer.H;
import static com.solvonex.mm.standin.StandInServer.on;

/**
 * Registers read-only look-ups over the Store: option tables plus the districts of a city (default
 * 320100), a district's boards ordered by sort, metro lines, estates by name with exact matches
 * placed ahead and at most ten returned, an estate's board and district, and the building, unit
 * and room inventory of an estate. Estate look-ups accept either of two id keys and fail with
 * NOT_FOUND when neither names an estate.
 */
final class Geography {
    private Geography() {
    }

    static void register() {
        on(H + "getHomePage.do", Geography::searchOptions);
        on(H + "getPartAreaById.do", Geography::boards);
        on(H + "getMetroLine.do", r -> Reply.ok(metroLines(r.store)));
        on(H + "getBuildInfoByBuildingName.do", Geography::estatesByName);
        on(H + "getUrbanAndArea.do", Geography::districtOfEstate);
        on(H + "selectBuildNoList.do", Geography::buildings);
        on(H + "selectUnitNoList.do", Geography::units);
        on(H + "selectRoomNoList.do", Geography::rooms);
        on(H + "getHotCity.do", Geography::cities);
    }

    /** the option tables, and the districts of cityId as regionOption (dataType 1 = district) */
    private static Reply searchOptions(Req r) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, List<Store.Option>> t : r.store.options.entrySet()) {
            List<Object> rows = new ArrayList<>();
            for (Store.Option o : t.getValue()) rows.add(map("dataName", o.name, "dataCode", o.code, "dataType", 0));
            data.put(t.getKey(), rows);
        }
        int city = r.integer("cityId", 320100);
        List<Object> regions = new ArrayList<>();
        for (Store.District d : r.store.districts) {
            if (d.cityId == city) regions.add(map("dataName", d.name, "dataCode", d.id, "dataType", 1));
        }
        data.put("regionOption", regions);
        return Reply.ok(data);
    }

    /** 片区 of urbanId by sort, whole body {status, message, data:{list}} */
    private static Reply boards(Req r) {
        r.need("urbanId", "请选择区域");
        int district = r.integer("urbanId", 0);
        List<Object> list = new ArrayList<>();
        r.store.boards.stream().filter(b -> b.districtId == district).sorted(Comparator.comparingInt(b -> b.sort))
                .forEach(b -> list.add(map("areaname", b.name, "id", b.id, "lat", b.lat, "lng", b.lng, "level", 2,
                        "parentid", b.districtId, "sort", b.sort)));
        return Reply.ok(map("list", list));
    }

    private static List<Object> metroLines(Store s) {
        List<Object> list = new ArrayList<>();
        for (Store.Metro m : s.metroLines) list.add(map("dataCode", m.code, "dataName", m.name));
        return list;
    }

    /** estates whose name contains buildingName, an exact match first, at most 10 */
    private static Reply estatesByName(Req r) {
        String name = r.need("buildingName", "请输入小区名称");
        List<Store.Estate> hits = new ArrayList<>();
        for (Store.Estate e : r.store.estates) {
            if (e.name.equals(name)) hits.add(0, e);
            else if (e.name.contains(name)) hits.add(e);
        }
        List<Object> list = new ArrayList<>();
        for (Store.Estate e : hits.subList(0, Math.min(10, hits.size()))) {
            list.add(map("id", e.id, "buildingId", e.id, "buildingName", e.name, "houseType", hasNewHouse(r.store, e.id) ? 1 : 0));
        }
        return Reply.ok(list);
    }

    private static boolean hasNewHouse(Store s, int estateId) {
        for (Store.House h : s.houses) if (h.houseType == 1 && h.buildingId == estateId) return true;
        return false;
    }

    /** district and 片区 of an estate */
    private static Reply districtOfEstate(Req r) {
        Store.Estate e = estate(r, "buildId", "buildingId");
        Store.Board b = r.store.board(e.boardId);
        Store.District d = r.store.district(b.districtId);
        return Reply.ok(map("urban", d.name, "urbanId", d.id, "partArea", b.name, "partAreaId", b.id));
    }

    /** the estate named by the first of the keys that is present */
    private static Store.Estate estate(Req r, String key, String otherKey) {
        Store.Estate e = r.store.estate(r.integer(key, r.integer(otherKey, 0)));
        if (e == null) throw Reply.fail(Reply.NOT_FOUND, "您输入的小区不存在");
        return e;
    }

    private static Store.Building building(Req r, Store.Estate e) {
        String no = r.need("buildNo", "请选择楼栋");
        for (Store.Building b : e.buildings) if (b.no.equals(no)) return b;
        throw Reply.fail(Reply.NOT_FOUND, "未查询到该楼栋");
    }

    private static Map<String, Object> row(Store.Estate e, String key, String value) {
        return map(key, value, "id", e.id, "buildingId", e.id, "buildingName", e.name, "houseType", 0);
    }

    private static Reply buildings(Req r) {
        Store.Estate e = estate(r, "buildingId", "buildId");
        List<Object> list = new ArrayList<>();
        for (Store.Building b : e.buildings) list.add(map("buildNo", b.no));
        return Reply.ok(list);
    }

    private static Reply units(Req r) {
        Store.Estate e = estate(r, "buildingId", "buildId");
        List<Object> list = new ArrayList<>();
        for (Store.Unit u : building(r, e).units) list.add(row(e, "unitNo", u.no));
        return Reply.ok(list);
    }

    private static Reply rooms(Req r) {
        Store.Estate e = estate(r, "buildingId", "buildId");
        String unit = r.need("unitNo", "请选择单元");
        List<Object> list = new ArrayList<>();
        for (Store.Unit u : building(r, e).units) {
            if (u.no.equals(unit)) for (String room : u.rooms) list.add(row(e, "roomNo", room));
        }
        return Reply.ok(list);
    }

    /** cities grouped: [{group, child:[{cityid, cityname, lat, lng, citytype}]}] */
    private static Reply cities(Req r) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Store.City c : r.store.cities) {
            groups.computeIfAbsent(c.group, g -> new ArrayList<>())
                    .add(map("cityid", c.id, "cityname", c.name, "lat", c.lat, "lng", c.lng, "citytype", "1"));
        }
        List<Object> list = new ArrayList<>();
        groups.forEach((g, child) -> list.add(map("group", g, "child", child)));
        return Reply.ok(list);
    }
}

// Stand-in for the app's backend: the "我的" lists and orders — messages, contracts, property
// queries, favourites, transfer orders (过户订单), appointments (预约单).
package com.solvonex.mm.standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.solvonex.mm.standin.Reply.map;
import static com.solvonex.mm.standin.StandInServer.H;
import static com.solvonex.mm.standin.StandInServer.on;

final class Mine {
    private Mine() {
    }

    static void register() {
        on(H + "getMessageByUno.do", Mine::messages);
        on(H + "getContractStatus.do", Mine::contracts);
        on(H + "getWarrantInquiryInfo.do", Mine::properties);
        on(H + "getWarrantInquiryInfoByID.do", Mine::property);
        on(H + "addWarrantInquiryInfo.do", Mine::addProperty);
        on(H + "saveCollection.do", Mine::addFavourite);
        on(H + "getCollectionByUno.do", Mine::favourites);
        on(H + "delCollectionById.do", Mine::removeFavourite);
        on(H + "saveOrder.do", Mine::order);
        on(H + "getOrderByPage.do", Mine::orders);
        on(H + "saveSchedule.do", Mine::schedule);
        on(H + "saveRecommend.do", Mine::schedule);
        on(H + "reSchedule.do", Mine::reschedule);
        on(H + "getRecommendByPage.do", Mine::customers);
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** adds a message to a user's inbox (events: register, tour, order, delegation, query) */
    static void message(Store s, int uid, String title, String text) {
        Store.Message m = new Store.Message();
        m.id = s.nextId();
        m.uid = uid;
        m.messagetype = 1;
        m.title = title;
        m.context = text;
        m.sendtime = Store.now();
        s.messages.add(m);
    }

    // ---- messages, contracts

    private static Reply messages(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        r.store.messages.stream().filter(m -> m.uid == u.id)
                .sorted(Comparator.comparingLong((Store.Message m) -> m.sendtime).thenComparingInt(m -> m.id).reversed())
                .forEach(m -> list.add(map("id", m.id, "uno", String.valueOf(m.uid), "target", "", "messagetype", m.messagetype,
                        "title", m.title, "sendstatus", 1, "sendtime", m.sendtime, "context", m.context,
                        "createtime", m.sendtime, "status", m.status)));
        return Reply.ok(Reply.page(list, r));
    }

    private static Reply contracts(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        List<Store.Contract> mine = new ArrayList<>();
        for (Store.Contract c : s.contracts) if (c.uid == u.id) mine.add(c);
        mine.sort(Comparator.comparingLong((Store.Contract c) -> c.createtime).reversed());
        for (Store.Contract c : mine) {
            Store.House h = s.house(c.houseId);
            Store.User agent = h == null ? null : s.user(h.agentId);
            List<Object> steps = new ArrayList<>();
            for (Store.Step st : c.steps) {
                steps.add(map("id", st.id, "cno", c.cno, "comment", st.comment, "createtime", Account.time(st.createtime),
                        "proDate", st.proDate, "createPerson", String.valueOf(u.id), "updatePerson", null, "updatetime", null));
            }
            Store.Option type = h == null ? null : s.option("houseType", h.type);
            list.add(map("cno", c.cno, "hno", h == null ? "" : h.rno,
                    "housingInfo", h == null ? "" : h.buildingName + " " + h.layout + " " + Reply.num(h.area) + "㎡",
                    "area", h == null ? 0 : (int) h.area, "price", h == null ? 0 : (int) h.price,
                    "propertyType", type == null ? "" : type.name, "tradeType", h != null && "2".equals(h.trade) ? "租赁" : "买卖",
                    "customer", u.nickname, "cusId", String.valueOf(u.id), "cusNo", "", "cusPhone", u.phone, "cusAddress", "",
                    "cusCommission", h == null ? 0 : h.transferFee, "cusLoan", 0,
                    "owner", h == null ? "" : Reply.text(h.ownerName), "ownerId", "", "ownerPhone", h == null ? "" : Reply.text(h.ownerPhone),
                    "ownerAddress", h == null ? "" : h.address, "ownerCommission", 0, "ownerDecompression", 0, "pocNo", "",
                    "signingDate", c.signingDate, "signingAddress", agent == null ? "" : agent.shopName,
                    "signingPerson", agent == null ? "" : agent.truename, "signingPhone", agent == null ? "" : agent.phone,
                    "signingShop", agent == null ? "" : agent.shopName, "comment", "", "createPerson", String.valueOf(u.id),
                    "createtime", Account.time(c.createtime), "updatePerson", null, "updatetime", null, "conProcessList", steps));
        }
        return Reply.ok(list);
    }

    // ---- property queries (产权查询)

    private static Map<String, Object> property(Store.PropertyQuery p) {
        return map("id", p.id, "uid", p.uid, "phone", p.phone, "sex", p.sex, "documentType", p.documentType, "owner", p.owner,
                "propertyArea", p.propertyArea, "qiuNo", p.qiuNo, "propertyNo", p.propertyNo, "estateNo", p.estateNo,
                "estateUnitNo", p.estateUnitNo, "address", p.address, "innerArea", p.innerArea, "poolArea", p.poolArea,
                "floor", p.floor, "totalFloor", p.totalFloor, "status", p.status, "createtime", p.createtime);
    }

    private static Reply properties(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        r.store.properties.stream().filter(p -> p.uid == u.id)
                .sorted(Comparator.comparingLong((Store.PropertyQuery p) -> p.createtime).reversed())
                .forEach(p -> list.add(property(p)));
        return Reply.ok(map("list", list));
    }

    private static Reply property(Req r) {
        Store.User u = r.user();
        int id = r.integer("id", 0);
        for (Store.PropertyQuery p : r.store.properties) {
            if (p.id == id && p.uid == u.id) return Reply.ok(map("list", property(p)));
        }
        throw Reply.fail(Reply.NOT_FOUND, "查询记录不存在");
    }

    private static Reply addProperty(Req r) {
        Store.User u = r.byId("uid");
        if (u == null) throw Reply.fail(Reply.FAILED, "请先登录");
        Store.PropertyQuery p = new Store.PropertyQuery();
        p.qiuNo = r.need("qiuNo", "丘地号不能为空");
        p.owner = r.need("owner", "产权人不能为空");
        p.address = r.need("address", "产权地址不能为空");
        p.id = r.store.nextId();
        p.uid = u.id;
        p.sex = r.str("sex", String.valueOf(u.sex));
        p.phone = r.str("phone", u.phone);
        p.propertyNo = r.str("propertyNo", "");
        p.estateNo = r.str("estateNo", "");
        p.estateUnitNo = r.str("estateUnitNo", "");
        p.propertyArea = r.str("propertyArea", "");
        p.innerArea = r.str("innerArea", "");
        p.poolArea = r.str("poolArea", "");
        p.floor = r.str("floor", "");
        p.totalFloor = r.str("totalFloor", "");
        p.documentType = r.str("documentType", "1");
        p.status = "0";
        p.createtime = Store.now();
        r.store.properties.add(p);
        message(r.store, u.id, "产权查询已提交", "您对" + p.address + "的产权查询已提交，请耐心等待结果。");
        return Reply.ok("提交成功", null);
    }

    // ---- favourites (关注)

    private static Reply addFavourite(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.House h = s.houseByRno(r.need("rno", "缺少房源编号"));
        if (h == null) throw Reply.fail(Reply.NOT_FOUND, "房源不存在");
        Store.Favourite f = null;
        for (Store.Favourite x : s.favourites) if (x.uid == u.id && x.houseId == h.id) f = x;
        if (f == null) {
            f = new Store.Favourite();
            f.id = s.nextId();
            f.uid = u.id;
            f.houseId = h.id;
            f.createtime = Store.now();
            s.favourites.add(f);
        }
        Store.User agent = s.user(h.agentId);
        return Reply.ok("关注成功", map("id", f.id, "rno", h.rno, "houseType", String.valueOf(h.houseType),
                "uid", String.valueOf(u.id), "status", 1, "message", "关注成功", "name", h.buildingName,
                "shop", agent == null ? "" : agent.shopName));
    }

    private static Reply favourites(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        s.favourites.stream().filter(f -> f.uid == u.id && s.house(f.houseId) != null)
                .sorted(Comparator.comparingLong((Store.Favourite f) -> f.createtime).thenComparingInt(f -> f.id).reversed())
                .forEach(f -> {
                    Map<String, Object> m = Houses.item(s, s.house(f.houseId));
                    m.put("id", f.id);
                    m.put("createtime", f.createtime);
                    list.add(m);
                });
        return Reply.ok(Reply.page(list, r));
    }

    private static Reply removeFavourite(Req r) {
        Store.User u = r.user();
        int id = r.integer("id", 0);
        if (!r.store.favourites.removeIf(f -> f.id == id && f.uid == u.id)) throw Reply.fail(Reply.NOT_FOUND, "收藏不存在");
        return Reply.ok("已取消收藏", null);
    }

    // ---- transfer orders (过户服务)

    /** one order per user and house: status 2 (unpaid), with a contract and a message */
    private static Reply order(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.House h = s.houseByRno(r.need("rno", "缺少房源编号"));
        if (h == null || h.houseType != 0) throw Reply.fail(Reply.NOT_FOUND, "房源不存在");
        if (String.valueOf(u.id).equals(h.createPerson)) throw Reply.fail(Reply.FAILED, "不能购买自己发布的房源");
        Store.User agent = s.user(h.agentId);
        if (agent == null) throw Reply.fail(Reply.FAILED, "该房源暂无经纪人入驻");
        Store.Form form = null;
        for (Store.Form f : s.forms) if (f.uid == u.id && f.houseId == h.id) form = f;
        if (form == null) {
            form = new Store.Form();
            form.id = s.nextId();
            form.uid = u.id;
            form.houseId = h.id;
            form.status = 2;
            form.createtime = Store.now();
            s.forms.add(form);
            Store.Contract c = new Store.Contract();
            c.cno = "HT" + new SimpleDateFormat("yyyyMMdd").format(new Date(form.createtime)) + form.id;
            c.uid = u.id;
            c.houseId = h.id;
            c.createtime = form.createtime;
            c.signingDate = form.createtime;
            s.contracts.add(c);
            step(s, c, "提交过户订单");
            message(s, u.id, "过户订单已生成", "您已提交" + h.buildingName + "的过户服务订单，请尽快支付。");
        }
        return Reply.ok("下单成功", map("id", form.id, "rno", h.rno, "houseType", "0", "uid", String.valueOf(u.id),
                "status", form.status, "message", "下单成功", "name", h.buildingName, "shop", agent.shopName));
    }

    private static void step(Store s, Store.Contract c, String comment) {
        Store.Step st = new Store.Step();
        st.id = s.nextId();
        st.comment = comment;
        st.createtime = Store.now();
        st.proDate = day(st.createtime);
        c.steps.add(st);
    }

    private static Reply orders(Req r) {
        Store s = r.store;
        Store.User u = r.byId("uid");
        if (u == null) throw Reply.fail(Reply.FAILED, "请先登录");
        List<Object> list = new ArrayList<>();
        s.forms.stream().filter(f -> f.uid == u.id && s.house(f.houseId) != null)
                .sorted(Comparator.comparingLong((Store.Form f) -> f.createtime).thenComparingInt(f -> f.id).reversed())
                .forEach(f -> {
                    Store.House h = s.house(f.houseId);
                    Map<String, Object> m = Houses.item(s, h);
                    m.put("id", f.id);
                    m.put("rno", h.rno);
                    m.put("status", f.status);
                    m.put("orderName", u.nickname);
                    m.put("createtime", f.createtime);
                    list.add(m);
                });
        return Reply.ok(Reply.page(list, r));
    }

    // ---- appointments (预约单, 推荐)

    private static Reply schedule(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        String name = r.need("name", "请输入姓名");
        String phone = r.str("phone", u.phone);
        if (!Account.isMobile(phone)) throw Reply.fail(Reply.BAD_PARAM, "手机号格式不正确");
        String date = r.need("date", "请选择日期");
        String time = r.need("time", "请选择时间");
        String rno = r.str("rno", "");
        Store.House h = s.houseByRno(rno);
        for (Store.Schedule x : s.schedules) {
            if (x.uid == u.id && x.rno.equals(rno) && x.date.equals(date) && x.time.equals(time) && x.phone.equals(phone)) {
                return Reply.ok(map("info", "预约成功"));
            }
        }
        Store.Schedule x = new Store.Schedule();
        x.id = s.nextId();
        x.uid = u.id;
        x.rno = rno;
        x.name = name;
        x.phone = phone;
        x.sex = r.str("sex", "1");
        int recommender = r.integer("recomNo", 0);
        x.recomNo = u.agent ? u.id : recommender > 0 ? recommender : h == null ? 0 : h.agentId;
        x.buildingId = r.integer("buildingId", h == null ? 0 : h.buildingId);
        x.buildingName = r.str("buildingName", h == null ? "" : h.buildingName);
        x.date = date;
        x.time = time;
        x.status = 1;
        x.createtime = Store.now();
        s.schedules.add(x);
        message(s, u.id, "预约成功", "您已预约" + date + " " + time + "看房（" + x.buildingName + "）。");
        return Reply.ok(map("info", "预约成功"));
    }

    /** a schedule the caller made or, as the agent, was recommended */
    private static Store.Schedule ownSchedule(Req r, Store.User u) {
        int id = r.integer("id", 0);
        for (Store.Schedule x : r.store.schedules) if (x.id == id && (x.uid == u.id || x.recomNo == u.id)) return x;
        throw Reply.fail(Reply.NOT_FOUND, "预约不存在");
    }

    private static Reply reschedule(Req r) {
        Store.Schedule x = ownSchedule(r, r.user());
        x.date = r.need("date", "请选择日期");
        x.time = r.need("time", "请选择时间");
        x.status = 1;
        return Reply.ok("预约已更新", null);
    }

    private static List<Store.Schedule> schedulesOf(Store s, Store.User u) {
        List<Store.Schedule> list = new ArrayList<>();
        for (Store.Schedule x : s.schedules) if (u.agent ? x.recomNo == u.id : x.uid == u.id) list.add(x);
        list.sort(Comparator.comparingLong((Store.Schedule x) -> x.createtime).thenComparingInt(x -> x.id).reversed());
        return list;
    }

    private static long dayMillis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static Reply customers(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Schedule x : schedulesOf(r.store, r.user())) {
            list.add(map("id", x.id, "objNo", String.valueOf(x.uid), "name", x.name, "phone", x.phone,
                    "recomNo", String.valueOf(x.recomNo), "buildingId", x.buildingId, "buildingName", x.buildingName,
                    "sex", x.sex, "date", dayMillis(x.date), "time", x.time, "status", x.status,
                    "createPerson", String.valueOf(x.uid), "createtime", x.createtime));
        }
        return Reply.ok(Reply.page(list, r));
    }
}

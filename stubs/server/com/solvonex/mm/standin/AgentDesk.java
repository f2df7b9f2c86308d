// Stand-in for the app's backend: the agent side (agent login, listings posted by agents, placing an
// agent on a listing, taking over buy delegations, customers, wallet, looked-after estates,
// ratings of agents).
package com.solvonex.mm.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.solvonex.mm.standin.Reply.map;
import static com.solvonex.mm.standin.StandInServer.H;
import static com.solvonex.mm.standin.StandInServer.on;

final class AgentDesk {
    private AgentDesk() {
    }

    static void register() {
        on(H + "checkAdminLogin.do", r -> Account.login(r, true));
        on(H + "saveSecondHouse.do", r -> {
            Store.User a = agent(r);
            return Reply.ok("发布成功", map("id", Delegations.createHouse(r, a, "3", a.id).id));
        });
        on(H + "settled.do", AgentDesk::settle);
        on(H + "robCustomer.do", AgentDesk::takeOver);
        on(H + "myCustomer.do", AgentDesk::customers);
        on(H + "getWalletByUid.do", r -> Reply.ok(wallet(r.store, agent(r))));
        on(H + "WithdrawCash.do", AgentDesk::withdraw);
        on(H + "updateWallet.do", AgentDesk::bind);
        on(H + "getPlaceByUno.do", AgentDesk::places);
        on(H + "delPlaceById.do", AgentDesk::removePlace);
        on(H + "getAgEvalByagencyNo.do", AgentDesk::ratingSummary);
        on(H + "saveAgEvaluation.do", AgentDesk::rate);
        on("/assistantinfo", AgentDesk::evaluation);
        on("/ordercomment", AgentDesk::evaluate);
    }

    /** the calling agent (token or uid) */
    private static Store.User agent(Req r) {
        Store.User u = r.user();
        if (!u.agent) throw Reply.fail(Reply.FAILED, "仅经纪人可操作");
        return u;
    }

    /** an agent by id or agencyNo */
    private static Store.User agentById(Store s, int id) {
        for (Store.User u : s.users) if (u.agent && (u.id == id || u.agencyNo == id)) return u;
        return null;
    }

    // ---- listings and customers

    /** places the agent (id) on the listing rno; whole body {status, message, shop, name} */
    private static Reply settle(Req r) {
        Store.User a = r.caller();
        if (a == null || !a.agent) a = agentById(r.store, r.integer("id", 0));
        if (a == null) throw Reply.fail(Reply.FAILED, "仅经纪人可操作");
        Store.House h = r.store.houseByRno(r.need("rno", "缺少房源编号"));
        if (h == null || h.houseType != 0) throw Reply.fail(Reply.NOT_FOUND, "房源不存在");
        if (h.agentId != 0 && h.agentId != a.id) throw Reply.fail(Reply.EXISTS, "该房源已有经纪人入驻");
        h.agentId = a.id;
        return Reply.ok("入驻成功", null).top("shop", a.shopName).top("name", a.truename);
    }

    /** the agent enteringUno (agencyNo) takes over the buy delegation cno; whole body {code} */
    private static Reply takeOver(Req r) {
        Store.User a = agentById(r.store, r.integer("enteringUno", 0));
        if (a == null) throw Reply.fail(Reply.FAILED, "仅经纪人可操作");
        String cno = r.need("cno", "缺少委托编号");
        for (Store.BuyDelegation b : r.store.buyDelegations) {
            if (!b.cno.equals(cno)) continue;
            if (b.agentId != 0 && b.agentId != a.id) throw Reply.fail(Reply.EXISTS, "该客户已被其他经纪人抢到");
            b.agentId = a.id;
            b.enteringShop = r.str("enteringShop", a.shopno);
            return Reply.ok("抢客成功", null).top("code", "1");
        }
        throw Reply.fail(Reply.NOT_FOUND, "委托不存在");
    }

    /** buy delegations the agent took over */
    private static Reply customers(Req r) {
        Store.User a = agentById(r.store, r.integer("enteringUno", 0));
        if (a == null) a = agent(r);
        int id = a.id;
        List<Object> list = new ArrayList<>();
        r.store.buyDelegations.stream().filter(b -> b.agentId == id)
                .sorted(Comparator.comparingLong((Store.BuyDelegation b) -> b.createtime).reversed())
                .forEach(b -> list.add(Delegations.buyBean(b)));
        return Reply.ok(Reply.page(list, r));
    }

    // ---- wallet

    private static Store.Wallet wallet(Store s, Store.User a) {
        for (Store.Wallet w : s.wallets) if (w.uid == a.id) return w;
        Store.Wallet w = new Store.Wallet();
        w.id = s.nextId();
        w.uid = a.id;
        w.createtime = w.updatetime = Store.now();
        s.wallets.add(w);
        return w;
    }

    private static Reply withdraw(Req r) {
        Store.User a = agent(r);
        Store.Wallet w = wallet(r.store, a);
        Double amount = r.dbl("amount");
        if (amount == null || amount <= 0) throw Reply.fail(Reply.BAD_PARAM, "请输入提现金额");
        if (amount > w.amount) throw Reply.fail(Reply.FAILED, "余额不足");
        if (w.bankAccountNo == null && w.alipayAccountNo == null) throw Reply.fail(Reply.FAILED, "请先绑定提现账户");
        w.amount = Math.round((w.amount - amount) * 100) / 100.0;
        w.updatetime = Store.now();
        Store.Withdrawal x = new Store.Withdrawal();
        x.amount = amount;
        r.store.withdrawals.add(x);
        return Reply.ok("提现申请已提交", null);
    }

    private static Reply bind(Req r) {
        Store.Wallet w = wallet(r.store, agent(r));
        if (r.str("bankAccountNo") == null && r.str("alipayAccountNo") == null) {
            throw Reply.fail(Reply.BAD_PARAM, "请输入银行卡号或支付宝账号");
        }
        w.depositBank = r.str("depositBank", w.depositBank);
        w.bankAccountName = r.str("bankAccountName", w.bankAccountName);
        w.bankAccountNo = r.str("bankAccountNo", w.bankAccountNo);
        w.alipayAccountName = r.str("alipayAccountName", w.alipayAccountName);
        w.alipayAccountNo = r.str("alipayAccountNo", w.alipayAccountNo);
        w.alipayPhone = r.str("alipayPhone", w.alipayPhone);
        w.updatetime = Store.now();
        return Reply.ok("绑定成功", null);
    }

    // ---- estates the agent looks after (维护)

    private static Reply places(Req r) {
        Store s = r.store;
        Store.User a = agent(r);
        List<Object> list = new ArrayList<>();
        for (Store.Place p : s.places) {
            Store.Estate e = s.estate(p.buildingId);
            if (p.uid != a.id || e == null) continue;
            Store.Board b = s.board(e.boardId);
            Store.District d = s.district(b.districtId);
            List<String> metro = new ArrayList<>();
            for (Store.Metro m : s.metroLines) if (e.metro.contains(m.code)) metro.add(m.name);
            list.add(map("id", p.id, "uno", String.valueOf(a.id), "buildingId", String.valueOf(e.id), "buildingName", e.name,
                    "cityId", String.valueOf(d.cityId), "city", s.city(d.cityId).name, "urbanId", String.valueOf(d.id),
                    "urban", d.name, "partAreaId", String.valueOf(b.id), "partArea", b.name,
                    "contactName", Reply.text(p.contactName), "contactPhone", Reply.text(p.contactPhone),
                    "metro", String.join(",", metro), "lat", String.valueOf(e.lat), "lng", String.valueOf(e.lng),
                    "createPerson", String.valueOf(a.id), "createtime", Account.time(p.createtime),
                    "updatePerson", null, "updatetime", null));
        }
        return Reply.ok(Reply.page(list, r));
    }

    /** ends a looked-after estate of the caller, or (same path) cancels the caller's unpaid order */
    private static Reply removePlace(Req r) {
        Store.User u = r.user();
        int id = r.integer("id", 0);
        if (!r.store.places.removeIf(p -> p.id == id && p.uid == u.id)
                && !r.store.forms.removeIf(f -> f.id == id && f.uid == u.id && f.status == 2)) {
            throw Reply.fail(Reply.NOT_FOUND, "记录不存在");
        }
        return Reply.ok(map("id", id));
    }

    // ---- ratings

    /** shares of good / middle / bad ratings of the agent, "NN%" */
    private static Reply ratingSummary(Req r) {
        Store.User a = agentById(r.store, r.integer("agencyNo", 0));
        if (a == null) a = agent(r);
        int[] n = new int[4];
        for (Store.Rating x : r.store.ratings) if (x.agentId == a.id && x.level >= 1 && x.level <= 3) n[x.level]++;
        int total = n[1] + n[2] + n[3];
        return Reply.ok(map("highComments", share(n[1], total), "middleComments", share(n[2], total),
                "badComments", share(n[3], total)));
    }

    private static String share(int part, int total) {
        return (total == 0 ? 0 : Math.round(part * 100f / total)) + "%";
    }

    /** one rating per user and order (schId); a new one replaces it */
    private static Reply rate(Req r) {
        Store.User u = r.user();
        Store.User a = agentById(r.store, r.integer("agencyNo", 0));
        if (a == null) throw Reply.fail(Reply.NOT_FOUND, "经纪人不存在");
        int level = r.integer("level", 0);
        if (level < 1 || level > 3) throw Reply.fail(Reply.BAD_PARAM, "请选择评价");
        String order = r.str("schId", "");
        r.store.ratings.removeIf(x -> x.uid == u.id && x.agentId == a.id && order.equals(x.orderId) && x.dimension == null);
        Store.Rating x = new Store.Rating();
        x.uid = u.id;
        x.agentId = a.id;
        x.orderId = order;
        x.level = level;
        r.store.ratings.add(x);
        return Reply.ok("评价成功", null);
    }

    /** the agent aid and five yes/no dimensions, val as in the latest dimension rating of aid */
    private static Reply evaluation(Req r) {
        Store s = r.store;
        Store.User a = agentById(s, r.integer("aid", 0));
        if (a == null) throw Reply.fail(Reply.NOT_FOUND, "经纪人不存在");
        Store.Rating last = null;
        for (Store.Rating x : s.ratings) if (x.agentId == a.id && x.dimension != null) last = x;
        List<String> ids = last == null ? List.of() : List.of(last.dimension.split(","));
        List<String> vals = last == null ? List.of() : List.of(last.val.split(","));
        List<Object> dimensions = new ArrayList<>();
        s.labels.getOrDefault("evaluation", Map.of()).forEach((id, label) -> {
            int i = ids.indexOf(id);
            dimensions.add(map("id", id, "label", label, "val", i >= 0 && i < vals.size() ? vals.get(i) : "0"));
        });
        long orders = s.forms.stream().filter(f -> s.house(f.houseId) != null && s.house(f.houseId).agentId == a.id).count();
        return Reply.ok(map("info", map("id", String.valueOf(a.id), "realname", a.truename, "photo", Reply.text(a.headimg),
                "order_num", String.valueOf(orders), "number_id", String.valueOf(a.agencyNo)), "dimension", dimensions));
    }

    private static Reply evaluate(Req r) {
        Store.User u = r.user();
        Store.User a = agentById(r.store, r.integer("aid", 0));
        if (a == null) throw Reply.fail(Reply.NOT_FOUND, "经纪人不存在");
        Store.Rating x = new Store.Rating();
        x.uid = u.id;
        x.agentId = a.id;
        x.orderId = r.str("oid", "");
        x.dimension = r.need("dimension", "缺少评价项");
        x.val = r.need("val", "缺少评价项");
        int grade = r.integer("grade", 0);
        x.level = grade >= 4 ? 1 : grade >= 2 ? 2 : 3;
        r.store.ratings.add(x);
        return Reply.ok("评价成功", null);
    }
}

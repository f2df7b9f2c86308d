// Stand-in for the app's backend: accounts (SMS codes and their check, register, login, user
// centre, password and phone changes, feedback, push device, logout). The SMS-code URL hard-coded
// in RegisterActivity (another host, same path) lands on the same endpoint and code store.
package com.solvonex.mm.standin;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static com.solvonex.mm.standin.Reply.map;
import static com.solvonex.mm.standin.StandInServer.H;
import static com.solvonex.mm.standin.StandInServer.on;

final class Account {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFETIME = 10 * 60 * 1000L;

    private Account() {
    }

    static void register() {
        on(H + "getValidateCode.do", Account::sendCode);
        on(H + "register.do", Account::signUp);
        on("/validator", Account::validate);
        on(H + "login.do", r -> login(r, false));
        on(H + "getUserCenterInfo.do", Account::userCenter);
        on(H + "updateUserCenterInfo.do", Account::updateUserCenter);
        on(H + "forgetPassword.do", Account::forgetPassword);
        on(H + "UpdateUserPwd.do", Account::changePassword);
        on(H + "UpdateUserAccount.do", Account::changePhone);
        on(H + "saveFeedbacks.do", Account::feedback);
        on("/device", Account::device);
        on("/logout", Account::logout);
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    // ---- SMS codes

    private static Reply sendCode(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!isMobile(mobile)) throw Reply.fail(Reply.BAD_PARAM, "手机号格式不正确");
        Store.SmsCode c = new Store.SmsCode();
        c.mobile = mobile;
        c.msgid = Long.toString(Store.now(), 36) + r.store.nextId();
        c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.expires = Store.now() + CODE_LIFETIME;
        r.store.smsCodes.add(c);
        if (StandInServer.printCodes) System.out.println("SMS code for " + mobile + ": " + c.code);
        return Reply.ok("验证码已发送", map("mobile", mobile, "msgid", c.msgid));
    }

    /** the code typed in (validateCode) must be the one sent to mobile under msgid (else the last one sent) */
    private static void checkCode(Req r, String mobile) {
        checkCode(r, mobile, r.need("validateCode", "请输入验证码"));
    }

    private static Store.SmsCode checkCode(Req r, String mobile, String typed) {
        String msgid = r.str("msgid");
        Store.SmsCode sent = null;
        for (Store.SmsCode c : r.store.smsCodes) {
            if (c.mobile.equals(mobile) && (msgid == null || msgid.equals(c.msgid))) sent = c;
        }
        if (sent == null || sent.used || !sent.code.equals(typed)) throw Reply.fail(Reply.WRONG_CODE, "验证码错误");
        if (sent.expires < Store.now()) throw Reply.fail(Reply.WRONG_CODE, "验证码已过期");
        sent.used = true;
        return sent;
    }

    /** validator, step 1 of the two-step sign-up: the code sent to mobile; step 2 registers without one */
    private static Reply validate(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        checkCode(r, mobile, r.need("code", "请输入验证码")).verified = true;
        return Reply.ok("验证成功", null);
    }

    /** uses up the verification validator gave mobile within the code's lifetime; false if there is none */
    private static boolean verifiedOnce(Store s, String mobile) {
        for (Store.SmsCode c : s.smsCodes) {
            if (c.mobile.equals(mobile) && c.verified && c.expires >= Store.now()) {
                c.verified = false;
                return true;
            }
        }
        return false;
    }

    private static void checkNewPassword(String password, String again) {
        if (password.length() < 6 || password.length() > 12) throw Reply.fail(Reply.BAD_PARAM, "密码长度为6-12位");
        if (again != null && !again.equals(password)) throw Reply.fail(Reply.BAD_PARAM, "两次输入的密码不一致");
    }

    // ---- register, login

    private static Reply signUp(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String password = r.need("password", "请输入密码");
        if (!isMobile(mobile)) throw Reply.fail(Reply.BAD_PARAM, "手机号格式不正确");
        if (r.store.userByPhone(mobile, false) != null) throw Reply.fail(Reply.EXISTS, "该手机号已注册");
        checkNewPassword(password, null);
        if (r.str("validateCode") != null || !verifiedOnce(r.store, mobile)) checkCode(r, mobile);
        Store.User u = new Store.User();
        u.id = r.store.nextId();
        u.phone = mobile;
        u.password = password;
        u.nickname = "";
        u.headimg = "";
        u.age = "";
        u.createtime = Store.now();
        r.store.users.add(u);
        Mine.message(r.store, u.id, "注册成功", "欢迎加入，您的账号为" + mobile + "。");
        return Reply.ok("注册成功", null);
    }

    /** login.do (customers) and checkAdminLogin.do (agents): mobile + password → token */
    static Reply login(Req r, boolean agent) {
        String mobile = r.need("mobile", "请输入手机号");
        String password = r.need("password", "请输入密码");
        Store.User u = r.store.userByPhone(mobile, agent);
        if (u == null || !u.password.equals(password)) throw Reply.fail(Reply.WRONG_PASSWORD, "手机号或密码错误");
        String token = Req.token(u);
        r.store.revokedTokens.remove(token);
        Map<String, Object> info = map("id", u.id, "username", u.phone, "nickname", u.nickname, "phone", u.phone,
                "headimg", u.headimg, "status", "1", "area", "", "createtime", time(u.createtime), "createPerson", "",
                "updatetime", "", "updatePerson", "", "password", "");
        if (!agent) return Reply.ok("登录成功", map("token", token, "userInfo", info));
        info.put("truename", u.truename);
        info.put("usertype", "1");
        info.put("agencyNo", u.agencyNo);
        return Reply.ok("登录成功", map("token", token, "shopno", u.shopno, "adminInfo", info));
    }

    // ---- user centre

    /** uid is the customer's id, or an agent's agencyNo (the agent login passes that) */
    private static Reply userCenter(Req r) {
        int id = r.integer("uid", 0);
        Store.User u = r.store.user(id);
        if (u == null) {
            for (Store.User x : r.store.users) if (x.agent && x.agencyNo == id) u = x;
        }
        if (u == null) throw Reply.fail(Reply.NOT_FOUND, "用户不存在");
        Map<String, Object> bean = map("id", u.id, "nickname", u.nickname, "headImg", u.headimg, "headimg", u.headimg,
                "sex", u.sex, "age", u.age);
        return Reply.ok(map("userInfo", bean, "adminInfo", u.agent ? bean : null));
    }

    private static Reply updateUserCenter(Req r) {
        Store.User u = r.byId("uid");
        if (u == null) throw Reply.fail(Reply.NOT_FOUND, "用户不存在");
        if (r.str("nickname") != null) u.nickname = r.str("nickname");
        if (r.str("age") != null) u.age = r.str("age");
        if (r.str("headImg") != null) u.headimg = r.str("headImg");
        if (r.str("sex") != null) u.sex = r.integer("sex", u.sex);
        return Reply.ok("修改成功", null);
    }

    // ---- password and phone

    private static Reply forgetPassword(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        Store.User u = r.store.userByPhone(mobile, false);
        if (u == null) throw Reply.fail(Reply.NOT_FOUND, "该手机号未注册");
        String password = r.need("password", "请输入新密码");
        checkNewPassword(password, r.str("repassword"));
        checkCode(r, mobile);
        u.password = password;
        return Reply.ok("密码已重置", null);
    }

    /** the caller by token (or uid, or the mobile sent along), old password checked */
    private static Reply changePassword(Req r) {
        Store.User u = r.caller();
        if (u == null && r.str("mobile") != null) {
            u = r.store.userByPhone(r.str("mobile"), false);
        }
        if (u == null) throw Reply.fail(Reply.FAILED, "请先登录");
        if (!u.password.equals(r.need("password", "请输入原密码"))) throw Reply.fail(Reply.WRONG_PASSWORD, "原密码错误");
        String password = r.need("newpassword", "请输入新密码");
        checkNewPassword(password, r.str("repassword"));
        u.password = password;
        return Reply.ok("密码修改成功", null);
    }

    /**
     * old mobile + password, a code sent to the new mobile, which must be free; a request with
     * neither mobile (the profile editor posts an empty one) changes nothing and succeeds
     */
    private static Reply changePhone(Req r) {
        if (r.str("mobile") == null && r.str("newmobile") == null) return Reply.ok("修改成功", null);
        Store.User u = r.store.userByPhone(r.need("mobile", "请输入原手机号"), false);
        if (u == null || !u.password.equals(r.need("password", "请输入密码"))) {
            throw Reply.fail(Reply.WRONG_PASSWORD, "手机号或密码错误");
        }
        String mobile = r.need("newmobile", "请输入新手机号");
        if (!isMobile(mobile)) throw Reply.fail(Reply.BAD_PARAM, "手机号格式不正确");
        if (r.store.userByPhone(mobile, false) != null) throw Reply.fail(Reply.EXISTS, "该手机号已注册");
        checkCode(r, mobile);
        u.phone = mobile;
        return Reply.ok("手机号修改成功", null);
    }

    // ---- feedback, push device, logout

    private static Reply feedback(Req r) {
        Store.User u = r.user();
        Store.Feedback f = new Store.Feedback();
        f.uid = u.id;
        f.content = r.need("content", "请输入反馈内容");
        f.phone = r.str("phone", u.phone);
        r.store.feedback.add(f);
        return Reply.ok("感谢您的反馈", null);
    }

    private static Reply device(Req r) {
        String uuid = r.need("uuid", "缺少设备号");
        Store.Device d = null;
        for (Store.Device x : r.store.devices) if (x.uuid.equals(uuid)) d = x;
        if (d == null) {
            d = new Store.Device();
            d.uuid = uuid;
            r.store.devices.add(d);
        }
        d.registrationId = r.need("RegistrationID", "缺少推送注册号");
        return Reply.ok(null);
    }

    /** ends the token sent; succeeds whatever it was */
    private static Reply logout(Req r) {
        if (r.str("token") != null) r.store.revokedTokens.add(r.str("token"));
        return Reply.ok("已退出", null);
    }
}

/*
 * Part of the backend stand-in (see Backend.java): the account endpoints. SMS/e-mail codes (printed to the console as
 * the SMS gateway stand-in), login by code, password, e-mail and WeChat openid, the account ("me"), password change,
 * logout, children, kinsfolk, addresses and areas, system messages, organization, invitations, the shop token, and
 * the launch and push-tap reports.
 * Every answer is computed from the request and State; a request that needs a login and has no live token gets 205.
 */
package backend;

import backend.Backend.Req;
import backend.State.Address;
import backend.State.Child;
import backend.State.Commission;
import backend.State.Msg;
import backend.State.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountRoutes {

    /** A route that needs the caller's account. */
    interface UserRoute {
        Object handle(Req r, User u) throws Exception;
    }

    /** Registers a route; requests run one at a time against the state. */
    static void on(Backend b, String path, Backend.Route route) {
        b.route(path, r -> {
            synchronized (b.state) {
                return route.handle(r);
            }
        });
    }

    /** Registers a route that answers 205 (log in again) without a live token. */
    static void auth(Backend b, String path, UserRoute route) {
        on(b, path, r -> {
            User u = b.state.user(r.token);
            return u == null ? Backend.fail(Backend.TOKEN_OVERDATE, "登录已过期，请重新登录") : route.handle(r, u);
        });
    }

    static Map<String, Object> ok(Object data, String msg) {
        Map<String, Object> m = Backend.ok(data);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        return Backend.fail(Backend.FAIL, msg);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static void register(Backend b) {
        State st = b.state;

        on(b, "api/auth/sms", r -> {
            boolean email = "2".equals(r.str("account_type", "1"));
            String account = email ? r.str("email", "") : r.str("mobile", "");
            if (email ? !isEmail(account) : !isMobile(account)) {
                return fail(email ? "请输入正确的邮箱" : "请输入正确的手机号");
            }
            st.issueCode("login", account);
            return ok(null, "验证码已发送");
        });

        on(b, "api/auth/login", r -> {
            String email = r.str("email", "");
            String account = email.isEmpty() ? r.str("mobile", "") : email;
            String field = email.isEmpty() ? "mobile" : "email";
            if (account.isEmpty()) {
                return fail(email.isEmpty() ? "请输入手机号" : "请输入邮箱");
            }
            User u = st.find(field, account);
            if (r.q.containsKey("password")) {
                if (u == null || !st.checkPassword(u, r.q.get("password"))) {
                    return fail("账号或密码错误");
                }
                return ok(loginData(b, u, st.login(u, false)), "登录成功");
            }
            if (!st.hasCode("login", account)) {
                return fail("请先获取验证码");
            }
            if (!st.takeCode("login", account, r.str("code", ""))) {
                return fail("验证码错误");
            }
            if (u == null) {
                u = "email".equals(field) ? st.register(null, account) : st.register(account, null);
                User inviter = st.find("invite", r.str("from_code", ""));
                if (inviter != null) {
                    u.fromUid = inviter.id;
                }
            }
            return ok(loginData(b, u, st.login(u, true)), "登录成功");
        });

        on(b, "api/auth/wechatLogin", r -> {
            String openid = r.str("openid", "");
            if (openid.isEmpty() || r.str("access_token", "").isEmpty()) {
                return fail("微信授权失败");
            }
            User u = st.find("openid", openid);
            if (u == null) {
                return Backend.fail(2, "该微信还未绑定手机号");
            }
            return ok(loginData(b, u, st.login(u, false)), "登录成功");
        });

        auth(b, "api/users/wechatBind", (r, u) -> {
            String openid = r.str("openid", "");
            if (openid.isEmpty() || r.str("access_token", "").isEmpty()) {
                return fail("微信授权失败");
            }
            if (!u.openid.isEmpty() && !u.openid.equals(openid)) {
                return fail("该账号已绑定其他微信");
            }
            User other = st.find("openid", openid);
            if (other != null && other != u) {
                if (!"1".equals(r.str("confirm", "0"))) {
                    return Backend.fail(3, "该微信已绑定其他账号，是否更换绑定到当前账号？");
                }
                other.openid = "";
                other.wxNickname = "";
            }
            u.openid = openid;
            u.wxNickname = "微信用户";
            return ok(null, "绑定成功");
        });

        auth(b, "api/auth/me", (r, u) -> ok(loginData(b, u, st.tokenOf(u)), "success"));

        auth(b, "api/auth/logout", (r, u) -> {
            st.tokens.values().removeIf(id -> id == u.id);
            return ok(null, "退出成功");
        });

        auth(b, "api/auth/reset", (r, u) -> {
            String password = r.str("newpassword", "");
            if (password.length() < 6) {
                return fail("密码至少6位");
            }
            if ("1".equals(r.str("pass_code", ""))) {
                if (!u.codeLogin) {
                    return fail("请先用验证码登录");
                }
            } else if (!st.takeCode("login", u.mobile.isEmpty() ? u.email : u.mobile, r.str("code", ""))) {
                return fail("验证码错误");
            }
            st.setPassword(u, password);
            return ok(null, "密码设置成功");
        });

        // ---- children ----

        auth(b, "api/users/children/list", (r, u) -> ok(childList(st, u), "success"));

        auth(b, "api/users/children/add", (r, u) -> {
            if (r.str("nickname", "").isEmpty()) {
                return fail("请填写宝宝昵称");
            }
            Child c = new Child();
            c.id = st.nextId();
            editChild(c, r);
            u.children.add(c);
            if ("1".equals(r.str("is_current", "0")) || u.children.size() == 1) {
                u.currentChild = c.id;
            }
            return ok(null, "添加成功");
        });

        auth(b, "api/children/edit", (r, u) -> {
            Child c = child(u, r.str("children_id", ""));
            if (c == null) {
                return fail("宝宝不存在");
            }
            editChild(c, r);
            return ok(null, "修改成功");
        });

        auth(b, "api/bindbaby", (r, u) -> {
            Child c = st.currentChild(u);
            if (c == null) {
                if (r.str("nickname", "").isEmpty()) {
                    return fail("请填写宝宝昵称");
                }
                c = new Child();
                c.id = st.nextId();
                u.children.add(c);
                u.currentChild = c.id;
            }
            editChild(c, r);
            return ok(null, "保存成功");
        });

        auth(b, "api/users/set/child", (r, u) -> {
            Child c = child(u, r.str("id", ""));
            if (c == null) {
                return fail("宝宝不存在");
            }
            u.currentChild = c.id;
            return ok(childList(st, u), "切换成功");
        });

        auth(b, "api/users/children/change", (r, u) -> {
            Child c = child(u, r.str("id", ""));
            if (c == null) {
                return fail("宝宝不存在");
            }
            u.children.remove(c);
            if (u.currentChild == c.id) {
                u.currentChild = u.children.isEmpty() ? 0 : u.children.get(0).id;
            }
            return ok(null, "删除成功");
        });

        on(b, "api/kinsfolk", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> k : st.seed.list("kinsfolk")) {
                list.add(map("id", State.num(k.get("id")), "name", k.get("name"), "is_near", State.num(k.get("is_near"))));
            }
            return ok(list, "success");
        });

        // ---- parent, organization, messages ----

        auth(b, "api/user/edit", (r, u) -> {
            if (r.q.containsKey("nickname")) {
                if (r.str("nickname", "").trim().isEmpty()) {
                    return fail("昵称不能为空");
                }
                u.nickname = r.str("nickname", "").trim();
            }
            if (!r.str("userface", "").isEmpty()) {
                u.userface = r.str("userface", "");
            }
            return ok(null, "修改成功");
        });

        auth(b, "api/user/binding", (r, u) -> {
            Map<String, Object> org = null;
            for (Map<String, Object> o : st.seed.where("organizations", "code", r.str("code", ""))) {
                org = o;
            }
            if (org == null) {
                return fail("机构码不存在");
            }
            u.organizationId = State.num(org.get("id"));
            return ok(null, "绑定成功");
        });

        auth(b, "api/user/colleagues", (r, u) -> {
            Map<String, Object> org = st.seed.byId("organizations", u.organizationId);
            if (org == null) {
                return Backend.fail(2, "还未绑定机构");
            }
            List<Object> list = new ArrayList<>();
            for (User m : st.users.values()) {
                if (m.organizationId == u.organizationId) {
                    list.add(map("nickname", m.nickname, "userface", m.userface, "number", invitees(st, m).size()));
                }
            }
            return ok(map("unitname", org.get("name"), "list", list), "success");
        });

        auth(b, "api/teacher/my", (r, u) -> {
            int isTry = st.paid(u, 103, null) ? 2 : st.paid(u, 144, null) ? 1 : 0;
            return ok(map("headteacher_url", b.url() + "/special?id=40", "is_try", isTry), "success");
        });

        auth(b, "api/user/message/status", (r, u) -> {
            int unread = 0;
            for (Msg m : u.messages) {
                unread += m.read ? 0 : 1;
            }
            return ok(map("read_num", unread), "success");
        });

        auth(b, "api/user/message", (r, u) -> {
            if (u.messages.isEmpty()) {
                return fail("暂无消息");
            }
            List<Object> rows = new ArrayList<>();
            for (Msg m : Backend.page(u.messages, r)) {
                rows.add(map("id", m.id, "umsg_id", m.umsgId, "name", m.name, "intro", m.intro, "cover", m.cover,
                        "created_at", m.createdAt, "is_read", m.read ? 1 : 0));
            }
            return ok(map("total", u.messages.size(), "resource", rows), "success");
        });

        auth(b, "api/user/message/read", (r, u) -> readMsg(u, r.str("id", "")));
        auth(b, "api/setmsgclick", (r, u) -> readMsg(u, r.str("msg_id", "")));

        // ---- invitations ----

        auth(b, "api/invite/bind", (r, u) -> {
            User inviter = st.find("invite", r.str("from_code", "").trim());
            if (inviter == null) {
                return fail("邀请码不存在");
            }
            if (inviter == u) {
                return fail("不能绑定自己的邀请码");
            }
            if (u.fromUid != 0) {
                return fail("已绑定过邀请人");
            }
            u.fromUid = inviter.id;
            return ok(map("from_code", inviter.inviteCode, "from_name", inviter.nickname), "绑定成功");
        });

        auth(b, "api/user/invite", (r, u) -> {
            Map<String, Object> rule = st.seed.list("invite_rule").isEmpty() ? map() : st.seed.list("invite_rule").get(0);
            List<User> ranked = new ArrayList<>();
            for (User m : st.users.values()) {
                if (!m.commissions.isEmpty()) {
                    ranked.add(m);
                }
            }
            ranked.sort((x, y) -> Long.compare(earned(y), earned(x)));
            List<Object> ranking = new ArrayList<>();
            for (User m : ranked.subList(0, Math.min(10, ranked.size()))) {
                ranking.add(map("nickname", m.nickname, "mobile", m.mobile, "userface", m.userface, "total", State.yuan(earned(m))));
            }
            String url = b.url() + "/" + State.str(rule.get("share_path")) + "?code=" + u.inviteCode;
            return ok(map("invite_code", u.inviteCode, "invite_num", invitees(st, u).size(),
                    "commission_percent", State.str(rule.get("commission_percent")), "totalmoney", State.yuan(earned(u)),
                    "share", map("title", State.str(rule.get("share_title")), "description", State.str(rule.get("share_description")),
                            "icon", b.url() + State.str(rule.get("share_icon")), "url", url, "url_poster", url),
                    "colleagues", ranking), "success");
        });

        auth(b, "api/user/inviteman", (r, u) -> {
            List<User> all = invitees(st, u);
            if (all.isEmpty() || Backend.page(all, r).isEmpty()) {
                return Backend.fail(2, "暂无邀请记录");
            }
            List<Object> rows = new ArrayList<>();
            for (User m : Backend.page(all, r)) {
                rows.add(map("name", m.nickname, "mobile", m.mobile, "userface", m.userface, "created_at", m.createdAt));
            }
            return ok(map("invite_num", all.size(), "colleagues", rows), "success");
        });

        auth(b, "api/user/commission", (r, u) -> {
            if (u.commissions.isEmpty() || Backend.page(u.commissions, r).isEmpty()) {
                return Backend.fail(2, "暂无收益记录");
            }
            List<Object> rows = new ArrayList<>();
            for (Commission c : Backend.page(u.commissions, r)) {
                User m = st.users.get(c.inviteeId);
                rows.add(map("nickname", m.nickname, "mobile", m.mobile, "userface", m.userface,
                        "amount", State.yuan(c.cents), "created_at", c.createdAt));
            }
            return ok(map("total_num", u.commissions.size(), "totalmoney", State.yuan(earned(u)), "detail", rows), "success");
        });

        // ---- addresses ----

        on(b, "api/china/area", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : st.seed.list("areas")) {
                list.add(map("id", State.num(a.get("id")), "name", a.get("name"), "parent_id", State.num(a.get("parent_id"))));
            }
            return ok(list, "success");
        });

        auth(b, "api/my/address", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (Address a : u.addresses) {
                list.add(addressRow(st, a));
            }
            return ok(list, "success");
        });

        auth(b, "api/address/add", (r, u) -> {
            Address a = new Address();
            String error = editAddress(st, a, r);
            if (error != null) {
                return fail(error);
            }
            a.id = st.nextId();
            u.addresses.add(a);
            setDefault(u, a, "1".equals(r.str("is_default", "0")) || u.addresses.size() == 1);
            return ok(null, "添加成功");
        });

        auth(b, "api/address/edit", (r, u) -> {
            Address a = address(u, r.str("id", ""));
            if (a == null) {
                return fail("地址不存在");
            }
            String error = editAddress(st, a, r);
            if (error != null) {
                return fail(error);
            }
            setDefault(u, a, "1".equals(r.str("is_default", "0")));
            return ok(null, "修改成功");
        });

        auth(b, "api/address/remove", (r, u) -> {
            Address a = address(u, r.str("id", ""));
            if (a == null) {
                return fail("地址不存在");
            }
            u.addresses.remove(a);
            if (a.isDefault && !u.addresses.isEmpty()) {
                u.addresses.get(0).isDefault = true;
            }
            return ok(null, "删除成功");
        });

        // ---- launch and push reports ----

        on(b, "api/rouce/total", r -> {
            st.launches.merge(r.str("type", ""), 1, Integer::sum);
            return ok(null, "success");
        });

        on(b, "api/setmpushclick", r -> {
            if (r.str("mpush_id", "").isEmpty()) {
                return fail("缺少推送id");
            }
            st.pushClicks.merge(r.str("mpush_id", ""), 1, Integer::sum);
            return ok(null, "success");
        });

        // ---- shop ----

        // The shop's sign-in (on getAroundTokenUrl): a token for an account the app knows; code 200 is its success.
        Map<String, Integer> shopTokens = new HashMap<>();
        on(b, "api/saas/auth", r -> {
            User u = st.find("mobile", r.str("account", ""));
            if (u == null) {
                return map("code", 401, "message", "账号不存在", "data", null);
            }
            String token = st.randomHex(16);
            shopTokens.put(token, u.id);
            return map("code", 200, "message", "success", "data", map("token", token));
        });

        // The shop's home page (getAroundShopTokenUrl() + "?token=").
        on(b, "", r -> {
            Integer id = shopTokens.get(r.str("token", ""));
            if (id == null) {
                return new Backend.Page("周边商城", "<p>请从家长中心进入商城</p>");
            }
            User u = st.users.get(id);
            return new Backend.Page("周边商城", "<p>" + escape(u.nickname) + "，欢迎来到周边商城</p>");
        });
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- shapes ----

    /** The account as LoginBean.DataBean reads it. */
    static Map<String, Object> loginData(Backend b, User u, String token) {
        State st = b.state;
        User inviter = st.users.get(u.fromUid);
        Map<String, Object> org = st.seed.byId("organizations", u.organizationId);
        Map<String, Object> plan = map("age_id", 0, "goods_sku_id", 0, "name", "", "week", 0, "day", 0);
        for (State.Purchase p : u.purchases) {
            for (Map<String, Object> row : st.seed.where("plans", "goods_sku_id", p.skuId)) {
                plan = map("age_id", State.num(row.get("age_id")), "goods_sku_id", State.num(row.get("goods_sku_id")),
                        "name", row.get("name"), "week", 1, "day", 1);
            }
        }
        Map<String, Object> activity = null;
        for (Map<String, Object> a : st.seed.list("coupon_activities")) {
            if (activity == null && State.num(a.get("ad_id")) == 0) {
                activity = a;
            }
        }
        Address address = null;
        for (Address a : u.addresses) {
            if (address == null || a.isDefault) {
                address = a;
            }
        }
        Map<String, Object> addr = address != null ? addressRow(st, address)
                : map("id", 0, "name", "", "mobile", "", "address", "", "province_id", 0, "city_id", 0, "district_id", 0,
                "province_name", "", "city_name", "", "district_name", "");
        List<Object> children = new ArrayList<>();
        Child current = st.currentChild(u);
        List<Child> ordered = new ArrayList<>(u.children);
        if (current != null) {
            ordered.remove(current);
            ordered.add(0, current);
        }
        for (Child c : ordered) {
            children.add(map("id", c.id, "nickname", c.nickname, "gender", c.gender, "baby_birthday", c.birthday,
                    "baby_age", age(c.birthday), "userface", c.userface, "kinsfolk_id", c.kinsfolkId,
                    "is_tags", State.str(u.get("interest_tags")).isEmpty() ? 0 : 1));
        }
        return map("id", u.id, "access_token", token, "jg_account", "u" + u.id, "mobile", u.mobile, "email", u.email,
                "nickname", u.nickname, "userface", u.userface, "type", 0, "is_admin", 0, "level_id", 0,
                "pay_password", u.payPassword.isEmpty() ? 0 : 1, "current_stage", 0, "invite_code", u.inviteCode,
                "from_uid", u.fromUid, "from_code", inviter == null ? "" : inviter.inviteCode,
                "from_name", inviter == null ? "" : inviter.nickname, "organization_id", u.organizationId,
                "organization_name", org == null ? "" : org.get("name"), "app_openid", u.openid,
                "wx_nickname", u.wxNickname, "has_baby", u.children.isEmpty() ? 0 : 1, "award_receive", 0,
                "activity_receive", activity != null && u.claimedActivities.contains(State.str(activity.get("id"))) ? 1 : 0,
                "plan_info", plan,
                "activity_data", map("activity_id", activity == null ? 0 : State.num(activity.get("id")),
                        "img_url", activity == null ? "" : b.url() + State.str(activity.get("img_url"))),
                "activity_gift", map("id", 0, "img_url", ""), "address", addr, "children", children);
    }

    static Map<String, Object> childList(State st, User u) {
        List<Object> list = new ArrayList<>();
        Child current = st.currentChild(u);
        for (Child c : u.children) {
            list.add(map("id", c.id, "nickname", c.nickname, "userface", c.userface, "gender", c.gender,
                    "baby_birthday", c.birthday, "age_num", age(c.birthday), "is_current", c == current ? 1 : 0));
        }
        return map("list", list);
    }

    static Child child(User u, String id) {
        for (Child c : u.children) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Takes the fields the request gives; an empty picture keeps the old one. */
    static void editChild(Child c, Req r) {
        if (!r.str("nickname", "").isEmpty()) {
            c.nickname = r.str("nickname", "");
        }
        if (r.q.containsKey("gender")) {
            c.gender = r.num("gender", c.gender);
        }
        if (!r.str("birthday", "").isEmpty()) {
            c.birthday = r.str("birthday", "");
        }
        if (!r.str("userface", "").isEmpty()) {
            c.userface = r.str("userface", "");
        }
        if (r.q.containsKey("kinsfolk_id")) {
            c.kinsfolkId = r.num("kinsfolk_id", c.kinsfolkId);
        }
    }

    /** "x岁y个月" from a yyyy-MM-dd birthday; "" when it is none. */
    static String age(String birthday) {
        try {
            Calendar born = Calendar.getInstance();
            born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            Calendar now = Calendar.getInstance();
            int months = (now.get(Calendar.YEAR) - born.get(Calendar.YEAR)) * 12
                    + now.get(Calendar.MONTH) - born.get(Calendar.MONTH)
                    - (now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH) ? 1 : 0);
            months = Math.max(0, months);
            return months / 12 + "岁" + months % 12 + "个月";
        } catch (Exception e) {
            return "";
        }
    }

    static Map<String, Object> readMsg(User u, String id) {
        for (Msg m : u.messages) {
            if (String.valueOf(m.id).equals(id)) {
                m.read = true;
                return ok(null, "success");
            }
        }
        return fail("消息不存在");
    }

    static List<User> invitees(State st, User u) {
        List<User> out = new ArrayList<>();
        for (User m : st.users.values()) {
            if (m.fromUid == u.id) {
                out.add(m);
            }
        }
        Collections.reverse(out);
        return out;
    }

    static long earned(User u) {
        long sum = 0;
        for (Commission c : u.commissions) {
            sum += c.cents;
        }
        return sum;
    }

    static Address address(User u, String id) {
        for (Address a : u.addresses) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    static String areaName(State st, int id) {
        Map<String, Object> a = st.seed.byId("areas", id);
        return a == null ? "" : State.str(a.get("name"));
    }

    static Map<String, Object> addressRow(State st, Address a) {
        return map("id", a.id, "name", a.name, "mobile", a.mobile, "address", a.address,
                "province_id", a.provinceId, "province_name", areaName(st, a.provinceId),
                "city_id", a.cityId, "city_name", areaName(st, a.cityId),
                "district_id", a.districtId, "district_name", areaName(st, a.districtId),
                "is_default", a.isDefault ? 1 : 0);
    }

    /** Checks and takes the address fields; returns the error to show, or null. */
    static String editAddress(State st, Address a, Req r) {
        String name = r.str("name", "").trim();
        String mobile = r.str("mobile", "").trim();
        String detail = r.str("address", "").trim();
        int province = r.num("province_id", 0);
        int city = r.num("city_id", 0);
        int district = r.num("district_id", 0);
        if (name.isEmpty()) {
            return "请填写收货人";
        }
        if (!isMobile(mobile)) {
            return "请填写正确的手机号";
        }
        Map<String, Object> p = st.seed.byId("areas", province);
        Map<String, Object> c = st.seed.byId("areas", city);
        Map<String, Object> d = st.seed.byId("areas", district);
        if (p == null || c == null || d == null || State.num(c.get("parent_id")) != province
                || State.num(d.get("parent_id")) != city) {
            return "请选择所在地区";
        }
        if (detail.isEmpty()) {
            return "请填写详细地址";
        }
        a.name = name;
        a.mobile = mobile;
        a.address = detail;
        a.provinceId = province;
        a.cityId = city;
        a.districtId = district;
        return null;
    }

    static void setDefault(User u, Address a, boolean makeDefault) {
        if (makeDefault) {
            for (Address x : u.addresses) {
                x.isDefault = x == a;
            }
        }
    }
}

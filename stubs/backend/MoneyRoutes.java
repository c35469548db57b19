/*
 * Part of the backend stand-in (see Backend.java): the money endpoints. Coin, diamond, award and wallet balances with
 * their transactions, recharge packages, prepaid-card top-up (against the cards State holds: none unless a test adds
 * one), the pay password, coupons (mine, for a goods at checkout, activity and ad packs), orders (preview from the
 * seed's goods and SKUs and the user's coupons and balances, make, pay sign, detail, list by status, cancel, receive,
 * delete, remind, review, delivery) and what a paid order opens. WeChat Pay and Alipay are asked for by sign data that
 * the app hands to the (unpaid) payment stand-in: an order stays pending until State.markPaid, which only tests call.
 */
package backend;

import static backend.AccountRoutes.auth;
import static backend.AccountRoutes.fail;
import static backend.AccountRoutes.map;
import static backend.AccountRoutes.ok;

import backend.Backend.Req;
import backend.State.Card;
import backend.State.Coupon;
import backend.State.Order;
import backend.State.Txn;
import backend.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves the money endpoints from the in-memory State. register binds each path with
 * AccountRoutes.auth, and each handler reads or changes the user and order objects directly.
 * Making an order runs through exchange, then the coupon, then the coin, diamond and award
 * deductions in that order, then checkPay and finally sign. sign pays a balance order at once; for
 * any other pay type it only returns sign data.
 */
public class MoneyRoutes {

    static void register(Backend b) {
        State st = b.state;

        // ---- balances and transactions ----

        auth(b, "api/user/money_coins", (r, u) -> ok(map("coins", State.yuan(u.coins)), "success"));
        auth(b, "api/user/money_diamonds", (r, u) -> ok(map("diamonds", State.yuan(u.diamonds),
                "diamonds_overdue", "0.00", "diamonds_updated_at", lastTime(u.diamondTxns, u.createdAt),
                "created_at", u.createdAt), "success"));
        auth(b, "api/user/money_award", (r, u) -> ok(map("money_award", State.yuan(u.award),
                "money_award_income", State.yuan(u.award), "created_at", u.createdAt), "success"));
        auth(b, "api/user/money_coins_list", (r, u) -> txns(u.coinTxns, r));
        auth(b, "api/user/money_diamonds_list", (r, u) -> txns(u.diamondTxns, r));
        auth(b, "api/user/money_award_list", (r, u) -> txns(u.awardTxns, r));
        auth(b, "api/user/money/list", (r, u) -> txns(u.coinTxns, r));

        // The wallet is the coin balance; the award is what can be withdrawn.
        auth(b, "api/user/money", (r, u) -> ok(map("total_money", State.yuan(u.coins + u.award),
                "use_money", State.yuan(u.coins), "frozen_money", "0.00", "withdraw_money", State.yuan(u.award)), "success"));

        AccountRoutes.on(b, "api/goods/recharge/1.3", r -> {
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> g : st.seed.list("recharge_goods")) {
                goods.add(map("name", g.get("name"), "price", State.yuan(State.cents(g.get("price")))));
            }
            return goods.isEmpty() ? fail("暂无充值套餐") : ok(map("goods", goods), "success");
        });

        auth(b, "api/user/cardetc", (r, u) -> {
            Card c = st.cards.get(r.str("card_account", "").trim());
            if (c == null || !c.password.equals(r.str("card_password", "").trim())) {
                return fail("卡号或密码错误");
            }
            if (c.used) {
                return fail("该卡已使用");
            }
            c.used = true;
            u.diamonds += c.cents;
            u.diamondTxns.add(0, new Txn(2, "充值卡充值", c.cents));
            return ok(null, "充值成功");
        });

        // ---- pay password ----

        auth(b, "api/user/money/paysms", (r, u) -> {
            String account = payAccount(u, r);
            if (account == null) {
                return fail("请使用本账号的手机号或邮箱");
            }
            st.issueCode("pay", account);
            return ok(null, "验证码已发送");
        });

        auth(b, "api/user/money/verify", (r, u) -> {
            String code = r.str("code", "");
            if (!st.takeCode("pay", u.mobile, code) && !st.takeCode("pay", u.email, code)) {
                return fail("验证码错误");
            }
            u.payVerified = true;
            return ok(null, "验证成功");
        });

        auth(b, "api/user/money/paypass", (r, u) -> {
            if (!u.payVerified) {
                return fail("请先验证身份");
            }
            String password = r.str("pay_password", "");
            if (!password.matches("\\d{6}")) {
                return fail("支付密码为6位数字");
            }
            st.setPayPassword(u, password);
            u.payVerified = false;
            return ok(null, "支付密码设置成功");
        });

        // ---- coupons ----

        auth(b, "api/mycoupon", (r, u) -> {
            List<Object> available = new ArrayList<>();
            List<Object> expired = new ArrayList<>();
            List<Object> used = new ArrayList<>();
            long saved = 0;
            for (Coupon c : u.coupons) {
                if (c.status == 1) {
                    used.add(coupon(c, 1));
                    saved += c.usedCents;
                } else if (c.endMillis < System.currentTimeMillis()) {
                    expired.add(coupon(c, 2));
                } else if (c.orderno == null) {
                    available.add(coupon(c, 0));
                }
            }
            return ok(map("amount_use", (int) (saved / 100), "available_list", available,
                    "unavailable_list", expired, "already", used), "success");
        });

        auth(b, "api/go_coupon", (r, u) -> {
            Map<String, Object> goods = st.seed.byId("goods", r.str("goods_id", ""));
            long price = State.cents(r.str("price", "0"));
            List<Object> available = new ArrayList<>();
            List<Object> unavailable = new ArrayList<>();
            for (Coupon c : u.coupons) {
                if (c.status == 0 && c.orderno == null) {
                    boolean fits = goods != null && st.usable(c, goods, price);
                    (fits ? available : unavailable).add(coupon(c, c.endMillis < System.currentTimeMillis() ? 2 : 0));
                }
            }
            return ok(map("available_list", available, "unavailable_list", unavailable), "success");
        });

        auth(b, "api/user/activityCoupons", (r, u) -> {
            Map<String, Object> activity = st.seed.byId("coupon_activities", r.str("activity_id", ""));
            if (activity == null) {
                return Backend.fail(2, "活动已结束");
            }
            String id = State.str(activity.get("id"));
            if (u.claimedActivities.add(id)) {
                st.claim(u, activity.get("coupon_template_ids"));
            }
            List<Object> rows = new ArrayList<>();
            for (Coupon c : u.coupons) {
                if (State.listHas(activity.get("coupon_template_ids"), c.template.get("id"))) {
                    Map<String, Object> t = c.template;
                    rows.add(map("name", t.get("name"), "amount", State.yuan(State.cents(t.get("amount"))),
                            "rule", t.get("rule"), "type_name", t.get("type_name"), "platform_name", t.get("platform_name"),
                            "current_time", State.now(), "end_time", State.time(c.endMillis)));
                }
            }
            return ok(rows, "领取成功");
        });

        auth(b, "api/coupon/receive", (r, u) -> {
            List<Map<String, Object>> found = st.seed.where("coupon_activities", "ad_id", r.str("ad_id", ""));
            if (found.isEmpty()) {
                return fail("该活动没有可领取的优惠券");
            }
            Map<String, Object> activity = found.get(0);
            if (!u.claimedActivities.add(State.str(activity.get("id")))) {
                return fail("您已领取过了");
            }
            st.claim(u, activity.get("coupon_template_ids"));
            return ok(map("activitys", new ArrayList<>()), "领取成功");
        });

        // ---- orders ----

        auth(b, "api/goods/preview", (r, u) -> {
            Map<String, Object> sku = st.sku(r.str("goods_sku_id", ""));
            Map<String, Object> goods = st.goodsOf(sku);
            if (goods == null) {
                return fail("商品不存在");
            }
            long price = State.cents(sku.get("price"));
            long promote = State.cents(sku.get("price_promote"));
            return ok(map("choose_child", u.children.isEmpty() ? 0 : 1,
                    "course_list", list(map("goods_id", State.num(goods.get("id")), "goods_category_pid", State.num(goods.get("category_id")),
                            "name", goods.get("name"), "cover_mobile", abs(b, goods.get("cover")), "option_names", options(sku),
                            "price", State.yuan(price), "price_promote", State.yuan(promote < price ? promote : 0),
                            "price_distribution", "0.00", "price_rate", "1", "express_price", State.yuan(State.cents(goods.get("express_price"))))),
                    "gift_data", map("is_course", 0, "gift_arr", new ArrayList<>()),
                    "activity_data", activityData(b, u, goods),
                    "money", map("coins", State.yuan(u.coins), "diamonds", State.yuan(u.diamonds), "money_award", State.yuan(u.award)),
                    "refunds", new ArrayList<>()), "success");
        });

        auth(b, "api/order/make", (r, u) -> {
            int payType = r.num("pay_type", 0);
            if ("1".equals(r.str("recharge", ""))) {
                long amount = State.cents(r.str("amount", "0"));
                if (amount <= 0) {
                    return fail("请输入充值金额");
                }
                if (payType != 1 && payType != 2) {
                    return fail("请选择微信或支付宝充值");
                }
                Order o = new Order();
                o.recharge = true;
                o.name = "账户充值";
                o.price = amount;
                o.amount = amount;
                o.payType = payType;
                return sign(b, st.add(o, u));
            }
            Map<String, Object> sku = st.sku(r.str("goods_sku_id", ""));
            Map<String, Object> goods = st.goodsOf(sku);
            if (goods == null) {
                return fail("商品不存在");
            }
            Order o = new Order();
            o.goodsId = State.str(goods.get("id"));
            o.skuId = State.str(sku.get("id"));
            o.name = State.str(goods.get("name"));
            o.cover = abs(b, goods.get("cover"));
            o.optionNames = options(sku);
            o.price = State.cents(sku.get("price"));
            long promote = State.cents(sku.get("price_promote"));
            o.promote = promote < o.price ? promote : 0;
            o.freight = State.cents(goods.get("express_price"));
            o.childId = r.str("child_id", "");
            Map<String, Object> activity = exchange(st, goods, r.str("activity_id", ""));
            if (activity != null && State.listHas(activity.get("sku_ids"), r.str("activity_sku", ""))) {
                o.activitySku = r.str("activity_sku", "");
                o.activity = State.cents(activity.get("money"));
            }
            long left = o.should();
            int couponId = r.num("coupon_id", 0);
            Coupon coupon = null;
            if (couponId != 0) {
                for (Coupon c : u.coupons) {
                    if (c.id == couponId && st.usable(c, goods, left)) {
                        coupon = c;
                    }
                }
                if (coupon == null) {
                    return fail("优惠券不可用");
                }
                o.coupon = Math.min(left, State.cents(coupon.template.get("amount")));
                left -= o.coupon;
            }
            if (!r.str("address_id", "").isEmpty() && !"0".equals(r.str("address_id", ""))) {
                o.address = AccountRoutes.address(u, r.str("address_id", ""));
                if (o.address == null) {
                    return fail("收货地址不存在");
                }
            }
            o.coin = Math.min(Math.min(State.cents(r.str("amount_coin", "0")), u.coins), left);
            left -= o.coin;
            o.diamond = Math.min(Math.min(State.cents(r.str("amount_diamond", "0")), u.diamonds), left);
            left -= o.diamond;
            o.awardUsed = Math.min(Math.min(State.cents(r.str("amount_award", "0")), u.award), left);
            left -= o.awardUsed;
            o.amount = left;
            o.payType = payType;
            Map<String, Object> refused = checkPay(st, u, o, r);
            if (refused != null) {
                return refused;
            }
            st.add(o, u);
            if (coupon != null) {
                coupon.orderno = o.orderno;
            }
            return sign(b, o);
        });

        auth(b, "api/order/app/pay", (r, u) -> {
            Order o = order(st, u, r);
            if (o == null || st.status(o) != 1) {
                return fail(o == null ? "订单不存在" : "订单已关闭或已支付");
            }
            o.payType = r.num("pay_type", 0);
            Map<String, Object> refused = checkPay(st, u, o, r);
            return refused != null ? refused : sign(b, o);
        });

        auth(b, "api/myorder", (r, u) -> {
            String status = r.str("status", "0");
            List<Order> all = new ArrayList<>();
            for (Order o : st.orders.values()) {
                int s = o.uid == u.id && !o.deleted && !o.recharge ? st.status(o) : -1;
                if (s > 0 && ("0".equals(status) || String.valueOf(s).equals(status) || ("4".equals(status) && s == 9))) {
                    all.add(0, o);
                }
            }
            if (all.isEmpty()) {
                return fail("暂无订单");
            }
            List<Object> rows = new ArrayList<>();
            for (Order o : Backend.page(all, r)) {
                rows.add(map("orderno", o.orderno, "amount", State.yuan(o.amount), "status", o.status,
                        "express_status", o.express.isEmpty() ? 0 : 1, "goods", list(goodsRow(o))));
            }
            Map<String, Object> out = ok(rows, "success");
            out.put("total", all.size());
            return out;
        });

        auth(b, "api/order/detail", (r, u) -> {
            Order o = order(st, u, r);
            if (o == null) {
                return fail("订单不存在");
            }
            int s = st.status(o);
            String[] names = {"", "待支付", "待发货", "待收货", "已完成", "已取消", "", "", "已关闭", "已评价"};
            Map<String, Object> addr = o.address == null ? map("name", "", "mobile", "", "province", "", "city", "",
                    "district", "", "address", "")
                    : map("name", o.address.name, "mobile", o.address.mobile,
                    "province", AccountRoutes.areaName(st, o.address.provinceId), "city", AccountRoutes.areaName(st, o.address.cityId),
                    "district", AccountRoutes.areaName(st, o.address.districtId), "address", o.address.address);
            // order_state 1: a pending order that can no longer be paid, as its SKU was bought in another order.
            boolean owned = false;
            for (State.Purchase p : u.purchases) {
                owned |= s == 1 && p.skuId.equals(o.skuId);
            }
            return ok(map("order_situation", map("order_state", owned ? 1 : 0, "order_msg", owned ? "您已购买过该课程，订单将取消" : names[s]),
                    "base_info", map("orderno", o.orderno, "status", s, "express_status", o.express.isEmpty() ? 0 : 1,
                            "express_no", "", "amount", State.yuan(o.amount), "amount_price", State.yuan(o.price),
                            "amount_should", State.yuan(o.should()), "amount_coupon", State.yuan(o.coupon),
                            "amount_promote", State.yuan(o.promote), "amount_distribution", "0.00",
                            "amount_freightfee", State.yuan(o.freight), "amount_award", State.yuan(o.awardUsed),
                            "amount_coin", State.yuan(o.coin), "amount_diamond", State.yuan(o.diamond), "amount_refund", "0.00",
                            "pay_type_name", payTypeName(o.payType), "created_at", State.time(o.createdMillis),
                            "pay_time", o.payTime, "finish_time", o.finishTime,
                            "close_time", State.time(o.createdMillis + State.PAY_WINDOW_MS), "current_time", State.now()),
                    "address_info", addr, "goods_info", list(goodsRow(o)), "gift_data", new ArrayList<>()), "success");
        });

        auth(b, "api/order/status", (r, u) -> {
            Order o = order(st, u, r);
            if (o == null || o.deleted) {
                return fail("订单不存在");
            }
            int s = st.status(o);
            switch (r.str("status", "")) {
                case "4":
                    if (s != 3) {
                        return fail("订单还未发货");
                    }
                    o.status = 4;
                    o.finishTime = State.now();
                    return ok(null, "已确认收货");
                case "5":
                    if (s != 1) {
                        return fail("订单不能取消");
                    }
                    st.close(o, 5);
                    return ok(null, "订单已取消");
                case "6":
                    if (s != 4 && s != 5 && s != 8 && s != 9) {
                        return fail("订单不能删除");
                    }
                    o.deleted = true;
                    return ok(null, "订单已删除");
                default:
                    return fail("不支持的操作");
            }
        });

        auth(b, "api/order/remind", (r, u) -> {
            Order o = order(st, u, r);
            if (o == null || st.status(o) != 2) {
                return fail("该订单不需要提醒发货");
            }
            o.reminders++;
            return ok(null, "已提醒尽快发货");
        });

        auth(b, "api/orders/express", (r, u) -> {
            Order o = order(st, u, r);
            if (o == null) {
                return fail("订单不存在");
            }
            List<Object> parcels = new ArrayList<>();
            for (String[] p : o.express) {
                parcels.add(map("express_name", p[0], "express_no", p[1], "tel", p[2]));
            }
            return ok(map("express_list", parcels), parcels.isEmpty() ? "暂无物流信息" : "success");
        });

        auth(b, "api/goods/evaluate/insert", (r, u) -> {
            Order o = order(st, u, r);
            if (o == null || st.status(o) != 4) {
                return fail("订单完成后才能评价");
            }
            if (r.str("content", "").trim().isEmpty()) {
                return fail("请填写评价内容");
            }
            o.comment = r.str("content", "").trim();
            o.status = 9;
            return ok(map("orderno", o.orderno, "level_id", r.num("level_id", 0)), "评价成功");
        });

        auth(b, "api/order/paycomplete", (r, u) -> {
            Order o = order(st, u, r);
            if (o == null || o.payTime.isEmpty()) {
                return fail("订单未支付");
            }
            List<Map<String, Object>> plans = st.seed.where("plans", "goods_sku_id", o.skuId);
            if (plans.isEmpty()) {
                return fail("该订单不是学习计划");
            }
            Map<String, Object> plan = plans.get(0);
            return ok(map("url", b.url() + "/goods/plandetail?age_id=" + State.str(plan.get("age_id")),
                    "plan_info", map("name", plan.get("name"), "age_id", State.num(plan.get("age_id")),
                            "goods_sku_id", State.num(plan.get("goods_sku_id")), "week", 1, "day", 1)), "success");
        });

        auth(b, "api/users/skuinfo", (r, u) -> {
            List<Map<String, Object>> courses = st.seed.where("courses", "goods_sku_id", r.str("goods_course_id", ""));
            if (courses.isEmpty()) {
                return fail("课程不存在");
            }
            Map<String, Object> c = courses.get(0);
            return ok(map("list", map("id", State.num(c.get("id")), "goods_sku_id", State.num(c.get("goods_sku_id")),
                    "song_type", State.num(c.get("song_type")))), "success");
        });
    }

    /** The exchange-purchase activity with this id that applies to the goods, or null. */
    static Map<String, Object> exchange(State st, Map<String, Object> goods, String activityId) {
        for (Map<String, Object> a : st.seed.list("exchange_activities")) {
            if ((activityId == null || State.str(a.get("id")).equals(activityId)) && State.listHas(a.get("goods_ids"), goods.get("id"))) {
                return a;
            }
        }
        return null;
    }

    /** The add-on courses offered with the goods at the activity price, each marked when the user owns it. */
    static Map<String, Object> activityData(Backend b, User u, Map<String, Object> goods) {
        Map<String, Object> a = exchange(b.state, goods, null);
        List<Object> rows = new ArrayList<>();
        if (a == null) {
            return map("activity_id", 0, "activity_money", "0.00", "activity_info", rows);
        }
        for (String skuId : State.str(a.get("sku_ids")).split(",")) {
            Map<String, Object> sku = b.state.sku(skuId.trim());
            Map<String, Object> g = b.state.goodsOf(sku);
            boolean owned = false;
            for (State.Purchase p : u.purchases) {
                owned |= p.skuId.equals(skuId.trim());
            }
            rows.add(map("goods_id", State.num(g.get("id")), "goods_course_id", State.num(sku.get("id")),
                    "discipline_name", g.get("name"), "app_cover", abs(b, g.get("cover")), "is_buy", owned ? 1 : 0,
                    "number", 1, "volume", 0));
        }
        return map("activity_id", State.num(a.get("id")), "activity_money", State.yuan(State.cents(a.get("money"))),
                "activity_info", rows);
    }

    /** A seed file path ("/img/x.png") as a URL on this server. */
    static String abs(Backend b, Object path) {
        String p = State.str(path);
        return p.startsWith("/") ? b.url() + p : p;
    }

    static List<Object> list(Object... rows) {
        List<Object> l = new ArrayList<>();
        for (Object row : rows) {
            l.add(row);
        }
        return l;
    }

    static String lastTime(List<Txn> txns, String otherwise) {
        return txns.isEmpty() ? otherwise : txns.get(0).createdAt;
    }

    /** A page of transactions as the detail lists read them; code 1 when there are none. */
    static Map<String, Object> txns(List<Txn> all, Req r) {
        if (all.isEmpty()) {
            return fail("暂无明细");
        }
        List<Object> rows = new ArrayList<>();
        for (Txn t : Backend.page(all, r)) {
            rows.add(map("type", t.type, "type_name", t.typeName, "amount", State.yuan(t.cents), "created_at", t.createdAt));
        }
        return ok(map("total", all.size(), "resource", rows), "success");
    }

    /** The own account the pay code goes to: the one the request names, if it is the user's. */
    static String payAccount(User u, Req r) {
        String mobile = r.str("mobile", "");
        String email = r.str("email", "");
        if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
            return mobile;
        }
        return !email.isEmpty() && email.equalsIgnoreCase(u.email) ? u.email : null;
    }

    static Map<String, Object> coupon(Coupon c, int status) {
        Map<String, Object> t = c.template;
        return map("id", c.id, "uid", 0, "coupon_id", State.num(t.get("id")), "scene_id", 0, "medal_info_id", 0,
                "platform_id", State.num(t.get("platform_id")), "is_outer", 0, "status", status,
                "created_at", c.createdAt, "updated_at", c.createdAt, "current_time", State.now(), "deleted_at", "",
                "end_time", State.time(c.endMillis), "activity_id", 0, "name", t.get("name"), "type", State.num(t.get("type")),
                "color", State.str(t.get("color")), "platform", State.num(t.get("platform_id")),
                "current_id", State.num(t.get("current_id")), "amount", State.yuan(State.cents(t.get("amount"))),
                "goods_ids", State.str(t.get("goods_ids")), "limit", State.yuan(State.cents(t.get("limit"))),
                "list_ids", State.str(t.get("list_ids")), "type_unavailable", 0,
                "status_name", status == 0 ? "未使用" : status == 1 ? "已使用" : "已过期",
                "platForms_name", State.str(t.get("platForms_name")), "platform_name", State.str(t.get("platform_name")),
                "rule", State.str(t.get("rule")), "type_name", State.str(t.get("type_name")),
                "goods_name", State.str(t.get("goods_name")));
    }

    static String options(Map<String, Object> sku) {
        StringBuilder sb = new StringBuilder();
        Object options = sku.get("options");
        if (options instanceof List) {
            for (Object o : (List<?>) options) {
                sb.append(sb.length() == 0 ? "" : ",").append(State.str(((Map<?, ?>) o).get("name")));
            }
        }
        return sb.toString();
    }

    static Map<String, Object> goodsRow(Order o) {
        return map("id", State.num(o.goodsId), "goods_course_id", State.num(o.skuId), "name", o.name,
                "cover_mobile", o.cover, "option_names", o.optionNames, "price", State.yuan(o.promote > 0 ? o.promote : o.price));
    }

    static Order order(State st, User u, Req r) {
        Order o = st.orders.get(r.str("orderno", ""));
        return o != null && o.uid == u.id ? o : null;
    }

    static String payTypeName(int payType) {
        return payType == 1 ? "微信支付" : payType == 2 ? "支付宝支付" : payType == 4 ? "余额支付" : "";
    }

    /**
     * Whether the order can go to this pay type: WeChat and Alipay take what is left; the balance (4) needs the pay
     * password and nothing left to pay, and then pays the order at once. Returns the refusal, or null.
     */
    static Map<String, Object> checkPay(State st, User u, Order o, Req r) {
        if (o.payType == 1 || o.payType == 2) {
            return o.amount > 0 ? null : fail("请使用余额支付");
        }
        if (o.payType != 4) {
            return fail("请选择支付方式");
        }
        if (u.payPassword.isEmpty()) {
            return fail("请先设置支付密码");
        }
        if (!st.checkPayPassword(u, r.str("pay_password", ""))) {
            return Backend.fail(8, "支付密码错误");
        }
        if (o.amount > 0 || u.coins < o.coin || u.diamonds < o.diamond || u.award < o.awardUsed) {
            return fail("余额不足");
        }
        return null;
    }

    /**
     * The answer to making or re-paying an order: a balance order is paid now; WeChat gets a prepay request and
     * Alipay an order string, both signed with this server's own key, which the app hands to the payment stand-in.
     */
    static Map<String, Object> sign(Backend b, Order o) {
        State st = b.state;
        if (o.payType == 4) {
            st.pay(o);
            return ok(map("orderno", o.orderno, "pay", "", "wx_pay", new ArrayList<>()), "支付成功");
        }
        String nonce = st.randomHex(16);
        String prepayId = "wx" + st.randomHex(14);
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat Pay's app payment sign also covers appid, partnerid and package, and it uses the
        // merchant's key. This one hashes only noncestr, prepayid and timestamp, with the per-run
        // key.
        String wxSign = State.hash(SIGN_KEY, "noncestr=" + nonce + "&prepayid=" + prepayId + "&timestamp=" + timeStamp)
                .toUpperCase();
        String biz = "out_trade_no=" + o.orderno + "&subject=" + o.name + "&total_amount=" + State.yuan(o.amount);
        // Alipay's own order string carries app_id, method and biz_content and is signed with the
        // merchant's RSA key. Here the business fields go bare, with a hash under the per-run key
        // appended.
        String pay = biz + "&sign=" + State.hash(SIGN_KEY, biz);
        return ok(map("orderno", o.orderno, "pay", o.payType == 2 ? pay : "",
                "wx_pay", o.payType == 1 ? list(map("prepayId", prepayId, "nonceStr", nonce, "sign", wxSign, "timeStamp", timeStamp))
                        : new ArrayList<>()), "下单成功");
    }

    /** This process's own signing key (random per run): the sign data means nothing outside this stand-in. */
    private static final String SIGN_KEY = Long.toHexString(new java.security.SecureRandom().nextLong());
}

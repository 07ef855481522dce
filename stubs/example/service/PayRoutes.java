/*
 * Paths of the server stand-in (see ServerStandIn) for orders, wallet and invitations.
 * Orders (s.orders: id, user_id = who pays, for_id = who gets it, kind "vip" / "money" / "chat",
 * what = the plan or option bought, money, type 1 WeChat / 2 Alipay, status "0" unpaid) stay
 * unpaid: only a test's own call of markPaid pays one. A user's "money" is the balance, its
 * "money_log" the wallet's log (newest first), "zfb" / "zfb_name" the bound Alipay account and
 * "invited" the invitation records (user_id, money = the reward) that only a test's invite() adds.
 */
package example.service;

import static example.service.ServerStandIn.fail;
import static example.service.ServerStandIn.map;
import static example.service.ServerStandIn.ok;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PayRoutes {

    private PayRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(ServerStandIn s) {
        s.on("Vipconfig/index", false, c -> ok(map("data", copies(s, "vip_plans"), "content", s.data.get("vip_content"))));
        s.on("Moneyconfig/index", false, c -> ok(map("data", copies(s, "recharge_options"))));
        s.on("Chat/chat_num_config", false, c -> ok(map("data", copies(s, "chat_num_options"))));

        s.on("Order/viporderadd", false, c -> {
            Map<String, Object> to = c.user;
            if ("1".equals(c.get("is_instead"))) {
                to = null;
                for (Map<String, Object> u : s.users) {
                    if (c.get("mobile").equals(u.get("mobile"))) {
                        to = u;
                    }
                }
                if (to == null) {
                    return fail("该手机号未注册");
                }
            }
            return order(s, c, to, "vip", "vip_plans");
        });
        s.on("Order/orderadd", false, c -> order(s, c, c.user, "money", "recharge_options"));
        s.on("Order/chatorderadd", false, c -> order(s, c, c.user, "chat", "chat_num_options"));

        s.on("User/usermoney", false, c -> {
            String money = (String) c.user.get("money");
            return ok(map("user_money", money, "user_score", money, "keyong_money", money,
                    "log", log(c.user)));
        });
        s.on("User/binding_zfb", false, c -> {
            if (c.get("zfb").isEmpty() || c.get("zfb_name").isEmpty()) {
                return fail("请填写支付宝账号和真实姓名");
            }
            c.user.put("zfb", c.get("zfb"));
            c.user.put("zfb_name", c.get("zfb_name"));
            return ok(null);
        });

        Map<String, Object> rules = (Map<String, Object>) s.data.get("withdrawal");
        s.on("Withdrawal/config", false, c -> ok(map("info", rules.get("info"))));
        s.on("Withdrawal/add", false, c -> {
            BigDecimal num;
            try {
                num = new BigDecimal(c.get("num"));
            } catch (NumberFormatException e) {
                return fail("请输入正确的提现金额");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            int times = 0;
            for (Map<String, Object> entry : log(c.user)) {
                times += "提现".equals(entry.get("memo")) && ((String) entry.get("createtime")).startsWith(today) ? 1 : 0;
            }
            if ("".equals(c.user.get("zfb"))) {
                return fail("请先绑定支付宝");
            } else if (num.compareTo(new BigDecimal(String.valueOf(rules.get("min")))) < 0) {
                return fail("满" + Math.round((Double) rules.get("min")) + "元可提现");
            } else if (num.compareTo(new BigDecimal((String) c.user.get("money"))) > 0) {
                return fail("可提现余额不足");
            } else if (times >= (Double) rules.get("per_day")) {
                return fail("每日限提" + Math.round((Double) rules.get("per_day")) + "次");
            }
            addMoney(c.user, num.negate(), "提现");
            return ok(null);
        });

        s.on("Invitation/index", false, c -> {
            List<Map<String, Object>> ranking = new ArrayList<>();
            for (Map<String, Object> u : s.users) {
                if (!invited(u).isEmpty()) {
                    ranking.add(map("nickname", u.get("nickname"), "avatar", u.get("avatar"),
                            "effective_num", String.valueOf(invited(u).size()), "allmoney", earned(u)));
                }
            }
            ranking.sort((a, b) -> Integer.parseInt((String) b.get("effective_num"))
                    - Integer.parseInt((String) a.get("effective_num")));
            Map<String, Object> info = new java.util.LinkedHashMap<>((Map<String, Object>) s.data.get("invite_rules"));
            info.put("num", String.valueOf(invited(c.user).size()));
            info.put("allmoney", earned(c.user));
            return ok(map("info", info, "data", ranking));
        });
        s.on("Invitation/chumindex", false, c -> {
            List<Object> friends = new ArrayList<>();
            for (Map<String, Object> record : invited(c.user)) {
                for (Map<String, Object> u : s.users) {
                    if (u.get("id").equals(record.get("user_id"))) {
                        friends.add(map("nickname", u.get("nickname"), "avatar", u.get("avatar"),
                                "effective_num", String.valueOf(invited(u).size()), "allmoney", record.get("money")));
                    }
                }
            }
            return ok(map("info", map("allmoney", earned(c.user)), "data", friends));
        });
        s.on("Invitation/share_code", false, c -> ok(map("link", "https://api.service.example/h5/invite?code=" + c.user.get("id"))));
        s.on("Invitation/posters", false, c -> {
            List<Object> posters = new ArrayList<>();
            for (Object poster : (List<Object>) s.data.get("posters")) {
                posters.add(map("image", s.url((String) poster)));
            }
            return ok(map("data", posters));
        });
    }

    /** A test's own call: the order is paid and what it bought is given. */
    public static void markPaid(ServerStandIn s, String orderId) {
        synchronized (s) {
            for (Map<String, Object> o : s.orders) {
                if (orderId.equals(o.get("id")) && "0".equals(o.get("status"))) {
                    o.put("status", "1");
                    Map<String, Object> to = ServerRoutes.user(s, (String) o.getOrDefault("for_id", o.get("user_id")));
                    Map<?, ?> what = (Map<?, ?>) o.get("what");
                    if ("vip".equals(o.get("kind"))) {
                        long now = System.currentTimeMillis() / 1000;
                        long from = "2".equals(to.get("is_vip")) ? Math.max(now, Long.parseLong((String) to.get("vip_time"))) : now;
                        int months = Integer.parseInt(((String) what.get("date")).replaceAll("\\D", ""));
                        to.put("is_vip", "2");
                        to.put("vip_time", String.valueOf(from + months * 30L * 24 * 3600));
                    } else if ("money".equals(o.get("kind"))) {
                        addMoney(to, new BigDecimal((String) what.get("money")), "充值");
                    } else if ("chat".equals(o.get("kind"))) {
                        to.put("chat_num", String.valueOf(Integer.parseInt(String.valueOf(to.get("chat_num")))
                                + Integer.parseInt((String) what.get("num"))));
                    }
                }
            }
        }
    }

    /** A test's own call (the app has no sign-up through an invitation): inviter invited user, rewarded with money. */
    public static void invite(ServerStandIn s, Map<String, Object> inviter, Map<String, Object> user, String money) {
        synchronized (s) {
            invited(inviter).add(map("user_id", user.get("id"), "money", money));
            addMoney(inviter, new BigDecimal(money), "邀请奖励");
        }
    }

    /** A new unpaid order of the option "ids" of the list, with what WeChat Pay or Alipay is given. */
    @SuppressWarnings("unchecked")
    private static Object order(ServerStandIn s, ServerStandIn.Call c, Map<String, Object> to, String kind, String list) {
        Map<String, Object> what = null;
        for (Map<String, Object> option : (List<Map<String, Object>>) s.data.get(list)) {
            what = c.get("ids").equals(option.get("id")) ? option : what;
        }
        if (what == null) {
            return fail("请选择套餐");
        } else if (!"1".equals(c.get("type")) && !"2".equals(c.get("type"))) {
            return fail("请选择支付方式");
        }
        String id = String.valueOf(s.newId());
        Map<String, Object> order = map("id", id, "user_id", c.user.get("id"), "for_id", to.get("id"), "kind", kind,
                "what", what, "money", what.get("money"), "type", c.get("type"), "status", "0");
        s.orders.add(order);
        return ServerRoutes.pay(c, order, kind);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> copies(ServerStandIn s, String list) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> option : (List<Map<String, Object>>) s.data.get(list)) {
            out.add(new java.util.LinkedHashMap<>(option));
        }
        return out;
    }

    private static void addMoney(Map<String, Object> user, BigDecimal amount, String memo) {
        user.put("money", new BigDecimal((String) user.get("money")).add(amount).toPlainString());
        String abs = amount.abs().toPlainString();
        log(user).add(0, map("memo", memo, "createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()),
                "flag", amount.signum() < 0 ? "2" : "1", "money", abs, "score", abs));
    }

    private static String earned(Map<String, Object> user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> record : invited(user)) {
            sum = sum.add(new BigDecimal((String) record.get("money")));
        }
        return sum.toPlainString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> log(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("money_log", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> invited(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("invited", k -> new ArrayList<>());
    }
}

/*
 * The paths of the server stand-in (see ServerStandIn): each computes its answer from the
 * stand-in's state and reference data.
 */
package example.service;

import static example.service.ServerStandIn.fail;
import static example.service.ServerStandIn.map;
import static example.service.ServerStandIn.ok;
import static example.service.ServerStandIn.reply;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers the account, message and home-list routes, and holds the lookups and formatting that
 * the other route classes share with them; every handler answers through ok, fail or reply from
 * the ServerStandIn's users, orders and reference data. Lists built with add(0, ...) go out newest
 * first and are cut by page from the 1-based page and num fields: page 2 with num 10 gives items
 * 10 to 19, or an empty list past the end. pay is where an order becomes paid. With type 3 it
 * subtracts the price from the user's money as BigDecimal strings and sets status "1", which
 * ProfileRoutes.paid then honours. Other types only return payment parameters and leave the order
 * unpaid. km gives Double.MAX_VALUE when a coordinate is missing or unparsable, so such users sort
 * last in the type 3 list.
 */
final class ServerRoutes {

    private ServerRoutes() {
    }

    /** The fields of a user that User/index and the lists give out as user_info. */
    static final String[] USER_INFO = {"id", "nickname", "avatar", "sex", "age", "address", "is_vip",
            "vip_time", "is_shiming", "money", "chat_num", "user_zhiye_id", "zy_name", "user_label_ids",
            "label", "height", "weight", "wx", "emotional_status", "x_coordinates", "y_coordinates",
            "is_zaixian"};

    static Map<String, Object> pick(Map<String, Object> user, String... keys) {
        Map<String, Object> out = map();
        for (String k : keys) {
            out.put(k, user.get(k));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static void install(ServerStandIn s) {
        s.on("Agreement/index", true, c -> ok(s.data.get("agreement")));
        s.on("Index/login_image", true, c -> ok(map("image", s.url((String) s.data.get("login_image")))));

        s.on("User/index", false, c -> ok(map("user_info", pick(c.user, USER_INFO),
                "avatar_audit", c.user.get("avatar_audit"), "userFace_audit", c.user.get("userFace_audit"),
                "user_look_num", String.valueOf(((List<?>) c.user.get("visitors")).size()),
                "zfb", c.user.get("zfb"), "zfb_name", c.user.get("zfb_name"))));
        s.on("User/is_zaixian", false, c -> {
            c.user.put("is_zaixian", c.get("is_zaixian"));
            return ok(null);
        });
        s.on("Index/ryzc", false, c -> ok(map("data", map("token", "im-" + c.user.get("id"),
                "userId", String.valueOf(c.user.get("id"))))));
        s.on("Index/validation", false, c -> reply((Integer) c.user.get("validation"), "", null));

        // Platform messages ("type" 1, the default) and who viewed the user ("type" 2), newest first.
        s.on("Msg/index", false, c -> {
            List<Object> list = new ArrayList<>();
            if ("2".equals(c.get("type"))) {
                for (Map<String, Object> visit : (List<Map<String, Object>>) c.user.get("visitors")) {
                    for (Map<String, Object> u : s.users) {
                        if (u.get("id").equals(visit.get("user_id"))) {
                            list.add(0, map("content", u.get("nickname") + "看过你", "createtime", time(visit.get("time"))));
                        }
                    }
                }
            } else {
                for (Object message : (List<Object>) c.user.get("messages")) {
                    list.add(0, message);
                }
            }
            return ok(map("data", page(list, c)));
        });
        s.on("Msg/one", false, c -> {
            List<Map<String, Object>> list = (List<Map<String, Object>>) c.user.get("messages");
            Map<String, Object> last = list.isEmpty() ? null : list.get(list.size() - 1);
            return ok(map("info", last == null ? null
                    : map("system", map("content", last.get("content"), "createtime", time(last.get("createtime"))))));
        });

        // The home lists and, with "key", the search; users hidden from the home page show only in the search, and
        // each row's distance_show is its user's own switch.
        s.on("Index/maleindex", false, c -> {
            if (c.params.containsKey("key") && c.get("key").isEmpty()) {
                return fail("请输入搜索内容");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            String sex = c.get("sex").isEmpty() ? ("1".equals(c.user.get("sex")) ? "2" : "1") : c.get("sex");
            String city = c.get("city").replace("市", "");
            for (Map<String, Object> u : s.users) {
                if (u != c.user && sex.equals(u.get("sex")) && ((String) u.get("address")).replace("市", "").contains(city)
                        && ((String) u.get("nickname")).contains(c.get("key")) && (c.params.containsKey("key") || !privacy(u, "don_index_show"))) {
                    found.add(u);
                }
            }
            if ("2".equals(c.get("type"))) {
                java.util.Collections.reverse(found);
            } else if ("3".equals(c.get("type"))) {
                found.sort(java.util.Comparator.comparingDouble(u -> km(c.user, u)));
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : found) {
                Map<String, Object> row = pick(u, "id", "nickname", "avatar", "sex", "address",
                        "is_zaixian", "is_shiming", "x_coordinates", "y_coordinates");
                row.put("age", String.valueOf(u.get("age")));
                row.put("name", u.get("zy_name"));
                row.put("ablnum", String.valueOf(((List<?>) u.get("album")).size()));
                row.put("user_label_ids", labels(s, (String) u.get("user_label_ids")));
                row.put("distance_show", privacy(u, "distance_show") ? "2" : "1");
                list.add(row);
            }
            return ok(map("data", page(list, c)));
        });
    }

    /** Whether the user turned this privacy switch of theirs on (User/yinsiup). */
    static boolean privacy(Map<String, Object> u, String key) {
        return "2".equals(String.valueOf(SettingRoutes.config(u, "yinsi").get(key)));
    }

    /** The user with this id, null if none. */
    static Map<String, Object> user(ServerStandIn s, String id) {
        for (Map<String, Object> u : s.users) {
            if (id.equals(u.get("id"))) {
                return u;
            }
        }
        return null;
    }

    /**
     * The answer to a new unpaid order (fields "id", "money"): from the balance ("type" 3) it is paid at once when
     * the user's "money" covers it; otherwise what WeChat Pay ("type" 1) or Alipay is given.
     */
    static Object pay(ServerStandIn.Call c, Map<String, Object> order, String subject) {
        String id = (String) order.get("id");
        String money = String.valueOf(order.get("money"));
        if ("3".equals(c.get("type"))) {
            BigDecimal balance = new BigDecimal(String.valueOf(c.user.get("money")));
            if (balance.compareTo(new BigDecimal(money)) < 0) {
                return reply(2, "余额不足", null);
            }
            c.user.put("money", balance.subtract(new BigDecimal(money)).toPlainString());
            order.put("status", "1");
            return ok(null);
        }
        if ("1".equals(c.get("type"))) {
            return ok(new Gson().toJson(map("appid", "wx0000000000000000", "partnerid", "1000000001",
                    "prepayid", "wx" + id, "package", "Sign=WXPay", "noncestr", id,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned")));
        }
        return ok("out_trade_no=" + id + "&total_amount=" + money + "&subject=" + subject);
    }

    /** A time in seconds as the app shows it as given. */
    static String time(Object seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA)
                .format(new java.util.Date(Long.parseLong(String.valueOf(seconds)) * 1000));
    }

    /** The page of a list that the "page" and "num" fields ask for. */
    static List<Object> page(List<Object> list, ServerStandIn.Call c) {
        int num = c.num("num", 10);
        int from = Math.max(0, (c.num("page", 1) - 1) * num);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + num, list.size())));
    }

    @SuppressWarnings("unchecked")
    static List<Object> labels(ServerStandIn s, String ids) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> label : (List<Map<String, Object>>) s.data.get("labels")) {
            for (String id : (ids == null ? "" : ids).split(",")) {
                if (id.equals(String.valueOf(((Number) label.get("id")).intValue()))) {
                    out.add(map("name", label.get("name")));
                }
            }
        }
        return out;
    }

    /** Distance in km between two users' stored coordinates; unknown (no coordinates) is the farthest. */
    static double km(Map<String, Object> a, Map<String, Object> b) {
        try {
            double lng1 = Double.parseDouble((String) a.get("x_coordinates"));
            double lat1 = Double.parseDouble((String) a.get("y_coordinates"));
            double lng2 = Double.parseDouble((String) b.get("x_coordinates"));
            double lat2 = Double.parseDouble((String) b.get("y_coordinates"));
            double dLat = Math.toRadians(lat2 - lat1);
            double dLng = Math.toRadians(lng2 - lng1);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                    * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 12742 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }
}

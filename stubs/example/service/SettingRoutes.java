/*
 * Paths of the server stand-in (see ServerStandIn) for settings, reports and location.
 * A user's "msgconfig" and "yinsi" hold their switches (1 = off, 2 = on), "opinions" their feedback
 * texts and "reports" the reports they made; "blocked" (see ProfileRoutes) the ids they blocked.
 * A cancelled user's tokens go and the user is no longer found by login.
 */
package example.service;

import static example.service.ServerStandIn.fail;
import static example.service.ServerStandIn.map;
import static example.service.ServerStandIn.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SettingRoutes {

    private SettingRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(ServerStandIn s) {
        s.on("Msgconfig/index", false, c -> ok(map("config", config(c.user, "msgconfig"))));
        s.on("Msgconfig/edit", false, c -> edit(config(c.user, "msgconfig"), c));
        s.on("User/yinsicondig", false, c -> ok(map("config", config(c.user, "yinsi"))));
        s.on("User/yinsiup", false, c -> edit(config(c.user, "yinsi"), c));

        s.on("Shielding/index", false, c -> {
            List<Object> list = new ArrayList<>();
            for (Object id : (List<Object>) c.user.getOrDefault("blocked", new ArrayList<>())) {
                for (Map<String, Object> u : s.users) {
                    if (String.valueOf(id).equals(u.get("id"))) {
                        list.add(map("id", Integer.parseInt((String) u.get("id")), "nickname", u.get("nickname"),
                                "avatar", u.get("avatar")));
                    }
                }
            }
            return ok(map("data", list));
        });

        s.on("Opinion/add", false, c -> {
            if (c.get("content").trim().isEmpty()) {
                return fail("请填写内容");
            }
            ((List<Object>) c.user.computeIfAbsent("opinions", k -> new ArrayList<>())).add(c.get("content"));
            return ok(null);
        });

        s.on("Agreement/weburl", false, c -> ok(map("url", s.url((String) s.data.get("service_url")))));

        s.on("User/cancellation", false, c -> {
            if (c.get("reson").isEmpty()) {
                return fail("请选择注销原因");
            }
            c.user.put("cancel_reason", c.get("reson"));
            s.users.remove(c.user);
            s.tokens.values().removeIf(u -> u == c.user);
            return ok(null);
        });

        s.on("Jubao/jubaocate", false, c -> ok(map("data", s.data.get("report_categories"))));
        s.on("Jubao/add", false, c -> {
            boolean known = false;
            for (Map<String, Object> cate : (List<Map<String, Object>>) s.data.get("report_categories")) {
                known |= c.get("cate_id").equals(String.valueOf(((Number) cate.get("id")).intValue()));
            }
            if (!known) {
                return fail("请选择举报类型");
            }
            List<Map<String, Object>> targets = "2".equals(c.get("type")) ? s.articles : "1".equals(c.get("type")) ? s.users : null;
            if (targets == null || targets.stream().noneMatch(t -> c.get("ids").equals(String.valueOf(t.get("id"))))) {
                return fail("举报对象不存在");
            }
            ((List<Object>) c.user.computeIfAbsent("reports", k -> new ArrayList<>())).add(map("type", c.get("type"),
                    "ids", c.get("ids"), "cate_id", c.get("cate_id"), "content", c.get("content")));
            return ok(null);
        });

        s.on("User/up_coordinates", false, c -> {
            try {
                Double.parseDouble(c.get("x_coordinates"));
                Double.parseDouble(c.get("y_coordinates"));
            } catch (NumberFormatException e) {
                return fail("坐标错误");
            }
            c.user.put("x_coordinates", c.get("x_coordinates"));
            c.user.put("y_coordinates", c.get("y_coordinates"));
            return ok(null);
        });
    }

    /** A user's switches of one kind: notifications on ("2") and privacy switches off ("1") until changed. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> config(Map<String, Object> user, String kind) {
        return (Map<String, Object>) user.computeIfAbsent(kind, k -> "yinsi".equals(k)
                ? map("album_money", 1, "don_index_show", 1, "distance_show", 1)
                : map("siliao", 2, "tongcheng", 2, "xitong", 2, "shouyi", 2, "lookmy", 2, "baoming", 2));
    }

    /** Sets the key "up_key" of a user's switches to "up_val" (1 or 2). */
    private static Object edit(Map<String, Object> config, ServerStandIn.Call c) {
        if (!config.containsKey(c.get("up_key")) || !"1".equals(c.get("up_val")) && !"2".equals(c.get("up_val"))) {
            return fail("设置项错误");
        }
        config.put(c.get("up_key"), Integer.parseInt(c.get("up_val")));
        return ok(null);
    }
}

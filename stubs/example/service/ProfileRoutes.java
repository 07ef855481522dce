/*
 * Paths of the server stand-in (see ServerStandIn) for another user's profile and albums.
 * A user's "album" holds photo maps (id, image, status "2" = burn after reading, audit "2" =
 * approved, "burned" = ids of the viewers who have seen it) and "videos" video maps (id, image =
 * the video's URL, audit). Looking at a profile adds the viewer to its "visitors"; "blocked" lists
 * the ids a user has blocked. An article's likes and sign-ups are "give_ids" / "sign_ids" with
 * their counts "give_num" / "sign_num". Orders of Order/album_video_orderadd (flag 1 = the album,
 * 3 = the WeChat id) are made unpaid; from the balance ("type" 3) they are paid at once when the
 * user's "money" covers the price.
 */
package example.service;

import static example.service.ServerStandIn.fail;
import static example.service.ServerStandIn.map;
import static example.service.ServerStandIn.ok;
import static example.service.ServerStandIn.reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers the profile, album, WeChat-id, ordering, blocking and like/sign-up routes, all of
 * which need a signed-in token, and each handler reads and changes the users, articles and orders
 * held by the ServerStandIn it is installed on. Whether a viewer sees an upload is decided by
 * seen, and whether a paid item is shown by paid. paid grants access to a VIP, to the owner, or
 * through an order with status "1" matching the same viewer, owner and flag, so a new order
 * unlocks nothing until pay marks it paid. Nested lists such as visitors, blocked, burned and
 * give_ids are created empty on first use by list, so a handler never finds them missing.
 */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void install(ServerStandIn s) {
        s.on("Index/details", false, c -> {
            Map<String, Object> u = ServerRoutes.user(s, c.get("ids"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (u != c.user) {
                List<Map<String, Object>> visitors = list(u, "visitors");
                visitors.removeIf(v -> c.user.get("id").equals(v.get("user_id")));
                visitors.add(map("user_id", c.user.get("id"), "time", String.valueOf(System.currentTimeMillis() / 1000)));
            }
            Map<String, Object> info = ServerRoutes.pick(u, "id", "nickname", "avatar", "sex", "is_zaixian",
                    "address", "x_coordinates", "y_coordinates", "height", "weight");
            info.put("age", String.valueOf(u.get("age")));
            info.put("is_vip", "2".equals(u.get("is_vip")) ? "2" : "1");
            info.put("is_shiming", "2".equals(u.get("is_shiming")) ? "2" : "1");
            info.put("zhi_name", u.get("zy_name"));
            info.put("wx", paid(s, c.user, u, "3") ? u.get("wx") : "******");
            info.put("audio", u.getOrDefault("audio", ""));
            info.put("seconds", String.valueOf(u.getOrDefault("seconds", "0")));
            List<Object> videos = new ArrayList<>();
            for (Map<String, Object> v : ProfileRoutes.<Map<String, Object>>list(u, "videos")) {
                if (seen(c.user, u, v)) {
                    videos.add(map("id", String.valueOf(v.get("id")), "image", map("video_image", v.get("image"))));
                }
            }
            List<Object> articles = new ArrayList<>();
            for (Map<String, Object> a : s.articles) {
                if (u.get("id").equals(String.valueOf(a.get("user_id")))) {
                    articles.add(map("id", a.get("id"), "content", a.get("content"), "createtime", a.get("createtime"),
                            "date", a.get("addtime"), "tiaojian_name", a.get("tiaojian_name"), "images", a.getOrDefault("images", new ArrayList<>()),
                            "give_num", a.getOrDefault("give_num", 0), "sign_num", a.getOrDefault("sign_num", 0),
                            "give_flag", list(a, "give_ids").contains(c.user.get("id")) ? 2 : 1,
                            "sign_flag", list(a, "sign_ids").contains(c.user.get("id")) ? 2 : 1));
                }
            }
            return ok(map("key_c", "".equals(u.get("wx")) ? "0" : "1", "look_money", price(s, "3"),
                    "album_money", !ServerRoutes.privacy(u, "album_money") || paid(s, c.user, u, "1") ? "1" : "2", "fufei", price(s, "1"),
                    "user_info", info, "user_ablnum", album(c, u),
                    "user_lebel", ServerRoutes.labels(s, (String) u.get("user_label_ids")),
                    "user_dongtai", articles, "user_video", videos));
        });

        s.on("Useralbum/taindex", false, c -> {
            Map<String, Object> u = ServerRoutes.user(s, c.get("ids"));
            return u == null ? fail("用户不存在") : ok(map("data", album(c, u)));
        });

        s.on("Useralbum/burning", false, c -> {
            for (Map<String, Object> u : s.users) {
                for (Map<String, Object> photo : ProfileRoutes.<Map<String, Object>>list(u, "album")) {
                    if (c.get("ids").equals(String.valueOf(photo.get("id")))) {
                        List<Object> burned = list(photo, "burned");
                        if (!burned.contains(c.user.get("id"))) {
                            burned.add(c.user.get("id"));
                        }
                        return ok(null);
                    }
                }
            }
            return fail("照片不存在");
        });

        s.on("Index/look_wx", false, c -> {
            Map<String, Object> u = ServerRoutes.user(s, c.get("ids"));
            if (u == null) {
                return fail("用户不存在");
            }
            return paid(s, c.user, u, "3") ? ok(map("wx", u.get("wx")))
                    : reply(3, "成为会员或支付后查看微信", map("look_money", price(s, "3")));
        });

        s.on("Order/album_video_orderadd", false, c -> {
            String flag = c.get("flag");
            if (!"1".equals(flag) && !"3".equals(flag) || ServerRoutes.user(s, c.get("user_id")) == null) {
                return fail("订单参数错误");
            }
            String id = String.valueOf(s.newId());
            Map<String, Object> order = map("id", id, "user_id", c.user.get("id"), "to_user_id", c.get("user_id"),
                    "flag", flag, "type", c.get("type"), "money", price(s, flag), "status", "0");
            s.orders.add(order);
            return ServerRoutes.pay(c, order, "1".equals(flag) ? "相册" : "微信");
        });

        s.on("Shielding/add", false, c -> {
            if (ServerRoutes.user(s, c.get("ids")) == null) {
                return fail("用户不存在");
            }
            List<Object> blocked = list(c.user, "blocked");
            if (!blocked.contains(c.get("ids"))) {
                blocked.add(c.get("ids"));
            }
            return ok(null);
        });

        s.on("Shielding/del", false, c -> list(c.user, "blocked").remove(c.get("ids")) ? ok(null) : fail("该用户不在黑名单中"));

        s.on("Userdynamic/give", false, c -> {
            for (Map<String, Object> a : s.articles) {
                if (c.get("ids").equals(String.valueOf(a.get("id")))) {
                    String what = "2".equals(c.get("status")) ? "sign" : "give";
                    List<Object> ids = list(a, what + "_ids");
                    if (!ids.remove(c.user.get("id"))) {
                        ids.add(c.user.get("id"));
                    }
                    a.put(what + "_num", ids.size());
                    return ok(null);
                }
            }
            return fail("动态不存在");
        });
    }

    /** The photos of u as the viewer of the call sees them: is_status "1" = already seen. */
    private static List<Object> album(ServerStandIn.Call c, Map<String, Object> u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> photo : ProfileRoutes.<Map<String, Object>>list(u, "album")) {
            if (seen(c.user, u, photo)) {
                out.add(map("id", String.valueOf(photo.get("id")), "image", photo.get("image"), "status", photo.get("status"),
                        "is_status", list(photo, "burned").contains(c.user.get("id")) ? "1" : "0",
                        "is_self", photo.getOrDefault("is_self", "1")));
            }
        }
        return out;
    }

    /** Others see an upload of u once the site approved it (audit "2"); u sees all but refused ones. */
    private static boolean seen(Map<String, Object> viewer, Map<String, Object> u, Map<String, Object> upload) {
        return "2".equals(upload.get("audit")) || viewer == u && !"3".equals(upload.get("audit"));
    }

    /** Whether the viewer may see what the flag buys of u: a VIP, u self, or a paid order. */
    private static boolean paid(ServerStandIn s, Map<String, Object> viewer, Map<String, Object> u, String flag) {
        if ("2".equals(viewer.get("is_vip")) || viewer == u) {
            return true;
        }
        for (Map<String, Object> o : s.orders) {
            if (viewer.get("id").equals(o.get("user_id")) && u.get("id").equals(o.get("to_user_id"))
                    && flag.equals(o.get("flag")) && "1".equals(o.get("status"))) {
                return true;
            }
        }
        return false;
    }

    private static String price(ServerStandIn s, String flag) {
        return String.valueOf(((Map<?, ?>) s.data.get("prices")).get("1".equals(flag) ? "album" : "look_wx"));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Map<String, Object> m, String key) {
        return (List<T>) m.computeIfAbsent(key, k -> new ArrayList<>());
    }
}

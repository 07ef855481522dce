/*
 * Paths of the server stand-in (see ServerStandIn) for articles: the feed and a user's own
 * posts, themes and conditions, publishing, deleting, likes and sign-ups. An article in s.articles
 * (newest first) has the fields of ArticleListResponse.DataBean.DataDto; it also keeps the ids of
 * the users who liked it ("give_ids") and who signed up ("sign_ids", with their times in
 * "sign_times"), from which each viewer's give_flag / sign_flag are computed (2 = done, 1 = not).
 */
package example.service;

import static example.service.ServerStandIn.fail;
import static example.service.ServerStandIn.map;
import static example.service.ServerStandIn.ok;
import static example.service.ServerStandIn.reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ArticleRoutes {

    private ArticleRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(ServerStandIn s) {
        s.on("Userdynamic/zhuti", false, c -> ok(map("data", s.data.get("themes"))));
        s.on("Userdynamic/tiaojian", false, c -> ok(map("data", s.data.get("conditions"))));

        s.on("Userdynamic/index", false, c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : s.articles) {
                if ((c.get("sex").isEmpty() || c.get("sex").equals(a.get("sex")))
                        && (c.get("user_id").isEmpty() || c.get("user_id").equals(String.valueOf(a.get("user_id"))))) {
                    list.add(view(a, c.user));
                }
            }
            List<Object> banner = new ArrayList<>();
            for (Map<String, Object> item : (List<Map<String, Object>>) s.data.get("banner")) {
                banner.add(map("image", s.url((String) item.get("image")), "link", item.get("link")));
            }
            return ok(map("data", ServerRoutes.page(list, c), "banner", banner));
        });

        s.on("Userdynamic/fabu", false, c -> {
            String theme = name(s.data.get("themes"), c.get("zhuti_id"));
            if (theme.isEmpty()) {
                return fail("请选择主题");
            }
            List<String> conditions = new ArrayList<>();
            for (String id : c.get("tiaojian_ids").split(",")) {
                conditions.add(name(s.data.get("conditions"), id));
            }
            Map<String, Object> u = c.user;
            Map<String, Object> a = map("id", s.newId(), "user_id", Integer.parseInt((String) u.get("id")),
                    "nickname", u.get("nickname"), "avatar", u.get("avatar"), "sex", u.get("sex"),
                    "is_shiming", u.get("is_shiming"), "createtime", String.valueOf(System.currentTimeMillis() / 1000),
                    "content", c.get("content"), "name", theme, "address", c.get("address"),
                    "addtime", c.get("addtime"), "tiaojian_name", String.join(",", conditions),
                    "images", new ArrayList<String>(), "give_num", 0, "sign_num", 0);
            s.articles.add(0, a);
            return reply(1, "发布成功", null);
        });

        s.on("Userdynamic/del", false, c -> {
            Map<String, Object> a = find(s, c.get("ids"));
            if (a == null || !String.valueOf(a.get("user_id")).equals(c.user.get("id"))) {
                return fail("动态不存在");
            }
            s.articles.remove(a);
            return reply(1, "删除成功", null);
        });

        // Likes and sign-ups (ProfileRoutes' Userdynamic/give) keep "give_ids" / "sign_ids"; the
        // time of each sign-up is kept here for the owner's list.
        ServerStandIn.Handler give = s.route("Userdynamic/give");
        s.on("Userdynamic/give", false, c -> {
            Object answer = give.handle(c);
            Map<String, Object> a = find(s, c.get("ids"));
            if (a != null && "2".equals(c.get("status"))) {
                signTimes(a).put((String) c.user.get("id"), String.valueOf(System.currentTimeMillis() / 1000));
            }
            return answer;
        });

        // The users signed up for an article, for its owner's detail screen.
        s.on("Userdynamic/To_sign_up", false, c -> {
            Map<String, Object> a = find(s, c.get("ids"));
            if (a == null) {
                return fail("动态不存在");
            }
            List<Object> list = new ArrayList<>();
            for (Object id : ids(a, "sign_ids")) {
                for (Map<String, Object> u : s.users) {
                    if (id.equals(u.get("id"))) {
                        list.add(map("id", Integer.parseInt((String) id), "nickname", u.get("nickname"),
                                "avatar", u.get("avatar"), "sex", num(u.get("sex")), "age", u.get("age"),
                                "is_vip", num(u.get("is_vip")), "is_shiming", num(u.get("is_shiming")),
                                "name", u.get("zy_name"), "address", u.get("address"), "createtime", signTimes(a).get(id)));
                    }
                }
            }
            return ok(map("data", list));
        });
    }

    /** An article as one viewer sees it: the stored fields with the viewer's flags. */
    static Map<String, Object> view(Map<String, Object> a, Map<String, Object> viewer) {
        Map<String, Object> out = new LinkedHashMap<>(a);
        out.remove("give_ids");
        out.remove("sign_ids");
        out.remove("sign_times");
        out.put("give_flag", ids(a, "give_ids").contains(viewer.get("id")) ? 2 : 1);
        out.put("sign_flag", ids(a, "sign_ids").contains(viewer.get("id")) ? 2 : 1);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        out.put("guo_flag", String.valueOf(a.get("addtime")).compareTo(today) >= 0 ? 1 : 2);
        return out;
    }

    static Map<String, Object> find(ServerStandIn s, String id) {
        for (Map<String, Object> a : s.articles) {
            if (String.valueOf(a.get("id")).equals(id)) {
                return a;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> ids(Map<String, Object> a, String key) {
        return (List<Object>) a.computeIfAbsent(key, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> signTimes(Map<String, Object> a) {
        return (Map<String, String>) a.computeIfAbsent("sign_times", k -> new LinkedHashMap<String, String>());
    }

    /** The name of the entry of a reference list (themes, conditions) with this id, "" if none. */
    @SuppressWarnings("unchecked")
    private static String name(Object entries, String id) {
        for (Map<String, Object> entry : (List<Map<String, Object>>) entries) {
            if (String.valueOf(((Number) entry.get("id")).intValue()).equals(id.trim())) {
                return (String) entry.get("name");
            }
        }
        return "";
    }

    private static int num(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Paths of the server stand-in (see ServerStandIn) for login, SMS codes, registration and profiles.
 */
package example.service;

import static example.service.ServerStandIn.fail;
import static example.service.ServerStandIn.map;
import static example.service.ServerStandIn.ok;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AccountRoutes {

    private AccountRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(ServerStandIn s) {
        // The last SMS code sent to each mobile.
        Map<String, String> codes = new HashMap<>();
        SecureRandom random = new SecureRandom();

        // The one-tap sign-in service's token is "jv-<number>" (see JVerificationInterface).
        s.on("Index/phonelogin", true, c -> c.get("loginToken").startsWith("jv-")
                ? ok(map("mobile", c.get("loginToken").substring(3))) : fail("认证失败，请使用验证码登录"));

        s.on("Sms/send", true, c -> {
            if (c.get("mobile").length() != 11) {
                return fail("手机号格式不正确");
            }
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(c.get("mobile"), code);
            // The code only goes to s.log and no text message reaches the phone, while the real
            // Sms/send is what delivers the code the user types in.
            s.log("sms to " + c.get("mobile") + ": " + code);
            return ok(null);
        });

        // type 1: a number the one-tap service verified; type 2: with the SMS code as captcha.
        s.on("User/mobilelogin", true, c -> {
            String mobile = c.get("mobile");
            if ("2".equals(c.get("type")) && (c.get("captcha").isEmpty() || !c.get("captcha").equals(codes.get(mobile)))) {
                return fail("验证码错误");
            }
            codes.remove(mobile);
            Map<String, Object> user = null;
            for (Map<String, Object> u : s.users) {
                if (mobile.equals(u.get("mobile"))) {
                    user = u;
                }
            }
            if (user == null) {
                user = s.addUser(mobile);
            }
            // flag 1: a user who has not registered a sex yet.
            return ok(map("flag", "".equals(user.get("sex")) ? 1 : 0, "token", s.login(user)));
        });

        s.on("User/register", false, c -> {
            if (!"1".equals(c.get("sex")) && !"2".equals(c.get("sex"))) {
                return fail("请选择性别");
            }
            c.user.put("sex", c.get("sex"));
            return ok(null);
        });

        s.on("Common/upload", false, c -> {
            if (c.files.isEmpty()) {
                return fail("请选择图片");
            }
            Map.Entry<String, byte[]> file = c.files.entrySet().iterator().next();
            return ok(map("fullurl", s.store(file.getKey().substring(file.getKey().indexOf(':') + 1), file.getValue())));
        });

        s.on("User/zhiye", false, c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> occupation : (List<Map<String, Object>>) s.data.get("occupations")) {
                list.add(map("id", ((Number) occupation.get("id")).intValue(), "name", occupation.get("name")));
            }
            return ok(map("data", list));
        });

        s.on("User/label", false, c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> label : (List<Map<String, Object>>) s.data.get("labels")) {
                if (c.get("sex").equals(label.get("sex"))) {
                    list.add(map("id", ((Number) label.get("id")).intValue(), "name", label.get("name")));
                }
            }
            return ok(map("data", list));
        });

        s.on("User/male_profile", false, c -> {
            profile(s, c);
            return ok(null);
        });

        s.on("User/girl_profile", false, c -> {
            profile(s, c);
            c.user.put("wx", c.get("wx"));
            c.user.put("height", c.get("height"));
            c.user.put("weight", c.get("weight"));
            c.user.put("emotional_status", c.get("emotional_status"));
            for (String image : c.get("image").split(",")) {
                if (!image.isEmpty()) {
                    ((List<Object>) c.user.get("album")).add(map("id", String.valueOf(s.newId()),
                            "user_id", c.user.get("id"), "image", image, "status", "1", "audit", "2",
                            "createtime", String.valueOf(System.currentTimeMillis() / 1000)));
                }
            }
            return ok(map("kfwx", s.data.get("kfwx")));
        });
    }

    /** The fields both sexes' profile forms send. */
    @SuppressWarnings("unchecked")
    private static void profile(ServerStandIn s, ServerStandIn.Call c) {
        c.user.put("nickname", c.get("nickname"));
        c.user.put("avatar", c.get("avatar"));
        c.user.put("age", c.num("age", 0));
        c.user.put("address", c.get("address"));
        c.user.put("x_coordinates", c.get("x_coordinates"));
        c.user.put("y_coordinates", c.get("y_coordinates"));
        c.user.put("user_zhiye_id", c.get("zhi_id"));
        c.user.put("zy_name", "");
        for (Map<String, Object> occupation : (List<Map<String, Object>>) s.data.get("occupations")) {
            if (c.get("zhi_id").equals(String.valueOf(((Number) occupation.get("id")).intValue()))) {
                c.user.put("zy_name", occupation.get("name"));
            }
        }
        c.user.put("user_label_ids", c.get("user_label_ids"));
        List<String> names = new ArrayList<>();
        for (Object label : ServerRoutes.labels(s, c.get("user_label_ids"))) {
            names.add((String) ((Map<String, Object>) label).get("name"));
        }
        c.user.put("label", String.join(",", names));
    }
}

/*
 * Paths of the server stand-in (see ServerStandIn) for my tab: photos, videos, audio, visitors, certification.
 */
package example.service;

import static example.service.ServerStandIn.fail;
import static example.service.ServerStandIn.map;
import static example.service.ServerStandIn.ok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class MineRoutes {

    private MineRoutes() {
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> user, String key) {
        return (List<Map<String, Object>>) user.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Removes the entries of the comma-joined "ids"; fails when none of them is the user's. */
    static Object remove(List<Map<String, Object>> list, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        return list.removeIf(m -> wanted.contains(String.valueOf(m.get("id")))) ? ok(null) : fail("内容不存在");
    }

    static void install(ServerStandIn s) {
        // Uploaded videos and recordings (the app sends both here; "type" is "mp3" for audio).
        s.on("Common/video", false, c -> {
            if (c.files.isEmpty()) {
                return fail("请选择文件");
            }
            Map.Entry<String, byte[]> file = c.files.entrySet().iterator().next();
            return ok(map("fullurl", s.store(file.getKey().substring(file.getKey().indexOf(':') + 1), file.getValue())));
        });

        // My album: photos are under review (audit "1") until the site approves them ("2") or not ("3");
        // status "1" is a normal photo, "2" burns after reading.
        s.on("Useralbum/index", false, c -> ok(map("data", new ArrayList<>(list(c.user, "album")))));
        s.on("Useralbum/imageadd", false, c -> {
            if (c.get("image").isEmpty()) {
                return fail("请上传图片");
            }
            list(c.user, "album").add(map("id", String.valueOf(s.newId()), "user_id", c.user.get("id"),
                    "image", c.get("image"), "status", c.get("status"),
                    "audit", "1", "createtime", now()));
            return ok(null);
        });
        s.on("Useralbum/imagedel", false, c -> remove(list(c.user, "album"), c.get("ids")));
        s.on("Useralbum/album_up", false, c -> {
            List<String> ids = Arrays.asList(c.get("ids").split(","));
            int changed = 0;
            for (Map<String, Object> photo : list(c.user, "album")) {
                if (ids.contains(String.valueOf(photo.get("id")))) {
                    photo.put("status", c.get("status"));
                    changed++;
                }
            }
            return changed > 0 ? ok(null) : fail("图片不存在");
        });

        // Videos: entries hold the video's URL as "image" and its cover as "video_image" (Uservideo/index,
        // the list of mine and the home list, is in HomeRoutes).
        s.on("Uservideo/videoadd", false, c -> {
            if (c.get("image").isEmpty()) {
                return fail("请上传视频");
            }
            list(c.user, "videos").add(map("id", String.valueOf(s.newId()), "image", c.get("image"),
                    "video_image", s.url("/static/video_cover.png"), "audit", "1", "createtime", now()));
            return ok(null);
        });
        s.on("Uservideo/videodel", false, c -> remove(list(c.user, "videos"), c.get("ids")));

        // My voice introduction, one at a time: the user's "audio" (its URL, as Index/details gives it
        // out), "seconds", "audio_id" and "audio_audit" (1 under review); with none, "data" is an empty list.
        s.on("Useraudio/index", false, c -> "".equals(c.user.getOrDefault("audio", "")) ? ok(new ArrayList<>())
                : ok(map("info", map("id", c.user.get("audio_id"), "audit", c.user.get("audio_audit"),
                "seconds", c.user.get("seconds"), "image", c.user.get("audio")))));
        s.on("Useraudio/audioadd", false, c -> {
            if (c.get("image").isEmpty()) {
                return fail("请上传音频");
            }
            c.user.put("audio", c.get("image"));
            c.user.put("seconds", c.get("seconds"));
            c.user.put("audio_id", s.newId());
            c.user.put("audio_audit", 1);
            return ok(null);
        });
        s.on("Useraudio/audiodel", false, c -> {
            if ("".equals(c.user.getOrDefault("audio", "")) || !c.get("ids").equals(String.valueOf(c.user.get("audio_id")))) {
                return fail("音频不存在");
            }
            c.user.put("audio", "");
            c.user.put("seconds", "0");
            return ok(null);
        });

        // Who looked at my profile (Index/details keeps one visit per visitor, the latest last), newest first.
        s.on("User/lookmy", false, c -> {
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> visits = list(c.user, "visitors");
            for (int i = visits.size() - 1; i >= 0; i--) {
                for (Map<String, Object> u : s.users) {
                    if (u.get("id").equals(visits.get(i).get("user_id"))) {
                        out.add(map("user_id", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                                "age", String.valueOf(u.get("age")), "address", u.get("address"),
                                "createtime", visits.get(i).get("time")));
                    }
                }
            }
            return ok(map("data", ServerRoutes.page(out, c)));
        });

        // Face certification: the photo waits for the site's review ("1"; "2" passed, "3" refused).
        s.on("User/certification", false, c -> {
            if (c.get("imageA").isEmpty()) {
                return fail("请上传认证照片");
            }
            c.user.put("face_image", c.get("imageA"));
            c.user.put("userFace_audit", "1");
            return ok(null);
        });
    }
}

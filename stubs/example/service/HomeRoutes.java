/*
 * Paths of the server stand-in (see ServerStandIn) for home lists, videos, search and city.
 */
package example.service;

import static example.service.ServerStandIn.map;
import static example.service.ServerStandIn.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    private HomeRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(ServerStandIn s) {
        // Each user's "videos" (entries id, image = the video, video_image = its cover, audit, as
        // Uservideo/videoadd stores them; the replies name the video "video_image" and the cover
        // "image"): without "type" the caller's own; "type" 1 = those of the other sex not refused
        // ("audit" 3), for the home video tab, less those of users hidden from the home page.
        s.on("Uservideo/index", false, c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : s.users) {
                boolean home = "1".equals(c.get("type"));
                if (home ? u.get("sex").equals(c.user.get("sex")) || "".equals(u.get("sex")) || ServerRoutes.privacy(u, "don_index_show")
                        : u != c.user) {
                    continue;
                }
                for (Map<String, Object> v : (List<Map<String, Object>>) u.getOrDefault("videos", new ArrayList<>())) {
                    Map<String, Object> image = map("image", v.get("video_image"), "video_image", v.get("image"));
                    if (!home) {
                        list.add(map("id", v.get("id"), "image", image, "audit", v.get("audit")));
                    } else if (!"3".equals(String.valueOf(v.get("audit")))) {
                        list.add(map("user_id", Integer.parseInt((String) u.get("id")), "nickname", u.get("nickname"),
                                "avatar", u.get("avatar"), "image", image));
                    }
                }
            }
            return ok(map("data", ServerRoutes.page(list, c)));
        });
    }
}

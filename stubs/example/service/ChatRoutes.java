/*
 * Paths of the server stand-in (see ServerStandIn) for chat gate and messages.
 * Two users may chat when a paid chat order (Order/album_video_orderadd, flag 4) is between them
 * or a free chat put each in the other's "chats" list. Women open chats with men through
 * Chat/user_chat_ids (free chats of the day, then bought chats "chat_num"); men open chats with
 * women through Msg/msgmoney (VIPs use the free chats of the day, others pay per chat). Chat
 * orders are made unpaid; from the balance ("type" 3) they are paid at once when the user's
 * "money" covers the price.
 */
package example.service;

import static example.service.ServerStandIn.fail;
import static example.service.ServerStandIn.map;
import static example.service.ServerStandIn.ok;
import static example.service.ServerStandIn.reply;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void install(ServerStandIn s) {
        s.on("Index/tow_userino", false, c -> {
            Map<String, Object> u = ServerRoutes.user(s, c.get("user_id"));
            return u == null ? fail("用户不存在") : ok(ServerRoutes.pick(u, "nickname", "avatar"));
        });

        s.on("Chat/user_chat_ids", false, c -> {
            String ids = c.get("ids");
            String friend = ids.substring(ids.indexOf("chatWith") + "chatWith".length());
            if (mayChat(s, c.user, friend)) {
                return ok(null);
            }
            int bought = Integer.parseInt(String.valueOf(c.user.get("chat_num")));
            if (!useFree(s, c.user)) {
                if (bought <= 0) {
                    return reply(2, "您今日免费私聊次数已用尽", null);
                }
                c.user.put("chat_num", String.valueOf(bought - 1));
            }
            unlock(s, c.user, friend);
            return ok(null);
        });

        s.on("Msg/msgmoney", false, c -> {
            String friend = c.get("tow_id");
            Map<String, Object> data = map("info", map("siliao_money", price(s)));
            if (mayChat(s, c.user, friend)) {
                return reply(2, "已解锁私聊", data);
            }
            if (!"2".equals(c.user.get("is_vip"))) {
                return reply(3, "开通会员或支付后私聊", data);
            }
            if (!useFree(s, c.user)) {
                return reply(4, "您的免费私聊次数已用完", data);
            }
            unlock(s, c.user, friend);
            return reply(1, "成功", data);
        });

        ServerStandIn.Handler orders = s.route("Order/album_video_orderadd");
        s.on("Order/album_video_orderadd", false, c -> {
            if (!"4".equals(c.get("flag"))) {
                return orders.handle(c);
            }
            String friend = c.get("user_id");
            String id = String.valueOf(s.newId());
            Map<String, Object> order = map("id", id, "user_id", c.user.get("id"), "to_user_id", friend,
                    "flag", "4", "type", c.get("type"), "money", price(s), "status", "0");
            s.orders.add(order);
            return ServerRoutes.pay(c, order, "私聊");
        });
    }

    private static String price(ServerStandIn s) {
        return String.valueOf(((Map<?, ?>) s.data.get("prices")).get("chat"));
    }

    private static int free(ServerStandIn s) {
        return ((Number) s.data.get("free_chats_per_day")).intValue();
    }

    /** Takes one of today's free chats of the user; false when none is left. */
    private static boolean useFree(ServerStandIn s, Map<String, Object> u) {
        if (!LocalDate.now().toString().equals(u.get("chat_day"))) {
            u.put("chat_day", LocalDate.now().toString());
            u.put("chat_day_used", 0);
        }
        int used = (Integer) u.get("chat_day_used");
        if (used >= free(s)) {
            return false;
        }
        u.put("chat_day_used", used + 1);
        return true;
    }

    private static boolean mayChat(ServerStandIn s, Map<String, Object> u, String friend) {
        for (Map<String, Object> o : s.orders) {
            if ("4".equals(o.get("flag")) && "1".equals(o.get("status"))
                    && (u.get("id").equals(o.get("user_id")) && friend.equals(o.get("to_user_id"))
                    || friend.equals(o.get("user_id")) && u.get("id").equals(o.get("to_user_id")))) {
                return true;
            }
        }
        return chats(u).contains(friend);
    }

    @SuppressWarnings("unchecked")
    private static List<String> chats(Map<String, Object> u) {
        return (List<String>) u.computeIfAbsent("chats", k -> new ArrayList<String>());
    }

    private static void unlock(ServerStandIn s, Map<String, Object> u, String friend) {
        chats(u).add(friend);
        Map<String, Object> other = ServerRoutes.user(s, friend);
        if (other != null) {
            chats(other).add(String.valueOf(u.get("id")));
        }
    }
}

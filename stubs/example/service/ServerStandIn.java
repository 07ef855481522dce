/*
 * Stand-in for the app's server (https://api.service.example/api/..., the same paths under
 * https://server.example/api/): a small working replacement served over HTTP on loopback by
 * okhttp's MockWebServer. State lives in memory and every answer is computed from it; reference
 * data a real server holds is read from server-data.json beside this file. Replies have the shape
 * the app's models read: {"code": 1, "msg": "...", "data": ...}; a missing or unknown "token"
 * header answers code 401. SMS codes are written to the log; orders stay unpaid.
 */
package example.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Serves the app's API paths from memory through MockWebServer on loopback at a free port. The
 * constructor loads server-data.json from a path relative to the working directory and lets each
 * route class register handlers by path; a later registration of the same path replaces the
 * earlier one, so install order decides. start must run before host, port or url give a usable
 * address. dispatch serves /static/ files from disk and /uploads/ bytes kept by store, strips an
 * /api/ prefix, parses query, form or multipart fields into a Call, maps the token header to a
 * user and refuses non-open paths without one. Handlers run inside synchronized(this), so they
 * never overlap with one another or with the synchronized methods that add users, tokens and ids.
 * A pending push replaces one reply with code 402, and any exception becomes a 500 carrying the
 * exception text.
 */
public class ServerStandIn extends Dispatcher {

    /** One request: the signed-in user (null on open paths), its form fields and uploaded files. */
    public static class Call {
        public Map<String, Object> user;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final Gson GSON = new Gson();

    private final MockWebServer web = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Reference data of server-data.json. */
    public final Map<String, Object> data;
    public final List<Map<String, Object>> users = new ArrayList<>();
    public final List<Map<String, Object>> articles = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final Map<String, Map<String, Object>> tokens = new HashMap<>();
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Ids stay unique through a run, so users of one test never meet another test's IM state. */
    private static int nextId = 1000;

    public ServerStandIn() throws IOException {
        File file = new File("stubs/example/service/server-data.json");
        data = GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        ServerRoutes.install(this);
        AccountRoutes.install(this);
        HomeRoutes.install(this);
        ProfileRoutes.install(this);
        ArticleRoutes.install(this);
        ChatRoutes.install(this);
        MineRoutes.install(this);
        PayRoutes.install(this);
        SettingRoutes.install(this);
    }

    public void start() throws IOException {
        web.setDispatcher(this);
        web.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public void stop() throws IOException {
        web.shutdown();
    }

    public String host() {
        return web.getHostName();
    }

    public int port() {
        return web.getPort();
    }

    /** The handler of a path, for a later one that takes over part of a shared path. */
    public Handler route(String path) {
        return routes.get(path);
    }

    /** A path such as "User/index"; open paths need no token. */
    public void on(String path, boolean isOpen, Handler handler) {
        routes.put(path, handler);
        if (isOpen) {
            open.add(path);
        }
    }

    /** A new user with an empty profile, as a first login makes it. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> addUser(String mobile) {
        Map<String, Object> user = map("id", String.valueOf(newId()), "mobile", mobile, "nickname", "",
                "avatar", "", "sex", "", "age", 0, "address", "", "is_vip", "1", "vip_time", "",
                "is_shiming", "1", "money", "0", "chat_num", "0", "user_zhiye_id", "", "zy_name", "",
                "user_label_ids", "", "label", "", "height", "", "weight", "", "wx", "",
                "emotional_status", "", "x_coordinates", "", "y_coordinates", "", "is_zaixian", "3",
                "avatar_audit", "", "userFace_audit", "", "zfb", "", "zfb_name", "", "validation", 1);
        user.put("visitors", new ArrayList<>());
        user.put("album", new ArrayList<>());
        List<Object> messages = new ArrayList<>();
        messages.add(map("content", data.get("welcome_message"), "createtime",
                String.valueOf(System.currentTimeMillis() / 1000)));
        user.put("messages", messages);
        users.add(user);
        return user;
    }

    /** Signs a user in: a new token that later requests send in their "token" header. */
    public synchronized String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** A test's own call: the user's next request is answered with code 402 and this pushed user. */
    public synchronized void push(Map<String, Object> user, Map<String, Object> pushedUser, int status) {
        user.put("pushed", map("user_id", Integer.parseInt((String) pushedUser.get("id")),
                "nickname", pushedUser.get("nickname"), "avatar", pushedUser.get("avatar"), "status", status));
    }

    public synchronized int newId() {
        return ++nextId;
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    public static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    public static Map<String, Object> ok(Object data) {
        return reply(1, "成功", data);
    }

    public static Map<String, Object> fail(String msg) {
        return reply(0, msg, null);
    }

    /** A map from alternating keys and values. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }

    /** The stand-in's own address of one of its paths, such as a reference image's "/static/x.png". */
    public String url(String path) {
        return "http://" + host() + ":" + port() + path;
    }

    /** Stores an uploaded file and gives the URL it is served back from. */
    public String store(String name, byte[] bytes) {
        String key = UUID.randomUUID() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(key, bytes);
        return url("/uploads/" + key);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        try {
            if (path.startsWith("/static/")) {
                File file = new File("stubs/example/service" + path);
                return !file.isFile() ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
            }
            if (path.startsWith("/uploads/")) {
                byte[] bytes = uploads.get(path.substring("/uploads/".length()));
                return bytes == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(new Buffer().write(bytes));
            }
            String route = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            Handler handler = routes.get(route);
            if (handler == null) {
                log("no such path: " + route);
                return new MockResponse().setResponseCode(404);
            }
            Call call = parse(request);
            String token = request.getHeader("token");
            call.user = token == null ? null : tokens.get(token);
            Object reply;
            if (call.user == null && !open.contains(route)) {
                reply = reply(401, "请先登录", null);
            } else {
                synchronized (this) {
                    reply = handler.handle(call);
                    Object pushed = call.user == null ? null : call.user.remove("pushed");
                    if (pushed != null) {
                        reply = reply(402, "有人想和你聊天", pushed);
                    }
                }
            }
            log(route + " " + call.params + " -> " + GSON.toJson(reply));
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(GSON.toJson(reply));
        } catch (Exception e) {
            log(path + " failed: " + e);
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private static Call parse(RecordedRequest request) throws IOException {
        Call call = new Call();
        for (String name : request.getRequestUrl().queryParameterNames()) {
            call.params.put(name, request.getRequestUrl().queryParameter(name));
        }
        String type = request.getHeader("Content-Type");
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        if (mediaType != null && "multipart".equals(mediaType.type())) {
            try (MultipartReader reader = new MultipartReader(request.getBody(),
                    mediaType.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    Headers headers = part.headers();
                    String disposition = headers.get("Content-Disposition");
                    String name = field(disposition, "name");
                    String fileName = field(disposition, "filename");
                    byte[] bytes = part.body().readByteArray();
                    if (fileName != null) {
                        call.files.put(name + ":" + fileName, bytes);
                    } else {
                        call.params.put(name, new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
        } else {
            String body = request.getBody().readUtf8();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return call;
    }

    private static String field(String disposition, String key) {
        if (disposition == null) {
            return null;
        }
        for (String piece : disposition.split(";")) {
            String part = piece.trim();
            if (part.startsWith(key + "=")) {
                return part.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }
}

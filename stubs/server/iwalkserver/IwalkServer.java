// Stand-in for the iwalk server (JDK only, com.sun.net.httpserver): keeps users, codes, profiles,
// body data, friend requests, steps and locations in memory and answers the app's paths.
package iwalkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The iwalk server stand-in. Every path lives under /iwalk/. A sent code is printed to System.out
 * in place of the SMS gateway. Rankings and the sport lists are computed from the step counts the
 * app uploaded: a day counts its highest uploaded count, 0.7 m, 0.04 kcal and 0.6 s per step.
 * <p>
 * Start: {@code java -cp target/server iwalkserver.IwalkServer [port]} (default 8060), or
 * {@code IwalkServer.start(port)} from a test and {@code stop()} after it.
 */
public class IwalkServer implements HttpHandler {

    private static final String ROOT = "/iwalk/";
    private static final double NEAR_METRES = 5000;
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd");

    /** One account. userId and userName are the phone it was registered with. */
    static final class User {
        String userId;
        String phone;
        String password;
        String openId;
        final Map<String, String> profile = new HashMap<>();
        final Map<String, String> body = new LinkedHashMap<>();
        final Map<LocalDate, Integer> steps = new HashMap<>();
        Double latitude;
        Double longitude;

        int stepsOn(LocalDate day) {
            Integer count = steps.get(day);
            return count == null ? 0 : count;
        }
    }

    /** A friend request from one user to another and what became of it. */
    static final class FriendRequest {
        final User from;
        final User to;
        final String message;
        int status = PENDING;

        FriendRequest(User from, User to, String message) {
            this.from = from;
            this.to = to;
            this.message = message;
        }

        boolean joins(User a, User b) {
            return (from == a && to == b) || (from == b && to == a);
        }
    }

    static final int PENDING = 1;
    static final int DELETED = 2;
    static final int ACCEPTED = 3;
    static final int SENT = 0;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<FriendRequest> requests = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private HttpServer server;
    private ExecutorService executor;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8060;
        IwalkServer server = start(port);
        System.out.println("iwalk server stand-in at " + server.getBaseUrl());
    }

    /** Starts a server on 127.0.0.1 at the port (0 picks a free one). */
    public static IwalkServer start(int port) throws IOException {
        IwalkServer iwalk = new IwalkServer();
        iwalk.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        iwalk.server.createContext(ROOT, iwalk);
        iwalk.executor = Executors.newCachedThreadPool();
        iwalk.server.setExecutor(iwalk.executor);
        iwalk.server.start();
        return iwalk;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the app's iwalk.server property, e.g. http://127.0.0.1:8060/iwalk/. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + ROOT;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        int status;
        try {
            if (path.startsWith("upload/files/")) {
                status = serveFile(exchange, path.substring("upload/files/".length()));
            } else {
                HttpParams params = HttpParams.read(exchange);
                Answer answer;
                synchronized (this) {
                    answer = answer(path, params);
                }
                status = answer.status;
                sendJson(exchange, answer.status, answer.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            sendJson(exchange, 500, result(500, "服务器错误"));
        }
        System.out.println("[iwalk] " + exchange.getRequestMethod() + " " + ROOT + path + " -> " + status);
    }

    /** Status and JSON body of an answer. */
    static final class Answer {
        final int status;
        final Object body;

        Answer(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private Answer answer(String path, HttpParams p) {
        switch (path) {
            case "sms/register":
                return sendCode(p.get("phone"), "register", false);
            case "sms/reset":
                return sendCode(p.get("phone"), "reset", true);
            case "user/register":
                return register(p);
            case "user/login":
                return login(p);
            case "user/thirdlogin":
                return thirdPartyLogin(p);
            case "user/forgetpwd":
                return forgotPassword(p);
            case "user/modifyphone":
                return modifyPhone(p);
            case "user/getuserinfo":
                return userInfo(p);
            case "user/modify":
                return modifyUser(p);
            case "user/friend":
                return friendOp(p);
            case "user/friend/list":
                return friendList(p, false);
            case "user/friend/history":
                return friendList(p, true);
            case "user/body":
                return bodyInfo(p);
            case "user/body/modify":
                return modifyBody(p);
            case "upload/batch/logo":
                return uploadLogo(p);
            case "sport/location":
                return uploadLocation(p);
            case "sport/list":
                return sportList(p);
            case "ranking/near":
                return ranking(p, true);
            case "ranking/friend":
                return ranking(p, false);
            case "feedback/add":
                return addFeedback(p);
            default:
                return fail(404, "接口不存在");
        }
    }

    // ---- accounts

    private Answer sendCode(String phone, String purpose, boolean mustExist) {
        if (isEmpty(phone)) {
            return fail(400, "手机号为空");
        }
        boolean exists = findByPhone(phone) != null;
        if (mustExist && !exists) {
            return fail(400, "该手机号未注册");
        }
        if (!mustExist && exists) {
            return fail(400, "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        System.out.println("[iwalk] SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送");
    }

    /** Whether the code is the one last sent to the phone for the purpose; a right code is used up. */
    private boolean takeCode(String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        if (code != null && code.equals(codes.get(key))) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    private Answer register(HttpParams p) {
        String phone = p.get("phone");
        String openId = p.get("openId");
        if (isEmpty(phone)) {
            return fail(400, "手机号为空");
        }
        if (findByPhone(phone) != null) {
            return fail(400, "该手机号已注册");
        }
        if (isEmpty(p.get("password")) && isEmpty(openId)) {
            return fail(400, "密码为空");
        }
        if (!takeCode("register", phone, p.get("verifyCode"))) {
            return fail(400, "验证码错误");
        }
        User user = new User();
        user.userId = phone;
        user.phone = phone;
        user.password = p.get("password");
        user.openId = isEmpty(openId) ? null : openId;
        users.put(user.userId, user);
        return ok("注册成功");
    }

    private Answer login(HttpParams p) {
        User user = findByPhone(p.get("phone"));
        if (user == null) {
            return fail(400, "该手机号未注册");
        }
        if (user.password == null || !user.password.equals(p.get("password"))) {
            return fail(400, "密码错误");
        }
        return loggedIn(user);
    }

    private Answer thirdPartyLogin(HttpParams p) {
        String openId = p.get("openId");
        for (User user : users.values()) {
            if (!isEmpty(openId) && openId.equals(user.openId)) {
                return loggedIn(user);
            }
        }
        return fail(404, "该账号尚未绑定手机号");
    }

    private Answer loggedIn(User user) {
        Map<String, Object> body = result(200, "登录成功");
        body.putAll(userFields(user));
        return new Answer(200, body);
    }

    private Answer forgotPassword(HttpParams p) {
        String phone = p.get("phone");
        User user = findByPhone(phone);
        if (user == null) {
            return fail(400, "该手机号未注册");
        }
        if (isEmpty(p.get("password"))) {
            return fail(400, "密码为空");
        }
        if (!takeCode("reset", phone, p.get("verifyCode"))) {
            return fail(400, "验证码错误");
        }
        user.password = p.get("password");
        return ok("密码已重置");
    }

    private Answer modifyPhone(HttpParams p) {
        User user = users.get(p.get("userId"));
        String phone = p.get("phone");
        if (user == null) {
            return fail(400, "用户不存在");
        }
        if (findByPhone(phone) != null) {
            return fail(400, "该手机号已注册");
        }
        if (!takeCode("register", phone, p.get("verifyCode"))) {
            return fail(400, "验证码错误");
        }
        user.phone = phone;
        return ok("手机号已修改");
    }

    // ---- profiles

    private Answer userInfo(HttpParams p) {
        User viewer = users.get(p.get("searchUserId"));
        User user = findUser(p.get("userId"));
        if (user == null) {
            return fail(404, "用户不存在");
        }
        Map<String, Object> body = userFields(user);
        body.put("isFriend", areFriends(viewer, user) ? "1" : "0");
        body.put("isFollow", pendingFrom(viewer, user) != null ? "1" : "0");
        return new Answer(200, body);
    }

    private Answer modifyUser(HttpParams p) {
        User user = findUser(p.get("userId"));
        if (user == null) {
            return fail(400, "用户不存在");
        }
        for (String field : new String[]{"logo", "realName", "userAlias", "birthday", "sex", "country",
                "province", "city", "email", "signature"}) {
            if (p.get(field) != null) {
                user.profile.put(field, p.get(field));
            }
        }
        return ok("修改成功");
    }

    private Answer bodyInfo(HttpParams p) {
        User user = users.get(p.get("userId"));
        if (user == null) {
            return fail(400, "用户不存在");
        }
        return new Answer(200, new LinkedHashMap<>(user.body));
    }

    private Answer modifyBody(HttpParams p) {
        User user = users.get(p.get("userId"));
        if (user == null) {
            return fail(400, "用户不存在");
        }
        for (String field : new String[]{"height", "weight", "waist", "shoulder", "bust"}) {
            if (p.get(field) != null) {
                user.body.put(field, p.get(field));
            }
        }
        return ok("修改成功");
    }

    private Answer uploadLogo(HttpParams p) {
        HttpParams.Upload upload = p.files.get("file");
        if (upload == null) {
            return fail(400, "没有文件");
        }
        String ext = upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.')) : "";
        String name = "logo-" + (files.size() + 1) + ext;
        files.put(name, upload.content);
        String url = getBaseUrl() + "upload/files/" + name;
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("url", url);
        Map<String, Object> body = result(200, "上传成功");
        body.put("filePath", Collections.singletonList(file));
        return new Answer(200, body);
    }

    private int serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] content;
        synchronized (this) {
            content = files.get(name);
        }
        if (content == null) {
            sendJson(exchange, 404, result(404, "文件不存在"));
            return 404;
        }
        String type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        send(exchange, 200, type, content);
        return 200;
    }

    private Answer addFeedback(HttpParams p) {
        if (isEmpty(p.get("content"))) {
            return fail(400, "反馈内容为空");
        }
        System.out.println("[iwalk] feedback from " + p.get("userId") + ": " + p.get("content"));
        return ok("反馈成功");
    }

    // ---- friends

    private Answer friendOp(HttpParams p) {
        User user = findUser(p.get("userId"));
        User friend = findUser(p.get("friendUserId"));
        if (user == null || friend == null || user == friend) {
            return fail(400, "用户不存在");
        }
        if ("1".equals(p.get("opType"))) {
            if (areFriends(user, friend)) {
                return ok("已是好友");
            }
            FriendRequest incoming = pendingFrom(friend, user);
            if (incoming != null) {
                incoming.status = ACCEPTED;
                return ok("已添加好友");
            }
            if (pendingFrom(user, friend) == null) {
                requests.add(new FriendRequest(user, friend, p.get("message")));
            }
            return ok("好友请求已发送");
        }
        if ("2".equals(p.get("opType"))) {
            for (FriendRequest request : requests) {
                if (request.joins(user, friend) && request.status == ACCEPTED) {
                    request.status = DELETED;
                }
            }
            return ok("已删除好友");
        }
        return fail(400, "未知操作");
    }

    /**
     * Friends and requests waiting for this user's answer, or (history) every request sent or
     * received, newest first.
     */
    private Answer friendList(HttpParams p, boolean history) {
        User me = users.get(p.get("userId"));
        if (me == null) {
            me = findByPhone(p.get("userName"));
        }
        if (me == null) {
            return fail(400, "用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0; i--) {
            FriendRequest request = requests.get(i);
            if (request.from != me && request.to != me) {
                continue;
            }
            User other = request.from == me ? request.to : request.from;
            int status = request.status == PENDING && request.from == me ? SENT : request.status;
            if (history || status == ACCEPTED || status == PENDING) {
                Map<String, Object> row = rankingRow(other, me, LocalDate.now());
                row.put("status", status);
                rows.add(row);
            }
        }
        return page(rows, p);
    }

    private boolean areFriends(User a, User b) {
        for (FriendRequest request : requests) {
            if (request.joins(a, b) && request.status == ACCEPTED) {
                return true;
            }
        }
        return false;
    }

    private FriendRequest pendingFrom(User from, User to) {
        for (FriendRequest request : requests) {
            if (request.from == from && request.to == to && request.status == PENDING) {
                return request;
            }
        }
        return null;
    }

    // ---- steps and rankings

    private Answer uploadLocation(HttpParams p) {
        User user = users.get(p.get("userId"));
        if (user == null) {
            return fail(400, "用户不存在");
        }
        try {
            user.latitude = Double.valueOf(p.get("latitude"));
            user.longitude = Double.valueOf(p.get("longitude"));
        } catch (RuntimeException e) {
            // no usable location in this upload; the steps still count
        }
        int step = p.getInt("step", 0);
        LocalDate today = LocalDate.now();
        user.steps.put(today, Math.max(step, user.stepsOn(today)));
        return ok("上传成功");
    }

    /**
     * Today's ranking by steps: users within 5 km of the asking user's last location (everyone
     * with a location when it has none), or the asking user and friends.
     */
    private Answer ranking(HttpParams p, boolean near) {
        User me = users.get(p.get("userId"));
        if (me == null) {
            return fail(400, "用户不存在");
        }
        final LocalDate today = LocalDate.now();
        List<User> ranked = new ArrayList<>();
        for (User user : users.values()) {
            boolean in;
            if (near) {
                in = user == me || (user.latitude != null
                        && (me.latitude == null || distance(me, user) <= NEAR_METRES));
            } else {
                in = user == me || areFriends(me, user);
            }
            if (in) {
                ranked.add(user);
            }
        }
        ranked.sort((a, b) -> Integer.compare(b.stepsOn(today), a.stepsOn(today)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User user : ranked) {
            rows.add(rankingRow(user, me, today));
        }
        return page(rows, p);
    }

    private Map<String, Object> rankingRow(User user, User viewer, LocalDate day) {
        int steps = user.stepsOn(day);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.userId);
        row.put("userName", user.userId);
        row.put("phone", user.phone);
        putIfSet(row, "userAlias", user.profile.get("userAlias"));
        putIfSet(row, "logo", user.profile.get("logo"));
        putIfSet(row, "isignature", user.profile.get("signature"));
        row.put("step", steps);
        row.put("calorie", Math.round(steps * 0.04));
        row.put("moveTime", steps / 100);
        row.put("movedistance", Math.round(steps * 0.7));
        row.put("isFriend", areFriends(viewer, user) ? 1 : 0);
        return row;
    }

    /** Day: the last 7 days; week: the last 5 weeks from Monday; month: the last 6 months. */
    private Answer sportList(HttpParams p) {
        User user = users.get(p.get("userId"));
        if (user == null) {
            return fail(400, "用户不存在");
        }
        int dataType = p.getInt("dataType", 1);
        int timeType = p.getInt("timeType", 1);
        LocalDate today = LocalDate.now();
        List<LocalDate> starts = new ArrayList<>();
        int count = timeType == 2 ? 5 : timeType == 3 ? 6 : 7;
        for (int i = count - 1; i >= 0; i--) {
            if (timeType == 2) {
                starts.add(today.with(DayOfWeek.MONDAY).minusWeeks(i));
            } else if (timeType == 3) {
                starts.add(today.withDayOfMonth(1).minusMonths(i));
            } else {
                starts.add(today.minusDays(i));
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        long max = 0;
        long min = Long.MAX_VALUE;
        for (LocalDate start : starts) {
            LocalDate end = timeType == 2 ? start.plusWeeks(1) : timeType == 3 ? start.plusMonths(1) : start.plusDays(1);
            long steps = 0;
            for (LocalDate day = start; day.isBefore(end); day = day.plusDays(1)) {
                steps += user.stepsOn(day);
            }
            long value = dataType == 2 ? Math.round(steps * 0.04)
                    : dataType == 3 ? Math.round(steps * 0.7)
                    : dataType == 4 ? Math.round(steps * 0.6)
                    : steps;
            max = Math.max(max, value);
            min = Math.min(min, value);
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("data", String.valueOf(value));
            bar.put("measureDate", start.toString());
            bar.put("measureDateSubmit", start.format(MONTH_DAY));
            bar.put("month", start.getMonthValue() + "月");
            data.add(bar);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        body.put("maxData", String.valueOf(max));
        body.put("minData", String.valueOf(min));
        return new Answer(200, body);
    }

    private static double distance(User a, User b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---- helpers

    private Answer page(List<Map<String, Object>> rows, HttpParams p) {
        int pageSize = Math.max(1, p.getInt("pageSize", 20));
        int from = Math.max(0, (p.getInt("pageNum", 1) - 1) * pageSize);
        Map<String, Object> body = result(200, "成功");
        body.put("data", from >= rows.size() ? new ArrayList<>()
                : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        return new Answer(200, body);
    }

    private Map<String, Object> userFields(User user) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("userId", user.userId);
        fields.put("userName", user.userId);
        fields.put("phone", user.phone);
        fields.putAll(user.profile);
        return fields;
    }

    private User findByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** By user id, else by current phone. */
    private User findUser(String idOrPhone) {
        User user = users.get(idOrPhone);
        return user != null ? user : findByPhone(idOrPhone);
    }

    private static void putIfSet(Map<String, Object> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> result(int code, String desc) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("desc", desc);
        return body;
    }

    private static Answer ok(String desc) {
        return new Answer(200, result(200, desc));
    }

    private static Answer fail(int status, String desc) {
        return new Answer(status, result(status, desc));
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json;charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

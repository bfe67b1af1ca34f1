/*
 * Stand-in for the app's HTTP backend (shared/backend.md), on the JDK's HTTP server at 127.0.0.1.
 * Not the real server: its state lives in memory, loaded from a data file (stubs/data.json) plus
 * the accounts, tokens, SMS codes, query passwords, scores, removed articles, view counts and
 * orders that requests create; it also serves the placeholder images and videos of stubs/files/.
 * The SMS gateway and the WeChat payment service are not rebuilt: an SMS code is printed to
 * System.out (and read by lastSmsCode), and an order stays NOTPAY until a test calls markPaid.
 * A test's own call to failPath makes one path answer with a given body or drop the connection,
 * as a failing server or network does, until the test ends (restorePaths).
 * Run alone: mvn -o -q test-compile exec:java -Dexec.mainClass=stub.Backend -Dexec.classpathScope=test
 * (optional argument: another data file).
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Backend {
    /** The port that the app's R.string.subdatabase names. */
    public static final int DEFAULT_PORT = 18086;

    /** Paths (lower case) that need a signed-in user: an empty or unknown token gets code 401. */
    private static final Set<String> NEEDS_USER = Set.of("/api/articles/list2", "/api/articles/del",
            "/api/articles/view", "/api/user/userinfo", "/api/token/check", "/api/user/personinfor",
            "/api/user/cancelaccount", "/api/user/sendresetsms", "/api/user/resetipwd",
            "/api/user/resetquepwd", "/api/user/checkipwd", "/api/user/getimes", "/api/stock/query",
            "/api/stock/resource", "/api/payment/addorder", "/api/payment/checktrackorderwx");

    private static class Account {
        int id, gender = 1, score;
        String mobile, nickname, avatar = "/assets/img/avatar.png", birthday = "", token, icode;
        String queryPassword; // null until set: iPwdLock
        Integer inviterId;
        final Set<Integer> removed = new HashSet<>(), read = new HashSet<>();
    }

    private static class Order {
        String prepayid;
        Account account;
        JsonObject meal;
        boolean paid, credited;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer server;
    private final String root;
    private final Path files;
    private final JsonObject data;
    private final Map<Integer, Long> articleChanged = new HashMap<>(); // id -> unix seconds
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>(); // mobile|event -> code
    private final Map<String, String> lastSms = new HashMap<>();  // mobile -> code
    private final Map<String, Order> orders = new LinkedHashMap<>(); // in order made
    private final Map<String, String> failing = new HashMap<>(); // path -> body, null: dropped
    private int nextAccountId = 1;

    private Backend(int port, Path dataFile) throws IOException {
        root = "http://127.0.0.1:" + port;
        data = gson.fromJson(Files.readString(dataFile), JsonObject.class);
        Path sibling = dataFile.toAbsolutePath().getParent().resolve("files");
        files = (Files.isDirectory(sibling) ? sibling : Path.of("stubs", "files")).toAbsolutePath().normalize();
        for (JsonElement a : data.getAsJsonArray("articles")) {
            JsonObject article = a.getAsJsonObject();
            articleChanged.put(article.get("id").getAsInt(), article.get("createtime").getAsLong());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1:port with the state of dataFile. */
    public static Backend start(int port, Path dataFile) throws IOException {
        Backend backend = new Backend(port, dataFile);
        backend.server.start();
        System.out.println("[stub] backend stand-in on " + backend.root + " (data " + dataFile + ")");
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code made for this mobile (any event), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** The prepayid of the newest order of the account with this mobile, or null. */
    public synchronized String lastPrepayId(String mobile) {
        String last = null;
        for (Order order : orders.values()) {
            if (order.account.mobile.equals(mobile)) last = order.prepayid;
        }
        return last;
    }

    /** Whether articles/view has marked this article read for the account with this mobile. */
    public synchronized boolean isRead(String mobile, int id) {
        Account account = byMobile(mobile);
        return account != null && account.read.contains(id);
    }

    /** Stands for the payment service's notice: the order becomes paid. False for an unknown one. */
    public synchronized boolean markPaid(String prepayid) {
        Order order = orders.get(prepayid);
        if (order == null) return false;
        order.paid = true;
        return true;
    }

    /** Path (lower case) answers with this body from now on, or drops the connection when it is null. */
    public synchronized void failPath(String path, String body) {
        failing.put(path, body);
    }

    public synchronized void restorePaths() {
        failing.clear();
    }

    public static void main(String[] args) throws IOException {
        start(DEFAULT_PORT, Path.of(args.length > 0 ? args[0] : "stubs/data.json"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> in = form(exchange.getRequestURI().getRawQuery());
        in.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonObject reply;
        synchronized (this) {
            if (failing.containsKey(path.toLowerCase())) {
                String body = failing.get(path.toLowerCase());
                if (body == null) exchange.close();
                else send(exchange, 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply = route(path.toLowerCase(), in);
        }
        Path file = files.resolve(path.substring(1)).normalize();
        if (reply == null && file.startsWith(files) && Files.isRegularFile(file)) {
            String name = file.getFileName().toString();
            send(exchange, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                    : "application/octet-stream", Files.readAllBytes(file));
            return;
        }
        int status = reply == null ? 404 : 200;
        if (reply == null) reply = reply(0, "接口不存在：" + path, null);
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        reply.add("data", data);
        return reply;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return reply(1, msg, data);
    }

    private static JsonObject fail(String msg) {
        return reply(0, msg, null);
    }

    /** The reply for one API call, or null when the path is no API path. */
    private JsonObject route(String path, Map<String, String> in) {
        Account user = null;
        for (Account account : accounts) {
            if (account.token.equals(in.getOrDefault("token", ""))) user = account;
        }
        if (NEEDS_USER.contains(path) && user == null) return reply(401, "请登录后操作", null);
        JsonObject article = findById(data.getAsJsonArray("articles"), in.get("id"));
        switch (path) {
            case "/api/combase/getrefreshdata": {
                JsonObject configs = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("configs").entrySet()) {
                    configs.addProperty(entry.getKey(), entry.getValue().getAsString().replace("{root}", root));
                }
                return ok("获取成功", configs);
            }
            case "/api/articles/list": {
                long since = number(in.get("atimes"));
                JsonArray changed = new JsonArray();
                for (JsonObject a : articles()) {
                    if (articleChanged.get(a.get("id").getAsInt()) * 1000 > since) changed.add(a);
                }
                return ok("获取成功", changed);
            }
            case "/api/articles/top": {
                JsonArray top = new JsonArray();
                for (JsonObject a : articles()) {
                    if (a.get("istoped").getAsInt() == 1) top.add(a);
                }
                return ok("获取成功", top);
            }
            case "/api/articles/list2": {
                List<JsonObject> rest = new ArrayList<>();
                for (JsonObject a : articles()) {
                    if (a.get("istoped").getAsInt() != 1 && !user.removed.contains(a.get("id").getAsInt())) rest.add(a);
                }
                int perPage = data.get("perPage").getAsInt(), page = (int) Math.max(1, number(in.get("page")));
                JsonArray pageRows = new JsonArray();
                rest.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(pageRows::add);
                JsonObject paging = new JsonObject();
                paging.addProperty("total", rest.size());
                paging.addProperty("per_page", perPage);
                paging.addProperty("last_page", Math.max(1, (rest.size() + perPage - 1) / perPage));
                paging.add("data", pageRows);
                return ok("获取成功", paging);
            }
            case "/api/articles/del":
                if (article == null) return fail("文章不存在");
                user.removed.add(article.get("id").getAsInt());
                return ok("已删除", null);
            case "/api/articles/view": {
                if (article == null) return fail("文章不存在");
                user.read.add(article.get("id").getAsInt());
                JsonArray read = new JsonArray();
                read.add(article);
                return ok("已读", read);
            }
            case "/api/articles/views": {
                if (article == null) return fail("文章不存在");
                article.addProperty("views", article.get("views").getAsInt() + 1);
                articleChanged.put(article.get("id").getAsInt(), System.currentTimeMillis() / 1000);
                JsonObject views = new JsonObject();
                views.add("views", article.get("views"));
                return ok("获取成功", views);
            }
            case "/api/combase/geticonlist":
                return ok("获取成功", data.get("icons"));
            case "/api/combase/setmeal":
                return ok("获取成功", data.get("meals"));
            case "/api/sms/send": {
                String mobile = in.getOrDefault("mobile", "");
                if (!mobile.matches("1[3-9]\\d{9}")) return fail("手机号格式不正确");
                sendSms(mobile, in.getOrDefault("event", ""));
                return reply(byMobile(mobile) != null ? 2 : 1, "发送成功", null);
            }
            case "/api/user/mobilelogin": {
                String mobile = in.getOrDefault("mobile", "");
                if (!checkSms(mobile, "mobilelogin", in.get("captcha"))) return fail("验证码不正确");
                Account account = byMobile(mobile);
                if (account == null) account = newAccount(mobile, in.getOrDefault("exCode", ""));
                account.token = UUID.randomUUID().toString();
                return ok("登录成功", userinfo(account));
            }
            case "/api/user/userinfo":
                return ok("获取成功", userinfo(user));
            case "/api/token/check": {
                JsonObject token = new JsonObject();
                token.addProperty("token", user.token);
                return ok("Token有效", token);
            }
            case "/api/user/personinfor":
                if (in.containsKey("avatar")) user.avatar = in.get("avatar").replaceFirst("^https?://[^/]+", "");
                if (in.containsKey("gender")) user.gender = "男".equals(in.get("gender")) ? 1 : 0;
                if (in.containsKey("username")) user.nickname = in.get("username");
                if (in.containsKey("birth")) user.birthday = in.get("birth");
                return ok("修改成功", userinfo(user));
            case "/api/user/cancelaccount":
                accounts.remove(user);
                return ok("账号已注销", null);
            case "/api/user/sendresetsms":
                if (!user.mobile.equals(in.get("mobile"))) return fail("手机号与当前账号不一致");
                sendSms(user.mobile, "resetipwd");
                return ok("发送成功", null);
            case "/api/user/resetipwd":
                if (!user.mobile.equals(in.get("mobile"))) return fail("手机号与当前账号不一致");
                if (in.getOrDefault("password", "").isEmpty()) return fail("请输入查询密码");
                if (!checkSms(user.mobile, "resetipwd", in.get("captcha"))) return fail("验证码不正确");
                user.queryPassword = in.get("password");
                return ok("查询密码已设置", null);
            case "/api/user/resetquepwd":
                if (user.queryPassword == null) return fail("尚未设置查询密码");
                if (!user.queryPassword.equals(in.get("oldPwd"))) return fail("原密码错误");
                if (in.getOrDefault("newPwd", "").isEmpty()) return fail("请输入新密码");
                user.queryPassword = in.get("newPwd");
                return ok("修改成功", null);
            case "/api/user/checkipwd":
                if (user.queryPassword == null) return fail("请先设置查询密码");
                if (!user.queryPassword.equals(in.get("password"))) return fail("查询密码错误");
                if (user.score <= 0) return fail("查询次数不足，请先充值");
                user.score--;
                return ok("验证成功", gson.toJsonTree(user.score));
            case "/api/user/getimes":
                return ok("获取成功", gson.toJsonTree(user.score));
            case "/api/stock/query": {
                JsonArray rows = rowsFor("stocks", "stockcode", in.get("code"));
                JsonObject result = new JsonObject();
                result.add("table", data.get("stockTable"));
                result.add("data", rows);
                return ok(rows.isEmpty() ? "暂无该股票的测算数据" : "查询成功", result);
            }
            case "/api/stock/resource": {
                JsonArray rows = rowsFor("resources", "codes", in.get("code"));
                return ok(rows.isEmpty() ? "暂无该股票的资源" : "查询成功", rows);
            }
            case "/api/payment/addorder": {
                JsonObject meal = findById(data.getAsJsonArray("meals"), in.get("id"));
                if (meal == null) return fail("套餐不存在");
                Order order = new Order();
                order.prepayid = String.format("wx%d%04d", System.currentTimeMillis(), random.nextInt(10000));
                order.account = user;
                order.meal = meal;
                orders.put(order.prepayid, order);
                JsonObject pay = new JsonObject();
                pay.addProperty("partnerid", data.get("partnerid").getAsString());
                pay.addProperty("prepayid", order.prepayid);
                pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", md5(pay.toString()));
                return ok("下单成功", pay);
            }
            case "/api/payment/checktrackorderwx": {
                Order order = orders.get(in.getOrDefault("prepayid", ""));
                if (order == null || order.account != user) return fail("订单不存在");
                if (order.paid && !order.credited) {
                    order.credited = true;
                    user.score += order.meal.get("times").getAsInt();
                }
                JsonObject state = new JsonObject();
                state.addProperty("trade_state", order.paid ? "SUCCESS" : "NOTPAY");
                return ok("查询成功", state);
            }
            default:
                return null;
        }
    }

    /** The articles, newest first. */
    private List<JsonObject> articles() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : data.getAsJsonArray("articles")) list.add(a.getAsJsonObject());
        list.sort(Comparator.comparingLong((JsonObject a) -> a.get("createtime").getAsLong()).reversed());
        return list;
    }

    private static JsonObject findById(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray rowsFor(String table, String codeField, String code) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(codeField).getAsString().equals(code == null ? "" : code.trim())) rows.add(row);
        }
        return rows;
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private void sendSms(String mobile, String event) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + event, code);
        lastSms.put(mobile, code);
        System.out.println("[stub] SMS to " + mobile + " (" + event + "): " + code);
    }

    /** A right code is used up. */
    private boolean checkSms(String mobile, String event, String code) {
        boolean right = code != null && code.equals(smsCodes.get(mobile + "|" + event));
        if (right) smsCodes.remove(mobile + "|" + event);
        return right;
    }

    private Account byMobile(String mobile) {
        for (Account account : accounts) {
            if (account.mobile.equals(mobile)) return account;
        }
        return null;
    }

    private Account newAccount(String mobile, String exCode) {
        Account account = new Account();
        account.id = nextAccountId++;
        account.mobile = mobile;
        account.nickname = "用户" + mobile.substring(mobile.length() - 4);
        account.score = data.get("newAccountScore").getAsInt();
        for (Account other : accounts) {
            if (other.icode.equalsIgnoreCase(exCode)) account.inviterId = other.id;
        }
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder icode = new StringBuilder();
        while (icode.length() < 6) icode.append(letters.charAt(random.nextInt(letters.length())));
        account.icode = icode.toString() + account.id;
        accounts.add(account);
        return account;
    }

    private static JsonObject userinfo(Account account) {
        JsonObject info = new JsonObject();
        info.addProperty("id", account.id);
        info.addProperty("username", account.mobile);
        info.addProperty("nickname", account.nickname);
        info.addProperty("mobile", account.mobile);
        info.addProperty("avatar", account.avatar);
        info.addProperty("gender", account.gender);
        info.addProperty("birthday", account.birthday);
        info.addProperty("token", account.token);
        info.addProperty("score", account.score);
        info.addProperty("icode", account.icode);
        info.addProperty("iPwdLock", account.queryPassword == null);
        JsonObject wrapper = new JsonObject();
        wrapper.add("userinfo", info);
        return wrapper;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

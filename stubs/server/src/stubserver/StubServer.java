/*
 * Stand-in for the app's REST backend and for the Google Maps web calls (the real servers can't be
 * had here). Plain Java on the JDK's HTTP server, bound to 127.0.0.1. State lives in memory and is
 * seeded from stubs/server/seed.json; each answer is computed from that state and the request, in
 * the JSON shapes of client/entity/response. The FPX gateway is a billing stand-in: a payment stays
 * unpaid unless a test calls markPaid(paymentId).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.Http.Fail;
import stubserver.Http.Req;
import stubserver.Http.Resp;
import stubserver.Http.Route;

public final class StubServer {
    static final ZoneId ZONE = ZoneId.of("Asia/Kuala_Lumpur");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter HUMAN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter DISRUPTION_TIME = DateTimeFormatter.ofPattern("MMM dd yyyy, HH:mm", Locale.ENGLISH);
    private static final DateTimeFormatter HUMAN_TIME = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    private final HttpServer http;
    private final long startEpoch = Instant.now().getEpochSecond();
    private final Random random = new Random();
    private final List<Route> routes = new ArrayList<>();

    // state
    final JsonObject settings;
    final JsonArray regions, users, accounts, enrolments, disruptions, services, news, tips, press,
            highlights, pdpa, banks, inbox, complaints, places, phoneCodes;
    final JsonObject enrollTypes;
    final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JsonObject> enrolTokens = new HashMap<>();
    private final Map<String, JsonObject> payments = new LinkedHashMap<>();
    private final Map<String, JsonObject> seamless = new HashMap<>();
    final ChatBot chat = new ChatBot(this);
    private int nextId = 10000;

    /** One device registration (POST token); userId is set while a user is logged in on it. */
    static final class Session {
        final String token;
        String deviceId;
        Integer userId;
        String language = "en";
        List<Integer> regions = new ArrayList<>();
        final long expires;

        Session(String token, long expires) {
            this.token = token;
            this.expires = expires;
        }
    }

    private StubServer(int port, JsonObject seed) throws IOException {
        settings = seed.getAsJsonObject("settings");
        regions = arr(seed, "regions");
        users = arr(seed, "users");
        accounts = arr(seed, "accounts");
        enrolments = arr(seed, "enrolments");
        disruptions = arr(seed, "disruptions");
        services = arr(seed, "services");
        news = arr(seed, "news");
        tips = arr(seed, "tips");
        press = arr(seed, "press_releases");
        highlights = arr(seed, "highlights");
        pdpa = arr(seed, "pdpa");
        banks = arr(seed, "banks");
        inbox = arr(seed, "inbox");
        complaints = arr(seed, "complaints");
        places = arr(seed, "places");
        phoneCodes = arr(seed, "phone_codes");
        enrollTypes = seed.has("enroll_types") ? seed.getAsJsonObject("enroll_types") : new JsonObject();
        for (JsonElement e : inbox) {
            e.getAsJsonObject().add("read_by", new JsonArray());
            e.getAsJsonObject().add("deleted_by", new JsonArray());
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Resp resp;
            try {
                Req req = Http.parse(ex, path);
                resp = dispatch(req);
            } catch (Fail f) {
                resp = f.toResp();
            } catch (Exception e) {
                e.printStackTrace();
                resp = new Fail(500, "Server error: " + e).toResp();
            }
            Http.send(ex, resp);
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    // ------------------------------------------------------------------ public API

    /** Starts the server on 127.0.0.1 (port 0 = a free port), seeded from stubs/server/seed.json. */
    public static StubServer start(int port) {
        return start(port, findSeed());
    }

    /** Starts the server seeded from the given file. */
    public static StubServer start(int port, Path seedFile) {
        try {
            String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
            return new StubServer(port, new JsonParser().parse(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The REST base URL, for the System property cris.api.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The Maps base URL, for the System property cris.maps.url (the app appends maps/api/...). */
    public String mapsUrl() {
        return baseUrl();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last one-time code sent to a phone number or e-mail address, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return codes.get(norm(phoneOrEmail));
    }

    /** The last temporary password sent after a forgotten-password request, or null. */
    public synchronized String lastPassword(String phoneOrEmail) {
        return passwords.get(norm(phoneOrEmail));
    }

    /** The bank confirms a payment: its status turns successful and the account gets the payment. */
    public synchronized void markPaid(String paymentId) {
        JsonObject p = payments.get(paymentId);
        if (p == null) throw new IllegalArgumentException("Unknown payment " + paymentId);
        if (p.get("status").getAsInt() == 3) return;
        long now = now();
        p.addProperty("status", 3);
        p.addProperty("paid_at", now);
        p.addProperty("transaction_id", "FPX" + now + (nextId++));
        JsonObject acct = account(p.get("water_account_id").getAsString());
        JsonObject pay = new JsonObject();
        pay.addProperty("bill_id", s(p, "bill_id"));
        pay.addProperty("date", String.valueOf(now));
        pay.addProperty("amount", p.get("amount").getAsDouble());
        pay.addProperty("payment_id", paymentId);
        acct.getAsJsonArray("payments").add(pay);
        JsonObject item = new JsonObject();
        item.addProperty("slug", "inb-" + (nextId++));
        item.add("user_id", p.get("user_id"));
        item.addProperty("type_id", 5);
        item.addProperty("type", "payment");
        item.addProperty("time", String.valueOf(now));
        JsonObject payload = new JsonObject();
        payload.addProperty("title", "Payment successful");
        payload.addProperty("body", String.format(Locale.ENGLISH, "RM %.2f paid for account %s.", p.get("amount").getAsDouble(), s(acct, "account_id")));
        payload.addProperty("sub_type", "payment");
        payload.addProperty("item_id", paymentId);
        payload.addProperty("item_type", "payment");
        payload.addProperty("item_name", s(acct, "account_id"));
        item.add("payload", payload);
        item.add("read_by", new JsonArray());
        item.add("deleted_by", new JsonArray());
        inbox.add(item);
        log("payment " + paymentId + " marked paid");
    }

    /** Sets the app version the token call reports (null = no update prompt). */
    public synchronized void setAppVersion(String version, String updateLevel) {
        settings.addProperty("app_version", version);
        settings.addProperty("app_update_level", updateLevel);
    }

    /** The language set for the device registered with this id (setting/language/update), or null. */
    public synchronized String languageOf(String deviceId) {
        for (Session s : sessions.values()) if (deviceId.equals(s.deviceId)) return s.language;
        return null;
    }

    /** The region ids enrolled for the device registered with this id (cris/district/enroll). */
    public synchronized List<Integer> regionsOf(String deviceId) {
        for (Session s : sessions.values()) if (deviceId.equals(s.deviceId)) return new ArrayList<>(s.regions);
        return new ArrayList<>();
    }

    /** Puts the payment service in or out of maintenance (maintenance/check). */
    public synchronized void setMaintenance(boolean on) {
        settings.addProperty("maintenance", on);
    }

    /** Payment ids created so far, oldest first. */
    public synchronized List<String> paymentIds() {
        return new ArrayList<>(payments.keySet());
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing

    private void on(String method, String regex, Http.Handler h) {
        routes.add(new Route(method, regex, h));
    }

    private synchronized Resp dispatch(Req req) throws Exception {
        for (Route r : routes) {
            if (!r.method.equals(req.method)) continue;
            Matcher m = r.pattern.matcher(req.path);
            if (m.matches()) {
                req.groups = new String[m.groupCount() + 1];
                for (int i = 0; i <= m.groupCount(); i++) req.groups[i] = m.group(i);
                return r.handler.handle(req);
            }
        }
        throw new Fail(404, "Request is not found: " + req.method + " /" + req.path);
    }

    private void routes() {
        // device and auth
        on("POST", "token", this::token);
        on("POST", "auth/register_checker", r -> { checkRegister(r.json); return ok("The details can be used.", null); });
        on("POST", "auth/register", this::register);
        on("POST", "auth/verify", this::verifyRegister);
        on("POST", "auth/resend", this::resend);
        on("POST", "auth/update_phone_number", this::updatePhoneNumber);
        on("POST", "auth/login", r -> login(r, false));
        on("POST", "auth/login_shortcut", r -> login(r, true));
        on("POST", "auth/credential/request/forgot_password", this::forgotPassword);
        on("POST", "auth/credential/verify", this::verifyForgot);
        on("POST", "auth/seamless/create", this::seamlessCreate);
        on("GET", "cris/public/pdpa", this::pdpaText);
        on("POST", "auth/pdpa", this::acceptPdpa);
        // user
        on("GET", "user/profile", r -> ok("Profile loaded.", userJson(user(r))));
        on("PATCH", "user/profile", this::updateProfile);
        on("PATCH", "user/profile/verify", this::verifyProfile);
        on("POST", "user/password_change", this::changePassword);
        on("POST", "user/logout", this::logout);
        on("POST", "setting/language/update", this::language);
        // regions
        on("GET", "cris/district/list", r -> ok("Regions loaded.", regionList(session(r))));
        on("POST", "cris/district/enroll", this::enrollRegions);
        // accounts and bills
        on("GET", "cris/account_list", r -> ok("Accounts loaded.", accountList(user(r))));
        on("GET", "cris/user/account/(\\d+)/detail", r -> ok("Account loaded.", accountJson(ownEnrolment(r, Integer.parseInt(r.g(1))))));
        on("GET", "cris/account/([^/]+)/check", this::checkAccount);
        on("POST", "cris/make_enroll_entry", this::makeEnrollEntry);
        on("POST", "cris/verify_enroll_entry", this::verifyEnrollEntry);
        on("POST", "cris/enroll_account", this::enrollAccount);
        on("PATCH", "cris/enroll_account/(\\d+)/update", this::updateEnrolment);
        on("POST", "cris/revoke", this::revoke);
        on("POST", "cris/green", this::greenBill);
        on("GET", "cris/([^/]+)/current_bill", r -> ok("Current bill loaded.", currentBill(account(r.g(1)))));
        on("GET", "cris/([^/]+)/history_bill", r -> ok("Bill history loaded.", billHistory(account(r.g(1)))));
        on("GET", "cris/([^/]+)/water_usage", r -> ok("Water usage loaded.", waterUsage(account(r.g(1)))));
        on("GET", "cris/account/([^/]+)/info", r -> ok("Account information loaded.", accountInfo(account(r.g(1)))));
        on("GET", "cris/bill/personal/([^/]+)", this::billCopy);
        // payment
        on("GET", "payment/fpx/banks", r -> ok("Banks loaded.", bankList()));
        on("GET", "payment/fpx/terms", r -> ok("Terms loaded.", settings.get("fpx_terms")));
        on("GET", "maintenance/check", this::maintenance);
        on("POST", "payment/fpx/payment", this::createPayment);
        on("POST", "payment/fpx/status", this::paymentStatus);
        on("GET", "payment/fpx/([^/]+)/detail", this::paymentReceipt);
        on("GET", "payment/fpx/gateway/([^/]+)", this::gatewayPage);
        // disruptions and services
        on("GET", "cris/water_disruption", this::disruptionList);
        on("GET", "cris/water_disruption/([^/]+)/detail", this::disruptionDetail);
        on("GET", "cris/district/service/erp/water/([^/]+)/services", r -> ok("Services loaded.", erp(disruption(r.g(1)))));
        on("GET", "highlight", this::highlight);
        on("GET", "boundary/([^/]+)\\.json", this::boundary);
        // news
        on("GET", "cris/news", r -> ok("News loaded.", postList(news, "news")));
        on("GET", "cris/news/([^/]+)", this::newsDetail);
        on("GET", "cris/tips", r -> ok("Tips loaded.", postList(tips, "tips")));
        on("GET", "cris/press_release_all", r -> ok("Press releases loaded.", pressList()));
        on("GET", "cris/press_release/([^/]+)/detail", r -> ok("Press release loaded.", pressJson(find(press, "id", r.g(1).replaceFirst("^press-", ""), "Press release"))));
        // inbox
        on("GET", "notification/inbox", this::inboxList);
        on("POST", "notification/inbox/read", r -> inboxMark(r, "read_by", "Marked as read."));
        on("POST", "notification/inbox/delete", r -> inboxMark(r, "deleted_by", "Message deleted."));
        // chat
        on("POST", "cris/lets_talk", r -> Resp.json(200, chat.reply(r)));
        // complaints, enquiries, reconnections
        on("GET", "cris/complaint/([^/]+)/list", r -> caseList(r, "complaint"));
        on("GET", "cris/enquiry/account_reconnection/([^/]+)/list", r -> caseList(r, "reconnection"));
        on("GET", "cris/enquiry/([^/]+)/list", r -> caseList(r, "enquiry", "ebill"));
        on("GET", "cris/complaint/([^/]+)/detail", r -> ok("Case loaded.", caseJson(findCase(r.g(1), "complaint"))));
        on("GET", "cris/enquiry/account_reconnection/([^/]+)/detail", r -> ok("Case loaded.", caseJson(findCase(r.g(1), "reconnection"))));
        on("GET", "cris/ebill/enquiry/([^/]+)/detail", r -> ok("Case loaded.", caseJson(findCase(r.g(1), "ebill"))));
        on("GET", "cris/enquiry/([^/]+)/detail", r -> ok("Case loaded.", caseJson(findCase(r.g(1), "enquiry", "ebill"))));
        on("POST", "cris/complaint/([^/]+)/rate_me", this::rate);
        // Google Maps stand-in
        on("GET", "maps/api/place/autocomplete/json", this::autocomplete);
        on("GET", "maps/api/place/details/json", this::placeDetails);
        on("GET", "maps/api/geocode/json", this::geocode);
        // pages and files
        on("GET", "portal/(.*)", this::portalPage);
        on("GET", "files/([^/]+)\\.png", r -> new Resp(200, "image/png", png(r.g(1))));
        on("GET", "files/([^/]+)\\.pdf", r -> new Resp(200, "application/pdf", pdf(r.g(1))));
    }

    // ------------------------------------------------------------------ device and auth

    private Resp token(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        String deviceId = r.param("device_id");
        if (s == null && deviceId != null) {
            for (Session x : sessions.values()) if (deviceId.equals(x.deviceId)) s = x;
        }
        if (s == null) s = newSession();
        if (deviceId != null) s.deviceId = deviceId;
        JsonObject data = new JsonObject();
        data.addProperty("token", s.token);
        data.addProperty("token_expired_time", s.expires - now());
        data.addProperty("token_expired_formatted", human(s.expires, true));
        JsonObject u = s.userId == null ? null : userById(s.userId);
        data.add("user", u == null ? JsonNull.INSTANCE : userJson(u));
        data.add("accounts", u == null ? new JsonArray() : accountList(u));
        JsonArray setting = new JsonArray();
        for (String key : new String[]{"support_hotline", "customer_portal"}) {
            JsonObject kv = new JsonObject();
            kv.addProperty("key", key);
            kv.addProperty("value", "customer_portal".equals(key) ? url(s(settings, key)) : s(settings, key));
            setting.add(kv);
        }
        data.add("setting", setting);
        data.add("app_version", settings.get("app_version"));
        data.add("app_update_level", settings.get("app_update_level"));
        data.addProperty("app_link", url(s(settings, "app_link")));
        data.add("app_update_message", settings.get("app_update_message"));
        data.addProperty("have_highlight", activeHighlights(false).size() > 0);
        data.addProperty("language", s.language);
        return ok("Device registered.", data);
    }

    private Session newSession() {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""),
                now() + settings.get("token_ttl_hours").getAsLong() * 3600);
        sessions.put(s.token, s);
        return s;
    }

    private void checkRegister(JsonObject b) {
        List<String> errors = new ArrayList<>();
        String email = s(b, "email"), phone = s(b, "mobile_phone");
        if (blank(s(b, "full_name"))) errors.add("The full name is required.");
        if (blank(email) || !email.contains("@")) errors.add("A valid e-mail address is required.");
        if (blank(phone)) errors.add("The mobile phone number is required.");
        if (blank(s(b, "password")) || s(b, "password").length() < 6) errors.add("The password must be at least 6 characters.");
        JsonObject byEmail = blank(email) ? null : userByLogin(email);
        if (byEmail != null && bool(byEmail, "verified")) errors.add("The e-mail address has already been taken.");
        JsonObject byPhone = blank(phone) ? null : userByLogin(phone);
        if (byPhone != null && bool(byPhone, "verified")) errors.add("The mobile phone number has already been taken.");
        if (!errors.isEmpty()) throw new Fail(422, String.join("\n", errors));
    }

    private Resp register(Req r) {
        checkRegister(r.json);
        JsonObject u = userByLogin(s(r.json, "email"));
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", nextUserId());
            u.addProperty("created_at", String.valueOf(now()));
            users.add(u);
        }
        for (String k : new String[]{"email", "full_name", "ic_no", "mobile_phone", "password"}) u.add(k, r.json.get(k));
        u.addProperty("username", s(u, "email"));
        String name = s(u, "full_name");
        int sp = name.lastIndexOf(' ');
        u.addProperty("first_name", sp > 0 ? name.substring(0, sp) : name);
        u.addProperty("last_name", sp > 0 ? name.substring(sp + 1) : "");
        u.addProperty("verified", false);
        u.addProperty("already_accept_pdpa", false);
        sendCode("registration", s(u, "mobile_phone"), s(u, "email"));
        return ok("A verification code has been sent to " + s(u, "mobile_phone") + ".", null);
    }

    private Resp verifyRegister(Req r) {
        JsonObject u = userByLogin(s(r.json, "email"));
        if (u == null) u = userByLogin(s(r.json, "mobile_phone"));
        if (u == null) throw new Fail(404, "No registration was found for these details.");
        String phone = blank(s(r.json, "mobile_phone")) ? s(u, "mobile_phone") : s(r.json, "mobile_phone");
        checkCode(r.json, "pin_number", phone);
        u.addProperty("mobile_phone", phone);
        u.addProperty("verified", true);
        if (blank(s(u, "secured_key"))) u.addProperty("secured_key", UUID.randomUUID().toString());
        bindUser(r, u);
        return ok("Your account has been verified.", userJson(u));
    }

    private Resp resend(Req r) {
        JsonObject u = userByLogin(s(r.json, "email"));
        if (u == null) u = userByLogin(s(r.json, "mobile_phone"));
        if (u == null) throw new Fail(404, "No registration was found for these details.");
        String phone = blank(s(r.json, "mobile_phone")) ? s(u, "mobile_phone") : s(r.json, "mobile_phone");
        sendCode("verification", phone, s(u, "email"));
        return ok("A new verification code has been sent to " + phone + ".", null);
    }

    /** Without pin_number: changes the phone of an unverified account and sends a code; with it: checks the code. */
    private Resp updatePhoneNumber(Req r) {
        String phone = s(r.json, "mobile_phone");
        if (r.json.has("pin_number")) {
            JsonObject u = userByLogin(phone);
            if (u == null) throw new Fail(404, "No account uses this phone number.");
            checkCode(r.json, "pin_number", phone);
            u.addProperty("verified", true);
            return ok("Your phone number has been verified.", null);
        }
        JsonObject u = userByLogin(s(r.json, "email"));
        if (u == null) throw new Fail(404, "No account uses this e-mail address.");
        if (blank(phone)) throw new Fail(422, "The mobile phone number is required.");
        u.addProperty("mobile_phone", phone);
        sendCode("verification", phone, s(u, "email"));
        return ok("A verification code has been sent to " + phone + ".", null);
    }

    private Resp login(Req r, boolean shortcut) {
        String key = s(r.json, "secured_key");
        JsonObject u;
        if (shortcut || (!blank(key) && blank(s(r.json, "password")))) {
            u = null;
            for (JsonElement e : users) if (!blank(key) && key.equals(s(e.getAsJsonObject(), "secured_key"))) u = e.getAsJsonObject();
            if (u == null) throw new Fail(401, "Your quick login has been revoked. Please log in with your password.");
        } else {
            String login = !blank(s(r.json, "email")) ? s(r.json, "email") : s(r.json, "username");
            u = userByLogin(login);
            if (u == null || !String.valueOf(s(u, "password")).equals(s(r.json, "password"))) {
                throw new Fail(422, "The e-mail or password you entered is incorrect.");
            }
        }
        if (!bool(u, "verified")) throw new Fail(403, "Your account is not verified. Please verify your phone number.");
        // An account carried over from the old system must set a new password (forgot password) before it is signed in.
        if (bool(u, "existing_user")) return ok("Please update your password to continue.", userJson(u));
        if (blank(s(u, "secured_key"))) u.addProperty("secured_key", UUID.randomUUID().toString());
        Session s = bindUser(r, u);
        JsonObject data = userJson(u);
        JsonArray devices = new JsonArray();
        JsonObject d = new JsonObject();
        d.addProperty("device_id", s.deviceId);
        d.addProperty("api_token", s.token);
        d.addProperty("active", 1);
        devices.add(d);
        data.add("devices", devices);
        return ok("Welcome back, " + s(u, "full_name") + ".", data);
    }

    private Resp forgotPassword(Req r) {
        int type = r.json.has("type") && !r.json.get("type").isJsonNull() ? r.json.get("type").getAsInt() : 1;
        String value = s(r.json, "value");
        JsonObject u = userByLogin(value);
        if (u == null) throw new Fail(404, type == 1 ? "No account uses this e-mail address." : "No account uses this phone number.");
        if (type == 2) {
            sendCode("password reset", value);
            return ok("A verification code has been sent to " + value + ".", null);
        }
        newPassword(u, value);
        return ok("A temporary password has been sent to " + value + ".", null);
    }

    private Resp verifyForgot(Req r) {
        String phone = s(r.json, "mobile_phone");
        JsonObject u = userByLogin(phone);
        if (u == null) throw new Fail(404, "No account uses this phone number.");
        checkCode(r.json, "forgot_pin_number", phone);
        newPassword(u, phone);
        return ok("A temporary password has been sent to " + phone + ".", null);
    }

    private void newPassword(JsonObject u, String sentTo) {
        String pass = "Tmp" + (100000 + random.nextInt(900000));
        u.addProperty("password", pass);
        u.remove("secured_key");
        u.remove("existing_user");
        passwords.put(norm(sentTo), pass);
        log("temporary password for " + sentTo + ": " + pass);
    }

    private Resp seamlessCreate(Req r) {
        JsonObject u = user(r);
        String code = UUID.randomUUID().toString().replace("-", "");
        JsonObject link = new JsonObject();
        String location = r.param("location");
        link.addProperty("link", baseUrl() + "portal/" + (blank(location) ? "home" : location) + "?session=" + code);
        link.addProperty("expires", stamp(now() + 300));
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", u.get("id").getAsInt());
        entry.addProperty("expires", now() + 300);
        seamless.put(code, entry);
        return ok("Link created.", link);
    }

    private Resp pdpaText(Req r) {
        return ok("Notice loaded.", notice(blank(r.param("key")) ? "general" : r.param("key")));
    }

    /** A PDPA notice in the app's Pdpa form. */
    JsonObject notice(String key) {
        JsonObject p = find(pdpa, "key", key, "Notice");
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("message", p.get("message"));
        o.addProperty("pdpa_key", s(p, "key"));
        o.addProperty("updated_by", 1);
        o.addProperty("created_at", stamp(startEpoch - 86400 * 30));
        o.addProperty("updated_at", stamp(startEpoch - 86400 * 30));
        o.addProperty("updated_at_formatted", human(startEpoch - 86400 * 30, false));
        return o;
    }

    private Resp acceptPdpa(Req r) {
        JsonObject u = optUser(r);
        if (u == null && !blank(s(r.json, "user_id"))) u = userById(Integer.parseInt(s(r.json, "user_id")));
        if (u == null) throw new Fail(404, "User not found.");
        boolean accept = bool(r.json, "accept");
        if (accept) u.addProperty("already_accept_pdpa", true);
        JsonObject o = new JsonObject();
        o.addProperty("can_proceed", accept);
        o.add("user", userJson(u));
        return ok(accept ? "Thank you for accepting the notice." : "You need to accept the notice to continue.", o);
    }

    // ------------------------------------------------------------------ user

    private Resp updateProfile(Req r) {
        JsonObject u = user(r);
        for (String k : new String[]{"email", "full_name", "ic_no", "first_name", "last_name"}) {
            if (!blank(s(r.json, k))) u.addProperty(k, s(r.json, k));
        }
        String phone = s(r.json, "mobile_phone");
        boolean verify = !blank(phone) && !phone.equals(s(u, "mobile_phone"));
        if (verify) {
            JsonObject other = userByLogin(phone);
            if (other != null && other != u) throw new Fail(422, "The mobile phone number has already been taken.");
            u.addProperty("pending_phone", phone);
            sendCode("phone change", phone);
        }
        JsonObject o = new JsonObject();
        o.addProperty("need_verify", verify);
        return ok(verify ? "Please verify your new phone number." : "Your profile has been updated.", o);
    }

    private Resp verifyProfile(Req r) {
        JsonObject u = user(r);
        String phone = s(u, "pending_phone");
        if (phone == null) throw new Fail(422, "There is no phone number change to verify.");
        checkCode(r.json, "pin_number", phone);
        u.addProperty("mobile_phone", phone);
        u.remove("pending_phone");
        return ok("Your phone number has been updated.", null);
    }

    private Resp changePassword(Req r) {
        JsonObject u = user(r);
        if (!String.valueOf(s(u, "password")).equals(s(r.json, "old_password"))) throw new Fail(422, "The current password is incorrect.");
        String p = s(r.json, "password");
        if (blank(p) || p.length() < 6) throw new Fail(422, "The password must be at least 6 characters.");
        if (!p.equals(s(r.json, "password_confirmation"))) throw new Fail(422, "The password confirmation does not match.");
        u.addProperty("password", p);
        u.remove("secured_key");
        return ok("Your password has been changed.", null);
    }

    private Resp logout(Req r) {
        Session s = session(r);
        s.userId = null;
        return ok("You have been logged out.", null);
    }

    private Resp language(Req r) {
        Session s = session(r);
        String lang = r.param("language");
        if (blank(lang)) throw new Fail(422, "The language is required.");
        s.language = lang;
        return ok("Language updated.", null);
    }

    // ------------------------------------------------------------------ regions

    private JsonArray regionList(Session s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : regions) out.add(regionJson(e.getAsJsonObject(), s));
        return out;
    }

    JsonObject regionJson(JsonObject r, Session s) {
        JsonObject o = new JsonObject();
        int id = r.get("id").getAsInt();
        o.addProperty("id", id);
        o.add("district_code", r.get("district_code"));
        o.add("district_name", r.get("district_name"));
        o.add("code", r.get("district_code"));
        o.add("name", r.get("district_name"));
        JsonArray cities = new JsonArray();
        for (JsonElement c : r.getAsJsonArray("cities")) {
            JsonObject city = c.getAsJsonObject().deepCopy();
            city.addProperty("district_id", id);
            city.add("district_code", r.get("district_code"));
            cities.add(city);
        }
        o.add("cities", cities);
        o.addProperty("total_cities", cities.size());
        o.addProperty("selected", s != null && s.regions.contains(id));
        return o;
    }

    private Resp enrollRegions(Req r) {
        Session s = session(r);
        List<Integer> chosen = new ArrayList<>();
        JsonElement d = r.json.get("district");
        if (d != null && d.isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray()) {
                if (e.isJsonNull()) continue;
                int id = e.getAsInt();
                find(regions, "id", String.valueOf(id), "Region");
                if (!chosen.contains(id)) chosen.add(id);
            }
        }
        s.regions = chosen;
        return ok(chosen.size() + " region(s) saved.", regionList(s));
    }

    // ------------------------------------------------------------------ accounts

    JsonArray accountList(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : enrolments) {
            JsonObject en = e.getAsJsonObject();
            if (en.get("user_id").getAsInt() == u.get("id").getAsInt()) out.add(accountJson(en));
        }
        return out;
    }

    JsonObject accountJson(JsonObject en) {
        JsonObject acct = account(s(en, "account_id"));
        JsonObject o = new JsonObject();
        o.add("id", en.get("id"));
        o.add("app_user_id", en.get("user_id"));
        o.add("account_id", acct.get("account_id"));
        o.add("acc_id", acct.get("id"));
        o.add("per_id", acct.get("per_id"));
        o.add("address", acct.get("address"));
        o.add("address_name", acct.get("account_real_name"));
        o.add("nickname", en.get("nickname"));
        o.addProperty("enroll_type", en.get("enroll_type").getAsLong());
        o.addProperty("enroll_type_name", s(enrollTypes, en.get("enroll_type").getAsString()));
        o.addProperty("status", 1);
        o.addProperty("businessLine", 1);
        o.addProperty("account_access", acct.get("owner_user_id").isJsonNull() || acct.get("owner_user_id").getAsInt() != en.get("user_id").getAsInt() ? "viewer" : "owner");
        o.addProperty("is_invite_allowed", false);
        o.addProperty("is_multiple_premises_exist", false);
        o.add("account", billAccountJson(acct));
        o.addProperty("created_at", stamp(time(s(en, "created_at"))));
        o.addProperty("updated_at", stamp(time(en.has("updated_at") ? s(en, "updated_at") : s(en, "created_at"))));
        return o;
    }

    JsonObject billAccountJson(JsonObject acct) {
        JsonObject o = new JsonObject();
        o.add("id", acct.get("id"));
        o.add("owner_id", acct.get("owner_user_id").isJsonNull() ? new com.google.gson.JsonPrimitive(0) : acct.get("owner_user_id"));
        for (String k : new String[]{"account_id", "account_real_name", "address", "old_account_id", "per_id", "is_green_bill", "ebill_type", "bill_route_type"}) {
            o.add(k, acct.get(k));
        }
        JsonElement t = acct.get("ebill_type");
        o.addProperty("ebill_type_name", t == null || t.isJsonNull() ? null : t.getAsInt() == 1 ? "WhatsApp" : "E-mail");
        return o;
    }

    private JsonObject ownEnrolment(Req r, int id) {
        JsonObject u = user(r);
        for (JsonElement e : enrolments) {
            JsonObject en = e.getAsJsonObject();
            if (en.get("id").getAsInt() == id && en.get("user_id").getAsInt() == u.get("id").getAsInt()) return en;
        }
        throw new Fail(404, "This account is not linked to your profile.");
    }

    /** An account by number, linked-account id or bill id. */
    JsonObject account(String ref) {
        String key = ref == null ? "" : ref.trim();
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (key.equals(s(a, "account_id")) || key.equals(s(a, "old_account_id"))) return a;
        }
        for (JsonElement e : enrolments) {
            if (key.equals(s(e.getAsJsonObject(), "id"))) return account(s(e.getAsJsonObject(), "account_id"));
        }
        for (JsonElement e : accounts) {
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("bills")) {
                if (key.equals(s(b.getAsJsonObject(), "bill_id"))) return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "Account number " + key + " was not found.");
    }

    private Resp checkAccount(Req r) {
        JsonObject acct = account(r.g(1));
        JsonObject u = optUser(r);
        if (u != null && enrolment(u, s(acct, "account_id")) != null) {
            throw new Fail(422, "This account is already linked to your profile.");
        }
        return ok("Account found.", billAccountJson(acct));
    }

    private JsonObject enrolment(JsonObject u, String accountNo) {
        for (JsonElement e : enrolments) {
            JsonObject en = e.getAsJsonObject();
            if (en.get("user_id").getAsInt() == u.get("id").getAsInt() && accountNo.equals(s(en, "account_id"))) return en;
        }
        return null;
    }

    private Resp makeEnrollEntry(Req r) {
        JsonObject u = user(r);
        int type = r.json.has("type") ? r.json.get("type").getAsInt() : 0;
        String target = type == 2 ? s(r.json, "email") : s(r.json, "mobile_phone");
        if (blank(target)) target = type == 2 ? s(u, "email") : s(u, "mobile_phone");
        if (blank(target)) throw new Fail(422, type == 2 ? "The e-mail address is required." : "The mobile phone number is required.");
        JsonObject t = new JsonObject();
        String token = UUID.randomUUID().toString().replace("-", "");
        t.addProperty("user_id", u.get("id").getAsInt());
        t.addProperty("channel", type == 2 ? 2 : 1);
        t.addProperty("target", target);
        t.addProperty("verified", false);
        enrolTokens.put(token, t);
        sendCode("e-bill", target);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return ok("A verification code has been sent to " + target + ".", data);
    }

    private Resp verifyEnrollEntry(Req r) {
        JsonObject t = enrolTokens.get(r.param("token"));
        if (t == null) throw new Fail(422, "The verification request has expired. Please request a new code.");
        String pin = r.param("pin_number");
        if (pin == null || !pin.equals(codes.get(norm(s(t, "target"))))) throw new Fail(422, "The verification code is incorrect.");
        t.addProperty("verified", true);
        return ok("The code has been verified.", null);
    }

    /** Applies an e-bill choice: type 0 turns e-bill off; 1 (WhatsApp) or 2 (e-mail) needs a verified token. */
    private void applyEbill(JsonObject acct, int type, String token) {
        if (type <= 0) {
            if (token == null) return;
            acct.addProperty("is_green_bill", false);
            acct.add("ebill_type", JsonNull.INSTANCE);
            acct.addProperty("bill_route_type", "POST");
            return;
        }
        JsonObject t = token == null ? null : enrolTokens.get(token);
        if (t == null || !bool(t, "verified")) throw new Fail(422, "Please verify the e-bill contact first.");
        if (!bool(acct, "is_green_bill")) acct.addProperty("ebill_since", String.valueOf(now()));
        acct.addProperty("is_green_bill", true);
        acct.addProperty("ebill_type", type);
        acct.addProperty("bill_route_type", type == 1 ? "WHATSAPP" : "EMAIL");
        acct.addProperty("ebill_contact", s(t, "target"));
        enrolTokens.remove(token);
    }

    private Resp enrollAccount(Req r) {
        JsonObject u = user(r);
        JsonObject acct = account(s(r.json, "account_id"));
        if (enrolment(u, s(acct, "account_id")) != null) throw new Fail(422, "This account is already linked to your profile.");
        int greenType = r.json.has("green_bill_type") ? r.json.get("green_bill_type").getAsInt() : 0;
        applyEbill(acct, greenType, s(r.json, "token"));
        JsonObject en = new JsonObject();
        en.addProperty("id", nextId++);
        en.addProperty("user_id", u.get("id").getAsInt());
        en.addProperty("account_id", s(acct, "account_id"));
        String nick = s(r.json, "nickname");
        en.addProperty("nickname", blank(nick) ? s(acct, "account_id") : nick);
        String et = s(r.json, "enroll_type");
        en.addProperty("enroll_type", et != null && et.matches("\\d+") ? Integer.parseInt(et) : 1);
        en.addProperty("created_at", String.valueOf(now()));
        enrolments.add(en);
        if (acct.get("owner_user_id").isJsonNull()) acct.addProperty("owner_user_id", u.get("id").getAsInt());
        return ok("Account " + s(acct, "account_id") + " has been linked.", accountList(u));
    }

    private Resp updateEnrolment(Req r) {
        JsonObject en = ownEnrolment(r, Integer.parseInt(r.g(1)));
        String nick = s(r.json, "nickname");
        int greenType = r.json.has("green_bill_type") ? r.json.get("green_bill_type").getAsInt() : 0;
        applyEbill(account(s(en, "account_id")), greenType, s(r.json, "token"));
        if (!blank(nick)) en.addProperty("nickname", nick);
        en.addProperty("updated_at", String.valueOf(now()));
        return ok("The account has been updated.", null);
    }

    private Resp revoke(Req r) {
        JsonObject u = user(r);
        JsonObject en = ownEnrolment(r, r.json.get("id").getAsInt());
        enrolments.remove(en);
        return ok("Account " + s(en, "account_id") + " has been removed from your profile.", accountList(u));
    }

    private Resp greenBill(Req r) {
        JsonObject acct = account(s(r.json, "id"));
        int type = r.json.has("green_bill_type") ? r.json.get("green_bill_type").getAsInt() : 0;
        String token = s(r.json, "token");
        applyEbill(acct, type, type <= 0 && token == null ? "" : token);
        return ok(type > 0 ? "You have subscribed to e-bill." : "You have unsubscribed from e-bill.", null);
    }

    // ------------------------------------------------------------------ bills

    static double billAmount(JsonObject bill) {
        double sum = 0;
        for (JsonElement i : bill.getAsJsonArray("items")) sum += i.getAsJsonObject().get("amount").getAsDouble();
        return round(sum);
    }

    private List<JsonObject> bills(JsonObject acct) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : acct.getAsJsonArray("bills")) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingLong(b -> time(s(b, "issued"))));
        return out;
    }

    private double paidBetween(JsonObject acct, long from, long to) {
        double sum = 0;
        for (JsonElement e : acct.getAsJsonArray("payments")) {
            long t = time(s(e.getAsJsonObject(), "date"));
            if (t >= from && t < to) sum += e.getAsJsonObject().get("amount").getAsDouble();
        }
        return round(sum);
    }

    /** Balance owed just before a moment: all bills issued before it minus all payments before it. */
    private double balanceBefore(JsonObject acct, long t) {
        double billed = 0;
        for (JsonObject b : bills(acct)) if (time(s(b, "issued")) < t) billed += billAmount(b);
        return round(billed - paidBetween(acct, Long.MIN_VALUE, t));
    }

    private JsonObject currentBill(JsonObject acct) {
        List<JsonObject> bs = bills(acct);
        if (bs.isEmpty()) throw new Fail(404, "No bill has been issued for this account yet.");
        JsonObject b = bs.get(bs.size() - 1);
        long issued = time(s(b, "issued")), due = issued + 21 * 86400L, now = now();
        double amount = billAmount(b), begin = balanceBefore(acct, issued);
        double paidSince = paidBetween(acct, issued, Long.MAX_VALUE);
        double ending = round(begin + amount - paidSince);
        JsonObject o = new JsonObject();
        o.add("account_number", acct.get("account_id"));
        o.add("bill_id", b.get("bill_id"));
        o.addProperty("bill_status", ending <= 0 ? "PAID" : now > due ? "OVERDUE" : "UNPAID");
        o.addProperty("bill_date", day(issued));
        o.addProperty("bill_human_date", human(issued, false));
        o.addProperty("bill_date_timestamp", issued);
        o.addProperty("bill_due_date", day(due));
        o.addProperty("bill_human_due_date", human(due, false));
        o.addProperty("bill_due_date_timestamp", due);
        o.addProperty("beginning_balance", begin);
        o.addProperty("total_amount", amount);
        o.addProperty("balance_amount", Math.max(0, ending));
        o.addProperty("ending_balance", ending);
        JsonObject seg = new JsonObject();
        seg.add("id", b.get("bill_id"));
        seg.addProperty("info", describeItems(b));
        seg.addProperty("amount", amount);
        seg.addProperty("amount_before_gst", amount);
        seg.addProperty("payoff_amount", Math.max(0, ending));
        seg.addProperty("start_date", day(issued - 30 * 86400L));
        seg.addProperty("start_date_timestamp", issued - 30 * 86400L);
        seg.addProperty("end_date", day(issued));
        seg.addProperty("end_date_timestamp", issued);
        seg.addProperty("rate_desc", "Domestic");
        o.add("bill_segment", seg);
        JsonObject en = null;
        for (JsonElement e : enrolments) if (s(acct, "account_id").equals(s(e.getAsJsonObject(), "account_id"))) en = e.getAsJsonObject();
        o.add("account", en == null ? JsonNull.INSTANCE : accountJson(en));
        o.add("summary", summary(acct, b, ending, due));
        // The e-bill starts with the first bill issued after the subscription (or, unsubscribed, the next bill).
        boolean green = bool(acct, "is_green_bill");
        long since = green && acct.has("ebill_since") ? time(s(acct, "ebill_since")) : now, first = issued + 30 * 86400L;
        for (int i = bs.size() - 1; i >= 0 && time(s(bs.get(i), "issued")) >= since; i--) first = time(s(bs.get(i), "issued"));
        o.addProperty("green_bill_countdown", Math.max(0, (first - now + 86399) / 86400));
        o.addProperty("green_bill_countdown_start", since);
        o.addProperty("green_bill_countdown_end", first);
        o.addProperty("current_time", now);
        o.addProperty("bill_view_blocked", false);
        return o;
    }

    private JsonObject summary(JsonObject acct, JsonObject b, double ending, long due) {
        JsonObject s = new JsonObject();
        s.addProperty("currency", "MYR");
        s.add("bill_id", b.get("bill_id"));
        JsonObject svc = new JsonObject();
        svc.addProperty("payments", paidBetween(acct, time(s(b, "issued")), Long.MAX_VALUE));
        svc.addProperty("water_services", billAmount(b));
        s.add("services", svc);
        s.addProperty("amount_due", money(Math.max(0, ending)));
        s.addProperty("due_date", human(due, false));
        s.addProperty("due_date_timestamp", due);
        return s;
    }

    private static String describeItems(JsonObject b) {
        List<String> parts = new ArrayList<>();
        for (JsonElement i : b.getAsJsonArray("items")) {
            JsonObject it = i.getAsJsonObject();
            parts.add(s(it, "desc") + " RM " + money(it.get("amount").getAsDouble()));
        }
        return String.join(", ", parts);
    }

    private JsonObject billHistory(JsonObject acct) {
        JsonArray billsOut = new JsonArray(), paysOut = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject b : bills(acct)) {
            long t = time(s(b, "issued"));
            JsonObject h = new JsonObject();
            h.add("bill_id", b.get("bill_id"));
            h.addProperty("date", day(t));
            h.addProperty("human_date", human(t, false));
            h.addProperty("timestamp", t);
            h.addProperty("amount", billAmount(b));
            h.addProperty("type", "bill");
            JsonObject d = new JsonObject();
            d.addProperty("previous", balanceBefore(acct, t));
            d.addProperty("adjustment", 0.0);
            d.addProperty("services", billAmount(b));
            h.add("detail", d);
            billsOut.add(h);
            all.add(h);
        }
        for (JsonElement e : acct.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            long t = time(s(p, "date"));
            JsonObject h = new JsonObject();
            h.add("bill_id", p.get("bill_id"));
            h.addProperty("date", day(t));
            h.addProperty("human_date", human(t, false));
            h.addProperty("timestamp", t);
            h.addProperty("amount", p.get("amount").getAsDouble());
            h.addProperty("type", "payment");
            paysOut.add(h);
            all.add(h);
        }
        all.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        JsonArray timeline = new JsonArray();
        all.forEach(timeline::add);
        JsonObject o = new JsonObject();
        o.add("bill", billsOut);
        o.add("payment", paysOut);
        o.add("combine_timeline", timeline);
        return o;
    }

    private JsonArray waterUsage(JsonObject acct) {
        List<JsonObject> bs = bills(acct);
        double avgUsage = 0, avgAmount = 0;
        for (JsonObject b : bs) {
            avgUsage += b.get("usage").getAsDouble() / bs.size();
            avgAmount += billAmount(b) / bs.size();
        }
        // Newest month first: the app reverses the list so that the latest month is the last bar.
        List<JsonObject> months = new ArrayList<>();
        JsonObject prev = null;
        for (JsonObject b : bs) {
            long t = time(s(b, "issued"));
            ZonedDateTime z = Instant.ofEpochSecond(t).atZone(ZONE);
            double usage = b.get("usage").getAsDouble(), amount = billAmount(b);
            JsonObject w = new JsonObject();
            w.addProperty("date", day(t));
            w.addProperty("human_date", human(t, false));
            w.addProperty("month", z.getMonthValue());
            w.addProperty("month_word", z.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH));
            w.addProperty("year", z.getYear());
            w.addProperty("timestamp", t);
            w.addProperty("usage", usage);
            w.addProperty("amount", amount);
            w.addProperty("usage_diff", prev == null ? 0 : round(usage - prev.get("usage").getAsDouble()));
            w.addProperty("amount_diff", prev == null ? 0 : round(amount - billAmount(prev)));
            w.addProperty("usage_level", prev == null ? "unchanged" : trend(usage, prev.get("usage").getAsDouble()));
            w.addProperty("usage_level_percentage", avgUsage == 0 ? 0 : round(usage / avgUsage * 100));
            w.addProperty("amount_level", prev == null ? "unchanged" : trend(amount, billAmount(prev)));
            w.addProperty("amount_level_percentage", avgAmount == 0 ? 0 : round(amount / avgAmount * 100));
            months.add(0, w);
            prev = b;
        }
        JsonArray out = new JsonArray();
        for (JsonObject w : months) out.add(w);
        return out;
    }

    /** The change against the month before, in the words WaterUsageFragment reads. */
    private static String trend(double v, double before) {
        return v > before ? "increased" : v < before ? "decreased" : "unchanged";
    }

    private JsonObject accountInfo(JsonObject acct) {
        List<JsonObject> bs = bills(acct);
        JsonObject b = bs.isEmpty() ? null : bs.get(bs.size() - 1);
        long due = b == null ? now() : time(s(b, "issued")) + 21 * 86400L;
        double owed = balanceBefore(acct, Long.MAX_VALUE);
        JsonObject o = new JsonObject();
        o.add("account_no", acct.get("account_id"));
        o.add("account_number", acct.get("account_id"));
        o.addProperty("currency", "MYR");
        o.add("bill_id", b == null ? JsonNull.INSTANCE : b.get("bill_id"));
        o.addProperty("amount_due", money(Math.max(0, owed)));
        o.addProperty("due_date", human(due, false));
        o.addProperty("due_date_timestamp", due);
        JsonArray routing = new JsonArray();
        JsonObject rt = new JsonObject();
        rt.add("person_id", acct.get("per_id"));
        rt.add("person_name", acct.get("account_real_name"));
        rt.add("entity_name", acct.get("account_real_name"));
        rt.add("address", acct.get("address"));
        rt.add("format", acct.get("bill_route_type"));
        rt.add("is_green_bill", acct.get("is_green_bill"));
        JsonElement et = acct.get("ebill_type");
        rt.addProperty("ebill_type", et == null || et.isJsonNull() ? 0 : et.getAsInt());
        rt.addProperty("green_bill_type", et == null || et.isJsonNull() ? null : et.getAsString());
        routing.add(rt);
        o.add("routing", routing);
        return o;
    }

    private Resp billCopy(Req r) {
        String ref = r.g(1);
        JsonObject acct = account(ref);
        String billId = null;
        for (JsonObject b : bills(acct)) if (ref.equals(s(b, "bill_id"))) billId = ref;
        if (billId == null) {
            List<JsonObject> bs = bills(acct);
            if (bs.isEmpty()) throw new Fail(404, "No bill has been issued for this account yet.");
            billId = s(bs.get(bs.size() - 1), "bill_id");
        }
        JsonObject o = new JsonObject();
        o.addProperty("file", baseUrl() + "files/" + billId + ".pdf");
        JsonArray images = new JsonArray();
        images.add(baseUrl() + "files/" + billId + ".png");
        o.add("image", images);
        return ok("Bill copy loaded.", o);
    }

    // ------------------------------------------------------------------ payment

    private JsonArray bankList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : banks) {
            JsonObject b = e.getAsJsonObject();
            JsonObject bank = new JsonObject();
            bank.add("id", b.get("id"));
            bank.addProperty("hashslug", "bank-" + s(b, "id"));
            bank.add("bank_name", b.get("bank_name"));
            bank.add("bank_display_name", b.get("bank_display_name"));
            bank.addProperty("image_path", baseUrl() + "files/bank-" + s(b, "id") + ".png");
            JsonObject code = new JsonObject();
            code.add("id", b.get("id"));
            code.addProperty("hashslug", "code-" + s(b, "id"));
            code.add("code", b.get("code"));
            code.addProperty("business_type", 1);
            code.addProperty("business_type_name", "Retail");
            code.addProperty("is_test_account", bool(b, "is_test_account"));
            code.addProperty("status", true);
            code.add("bank_id", b.get("id"));
            code.add("bank", bank);
            out.add(code);
        }
        return out;
    }

    private Resp maintenance(Req r) {
        if (bool(settings, "maintenance")) throw new Fail(503, "The payment service is under maintenance. Please try again later.");
        return ok("The service is available.", null);
    }

    private Resp createPayment(Req r) {
        JsonObject acct = account(s(r.json, "account_id"));
        double amount;
        try {
            amount = round(Double.parseDouble(String.valueOf(s(r.json, "amount")).replace(",", "")));
        } catch (NumberFormatException e) {
            throw new Fail(422, "The amount is not valid.");
        }
        if (amount <= 0) throw new Fail(422, "The amount must be more than RM 0.00.");
        JsonObject bank = find(banks, "id", s(r.json, "bank_id"), "Bank");
        JsonObject u = optUser(r);
        String id = "FPX" + (nextId++);
        List<JsonObject> bs = bills(acct);
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId++);
        p.addProperty("payment_id", id);
        p.addProperty("status_token", UUID.randomUUID().toString().replace("-", ""));
        p.add("bill_id", bs.isEmpty() ? JsonNull.INSTANCE : bs.get(bs.size() - 1).get("bill_id"));
        p.add("water_account_id", acct.get("account_id"));
        p.addProperty("amount", amount);
        p.add("payer_email", r.json.get("email"));
        p.addProperty("description", blank(s(r.json, "description")) ? "Water bill " + s(acct, "account_id") : s(r.json, "description"));
        p.add("bank_name", bank.get("bank_display_name"));
        p.add("user_id", u == null ? JsonNull.INSTANCE : u.get("id"));
        p.addProperty("status", 1);
        p.addProperty("created", now());
        payments.put(id, p);
        JsonObject o = new JsonObject();
        o.addProperty("gateway", baseUrl() + "payment/fpx/gateway/" + id);
        o.addProperty("instruction", "You will be taken to " + s(bank, "bank_display_name") + " to approve RM " + money(amount) + ".");
        o.addProperty("payment_id", id);
        o.add("status_token", p.get("status_token"));
        return ok("Payment created.", o);
    }

    private JsonObject payStatus(JsonObject p) {
        int status = p.get("status").getAsInt();
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("hashslug", p.get("payment_id"));
        o.add("bill_id", p.get("bill_id"));
        o.add("transaction_id", p.has("transaction_id") ? p.get("transaction_id") : p.get("payment_id"));
        o.addProperty("fpx_business_type", 1);
        o.addProperty("ccb_payevent_id", status == 3 ? "PE" + s(p, "id") : null);
        o.addProperty("app_user_id", s(p, "user_id"));
        o.add("payer_email", p.get("payer_email"));
        o.add("water_account_id", p.get("water_account_id"));
        o.add("description", p.get("description"));
        o.addProperty("payment_gateway_type", "fpx");
        o.addProperty("payment_gateway_type_name", "FPX");
        o.add("amount", p.get("amount"));
        o.addProperty("amount_full", "RM " + money(p.get("amount").getAsDouble()));
        o.addProperty("status", status);
        o.addProperty("status_name", status == 3 ? "Successful" : "Pending");
        o.addProperty("status_message", status == 3 ? "The payment was approved by your bank." : "The payment has not been confirmed by your bank.");
        long paid = p.has("paid_at") ? p.get("paid_at").getAsLong() : 0;
        o.addProperty("paid_at", paid == 0 ? null : stamp(paid));
        o.addProperty("paid_at_formatted", paid == 0 ? null : human(paid, true));
        o.addProperty("created_at", stamp(p.get("created").getAsLong()));
        o.addProperty("updated_at", stamp(paid == 0 ? p.get("created").getAsLong() : paid));
        o.add("bank_name", p.get("bank_name"));
        return o;
    }

    private Resp paymentStatus(Req r) {
        JsonObject p = payments.get(r.param("payment_id"));
        if (p == null || !s(p, "status_token").equals(r.param("status_token"))) throw new Fail(404, "The payment was not found.");
        return ok("Payment status loaded.", payStatus(p));
    }

    private Resp paymentReceipt(Req r) {
        String ref = r.g(1);
        JsonObject p = payments.get(ref);
        if (p == null) {
            for (JsonObject x : payments.values()) if (ref.equals(s(x, "water_account_id")) && x.get("status").getAsInt() == 3) p = x;
        }
        if (p == null) throw new Fail(404, "The payment receipt was not found.");
        return ok("Receipt loaded.", payStatus(p));
    }

    private Resp gatewayPage(Req r) {
        JsonObject p = payments.get(r.g(1));
        if (p == null) throw new Fail(404, "The payment was not found.");
        boolean paid = p.get("status").getAsInt() == 3;
        return Resp.html("<html><body><h3>FPX payment (stand-in)</h3><p>Bank: " + s(p, "bank_name") + "</p><p>Account: "
                + s(p, "water_account_id") + "</p><p>Amount: RM " + money(p.get("amount").getAsDouble()) + "</p><p>Status: "
                + (paid ? "approved" : "waiting for the bank's approval") + "</p></body></html>");
    }

    // ------------------------------------------------------------------ disruptions

    JsonObject disruption(String id) {
        for (JsonElement e : disruptions) if (id.equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new Fail(404, "The water disruption was not found.");
    }

    private JsonObject region(int id) {
        return find(regions, "id", String.valueOf(id), "Region");
    }

    private void disruptionCommon(JsonObject d, JsonObject o) {
        long start = time(s(d, "start")), end = time(s(d, "end")), now = now();
        o.add("id", d.get("id"));
        o.add("title", d.get("title"));
        o.add("location", d.get("location"));
        o.add("affected_areas", d.get("affected_areas"));
        o.addProperty("start_date", start);
        o.addProperty("start_date_formatted", disruptionTime(start));
        o.addProperty("end_date", end);
        o.addProperty("end_date_formatted", disruptionTime(end));
        int st = now < start ? 1 : now < end ? 2 : 3;
        o.addProperty("status_type", st);
        o.addProperty("status", st == 1 ? "Scheduled" : st == 2 ? "In progress" : "Restored");
        float pct = now <= start ? 0 : now >= end ? 100 : (float) Math.round((now - start) * 100.0 / (end - start));
        o.addProperty("percentage", pct);
    }

    private JsonObject disruptionSummary(JsonObject d) {
        JsonObject o = new JsonObject();
        disruptionCommon(d, o);
        int type = d.get("type").getAsInt();
        o.addProperty("type", type);
        o.addProperty("type_name", type == 1 ? "Scheduled" : "Unscheduled");
        JsonObject reg = region(d.get("district_id").getAsInt());
        o.add("district_name", reg.get("district_name"));
        o.addProperty("district_id", s(reg, "id"));
        return o;
    }

    private Resp disruptionList(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        String search = r.param("search");
        String district = r.param("district");
        List<JsonObject> regs = new ArrayList<>();
        for (JsonElement e : regions) regs.add(e.getAsJsonObject());
        if (s != null) regs.sort(Comparator.comparing(x -> !s.regions.contains(x.get("id").getAsInt())));
        JsonArray out = new JsonArray();
        long now = now();
        for (JsonObject reg : regs) {
            if (district != null && !district.equals(s(reg, "id")) && !district.equalsIgnoreCase(s(reg, "district_code"))) continue;
            JsonArray data = new JsonArray();
            for (JsonElement e : disruptions) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("district_id").getAsInt() != reg.get("id").getAsInt()) continue;
                if (time(s(d, "end")) < now - 86400) continue;
                if (search != null && !(s(d, "title") + " " + s(d, "location") + " " + s(d, "affected_areas")).toLowerCase().contains(search.toLowerCase())) continue;
                data.add(disruptionSummary(d));
            }
            if (data.size() == 0) continue;
            JsonObject info = new JsonObject();
            info.add("code_id", reg.get("district_code"));
            info.add("name", reg.get("district_name"));
            info.add("data", data);
            info.addProperty("count", data.size());
            out.add(info);
        }
        return ok("Water disruptions loaded.", out);
    }

    private Resp disruptionDetail(Req r) {
        JsonObject d = disruption(r.g(1));
        String type = r.param("type");
        if (type != null && !type.equals(s(d, "type"))) throw new Fail(404, "The water disruption was not found.");
        JsonObject o = new JsonObject();
        disruptionCommon(d, o);
        o.add("detail", d.get("detail"));
        o.addProperty("detail_plain", plain(s(d, "detail")));
        o.addProperty("affected_areas_plain", plain(s(d, "affected_areas")));
        o.add("level_disruption", d.get("level_disruption"));
        JsonArray tl = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("timeline")) {
            JsonObject t = e.getAsJsonObject();
            long at = time(s(t, "time"));
            if (at > now()) continue;
            JsonObject x = new JsonObject();
            x.add("info", t.get("info"));
            x.addProperty("info_plain", plain(s(t, "info")));
            x.addProperty("info_time", at);
            x.addProperty("info_time_formatted", human(at, true));
            tl.add(x);
        }
        o.add("timeline", tl);
        o.add("erp", erp(d));
        return ok("Water disruption loaded.", o);
    }

    private JsonObject erp(JsonObject d) {
        JsonObject o = new JsonObject();
        int id = Integer.parseInt(s(d, "id"));
        o.addProperty("id", id);
        o.addProperty("water_id", id);
        o.add("district_id", d.get("district_id"));
        JsonArray pks = serviceList(d.getAsJsonArray("service_ids")), taps = serviceList(d.getAsJsonArray("water_tap_ids"));
        JsonArray all = new JsonArray();
        all.addAll(pks);
        all.addAll(taps);
        o.add("services", all);
        o.add("pks", pks);
        o.add("water_tap", taps);
        o.addProperty("service_count", String.valueOf(all.size()));
        o.addProperty("erp_status", all.size() > 0 && now() < time(s(d, "end")));
        o.add("region", regionJson(region(d.get("district_id").getAsInt()), null));
        return o;
    }

    private JsonArray serviceList(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject sv = find(services, "id", id.getAsString(), "Service");
            JsonObject o = new JsonObject();
            boolean pks = "pks".equals(s(sv, "kind"));
            for (String k : new String[]{"id", "name", "address", "longitude", "latitude", "area", "district_id", "pic_name", "pic_contact", "pic_email", "lsc_notes"}) {
                o.add(k, sv.has(k) ? sv.get(k) : JsonNull.INSTANCE);
            }
            o.addProperty("service_type", pks ? 1 : 2);
            o.addProperty("service_type_name", pks ? "Customer service centre" : "Water tap");
            o.addProperty("status", true);
            o.add("attachments", new JsonArray());
            out.add(o);
        }
        return out;
    }

    private JsonArray activeHighlights(boolean include) {
        JsonArray out = new JsonArray();
        long now = now();
        for (JsonElement e : highlights) {
            JsonObject h = e.getAsJsonObject();
            long start = time(s(h, "start")), end = time(s(h, "end"));
            if (now < start || now > end) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"title", "description", "behaviour", "behaviour_name"}) o.add(k, h.get(k));
            o.addProperty("thumbnail", baseUrl() + "files/" + s(h, "thumbnail") + ".png");
            o.addProperty("event_url", blank(s(h, "event_url")) ? "" : url(s(h, "event_url")));
            o.addProperty("active", true);
            o.addProperty("start_date", stamp(start));
            o.addProperty("end_date", stamp(end));
            o.addProperty("promotion", bool(h, "promotion"));
            JsonObject meta = new JsonObject();
            JsonArray regs = new JsonArray();
            if (include) for (JsonElement id : h.getAsJsonArray("region_ids")) regs.add(regionJson(region(id.getAsInt()), null));
            meta.add("regions", regs);
            o.add("meta", meta);
            out.add(o);
        }
        return out;
    }

    private Resp highlight(Req r) {
        JsonArray all = activeHighlights("true".equals(r.param("include")));
        JsonArray list = new JsonArray();
        JsonElement promo = JsonNull.INSTANCE;
        for (JsonElement e : all) {
            JsonObject h = e.getAsJsonObject();
            boolean isPromo = h.remove("promotion").getAsBoolean();
            if (isPromo && promo.isJsonNull()) promo = h;
            else list.add(h);
        }
        JsonObject data = new JsonObject();
        data.add("highlight", list);
        data.add("promotion", promo);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return Resp.json(200, o);
    }

    private Resp boundary(Req r) {
        JsonObject reg = null;
        for (JsonElement e : regions) {
            if (r.g(1).equalsIgnoreCase(s(e.getAsJsonObject(), "district_code")) || r.g(1).equals(s(e.getAsJsonObject(), "id"))) reg = e.getAsJsonObject();
        }
        if (reg == null) throw new Fail(404, "Boundary not found.");
        JsonArray out = new JsonArray();
        JsonObject b = new JsonObject();
        b.addProperty("type", "Polygon");
        b.add("district", reg.get("district_name"));
        JsonArray coords = new JsonArray();
        for (JsonElement p : reg.getAsJsonArray("boundary")) {
            JsonObject c = new JsonObject();
            c.add("lat", p.getAsJsonArray().get(0));
            c.add("lng", p.getAsJsonArray().get(1));
            coords.add(c);
        }
        b.add("coordinates", coords);
        out.add(b);
        return Resp.json(200, out);
    }

    /** The region whose boundary box holds the point, or null. */
    JsonObject regionAt(double lat, double lng) {
        for (JsonElement e : regions) {
            double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("boundary")) {
                double a = p.getAsJsonArray().get(0).getAsDouble(), o = p.getAsJsonArray().get(1).getAsDouble();
                minLat = Math.min(minLat, a); maxLat = Math.max(maxLat, a); minLng = Math.min(minLng, o); maxLng = Math.max(maxLng, o);
            }
            if (lat >= minLat && lat <= maxLat && lng >= minLng && lng <= maxLng) return e.getAsJsonObject();
        }
        return null;
    }

    // ------------------------------------------------------------------ news

    JsonArray postList(JsonArray src, String section) {
        JsonArray out = new JsonArray();
        for (JsonElement e : src) out.add(postJson(e.getAsJsonObject(), section));
        return out;
    }

    private JsonObject postJson(JsonObject n, String section) {
        long t = time(s(n, "time"));
        JsonObject o = new JsonObject();
        o.add("id", n.get("id"));
        o.addProperty("active", true);
        o.addProperty("hashslug", section + "-" + s(n, "id"));
        o.addProperty("post_id", section + "-" + s(n, "id"));
        o.add("message", n.get("message"));
        o.addProperty("message_plain", plain(s(n, "message")));
        o.addProperty("message_share", plain(s(n, "message")) + " " + baseUrl() + "portal/" + section + "/" + s(n, "id"));
        o.addProperty("type", "photo");
        o.addProperty("page_id", "main");
        o.addProperty("post_created_time", stamp(t));
        o.addProperty("post_created_time_formatted", human(t, true));
        o.addProperty("post_create_time_formatted", human(t, true));
        o.addProperty("facebook_tag", "");
        o.addProperty("permalink_url", baseUrl() + "portal/" + section + "/" + s(n, "id"));
        o.add("post_type", n.get("post_type"));
        o.add("post_type_name", n.get("post_type_name"));
        // The section is shown as the row's and the detail's title.
        o.addProperty("section", "tips".equals(section) ? "Tips" : "News");
        JsonArray medias = new JsonArray();
        for (JsonElement m : n.getAsJsonArray("medias")) {
            JsonObject mm = m.getAsJsonObject();
            JsonObject a = new JsonObject();
            String img = baseUrl() + "files/" + s(mm, "image") + ".png";
            a.add("id", mm.get("id"));
            a.add("announcement_id", n.get("id"));
            a.add("title", mm.get("title"));
            a.add("description", mm.get("description"));
            a.addProperty("media_type", "image");
            a.addProperty("media_url", img);
            a.addProperty("thumbnail", img);
            a.addProperty("full_image", img);
            a.addProperty("width", 640);
            a.addProperty("height", 480);
            medias.add(a);
        }
        o.add("medias", medias);
        o.addProperty("media_count", medias.size());
        return o;
    }

    private Resp newsDetail(Req r) {
        String id = r.g(1).replaceFirst("^(news|tips)-", "");
        for (JsonElement e : news) if (id.equals(s(e.getAsJsonObject(), "id"))) return ok("News loaded.", postJson(e.getAsJsonObject(), "news"));
        for (JsonElement e : tips) if (id.equals(s(e.getAsJsonObject(), "id"))) return ok("Tip loaded.", postJson(e.getAsJsonObject(), "tips"));
        throw new Fail(404, "The news item was not found.");
    }

    private JsonArray pressList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : press) out.add(pressJson(e.getAsJsonObject()));
        return out;
    }

    private JsonObject pressJson(JsonObject p) {
        long t = time(s(p, "time"));
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.addProperty("hashslug", "press-" + s(p, "id"));
        o.add("title", p.get("title"));
        o.addProperty("url", baseUrl() + "portal/press/" + s(p, "id"));
        o.addProperty("section", "Press Release");
        o.add("message", p.get("message"));
        o.addProperty("message_plain", plain(s(p, "message")));
        o.addProperty("message_share", s(p, "title") + " " + baseUrl() + "portal/press/" + s(p, "id"));
        o.addProperty("status", true);
        o.addProperty("post_type", p.has("post_type") ? p.get("post_type").getAsInt() : 4);
        for (String k : new String[]{"publish_date", "created_at", "updated_at"}) {
            o.addProperty(k, stamp(t));
            o.addProperty(k + "_formatted", human(t, false));
        }
        o.addProperty("attachment_path", baseUrl() + "files/" + s(p, "attachment") + ".pdf");
        return o;
    }

    // ------------------------------------------------------------------ inbox

    private String viewer(Req r) {
        JsonObject u = optUser(r);
        if (u != null) return "u" + s(u, "id");
        session(r);
        return "t" + r.token;
    }

    private List<JsonObject> visibleInbox(Req r) {
        String who = viewer(r);
        JsonObject u = optUser(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : inbox) {
            JsonObject i = e.getAsJsonObject();
            JsonElement owner = i.get("user_id");
            if (!owner.isJsonNull() && (u == null || owner.getAsInt() != u.get("id").getAsInt())) continue;
            if (i.getAsJsonArray("deleted_by").contains(new com.google.gson.JsonPrimitive(who))) continue;
            out.add(i);
        }
        out.sort((a, b) -> Long.compare(time(s(b, "time")), time(s(a, "time"))));
        return out;
    }

    private JsonObject inboxJson(JsonObject i, String who) {
        long t = time(s(i, "time"));
        JsonObject o = new JsonObject();
        o.add("slug", i.get("slug"));
        o.add("type_id", i.get("type_id"));
        o.add("type", i.get("type"));
        o.add("module_id", i.getAsJsonObject("payload").get("item_id"));
        o.addProperty("date", human(t, false));
        o.addProperty("is_selected", false);
        o.addProperty("is_read", i.getAsJsonArray("read_by").contains(new com.google.gson.JsonPrimitive(who)));
        o.addProperty("is_deleted", false);
        JsonObject p = i.getAsJsonObject("payload").deepCopy();
        p.add("type_id", i.get("type_id"));
        p.add("type", i.get("type"));
        for (String k : new String[]{"title_bm", "body_bm", "item_id_bm"}) if (!p.has(k)) p.add(k, p.get(k.replace("_bm", "")));
        o.add("payload", p);
        o.addProperty("created_at", stamp(t));
        o.addProperty("created_at_formatted", human(t, true));
        return o;
    }

    private Resp inboxList(Req r) {
        String who = viewer(r);
        List<JsonObject> items = visibleInbox(r);
        if ("true".equals(r.param("group"))) {
            Map<Integer, JsonObject> cats = new LinkedHashMap<>();
            for (JsonObject i : items) {
                int typeId = i.get("type_id").getAsInt();
                JsonObject c = cats.computeIfAbsent(typeId, k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("type_id", k);
                    n.add("type", i.get("type"));
                    n.add("inbox", new JsonArray());
                    return n;
                });
                c.getAsJsonArray("inbox").add(inboxJson(i, who));
            }
            JsonArray out = new JsonArray();
            for (JsonObject c : cats.values()) {
                int total = c.getAsJsonArray("inbox").size(), read = 0;
                for (JsonElement e : c.getAsJsonArray("inbox")) if (e.getAsJsonObject().get("is_read").getAsBoolean()) read++;
                c.addProperty("total", total);
                c.addProperty("total_read", read);
                c.addProperty("total_unread", total - read);
                c.addProperty("unread", total - read);
                out.add(c);
            }
            return ok("Inbox loaded.", out);
        }
        JsonArray out = new JsonArray();
        for (JsonObject i : items) out.add(inboxJson(i, who));
        return ok("Inbox loaded.", out);
    }

    private Resp inboxMark(Req r, String field, String message) {
        String who = viewer(r);
        List<JsonObject> visible = visibleInbox(r);
        JsonElement ids = r.json.get("id");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new Fail(422, "No message was selected.");
        int n = 0;
        for (JsonElement id : ids.getAsJsonArray()) {
            for (JsonObject i : visible) {
                if (id.getAsString().equals(s(i, "slug"))) {
                    JsonArray list = i.getAsJsonArray(field);
                    if (!list.contains(new com.google.gson.JsonPrimitive(who))) list.add(who);
                    n++;
                }
            }
        }
        if (n == 0) throw new Fail(404, "The message was not found.");
        return ok(message, null);
    }

    // ------------------------------------------------------------------ complaints

    private Resp caseList(Req r, String... kinds) {
        String id = r.g(1);
        int type = r.query.containsKey("type") ? Integer.parseInt(r.param("type")) : 0;
        JsonObject u = optUser(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : complaints) {
            JsonObject c = e.getAsJsonObject();
            if (!List.of(kinds).contains(s(c, "kind"))) continue;
            JsonObject owner = c.get("user_id").isJsonNull() ? null : userById(c.get("user_id").getAsInt());
            boolean match = id.equals(s(c, "account_id")) || (owner != null && (id.equals(s(owner, "id")) || id.equalsIgnoreCase(String.valueOf(s(owner, "email")))
                    || id.equals(s(owner, "ic_no")) || id.equals(s(owner, "mobile_phone")) || id.equals(s(owner, "username"))))
                    || (u != null && owner == u && (id.equals("me") || id.equals("all")));
            if (!match) continue;
            int ts = c.get("ticket_status").getAsInt();
            // ticket_status as the app reads it: 1 in progress, 3 closed; type 1 lists open cases, 2 closed ones.
            if ((type == 1 && ts == 3) || (type == 2 && ts != 3)) continue;
            out.add(caseJson(c));
        }
        return ok(out.size() + " case(s) found.", out);
    }

    JsonObject findCase(String ref, String... kinds) {
        for (JsonElement e : complaints) {
            JsonObject c = e.getAsJsonObject();
            if (List.of(kinds).contains(s(c, "kind")) && (ref.equals(s(c, "ticket_number")) || ref.equals(s(c, "sf_case_number")))) return c;
        }
        throw new Fail(404, "The case " + ref + " was not found.");
    }

    JsonObject caseJson(JsonObject c) {
        long start = time(s(c, "start"));
        String closeS = s(c, "close");
        JsonObject owner = c.get("user_id").isJsonNull() ? null : userById(c.get("user_id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("ticket_number", c.get("ticket_number"));
        o.add("complaint_refno", c.get("ticket_number"));
        o.add("sf_case_number", c.get("sf_case_number"));
        o.addProperty("sf_id", "SF-" + s(c, "sf_case_number"));
        o.add("complaint_status", c.get("status"));
        o.add("ticket_status", c.get("ticket_status"));
        o.add("ticket_status_formatted", c.get("status"));
        o.addProperty("complaint_category", s(c.getAsJsonObject("category"), "category_name"));
        o.addProperty("category_name", s(c.getAsJsonObject("category"), "category_name"));
        o.addProperty("subcategory_name", s(c.getAsJsonObject("type"), "type_name"));
        o.addProperty("enquiry_category_id", s(c.getAsJsonObject("category"), "key_name"));
        o.add("complaint_description", c.get("description"));
        o.add("enquiry_description", c.get("description"));
        o.add("location", c.get("location"));
        o.addProperty("email", owner == null ? null : s(owner, "email"));
        o.addProperty("phone_number", owner == null ? null : s(owner, "mobile_phone"));
        o.addProperty("username", owner == null ? null : s(owner, "full_name"));
        o.add("account_id", c.get("account_id"));
        o.addProperty("case_start_date", human(start, true));
        o.addProperty("case_close_date", closeS == null ? null : human(time(closeS), true));
        o.addProperty("complaint_last_updated", human(closeS == null ? start : time(closeS), true));
        JsonObject cat = c.getAsJsonObject("category").deepCopy();
        cat.add("sf_category_name", cat.get("category_name"));
        cat.add("name", cat.get("category_name"));
        cat.addProperty("active", true);
        cat.addProperty("have_dummy", false);
        cat.addProperty("platform", "app");
        cat.addProperty("platform_name", "Mobile app");
        o.add("category", cat);
        JsonObject type = c.getAsJsonObject("type").deepCopy();
        type.add("sf_type_name", type.get("type_name"));
        o.add("type", type);
        JsonObject en = null;
        if (!c.get("account_id").isJsonNull()) {
            for (JsonElement e : enrolments) if (s(c, "account_id").equals(s(e.getAsJsonObject(), "account_id"))) en = e.getAsJsonObject();
        }
        o.add("account", en == null ? JsonNull.INSTANCE : accountJson(en));
        o.add("medias", c.has("medias") ? c.get("medias") : new JsonArray());
        o.addProperty("have_complete_rating", c.has("rate"));
        o.add("rate", c.has("rate") ? c.get("rate") : JsonNull.INSTANCE);
        return o;
    }

    private Resp rate(Req r) {
        JsonObject c = findCase(r.g(1), "complaint", "enquiry", "ebill", "reconnection");
        int rate = Integer.parseInt(r.param("rate"));
        if (rate < 1 || rate > 5) throw new Fail(422, "The rating must be between 1 and 5.");
        if (c.get("ticket_status").getAsInt() != 3) throw new Fail(422, "Only closed cases can be rated.");
        if (c.has("rate")) throw new Fail(422, "This case has already been rated.");
        c.addProperty("rate", (float) rate);
        c.addProperty("rate_reason", r.param("rate_reason"));
        return ok("Thank you for rating case " + s(c, "ticket_number") + ".", null);
    }

    /** Opens a new case from the chat; returns its ticket number. */
    String openCase(JsonObject u, String accountNo, String category, String description, String location, int files) {
        JsonObject c = new JsonObject();
        String ticket = "CMP-" + (nextId++);
        c.addProperty("kind", "complaint");
        c.addProperty("ticket_number", ticket);
        c.addProperty("sf_case_number", "000" + nextId);
        c.add("user_id", u == null ? JsonNull.INSTANCE : u.get("id"));
        c.addProperty("account_id", accountNo);
        JsonObject cat = new JsonObject();
        cat.addProperty("key_name", category.toLowerCase().replace(' ', '_'));
        cat.addProperty("category_name", category);
        c.add("category", cat);
        JsonObject type = new JsonObject();
        type.addProperty("key_name", "complaint");
        type.addProperty("type_name", "Complaint");
        type.addProperty("for_type", 1);
        c.add("type", type);
        c.addProperty("description", description);
        c.addProperty("location", location);
        c.addProperty("status", "Open");
        c.addProperty("ticket_status", 1);
        c.addProperty("start", String.valueOf(now()));
        c.add("close", JsonNull.INSTANCE);
        JsonArray medias = new JsonArray();
        for (int i = 0; i < files; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", nextId++);
            m.addProperty("media_type", "image");
            m.addProperty("attachment_type", "image");
            m.addProperty("media_url", baseUrl() + "files/" + ticket + "-" + i + ".png");
            m.addProperty("full_image", baseUrl() + "files/" + ticket + "-" + i + ".png");
            medias.add(m);
        }
        c.add("medias", medias);
        complaints.add(c);
        return ticket;
    }

    // ------------------------------------------------------------------ Maps stand-in

    private JsonObject placeResult(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("place_id", p.get("place_id"));
        o.add("name", p.get("name"));
        o.addProperty("formatted_address", formatted(p));
        JsonArray comps = new JsonArray();
        String[][] parts = {{"street", "route"}, {"city", "locality"}, {"state", "administrative_area_level_1"}, {"country", "country"}, {"postcode", "postal_code"}};
        for (String[] part : parts) {
            JsonObject c = new JsonObject();
            c.add("long_name", p.get(part[0]));
            c.add("short_name", p.get(part[0]));
            JsonArray types = new JsonArray();
            types.add(part[1]);
            c.add("types", types);
            comps.add(c);
        }
        o.add("address_components", comps);
        JsonObject loc = new JsonObject();
        loc.add("lat", p.get("lat"));
        loc.add("lng", p.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", loc);
        o.add("geometry", geometry);
        return o;
    }

    static String formatted(JsonObject p) {
        return s(p, "street") + ", " + s(p, "postcode") + " " + s(p, "city") + ", " + s(p, "state") + ", " + s(p, "country");
    }

    private Resp autocomplete(Req r) {
        String input = r.param("input");
        if (blank(input)) return mapsStatus("INVALID_REQUEST");
        JsonArray preds = new JsonArray();
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            String text = (s(p, "name") + " " + formatted(p)).toLowerCase();
            // Predictions come only from the seeded places: one matches when its name plus
            // formatted address, lower-cased, contains the trimmed input as a plain substring. No
            // API key is read. The Google Places Autocomplete service instead ranks predictions
            // from its own place data and refuses calls that lack a valid key.
            if (!text.contains(input.toLowerCase().trim())) continue;
            JsonObject pr = new JsonObject();
            pr.addProperty("description", s(p, "name") + ", " + formatted(p));
            pr.add("place_id", p.get("place_id"));
            JsonObject sf = new JsonObject();
            sf.add("main_text", p.get("name"));
            sf.addProperty("secondary_text", formatted(p));
            pr.add("structured_formatting", sf);
            preds.add(pr);
        }
        JsonObject o = new JsonObject();
        o.add("predictions", preds);
        o.addProperty("status", preds.size() == 0 ? "ZERO_RESULTS" : "OK");
        return Resp.json(200, o);
    }

    private Resp placeDetails(Req r) {
        String id = r.param("placeid") != null ? r.param("placeid") : r.param("place_id");
        for (JsonElement e : places) {
            if (s(e.getAsJsonObject(), "place_id").equals(id)) {
                JsonObject o = new JsonObject();
                o.add("result", placeResult(e.getAsJsonObject()));
                o.addProperty("status", "OK");
                return Resp.json(200, o);
            }
        }
        return mapsStatus("NOT_FOUND");
    }

    private Resp geocode(Req r) {
        String latlng = r.param("latlng");
        String[] ll = latlng == null ? new String[0] : latlng.split(",");
        if (ll.length != 2) return mapsStatus("INVALID_REQUEST");
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : places) sorted.add(e.getAsJsonObject());
        // No API key is checked here, while the Google Geocoding API refuses calls that lack a
        // valid key.
        sorted.sort(Comparator.comparingDouble(p -> Math.hypot(p.get("lat").getAsDouble() - lat, p.get("lng").getAsDouble() - lng)));
        JsonArray results = new JsonArray();
        for (JsonObject p : sorted) {
            // Reverse geocoding here returns only seeded places whose straight-line distance in
            // degrees from the point is at most 0.5, nearest first. A place 0.3 north and 0.4 east
            // of the point gives hypot 0.5, which is not above 0.5, so it is kept. A point with no
            // seed place that close gets ZERO_RESULTS. The Google Geocoding API instead builds its
            // address results from the point itself.
            if (Math.hypot(p.get("lat").getAsDouble() - lat, p.get("lng").getAsDouble() - lng) > 0.5) break;
            results.add(placeResult(p));
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return Resp.json(200, o);
    }

    private static Resp mapsStatus(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("predictions", new JsonArray());
        o.add("results", new JsonArray());
        return Resp.json(200, o);
    }

    // ------------------------------------------------------------------ pages and files

    private Resp portalPage(Req r) {
        String name = "guest";
        JsonObject entry = r.param("session") == null ? null : seamless.get(r.param("session"));
        if (entry != null && entry.get("expires").getAsLong() >= now()) name = s(userById(entry.get("user_id").getAsInt()), "full_name");
        Matcher m = Pattern.compile("water_disruption/([^/]+)").matcher(r.g(1));
        if (m.matches()) {
            JsonObject d = disruption(m.group(1)), o = new JsonObject();
            disruptionCommon(d, o);
            return Resp.html("<html><body><h3>" + s(d, "title") + "</h3><p>" + s(d, "location") + "</p><p>" + s(o, "status") + ": "
                    + s(o, "start_date_formatted") + " to " + s(o, "end_date_formatted") + "</p>" + s(d, "detail") + "<h4>Affected areas</h4>"
                    + s(d, "affected_areas") + "</body></html>");
        }
        return Resp.html("<html><body><h3>Customer portal (stand-in)</h3><p>Page: " + r.g(1) + "</p><p>Signed in as: " + name + "</p></body></html>");
    }

    /** The printed lines of a bill copy when the name is a bill id, else null. */
    private List<String> billLines(String name) {
        for (JsonElement e : accounts) {
            JsonObject acct = e.getAsJsonObject();
            for (JsonObject b : bills(acct)) {
                if (!name.equals(s(b, "bill_id"))) continue;
                long issued = time(s(b, "issued"));
                double begin = balanceBefore(acct, issued), amount = billAmount(b);
                List<String> lines = new ArrayList<>();
                lines.add("Water bill " + name);
                lines.add("Account: " + s(acct, "account_id"));
                lines.add("Name: " + s(acct, "account_real_name"));
                lines.add("Address: " + s(acct, "address"));
                lines.add("Period: " + human(issued - 30 * 86400L, false) + " - " + human(issued, false));
                lines.add("Usage: " + s(b, "usage") + " m3");
                for (JsonElement i : b.getAsJsonArray("items")) {
                    lines.add("  " + s(i.getAsJsonObject(), "desc") + ": RM " + money(i.getAsJsonObject().get("amount").getAsDouble()));
                }
                lines.add("Previous balance: RM " + money(begin));
                lines.add("Current charges: RM " + money(amount));
                lines.add("Amount due: RM " + money(Math.max(0, round(begin + amount))));
                lines.add("Due date: " + human(issued + 21 * 86400L, false));
                return lines;
            }
        }
        return null;
    }

    private byte[] png(String name) throws IOException {
        List<String> lines = billLines(name);
        BufferedImage img = new BufferedImage(lines == null ? 64 : 720, lines == null ? 48 : 120 + 34 * lines.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x1E88E5 ^ (name.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, img.getWidth(), lines == null ? 48 : 80);
        if (lines != null) {
            g.setColor(Color.WHITE);
            g.fillRect(0, 80, img.getWidth(), img.getHeight() - 80);
            g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 30));
            g.drawString(lines.get(0), 30, 52);
            g.setColor(Color.BLACK);
            g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 22));
            for (int i = 1; i < lines.size(); i++) g.drawString(lines.get(i), 30, 100 + 34 * i);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private byte[] pdf(String name) {
        List<String> lines = billLines(name);
        StringBuilder text = new StringBuilder();
        for (String line : lines == null ? List.of("Document " + name) : lines) text.append("(").append(line.replaceAll("[()\\\\]", "")).append(") Tj T* ");
        String stream = "BT /F1 14 Tf 18 TL 40 780 Td " + text + "ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------------ users and sessions

    Session session(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        if (s == null || s.expires < now()) throw new Fail(401, "Your session has expired. Please login again.");
        return s;
    }

    JsonObject optUser(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        return s == null || s.userId == null ? null : userById(s.userId);
    }

    JsonObject user(Req r) {
        JsonObject u = optUser(r);
        if (u == null) throw new Fail(401, "You are not logged in. Please login to continue.");
        return u;
    }

    /** Logs the user in on the caller's device token, or on a new token when the call carries none. */
    private Session bindUser(Req r, JsonObject u) {
        Session s = r.token == null ? null : sessions.get(r.token);
        if (s == null) s = newSession();
        s.userId = u.get("id").getAsInt();
        return s;
    }

    JsonObject userById(int id) {
        for (JsonElement e : users) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private int nextUserId() {
        int max = 0;
        for (JsonElement e : users) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /** A user by e-mail, username, phone number or identity number. */
    JsonObject userByLogin(String login) {
        if (blank(login)) return null;
        String k = norm(login);
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            for (String f : new String[]{"email", "username", "mobile_phone", "ic_no"}) {
                if (!blank(s(u, f)) && norm(s(u, f)).equals(k)) return u;
            }
        }
        return null;
    }

    JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "email", "username", "full_name", "first_name", "last_name", "ic_no", "mobile_phone", "phone_iso_code", "secured_key"}) {
            o.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        }
        o.addProperty("hashslug", "user-" + s(u, "id"));
        o.addProperty("verified", bool(u, "verified"));
        o.addProperty("already_accept_pdpa", bool(u, "already_accept_pdpa"));
        o.addProperty("is_exiting_user", bool(u, "existing_user"));
        o.addProperty("from_ccb", bool(u, "from_ccb"));
        o.addProperty("created_at", stamp(time(s(u, "created_at"))));
        o.addProperty("updated_at", stamp(now()));
        o.add("accounts", accountList(u));
        o.add("devices", new JsonArray());
        return o;
    }

    // ------------------------------------------------------------------ one-time codes

    void sendCode(String purpose, String... targets) {
        String code = String.format("%06d", random.nextInt(1000000));
        for (String t : targets) {
            if (blank(t)) continue;
            codes.put(norm(t), code);
            log("one-time code (" + purpose + ") for " + t + ": " + code);
        }
    }

    private void checkCode(JsonObject body, String field, String... targets) {
        String pin = s(body, field);
        for (String t : targets) {
            if (!blank(t) && pin != null && pin.equals(codes.get(norm(t)))) {
                for (String x : targets) if (!blank(x)) codes.remove(norm(x));
                return;
            }
        }
        throw new Fail(422, "The verification code is incorrect.");
    }

    // ------------------------------------------------------------------ helpers

    static Resp ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return Resp.json(200, o);
    }

    private static JsonObject find(JsonArray a, String key, String value, String what) {
        if (value != null) {
            for (JsonElement e : a) if (value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        throw new Fail(404, what + " " + value + " was not found.");
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString()));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Phone numbers and e-mails compared without spaces, dashes and case; a leading 0 counts as +60. */
    static String norm(String s) {
        if (s == null) return "";
        String t = s.trim().toLowerCase().replaceAll("[\\s-]", "");
        if (t.matches("0\\d{8,10}")) t = "+6" + t;
        if (t.matches("60\\d{8,10}")) t = "+" + t;
        return t;
    }

    String url(String v) {
        return v == null || v.startsWith("http") ? v : baseUrl() + v;
    }

    long now() {
        return Instant.now().getEpochSecond();
    }

    private static final Pattern REL = Pattern.compile("([+-]\\d+)([dhm])");

    /** Epoch seconds of a seed time: epoch seconds, "now", "now-6h", "now+2d", or ISO date/time. */
    long time(String v) {
        if (v == null) return startEpoch;
        if (v.matches("\\d+")) return Long.parseLong(v);
        if (v.startsWith("now")) {
            long t = startEpoch;
            Matcher m = REL.matcher(v.substring(3));
            while (m.find()) {
                long n = Long.parseLong(m.group(1));
                t += n * ("d".equals(m.group(2)) ? 86400 : "h".equals(m.group(2)) ? 3600 : 60);
            }
            return t;
        }
        if (v.length() == 10) v = v + "T00:00";
        return java.time.LocalDateTime.parse(v).atZone(ZONE).toEpochSecond();
    }

    static String stamp(long t) {
        return STAMP.format(Instant.ofEpochSecond(t).atZone(ZONE));
    }

    static String day(long t) {
        return DAY.format(Instant.ofEpochSecond(t).atZone(ZONE));
    }

    /** Disruption times as the app reads them for calendar reminders: "Dec 16 2026, 22:06". */
    static String disruptionTime(long t) {
        return DISRUPTION_TIME.format(Instant.ofEpochSecond(t).atZone(ZONE));
    }

    static String human(long t, boolean withTime) {
        return (withTime ? HUMAN_TIME : HUMAN).format(Instant.ofEpochSecond(t).atZone(ZONE));
    }

    static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String plain(String html) {
        return html == null ? null : html.replaceAll("<[^>]+>", "").trim();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
        System.out.flush();
    }

    private static Path findSeed() {
        String prop = System.getProperty("cris.stub.seed");
        if (prop != null) return Paths.get(prop);
        for (String p : new String[]{"stubs/server/seed.json", "seed.json", "../stubs/server/seed.json"}) {
            if (Files.exists(Paths.get(p))) return Paths.get(p);
        }
        throw new IllegalStateException("seed.json not found; set -Dcris.stub.seed=<path>");
    }
}

package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the servers that the app talks to, on this machine (127.0.0.1, port 8090 unless
 * given): the resources' base URLs point here. Its state starts from stubs/data/seed.json and lives
 * in memory. It serves:
 * - /sdk/license: the SDK's license server. It is a licence check, so this stand-in refuses
 *   every request (403), whatever credentials it carries.
 * - /api/...: the app's server: the app configuration, the catalog (with the caller's read and
 *   voted proposals), the buildings, the weather and the feedback events (no login needed); users (registration and logins, the
 *   citizen card's with a user's ID number, give a token that the user's calls must
 *   carry as "Authorization: Bearer"): profile, password, picture, children; campaigns, campaign
 *   tickets, loyalty cards and gift vouchers (balance, exchange, and the history of a card or of
 *   a store's exchanges); proposals read,
 *   voted and sent to the calendar; store tickets and their pictures; the stays at the commerces
 *   (a check-in keeps its people, a check-out ends it); uploaded files, served back at /files/.
 * - /img/...: the pictures that the seed names (menu icons, shops), from stubs/data/img.
 * - /salida/...: the location SDK's server (salida_server_url): each call carries an SDK token
 *   from the seed's "salida" users (401 otherwise): the user's tracking status, the permissions
 *   reported, the buildings of a postal code (seed "salida"."buildings"), the buildings' in/out
 *   models, the uploaded log files, the sessions in and out of buildings, and the zone where a
 *   building's samples were taken (by the seed's zones' access points).
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.StandInServer
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8090;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final int centerId;
    /** "METHOD path Authorization" of each request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Users by email, as the server keeps them: the seed's fields plus those the app sets. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** The folder of the seed's pictures. */
    private final Path images;
    /** The email of each token given. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Set<Long> proposals = ConcurrentHashMap.newKeySet();
    /** Per proposal, the emails of the users who read it, and of those who voted it. */
    public final Map<Long, Set<String>> readBy = new ConcurrentHashMap<>();
    public final Map<Long, Set<String>> votedBy = new ConcurrentHashMap<>();
    /** The app configuration and the buildings that the server gives. */
    public final JsonObject appConfig;
    public final JsonArray buildings;
    /** The feedback events received. */
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    /** Per user, the children registered for the play centre. */
    public final Map<String, List<JsonObject>> children = new ConcurrentHashMap<>();
    /** The files uploaded (pictures, videos), by the name they are served under at /files/. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The users whose address verification email was sent. */
    public final Set<String> verificationsSent = ConcurrentHashMap.newKeySet();
    /** The centre's catalog, and the weather. */
    public final JsonObject catalog;
    public final JsonObject weather;
    /** The campaigns, the users' campaign tickets and the loyalty cards validated. */
    public final JsonArray campaigns;
    public final JsonArray campaignTickets;
    public final Set<Long> loyaltyCards = ConcurrentHashMap.newKeySet();
    /** The gift vouchers, and per voucher code its purchase amount, balance and movements. */
    public final JsonObject giftVouchers;
    public final Map<String, JsonObject> voucherBalances = new ConcurrentHashMap<>();
    /** The stores (by their code) where gift vouchers can be redeemed. */
    public final Set<String> voucherStores = ConcurrentHashMap.newKeySet();
    /** The campaigns' lotteries (their prizes by winning code) and each user's tries per lottery. */
    public final JsonObject lotteries;
    public final Map<String, Integer> lotteryTries = new ConcurrentHashMap<>();
    /** The proposals' coupon PINs, the rankings' vote limits and who exchanged each coupon (email, date). */
    public final JsonObject couponPins;
    public final JsonObject rankings;
    public final Map<Long, Map<String, String>> couponsExchangedBy = new ConcurrentHashMap<>();
    /** The city's points of interest that routes go through. */
    public final JsonArray routePoints;
    /** The Wi-Fi hotspot service: the app's key, and the hotspot logins it let through. */
    public final String taoKey;
    public final List<String> hotspotLogins = new CopyOnWriteArrayList<>();
    /** The tokens that Facebook's login gave out, with the email of the account each is for. */
    public final Map<String, String> facebookTokens = new ConcurrentHashMap<>();
    /** The store tickets sent, each with the email of its user. */
    public final List<Map<String, String>> storeTickets = new CopyOnWriteArrayList<>();
    /** Per commerce, the users staying there (checked in and not yet out) with their number of people. */
    public final Map<Long, Map<String, Integer>> stays = new ConcurrentHashMap<>();

    // ---- The location SDK's server (/salida/) ----
    /** Per SDK token, the user's tracking status as the server keeps it (seed "salida"."users"). */
    public final Map<String, JsonObject> salidaUsers = new ConcurrentHashMap<>();
    /** The buildings that the server knows, with their postal code ("cp") and zones (seed "salida"."buildings"). */
    public final JsonArray salidaBuildings;
    /** Per building id, its in/out model: the serialized classifier and the access points seen in and out. */
    public final Map<Long, JsonObject> inOutModels = new ConcurrentHashMap<>();
    /** The permissions reported, and the files uploaded ("type" and "name" and the gzip's bytes unpacked as "content"). */
    public final List<Map<String, String>> permissionReports = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> salidaUploads = new CopyOnWriteArrayList<>();
    /** The sessions in and out of buildings told ("event" in or out, with the form's building_id, time, session). */
    public final List<Map<String, String>> salidaSessions = new CopyOnWriteArrayList<>();

    private void salida(HttpExchange exchange) throws IOException {
        record(exchange);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        JsonObject user = salidaUsers.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        Matcher m;
        if (user == null) {
            send(exchange, 401, "{}");
        } else if (path.equals("/salida/user_status")) {
            send(exchange, 200, GSON.toJson(user.getAsJsonObject("status")));
        } else if (path.equals("/salida/permissions")) {
            permissionReports.add(form(body(exchange)));
            send(exchange, 200, "{}");
        } else if (path.equals("/salida/buildings")) {
            JsonArray buildings = new JsonArray();
            for (JsonElement building : salidaBuildings) {
                if (building.getAsJsonObject().get("cp").getAsString().equals(query.get("cp"))) buildings.add(building);
            }
            send(exchange, 200, GSON.toJson(buildings));
        } else if ((m = match("/salida/inout_models/(\\d+)", path)) != null) {
            JsonObject model = inOutModels.get(Long.parseLong(m.group(1)));
            send(exchange, model == null ? 404 : 200, model == null ? "{}" : GSON.toJson(model));
        } else if ((m = match("/salida/sessions/(in|out)", path)) != null && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> session = new LinkedHashMap<>(form(body(exchange)));
            session.put("event", m.group(1));
            salidaSessions.add(session);
            send(exchange, 200, "{}");
        } else if (path.equals("/salida/location") && exchange.getRequestMethod().equals("POST")) {
            location(exchange, form(body(exchange)));
        } else if (path.equals("/salida/files") && exchange.getRequestMethod().equals("POST")) {
            // one multipart part, a gzip file: kept unpacked, with the type that the query names
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            }
            int head = text.indexOf(boundary);
            int start = text.indexOf("\r\n\r\n", head) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(text.substring(head, start));
            byte[] gzip = text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
            String content;
            try (InputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(gzip))) {
                content = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                send(exchange, 400, "{}");
                return;
            }
            salidaUploads.add(Map.of("type", String.valueOf(query.get("type")), "name", name.find() ? name.group(1) : "",
                    "content", content));
            send(exchange, 200, "{}");
        } else {
            send(exchange, 404, "{}");
        }
    }

    /**
     * Where in a building its samples were taken: the id of the zone whose access points (seed
     * "access_points") are the strongest reading of most samples; "NT" when no sample's is a zone's.
     */
    private void location(HttpExchange exchange, Map<String, String> fields) throws IOException {
        JsonObject building = null;
        for (JsonElement item : salidaBuildings) {
            if (item.getAsJsonObject().get("id").getAsString().equals(fields.get("building_id"))) building = item.getAsJsonObject();
        }
        if (building == null) {
            send(exchange, 404, "{}");
            return;
        }
        Map<String, Integer> samplesByZone = new LinkedHashMap<>();
        for (JsonElement sample : GSON.fromJson(fields.get("samples"), JsonArray.class)) {
            JsonObject strongest = null;
            for (JsonElement wifi : sample.getAsJsonObject().getAsJsonArray("wifis")) {
                if (strongest == null || wifi.getAsJsonObject().get("rssi").getAsInt() > strongest.get("rssi").getAsInt()) {
                    strongest = wifi.getAsJsonObject();
                }
            }
            for (JsonElement zone : building.getAsJsonArray("zones")) {
                JsonArray accessPoints = zone.getAsJsonObject().getAsJsonArray("access_points");
                if (strongest != null && accessPoints != null && accessPoints.contains(strongest.get("bssid"))) {
                    samplesByZone.merge(zone.getAsJsonObject().get("id").getAsString(), 1, Integer::sum);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("location", samplesByZone.isEmpty() ? "NT"
                : java.util.Collections.max(samplesByZone.entrySet(), Map.Entry.comparingByValue()).getKey());
        send(exchange, 200, GSON.toJson(answer));
    }
    // ---- end of the location SDK's server ----

    public StandInServer(int port) throws IOException {
        this(port, Paths.get("stubs", "data", "seed.json"));
    }

    public StandInServer(int port, Path seed) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        centerId = data.get("centerId").getAsInt();
        images = seed.resolveSibling("img");
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("email").getAsString(), user.getAsJsonObject());
        }
        for (JsonElement id : data.getAsJsonArray("proposals")) {
            proposals.add(id.getAsLong());
        }
        appConfig = data.getAsJsonObject("appConfig");
        buildings = data.getAsJsonArray("buildings");
        catalog = data.getAsJsonObject("catalog");
        weather = data.getAsJsonObject("weather");
        campaigns = data.getAsJsonArray("campaigns");
        campaignTickets = data.getAsJsonArray("campaignTickets");
        giftVouchers = data.getAsJsonObject("giftVouchers");
        lotteries = data.getAsJsonObject("lotteries");
        couponPins = data.getAsJsonObject("couponPins");
        routePoints = data.getAsJsonArray("routePoints");
        taoKey = data.get("taoKey").getAsString();
        rankings = data.getAsJsonObject("rankings");
        for (JsonElement voucher : data.getAsJsonArray("voucherBalances")) {
            JsonObject balance = voucher.getAsJsonObject();
            balance.add("movements", new JsonArray());
            voucherBalances.put(balance.get("code").getAsString(), balance);
        }
        for (JsonElement store : data.getAsJsonArray("voucherStores")) {
            voucherStores.add(store.getAsString());
        }
        salidaBuildings = data.getAsJsonObject("salida").getAsJsonArray("buildings");
        for (JsonElement user : data.getAsJsonObject("salida").getAsJsonArray("users")) {
            salidaUsers.put(user.getAsJsonObject().get("token").getAsString(), user.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sdk/license", this::license);
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        server.createContext("/img/", this::image);
        server.createContext("/tao/", this::hotspot);
        server.createContext("/salida/", this::salida);
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void license(HttpExchange exchange) throws IOException {
        record(exchange);
        send(exchange, 403, "{\"error\":\"no valid license for this application\"}");
    }

    /** The hotspot service lets a device through a hotspot's login page when the app's key is right. */
    private void hotspot(HttpExchange exchange) throws IOException {
        record(exchange);
        Map<String, String> fields = form(body(exchange));
        if (!exchange.getRequestURI().getPath().equals("/tao/connect") || !taoKey.equals(fields.get("token"))) {
            send(exchange, 403, "{}");
            return;
        }
        hotspotLogins.add(fields.get("login_url"));
        send(exchange, 200, "{}");
    }

    private void api(HttpExchange exchange) throws IOException {
        record(exchange);
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Matcher m;
        if ((m = match("/api/centers/(\\d+)/users/(registered|password_reset)", path)) != null) {
            if (Integer.parseInt(m.group(1)) != centerId) {
                send(exchange, 404, "{}");
                return;
            }
            String email = m.group(2).equals("registered") ? query.get("email") : form(body(exchange)).get("email");
            JsonObject user = email == null ? null : users.get(email);
            int status = user == null ? 404
                    : m.group(2).equals("registered") && user.has("mustRenewPassword") ? 418 : 200;
            send(exchange, status, "{}");
        } else if ((m = match("/api/centers/(\\d+)/app_config", path)) != null) {
            boolean known = Integer.parseInt(m.group(1)) == centerId;
            send(exchange, known ? 200 : 404, known ? GSON.toJson(appConfig) : "{}");
        } else if ((m = match("/api/centers/(\\d+)/catalog", path)) != null) {
            if (Integer.parseInt(m.group(1)) != centerId) {
                send(exchange, 404, "{}");
                return;
            }
            // the proposals as the caller, if logged in, left them: read, voted and the coupons exchanged
            String email = authenticated(exchange);
            JsonObject shown = catalog.deepCopy();
            for (JsonElement item : shown.getAsJsonObject("proposals").getAsJsonArray("proposals")) {
                JsonObject proposal = item.getAsJsonObject();
                long id = proposal.get("id").getAsLong();
                proposal.addProperty("read", email != null && readBy.getOrDefault(id, Set.of()).contains(email));
                proposal.addProperty("voted", email != null && votedBy.getOrDefault(id, Set.of()).contains(email));
                Map<String, String> exchanges = couponsExchangedBy.getOrDefault(id, Map.of());
                proposal.addProperty("coupon_usages", exchanges.size());
                JsonArray dates = new JsonArray();
                if (email != null && exchanges.containsKey(email)) dates.add(exchanges.get(email));
                proposal.add("coupon_exchanges_by_user_dates", dates);
            }
            send(exchange, 200, GSON.toJson(shown));
        } else if (path.equals("/api/lotteries/check")) {
            lottery(exchange, query.get("campaign_id"), true, query);
        } else if ((m = match("/api/lotteries/(\\d+)", path)) != null) {
            lottery(exchange, m.group(1), false, query);
        } else if (path.equals("/api/routes")) {
            routes(exchange, query);
        } else if (path.equals("/api/weather")) {
            send(exchange, 200, GSON.toJson(weather));
        } else if (path.equals("/api/buildings")) {
            send(exchange, 200, GSON.toJson(buildings));
        } else if (path.equals("/api/feedback") && method.equals("POST")) {
            for (JsonElement event : GSON.fromJson(body(exchange), JsonArray.class)) {
                feedback.add(event.getAsJsonObject());
            }
            send(exchange, 200, "{}");
        } else if (path.equals("/api/users") && method.equals("POST")) {
            Map<String, String> fields = form(body(exchange));
            String email = fields.get("email");
            if (email == null || users.containsKey(email)) {
                send(exchange, 409, "{\"error\":\"the email already has a user\"}");
                return;
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", users.size() + 1);
            user.addProperty("email", email);
            user.addProperty("password", fields.get("password"));
            for (String flag : new String[] {"accepted_gdpr_disclaimer", "eula", "email_notifications",
                    "accepted_location_for_offers", "accepted_location_for_analysis"}) {
                user.addProperty(flag, false);
            }
            users.put(email, user);
            send(exchange, 200, "{\"token\":\"" + newToken(email) + "\"}");
        } else if (path.equals("/api/users/login") && method.equals("POST")) {
            Map<String, String> fields = form(body(exchange));
            JsonObject user = users.get(String.valueOf(fields.get("email")));
            if (user != null && user.has("mustRenewPassword") && fields.get("password") != null) {
                // a user whose password must be renewed signs in once with the new one, which it becomes
                user.addProperty("password", fields.get("password"));
                user.remove("mustRenewPassword");
            }
            if (user == null || !user.get("password").getAsString().equals(fields.get("password"))) {
                send(exchange, 403, "{\"error\":\"wrong email or password\"}");
                return;
            }
            send(exchange, 200, "{\"token\":\"" + newToken(user.get("email").getAsString()) + "\"}");
        } else if (path.equals("/api/users/login/facebook") && method.equals("POST")) {
            // Facebook can't be asked here whose token it is: the tokens that its login gave out
            // (facebookTokens) name the user's email
            String email = facebookTokens.get(String.valueOf(form(body(exchange)).get("token")));
            if (email == null || !users.containsKey(email)) {
                send(exchange, 403, "{\"error\":\"not a user's Facebook account\"}");
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("token", newToken(email));
            answer.addProperty("first_name", users.get(email).get("name").getAsString());
            answer.addProperty("email", email);
            send(exchange, 200, GSON.toJson(answer));
        } else if (path.equals("/api/users/login/google") && method.equals("POST")) {
            // the app sends the account's email and Google's ID token; Google can't be asked here
            // whether the token is its own, so its claims are read as given: they must name a user
            Map<String, String> fields = form(body(exchange));
            String email = fields.get("access_token");
            if (email == null || !users.containsKey(email) || !email.equals(idTokenEmail(fields.get("refresh_token")))) {
                send(exchange, 403, "{\"error\":\"not a user's Google account\"}");
                return;
            }
            send(exchange, 200, "{\"token\":\"" + newToken(email) + "\"}");
        } else if (path.equals("/api/users/login/citizen_card") && method.equals("POST")) {
            // the citizen card's ID number (a user's dni) and the user's password
            Map<String, String> fields = form(body(exchange));
            JsonObject user = users.values().stream().filter(u -> u.has("dni") && u.get("dni").getAsString().equals(fields.get("card_number"))
                    && u.get("password").getAsString().equals(fields.get("password"))).findFirst().orElse(null);
            if (user == null) {
                send(exchange, 403, "{\"error\":\"wrong ID number or password\"}");
                return;
            }
            String email = user.get("email").getAsString();
            send(exchange, 200, "{\"token\":\"" + newToken(email) + "\",\"email\":\"" + email + "\"}");
        } else {
            String email = authenticated(exchange);
            if (email == null) {
                send(exchange, 401, "{\"error\":\"no valid token\"}");
                return;
            }
            userApi(exchange, method, path, email);
        }
    }

    // The calls that a logged-in user makes
    private void userApi(HttpExchange exchange, String method, String path, String email) throws IOException {
        Matcher m;
        if (path.equals("/api/users/me")) {
            JsonObject user = users.get(email);
            if (method.equals("PUT")) {
                for (Map.Entry<String, String> field : form(body(exchange)).entrySet()) {
                    // the profile takes the email consent as app_email_notifications and shows it as email_notifications
                    String key = field.getKey().equals("app_email_notifications") ? "email_notifications" : field.getKey();
                    // its text fields stay strings (a phone or postal code may be all digits)
                    user.add(key, GSON.toJsonTree(TEXT_FIELDS.contains(key) ? field.getValue() : typed(field.getValue())));
                }
            } else if (method.equals("DELETE")) {
                users.remove(email);
                tokens.values().removeIf(email::equals);
            }
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            shown.remove("mustRenewPassword");
            send(exchange, 200, GSON.toJson(shown));
        } else if (path.equals("/api/users/me/password") && method.equals("POST")) {
            users.get(email).addProperty("password", form(body(exchange)).get("password"));
            users.get(email).remove("mustRenewPassword");
            send(exchange, 200, "{}");
        } else if (path.equals("/api/users/me/email_verification") && method.equals("POST")) {
            verificationsSent.add(email);
            send(exchange, 200, "{}");
        } else if (path.equals("/api/users/me/image") || path.equals("/api/files")
                || path.equals("/api/store_tickets/images")) {
            String url = keep(exchange);
            if (path.endsWith("/image")) users.get(email).addProperty("image_url", url);
            send(exchange, 200, path.endsWith("/image") ? "{\"image_url\":\"" + url + "\"}" : "{\"file_url\":\"" + url + "\"}");
        } else if (path.equals("/api/users/me/children")) {
            List<JsonObject> mine = children.computeIfAbsent(email, k -> new CopyOnWriteArrayList<>());
            if (method.equals("POST")) {
                mine.add(GSON.fromJson(body(exchange), JsonObject.class));
                send(exchange, 200, "{}");
            } else {
                send(exchange, 200, GSON.toJson(mine));
            }
        } else if ((m = match("/api/centers/(\\d+)/campaigns(/crm)?", path)) != null) {
            String type = form(exchange.getRequestURI().getRawQuery()).get("type");
            JsonArray found = new JsonArray();
            for (JsonElement campaign : campaigns) {
                JsonObject c = campaign.getAsJsonObject();
                boolean crm = c.has("crm") && c.get("crm").getAsBoolean();
                if (m.group(2) != null ? crm : type == null || type.equalsIgnoreCase(c.get("campaign_type").getAsString())) {
                    found.add(c);
                }
            }
            send(exchange, Integer.parseInt(m.group(1)) == centerId ? 200 : 404, GSON.toJson(found));
        } else if ((m = match("/api/campaigns/(\\d+)(/tickets)?", path)) != null) {
            long id = Long.parseLong(m.group(1));
            JsonArray found = new JsonArray();
            for (JsonElement item : m.group(2) == null ? campaigns : campaignTickets) {
                JsonObject o = item.getAsJsonObject();
                long owner = m.group(2) == null ? o.get("id").getAsLong() : o.get("campaign_id").getAsLong();
                boolean mine = m.group(2) == null || o.get("user_id").getAsLong() == users.get(email).get("id").getAsLong();
                if (owner == id && mine) found.add(o);
            }
            if (m.group(2) != null) send(exchange, 200, GSON.toJson(found));
            else send(exchange, found.size() == 0 ? 404 : 200, found.size() == 0 ? "{}" : GSON.toJson(found.get(0)));
        } else if ((m = match("/api/loyalty_cards/(\\d+)/validation", path)) != null) {
            boolean created = loyaltyCards.add(Long.parseLong(m.group(1)));
            send(exchange, 200, "{\"max_limit_per_user\":false,\"max_total_limit\":false,\"loyalty_card_created\":" + created + "}");
        } else if (path.equals("/api/gift_vouchers")) {
            send(exchange, 200, GSON.toJson(giftVouchers));
        } else if ((m = match("/api/gift_vouchers/([^/]+)/balance", path)) != null) {
            JsonObject balance = voucherBalances.get(m.group(1));
            send(exchange, balance == null ? 404 : 200, balance == null ? "{}" : GSON.toJson(shownBalance(balance)));
        } else if (path.equals("/api/gift_vouchers/history") || path.equals("/api/gift_vouchers/exchange")) {
            JsonObject request = GSON.fromJson(body(exchange), JsonObject.class);
            JsonObject balance = voucherBalances.get(request.get("voucher_code").getAsString());
            if (path.endsWith("/history") && request.get("voucher_code").getAsString().isEmpty()) {
                // without a card's code: the exchanges made in the store whose code is given
                JsonArray records = new JsonArray();
                for (Map.Entry<String, JsonObject> voucher : voucherBalances.entrySet()) {
                    for (JsonElement record : history(voucher.getValue(), voucher.getKey())) {
                        if (record.getAsJsonObject().get("commerce").getAsString().equals(request.get("fideliza_code").getAsString())) {
                            records.add(record);
                        }
                    }
                }
                send(exchange, 200, GSON.toJson(records));
            } else if (balance == null) {
                send(exchange, 404, "{\"error\":\"no such gift card\"}");
            } else if (path.endsWith("/history")) {
                send(exchange, 200, GSON.toJson(history(balance, request.get("voucher_code").getAsString())));
            } else {
                exchangeVoucher(exchange, balance, request, email);
            }
        } else if ((m = match("/api/proposals/(\\d+)/coupon", path)) != null) {
            coupon(exchange, Long.parseLong(m.group(1)), form(body(exchange)).get("pin"), email);
        } else if ((m = match("/api/campaigns/(\\d+)/ranking", path)) != null) {
            ranking(exchange, m.group(1), email);
        } else if ((m = match("/api/proposals/(\\d+)/calendar", path)) != null) {
            send(exchange, proposals.contains(Long.parseLong(m.group(1))) ? 200 : 404, "{}");
        } else if ((m = match("/api/proposals/(\\d+)/(read|vote)", path)) != null) {
            long id = Long.parseLong(m.group(1));
            if (!proposals.contains(id)) {
                send(exchange, 404, "{}");
                return;
            }
            Map<Long, Set<String>> marks = m.group(2).equals("read") ? readBy : votedBy;
            Set<String> who = marks.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
            if (method.equals("DELETE")) who.remove(email); else who.add(email);
            send(exchange, 200, "{}");
        } else if ((m = match("/api/stays/(checkin|checkout)", path)) != null && method.equals("POST")) {
            Map<String, String> fields = form(body(exchange));
            long commerce = Long.parseLong(fields.getOrDefault("commerce_id", "0"));
            if (!catalogCommerce(commerce)) {
                send(exchange, 404, "{\"error\":\"no such commerce\"}");
            } else if (m.group(1).equals("checkin")) {
                stays.computeIfAbsent(commerce, k -> new ConcurrentHashMap<>()).put(email, Integer.parseInt(fields.get("people")));
                send(exchange, 200, "{}");
            } else {
                Map<String, Integer> here = stays.get(commerce);
                send(exchange, here == null || here.remove(email) == null ? 409 : 200, "{}");
            }
        } else if (path.equals("/api/store_tickets") || path.equals("/api/store_tickets/ocr")) {
            if (method.equals("POST")) {
                Map<String, String> ticket = form(body(exchange));
                ticket.put("user", email);
                ticket.put("ocr", String.valueOf(path.endsWith("/ocr")));
                // the server dates a ticket when it receives it, unless it came with its date
                ticket.putIfAbsent("date", java.time.LocalDate.now().toString());
                storeTickets.add(ticket);
                send(exchange, 200, "{}");
            } else {
                Set<String> campaigns = Set.of(form(exchange.getRequestURI().getRawQuery())
                        .getOrDefault("campaign_ids[]", "").split(","));
                JsonArray mine = new JsonArray();
                for (int i = 0; i < storeTickets.size(); i++) {
                    Map<String, String> ticket = storeTickets.get(i);
                    if (!email.equals(ticket.get("user")) || !campaigns.contains(ticket.get("campaign_id"))) continue;
                    JsonObject shown = new JsonObject();
                    shown.addProperty("id", i + 1);
                    shown.add("commerce_id", ticket.containsKey("commerce_id")
                            ? GSON.toJsonTree(typed(ticket.get("commerce_id"))) : JsonNull.INSTANCE);
                    shown.addProperty("commerce_name", (String) null);
                    shown.add("campaign_id", GSON.toJsonTree(typed(ticket.get("campaign_id"))));
                    shown.addProperty("commerce_image_url", (String) null);
                    shown.addProperty("price", Double.parseDouble(ticket.getOrDefault("price", "0")));
                    shown.addProperty("code", ticket.getOrDefault("code", ""));
                    shown.addProperty("date", ticket.get("date") + " 00:00:00");
                    shown.addProperty("state", "pending");
                    shown.addProperty("app_image_url", ticket.get("app_image_url"));
                    mine.add(shown);
                }
                send(exchange, 200, GSON.toJson(mine));
            }
        } else {
            send(exchange, 404, "{}");
        }
    }

    // Redeems an amount of a gift voucher in a store, by the rules that the app's screen tells apart
    private void exchangeVoucher(HttpExchange exchange, JsonObject balance, JsonObject request, String email) throws IOException {
        double amount = request.get("exchange_amount").getAsDouble();
        String store = request.get("fideliza_code").getAsString();
        if (amount > balance.get("purchase").getAsDouble()) {
            send(exchange, 422, "{\"error\":\"more than the card was bought for\"}");
        } else if (amount > balance.get("balance").getAsDouble()) {
            send(exchange, 409, "{\"error\":\"more than the card has left\"}");
        } else if (!voucherStores.contains(store)) {
            send(exchange, 403, "{\"error\":\"the card can not be redeemed in this store\"}");
        } else {
            balance.addProperty("balance", balance.get("balance").getAsDouble() - amount);
            JsonObject movement = new JsonObject();
            movement.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            movement.addProperty("amount", amount);
            movement.addProperty("commerce", store);
            movement.addProperty("user_name", email);
            balance.getAsJsonArray("movements").add(movement);
            send(exchange, 200, "{}");
        }
    }

    /**
     * A lottery's description, or a user's try with a code: a winning code wins its prize once;
     * a user has as many tries as the lottery allows.
     */
    private void lottery(HttpExchange exchange, String id, boolean check, Map<String, String> query) throws IOException {
        JsonObject lottery = lotteries.getAsJsonObject(id);
        if (lottery == null) {
            send(exchange, 404, "{}");
            return;
        }
        if (!check) {
            JsonObject shown = lottery.deepCopy();
            shown.remove("prizes");
            shown.remove("tries_per_user");
            send(exchange, 200, GSON.toJson(shown));
            return;
        }
        JsonObject prizes = lottery.getAsJsonObject("prizes");
        int tries = lotteryTries.merge(id + "/" + query.get("user_id"), 1, Integer::sum);
        boolean userLimit = tries > lottery.get("tries_per_user").getAsInt();
        JsonObject prize = userLimit ? null : (JsonObject) prizes.remove(String.valueOf(query.get("code")));
        JsonObject result = new JsonObject();
        result.addProperty("winner", prize != null);
        result.addProperty("user_limit_reached", userLimit);
        result.addProperty("total_limit_reached", prizes.size() == 0);
        if (prize != null) result.add("lottery", prize);
        send(exchange, 200, GSON.toJson(result));
    }

    /**
     * A route a day from the first date to the last: the points of interest that match one of
     * the interests and the route's type, in their order.
     */
    private void routes(HttpExchange exchange, Map<String, String> query) throws IOException {
        List<String> asked = List.of(String.valueOf(query.get("interests")).split(","));
        JsonArray points = new JsonArray();
        for (JsonElement element : routePoints) {
            JsonObject point = element.getAsJsonObject();
            boolean interesting = false;
            for (JsonElement interest : point.getAsJsonArray("interests")) interesting |= asked.contains(interest.getAsString());
            boolean forThem = false;
            for (JsonElement who : point.getAsJsonArray("for")) forThem |= asked.contains(who.getAsString());
            if (interesting && forThem) points.add(point);
        }
        JsonArray days = new JsonArray();
        java.time.LocalDate from = java.time.LocalDate.parse(query.get("from"));
        for (java.time.LocalDate day = from; !day.isAfter(java.time.LocalDate.parse(query.get("to"))); day = day.plusDays(1)) {
            JsonObject section = new JsonObject();
            section.addProperty("name", day.toString());
            section.addProperty("hours", 10);
            section.add("points", points);
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject route = new JsonObject();
            route.addProperty("day", day.toEpochDay() - from.toEpochDay() + 1);
            route.add("sections", sections);
            days.add(route);
        }
        JsonObject result = new JsonObject();
        result.add("response", days);
        send(exchange, 200, GSON.toJson(result));
    }

    /** Whether the catalog has a commerce with this id. */
    private boolean catalogCommerce(long id) {
        for (JsonElement item : catalog.getAsJsonArray("commerces")) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) return true;
        }
        return false;
    }

    /** The catalog's proposal with this id, or null. */
    private JsonObject catalogProposal(long id) {
        for (JsonElement item : catalog.getAsJsonObject("proposals").getAsJsonArray("proposals")) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) return item.getAsJsonObject();
        }
        return null;
    }

    /** A coupon exchanged with its PIN: once per user, up to the proposal's usage limit. */
    private void coupon(HttpExchange exchange, long id, String pin, String email) throws IOException {
        JsonObject proposal = catalogProposal(id);
        if (proposal == null) {
            send(exchange, 404, "{}");
            return;
        }
        Map<String, String> users = couponsExchangedBy.computeIfAbsent(id, k -> new ConcurrentHashMap<>());
        JsonElement limit = proposal.get("coupon_usage_limit");
        JsonElement expected = couponPins.get(String.valueOf(id));
        JsonObject result = new JsonObject();
        if (expected == null || !expected.getAsString().equals(pin)) {
            result.addProperty("status", "invalid_pin");
        } else if (users.containsKey(email)) {
            result.addProperty("status", "already_exchanged");
        } else if (!limit.isJsonNull() && users.size() >= limit.getAsInt()) {
            result.addProperty("status", "exhausted");
        } else {
            users.put(email, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            result.addProperty("status", "ok");
            result.addProperty("exchange_date", users.get(email));
        }
        result.addProperty("coupon_usages", users.size());
        if (!limit.isJsonNull()) {
            result.add("coupon_usage_limit", limit);
            result.addProperty("remaining", limit.getAsInt() - users.size());
        }
        send(exchange, 200, GSON.toJson(result));
    }

    /** A voting campaign's proposals, each as the user voted it, with the campaign's vote limit. */
    private void ranking(HttpExchange exchange, String campaignId, String email) throws IOException {
        JsonObject ranking = rankings.getAsJsonObject(campaignId);
        if (ranking == null) {
            send(exchange, 404, "{}");
            return;
        }
        JsonArray shown = new JsonArray();
        for (JsonElement item : catalog.getAsJsonObject("proposals").getAsJsonArray("proposals")) {
            JsonObject proposal = item.getAsJsonObject().deepCopy();
            if (!campaignId.equals(String.valueOf(proposal.get("campaign_id")))) continue;
            long id = proposal.get("id").getAsLong();
            proposal.addProperty("voted", votedBy.getOrDefault(id, Set.of()).contains(email));
            shown.add(proposal);
        }
        JsonObject proposals = new JsonObject();
        proposals.add("proposals", shown);
        JsonObject result = new JsonObject();
        result.add("max_votes", ranking.get("max_votes"));
        result.add("proposals", proposals);
        send(exchange, 200, GSON.toJson(result));
    }

    /** The voucher's exchanges: who redeemed how much, when and in which store. */
    private static JsonArray history(JsonObject balance, String code) {
        JsonArray records = new JsonArray();
        for (JsonElement element : balance.getAsJsonArray("movements")) {
            JsonObject movement = element.getAsJsonObject();
            JsonObject record = new JsonObject();
            record.add("user_name", movement.get("user_name"));
            record.add("exchange_amount", movement.get("amount"));
            record.addProperty("voucher_code", code);
            record.add("date", movement.get("date"));
            record.add("commerce", movement.get("commerce"));
            records.add(record);
        }
        return records;
    }

    private static JsonObject shownBalance(JsonObject balance) {
        JsonObject shown = new JsonObject();
        shown.add("balance", balance.get("balance"));
        shown.add("movements", balance.get("movements"));
        return shown;
    }

    private String newToken(String email) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        return token;
    }

    private void file(HttpExchange exchange) throws IOException {
        record(exchange);
        sendFile(exchange, files.get(exchange.getRequestURI().getPath().substring("/files/".length())));
    }

    /** The seed's pictures (a placeholder each, in the seed's img folder), at the /img/ URLs that the seed names. */
    private void image(HttpExchange exchange) throws IOException {
        record(exchange);
        Path picture = images.resolve(exchange.getRequestURI().getPath().substring("/img/".length()));
        sendFile(exchange, Files.isRegularFile(picture) ? Files.readAllBytes(picture) : null);
    }

    private static void sendFile(HttpExchange exchange, byte[] content) throws IOException {
        if (content == null) {
            send(exchange, 404, "{}");
            return;
        }
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    // Keeps the file part of a multipart upload under a new name; gives the URL it is served at
    /** The email claim of an ID token (a JWT: header, claims and signature, base64url). */
    private static String idTokenEmail(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length < 2) return null;
        JsonObject claims = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), JsonObject.class);
        return claims.has("email") ? claims.get("email").getAsString() : null;
    }

    private String keep(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            if (headersEnd < 0 || !name.find() || name.start() > headersEnd) continue;
            String content = part.substring(headersEnd + 4, part.length() - 2);
            String stored = UUID.randomUUID() + "-" + name.group(1);
            files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + stored;
        }
        throw new IOException("no file in the upload");
    }

    /** The profile's text fields, as the app sends them. */
    private static final Set<String> TEXT_FIELDS = Set.of("name", "last_name", "bdate", "sex", "cp", "mstatus", "dni", "phone",
            "image_url", "subscriber_id");

    // A form value as JSON would hold it: a boolean, a whole number or a text
    private static Object typed(String value) {
        if (value.equals("true") || value.equals("false")) return Boolean.valueOf(value);
        if (value.matches("-?\\d{1,18}")) return Long.valueOf(value);
        return value;
    }

    private String authenticated(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        String email = tokens.get(header.substring("Bearer ".length()));
        return email != null && users.containsKey(email) ? email : null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // A form or query string as a map; a repeated key keeps its values joined by commas
    private static Map<String, String> form(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return fields;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.merge(key, value, (a, b) -> a + "," + b);
        }
        return fields;
    }

    private void record(HttpExchange exchange) {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                + exchange.getRequestHeaders().getFirst("Authorization"));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StandInServer(port).start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }
}

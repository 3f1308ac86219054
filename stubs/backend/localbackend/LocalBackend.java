/*
 * Runs an HTTP server on the loopback interface that answers the app's REST calls, Cognito user
 * pool calls and S3 uploads from one shared BackendState. handle sorts each exchange. Paths under
 * /videos/ get a generated WAV clip. Requests carrying the x-amz-content-sha256 header go to the
 * S3 handler, and those naming an X-Amz-Target go to the Cognito switch. All others must first
 * pass the access-token check, then go to answer under the endpoint name that endpoint() cuts from
 * the path. The handlers lock the state while they read or change it. start() must run before
 * url() or stop(), since the server is created only there.
 */
package localbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in (stubs/): the local back end, a small working replacement of the app's REST APIs (user API,
 * loyalty API with its .php endpoints, offers, station locator, survey, notifications, the Cognito user
 * pool's calls), written from the app's calls (ApiService.kt, UserApiService, their request/response
 * models, ApiConstants). It listens on 127.0.0.1 on a free port and answers each call from the state it
 * holds (BackendState).
 *
 * The app reaches it when the system property "loyalty.backend.url" (ApiConstants.BACKEND_URL_PROPERTY)
 * holds url(): every base URL keeps its path (/prod/ for the user API, / for the loyalty API...) on this
 * host, so a call is known here by the endpoint name that follows the base path. It also stands in for
 * the S3 object store the app uploads vehicle pictures to (CognitoHelper.createS3Client): PUT of an object,
 * kept with its bytes under its bucket and key (BackendState.buckets). Tests start it with start(); main()
 * starts it alone and prints its URL.
 */
public class LocalBackend {

    private static final String[] BASE_PATHS = {"/prod/", "/dev/", "/motorist-offers/", "/v2/stationlocator/",
            "/SurveyInvitation/", "/"};

    public final BackendState state;
    private final Gson gson = new Gson();
    private HttpServer server;

    public LocalBackend() {
        this(new BackendState());
    }

    public LocalBackend(BackendState state) {
        this.state = state;
    }

    /** Listens on 127.0.0.1 on a free port. */
    public LocalBackend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** e.g. http://127.0.0.1:41234, the value for the system property loyalty.backend.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        LocalBackend backend = new LocalBackend().start();
        System.out.println("-Dloyalty.backend.url=" + backend.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/videos/")) {
            video(exchange, exchange.getRequestURI().getPath().substring("/videos/".length()));
            return;
        }
        if (exchange.getRequestHeaders().containsKey("x-amz-content-sha256")) {
            // The S3 client's calls: its signer names the payload's hash in every request.
            s3(exchange);
            return;
        }
        JsonElement reply;
        int code = 200;
        try {
            String body = read(exchange.getRequestBody());
            JsonObject in = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            if (target != null) {
                reply = cognito(target.substring(target.indexOf('.') + 1), in);
                if (reply.getAsJsonObject().has("__type")) {
                    code = 400;
                }
            } else if (!state.holds(exchange.getRequestHeaders().getFirst("accesstoken"))) {
                // A token-guarded call whose access token the back end no longer holds (signed out
                // everywhere, or dropped): refused as unauthorized.
                code = 401;
                reply = error(401, "Unauthorized");
            } else {
                reply = answer(endpoint(exchange.getRequestURI().getPath()), exchange, in,
                        query(exchange.getRequestURI().getRawQuery()));
                if (reply != null && reply.isJsonObject() && reply.getAsJsonObject().has("httpStatus")) {
                    code = reply.getAsJsonObject().remove("httpStatus").getAsInt();
                }
                if (reply == null) {
                    code = 404;
                    reply = error(404, "No such endpoint: " + exchange.getRequestURI().getPath());
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = error(500, String.valueOf(e));
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * GET /videos/<id>: the stream of an offer's video, as the player loads it: one second of silent
     * 8 kHz 16-bit mono PCM in a WAV file (the clip's sound track; the pictures are the device's part).
     * A video no offer names gets 404.
     */
    private void video(HttpExchange exchange, String id) throws IOException {
        boolean known = false;
        synchronized (state) {
            for (String[] o : state.offers) {
                known |= !id.isEmpty() && id.equals(o[10]);
            }
        }
        if (!known) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int rate = 8000, data = rate * 2;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, wav.capacity());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav.array());
        }
    }

    /** The endpoint's name: the path after its base path, less the country and version parts. */
    static String endpoint(String path) {
        for (String base : BASE_PATHS) {
            if (path.startsWith(base)) {
                String rest = path.substring(base.length());
                int slash = rest.indexOf('/');
                return slash < 0 ? rest : rest.substring(0, slash);
            }
        }
        return path;
    }

    // ---------------------------------------------------------------------------------------------
    // REST endpoints

    private JsonElement answer(String name, HttpExchange exchange, JsonObject in, JsonObject query) {
        BackendState s = state;
        synchronized (s) {
            switch (name.toLowerCase(Locale.ROOT)) {
                case "forceupdate": {
                    // The app sends its own version; it must update when that is below the lowest one held.
                    boolean old = BackendState.compareVersions(str(in, "version"), s.minimumVersion) < 0;
                    JsonObject r = ok();
                    r.addProperty("forceupdate", old ? "yes" : "no");
                    return r;
                }
                case "checkuser": {
                    BackendState.Member m = s.byPhone(phoneOf(in));
                    if (m == null) {
                        // 415: no such user; the app then creates a non-loyalty user.
                        return status(415, "User not found");
                    }
                    if ("true".equalsIgnoreCase(str(in, "sms"))) {
                        // The caller asked for a code by SMS to confirm the number.
                        s.issueOtp(phoneOf(in));
                    }
                    JsonObject r = ok();
                    r.addProperty("sub", m.sub);
                    // A user created by number only has no password yet until registration sets one.
                    r.addProperty("UserStatus", m.password.isEmpty() ? "FORCE_CHANGE_PASSWORD" : "CONFIRMED");
                    r.addProperty("Username", m.username);
                    r.addProperty("phone_number", "+" + BackendState.fullPhone(m.phone));
                    r.addProperty("status", m.status);
                    return r;
                }
                case "nonloyaltycreateuser": {
                    String phone = phoneOf(in);
                    if (s.byPhone(phone) != null) {
                        return status(409, "User already exists");
                    }
                    // The number is held as a partial user until registration completes it.
                    s.addMember(BackendState.fullPhone(phone), "", phone, "", "", "", "NonLoyalty-partial");
                    s.issueOtp(phone);
                    return ok("OTP sent");
                }
                case "forgotpassword":
                case "forgotusername": {
                    String phone = phoneOf(in);
                    // The number is read with the dial code the app sends: none finds no member.
                    if (str(in, "ccode").replace("+", "").isEmpty() || s.byPhone(phone) == null) {
                        return status(404, "User not found");
                    }
                    s.issueOtp(phone);
                    return ok("OTP sent");
                }
                case "checkotp":
                    return s.useOtp(phoneOf(in), str(in, "otp")) ? ok("OTP valid") : status(400, "Invalid OTP");
                case "setpassword": {
                    BackendState.Member m = s.byPhone(phoneOf(in));
                    if (m == null || !s.useOtp(phoneOf(in), str(in, "otp"))) {
                        return status(400, "Invalid OTP");
                    }
                    m.password = str(in, "password");
                    return ok("Password updated");
                }
                case "getusername": {
                    BackendState.Member m = s.byPhone(phoneOf(in));
                    if (m == null || !s.useOtp(phoneOf(in), str(in, "otp"))) {
                        return status(400, "Invalid OTP");
                    }
                    JsonObject r = ok();
                    r.addProperty("username", m.username);
                    return r;
                }
                case "register":
                case "nonloyaltyregister":
                    return register(in, name.equalsIgnoreCase("register") ? "Loyalty" : "NonLoyalty");
                case "confirmuser": {
                    BackendState.Member m = s.byPhone(phoneOf(in));
                    if (m == null || !s.useOtp(phoneOf(in), str(in, "otp"))) {
                        return status(400, "Invalid OTP");
                    }
                    if (!str(in, "status").isEmpty()) {
                        m.status = str(in, "status");
                    }
                    JsonObject r = ok();
                    r.addProperty("sub", m.sub);
                    return r;
                }
                case "checkemail":
                    return s.byEmail(str(in, "email")) == null ? ok("Email available") : status(409, "Email already used");
                case "changeattributes": {
                    BackendState.Member m = s.bySub(str(in, "sub"));
                    if (m == null) {
                        return status(404, "User not found");
                    }
                    if (!str(in, "type").isEmpty()) {
                        m.status = str(in, "type");
                    }
                    m.firstName = or(str(in, "firstname"), m.firstName);
                    m.lastName = or(str(in, "lastname"), m.lastName);
                    m.email = or(str(in, "email"), m.email);
                    m.gender = or(str(in, "gender"), m.gender);
                    m.birthday = or(str(in, "dob"), m.birthday);
                    m.city = or(str(in, "city"), m.city);
                    m.profession = or(str(in, "profession"), m.profession);
                    m.memberType = or(str(in, "membertype"), m.memberType);
                    m.receiveSms = or(str(in, "receive_sms"), m.receiveSms);
                    m.postalCode = or(str(in, "postalcode"), m.postalCode);
                    JsonObject r = ok("Attributes updated");
                    r.addProperty("sub", m.sub);
                    r.addProperty("data", m.status);
                    return r;
                }
                case "checkdbuser": {
                    BackendState.Member m = s.bySub(str(in, "sub"));
                    JsonObject r = ok();
                    r.addProperty("message", String.valueOf(m != null && m.inUserDb));
                    return r;
                }
                case "insertuserdetails": {
                    BackendState.Member m = s.bySub(str(in, "sub"));
                    if (m == null) {
                        return status(404, "User not found");
                    }
                    m.inUserDb = true;
                    return ok("Inserted");
                }
                case "clicktoconnect": {
                    JsonObject r = ok();
                    r.addProperty("enabled", s.clickToCollectEnabled);
                    r.addProperty("location", true);
                    r.addProperty("lotteryenable", s.lotteryEnabled);
                    r.addProperty("geofenceenable", s.geofenceEnabled);
                    r.addProperty("geofencerefreshminutes", s.geofenceRefreshMinutes);
                    r.addProperty("eQuizExpiryTime", 24);
                    r.addProperty("gamificationExpiryTime", 24);
                    r.addProperty("banner", "");
                    r.addProperty("banner-small", "");
                    return r;
                }
                case "clicktocollectstation": {
                    // The shop's page for the country, near the position sent (0,0 when unknown).
                    JsonObject r = s.clickToCollectEnabled ? ok() : error(403, "Click & collect is not available");
                    if (!s.clickToCollectEnabled) {
                        // Refused with the HTTP status too.
                        r.addProperty("httpStatus", 403);
                    }
                    r.addProperty("url", s.clickToCollectEnabled ? s.clickToCollectUrl + "?country=" + str(in, "country")
                            + "&lat=" + num(in, "lat") + "&lon=" + num(in, "lang") : "");
                    return r;
                }
                case "getpaymenttoken": {
                    // A form token for the order at a station: the amount (cents) must be positive and the e-mail a member's.
                    String orderId = str(in, "orderId");
                    if (num(in, "amount") <= 0 || s.byEmail(str(in, "email")) == null || orderId.isEmpty()) {
                        return error(400, "Invalid payment");
                    }
                    String token = UUID.randomUUID().toString();
                    s.payments.put(orderId, new String[]{str(in, "amount"), str(in, "email"), token, str(in, "stationId")});
                    JsonObject answer = new JsonObject();
                    answer.addProperty("formToken", token);
                    JsonObject data = new JsonObject();
                    data.addProperty("status", "SUCCESS");
                    data.add("answer", answer);
                    JsonObject r = ok();
                    r.add("data", data);
                    return r;
                }
                case "getorderstatus": {
                    String[] payment = s.payments.get(str(in, "orderId"));
                    if (payment == null) {
                        return error(404, "Unknown order");
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("OrderId", str(in, "orderId"));
                    data.addProperty("OrderTotalAmount", Long.parseLong(payment[0]));
                    data.addProperty("email", payment[1]);
                    data.addProperty("OrderStatus", "PAID");
                    JsonObject r = ok("Order " + str(in, "orderId") + " paid");
                    r.add("data", data);
                    return r;
                }
                case "createplatformendpoint": {
                    String device = str(in, "devicetoken");
                    String arn = s.endpoints.computeIfAbsent(device,
                            d -> "arn:local:sns:endpoint/" + Integer.toHexString(d.hashCode()));
                    JsonObject r = ok();
                    JsonObject body = new JsonObject();
                    body.addProperty("EndpointArn", arn);
                    r.add("body", body);
                    return r;
                }
                case "updatepusharn": {
                    BackendState.Member m = s.bySub(str(in, "sub"));
                    if (m == null) {
                        return status(404, "User not found");
                    }
                    m.pushArn = str(in, "pushnarn");
                    return ok("Updated");
                }
                case "deluser": {
                    BackendState.Member m = s.byPhone(phoneOf(in));
                    if (m == null) {
                        return status(404, "User not found");
                    }
                    s.members.remove(m.username);
                    return ok("Deleted");
                }
                case "getgenericcontent": {
                    // Generic content by view: the lottery's page (E_Lottery); the delete-account view lists
                    // the reasons held.
                    if ("E_Lottery".equals(str(in, "view"))) {
                        JsonObject config = new JsonObject();
                        config.addProperty("name", "E_Lottery");
                        config.addProperty("detailedDescription", s.lotteryDescription);
                        JsonArray images = new JsonArray();
                        if (!s.lotteryImage.isEmpty()) {
                            images.add(s.lotteryImage);
                        }
                        JsonObject item = new JsonObject();
                        item.add("config1", config);
                        item.add("imageURL", images);
                        JsonArray data = new JsonArray();
                        data.add(item);
                        JsonObject r = ok();
                        r.add("data", data);
                        return r;
                    }
                    JsonArray options = new JsonArray();
                    for (int i = 0; "Delete_Account".equals(str(in, "view")) && i < s.deleteReasons.length; i++) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", s.deleteReasons[i][0]);
                        o.addProperty("name", s.deleteReasons[i][1]);
                        o.addProperty("template", s.deleteReasons[i][2]);
                        o.addProperty("order", String.valueOf(i + 1));
                        options.add(o);
                    }
                    JsonObject content = new JsonObject();
                    content.add("config1", options);
                    JsonArray data = new JsonArray();
                    data.add(content);
                    JsonObject r = ok();
                    r.add("data", data);
                    return r;
                }
                case "fpudeleteuser":
                    s.otps.remove(BackendState.fullPhone(phoneOf(in)));
                    return ok("Deleted");
                case "vivostatic.php":
                    return staticData();
                case "vivocustomerselect.php":
                    return profile(exchange, in);
                case "vivocustomercheck.php": {
                    BackendState.Member m = s.byPhone(str(in, "phonenumber"));
                    if (m == null && !str(in, "email").isEmpty()) {
                        m = s.byEmail(str(in, "email"));
                    }
                    JsonObject result = new JsonObject();
                    result.addProperty("status", m == null ? "NotExist" : m.isLoyal() ? "Loyalty" : "Exist");
                    return aquitem(result);
                }
                case "vivogetcard.php": {
                    JsonObject result = new JsonObject();
                    result.addProperty("card", s.newCardNumber());
                    result.addProperty("countryCode", "MUS");
                    return aquitem(result);
                }
                case "vivocustomerinsert.php":
                    return registerLoyalty(exchange, in);
                case "memberTypes": case "membertypes": {
                    JsonArray items = new JsonArray();
                    for (String[] t : s.memberTypes) {
                        JsonObject item = new JsonObject();
                        item.addProperty("idMemberType", t[0]);
                        item.addProperty("labelMemberType", t[1]);
                        items.add(item);
                    }
                    JsonObject data = new JsonObject();
                    data.add("membertypes", items);
                    JsonObject r = ok();
                    // Read through BaseApiResponseBody, whose code is "code".
                    r.addProperty("code", 200);
                    r.add("data", data);
                    return r;
                }
                case "citieslist.php": {
                    // The cities the profile forms offer.
                    JsonArray items = new JsonArray();
                    for (int i = 0; i < s.cities.length; i++) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", i + 1);
                        item.addProperty("city", s.cities[i]);
                        items.add(item);
                    }
                    return okWithList("cities", items);
                }
                case "professions": {
                    JsonArray items = new JsonArray();
                    for (String[] t : s.professions) {
                        JsonObject item = new JsonObject();
                        item.addProperty("code", t[0]);
                        item.addProperty("name", t[1]);
                        items.add(item);
                    }
                    return okWithList("professions", items);
                }
                case "storelist.php": {
                    JsonArray items = new JsonArray();
                    for (String[] t : s.stores) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", Integer.parseInt(t[0]));
                        item.addProperty("store", t[0]);
                        item.addProperty("storename", t[1]);
                        item.addProperty("city", t[2]);
                        item.addProperty("latitude", t[3]);
                        item.addProperty("longitude", t[4]);
                        item.addProperty("phonenumber", t[5]);
                        item.addProperty("adress", t[1]);
                        item.addProperty("codepostal", "");
                        item.addProperty("site", "MUS");
                        items.add(item);
                    }
                    return okWithList("stores", items);
                }
                case "productlist.php": {
                    // GET ProductList.php?category=&page=&limit=: the catalog, one page of it.
                    String category = or(str(query, "category"), str(query, "categoryId"));
                    List<String[]> items = new ArrayList<>();
                    for (String[] item : s.catalog) {
                        if (category.isEmpty() || item[4].equals(category)) {
                            items.add(item);
                        }
                    }
                    int size = query.has("limit") ? (int) num(query, "limit") : 10;
                    int page = query.has("page") ? Math.max(1, (int) num(query, "page")) : 1;
                    JsonArray products = new JsonArray();
                    for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
                        String[] item = items.get(i);
                        JsonObject product = new JsonObject();
                        product.addProperty("id", Integer.parseInt(item[0]));
                        product.addProperty("name", item[1]);
                        product.addProperty("description", item[2]);
                        product.addProperty("points", Integer.parseInt(item[3]));
                        product.addProperty("categoryId", Integer.parseInt(item[4]));
                        product.addProperty("categoryName", item[5]);
                        product.addProperty("stock", item[6]);
                        product.addProperty("vendorName", "Station shop");
                        products.add(product);
                    }
                    JsonObject pagination = new JsonObject();
                    pagination.addProperty("currentPage", page);
                    pagination.addProperty("itemCount", items.size());
                    pagination.addProperty("pageSize", size);
                    pagination.addProperty("pageCount", (items.size() + size - 1) / size);
                    pagination.addProperty("pageVar", "page");
                    JsonObject data = new JsonObject();
                    data.add("pagination", pagination);
                    data.add("redeemproducts", products);
                    JsonObject r = ok();
                    r.add("data", data);
                    return r;
                }
                case "vivoorderinsert.php":
                    return placeOrder(exchange, in);
                case "vivocustomerorderhistory.php":
                    return orderHistory(exchange, in);
                case "vivocustomerlotteryhistory.php": {
                    // The signed-in member's lottery numbers, one period per month, newest first.
                    BackendState.Member m = s.byToken(exchange.getRequestHeaders().getFirst("accesstoken"));
                    if (m == null || !m.isLoyal()) {
                        return aquitemError("-100", "Customer not found");
                    }
                    Map<String, JsonObject> months = new TreeMap<>(Collections.reverseOrder());
                    for (String[] n : m.lotteryNumbers) {
                        String month = n[0].substring(0, 7);
                        JsonObject period = months.computeIfAbsent(month, k -> {
                            JsonObject p = new JsonObject();
                            p.addProperty("periodLabel", k);
                            p.addProperty("startDate", k + "-01");
                            p.addProperty("activePeriod", k);
                            p.add("lotteryNumbers", new JsonArray());
                            return p;
                        });
                        JsonObject number = new JsonObject();
                        number.addProperty("creationDate", n[0]);
                        number.addProperty("lotteryNumber", n[1]);
                        period.getAsJsonArray("lotteryNumbers").add(number);
                    }
                    JsonArray history = new JsonArray();
                    months.values().forEach(history::add);
                    JsonObject result = new JsonObject();
                    result.addProperty("countryCode", "MUS");
                    result.add("customerLotteryHistory", history);
                    return aquitem(result);
                }
                case "earnhistory.php": {
                    // The member's points history, newest first.
                    BackendState.Member m = byCard(str(in, "CARDNUMBER"));
                    JsonArray earns = new JsonArray();
                    if (m != null) {
                        for (String[] h : m.pointsHistory) {
                            JsonObject earn = new JsonObject();
                            earn.addProperty("createdate", h[0]);
                            earn.addProperty("campaignname", h[1]);
                            earn.addProperty("pointsearned", h[2]);
                            earn.addProperty("transactiontype", h[2].startsWith("-") ? "Redeem" : "Earn");
                            earns.add(earn);
                        }
                    }
                    JsonObject pagination = new JsonObject();
                    pagination.addProperty("currentpage", 1);
                    pagination.addProperty("itemcount", earns.size());
                    pagination.addProperty("pagesize", Math.max(1, earns.size()));
                    pagination.addProperty("pagecount", 1);
                    JsonObject data = new JsonObject();
                    data.add("earns", earns);
                    data.add("pagination", pagination);
                    JsonObject r = m == null ? error(404, "Unknown card") : ok();
                    r.add("data", data);
                    return r;
                }
                case "vivocustomeraddingpoints.php": {
                    // A game's reward: the points are added to the card and to its history.
                    BackendState.Member m = byCard(str(in, "codecard"));
                    double added = num(in, "points");
                    JsonObject r = new JsonObject();
                    if (m == null || added <= 0) {
                        r.addProperty("status", "error");
                        r.addProperty("code", 400);
                        r.addProperty("message", m == null ? "Unknown card" : "No points");
                        return r;
                    }
                    m.points += added;
                    m.pointsHistory.add(0, new String[]{new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
                            or(str(in, "campaignname"), "Game reward"), points(added)});
                    r.addProperty("status", "success");
                    r.addProperty("code", 200);
                    r.addProperty("message", points(m.points));
                    return r;
                }
                case "sendemail": {
                    BackendState.Member m = s.byToken(exchange.getRequestHeaders().getFirst("accesstoken"));
                    if (str(in, "subject").isEmpty() && str(in, "body").isEmpty()) {
                        return status(400, "Empty message");
                    }
                    s.outbox.add(new String[]{m == null ? "" : m.username, str(in, "subject"), str(in, "body")});
                    return ok("Message sent");
                }
                case "vivocustomerupdate.php": {
                    if (s.customerUpdateNeedsSignIn) {
                        return aquitemError("-503", "Sign in again");
                    }
                    // The loyalty profile's card holder (by token, else card): the fields sent replace those held.
                    BackendState.Member m = s.byToken(exchange.getRequestHeaders().getFirst("accesstoken"));
                    for (BackendState.Member each : s.members.values()) {
                        if (m == null && !str(in, "codecard").isEmpty() && str(in, "codecard").equals(each.cardNumber)) {
                            m = each;
                        }
                    }
                    if (m == null || !m.isLoyal()) {
                        return aquitemError("-100", "Customer not found");
                    }
                    m.receiveSms = or(str(in, "receiveSms"), m.receiveSms);
                    m.optinEmailInternal = or(str(in, "optinEmailInternal"), m.optinEmailInternal);
                    m.optinEmailPartner = or(str(in, "optinEmailPartner"), m.optinEmailPartner);
                    m.optinSmsInternal = or(str(in, "optinSmsinternal"), m.optinSmsInternal);
                    m.optinSmsPartner = or(str(in, "optinSmsPartner"), m.optinSmsPartner);
                    m.memberType = or(str(in, "idTypeCustomer"), m.memberType);
                    m.store = or(str(in, "store"), m.store);
                    m.vehicleBrand = or(str(in, "idVehiculeBrand"), m.vehicleBrand);
                    m.fuelType = or(str(in, "idFuelTypes"), m.fuelType);
                    if (in.get("servicesTypes") instanceof JsonArray) {
                        List<String[]> services = new ArrayList<>();
                        for (JsonElement service : in.getAsJsonArray("servicesTypes")) {
                            services.add(new String[]{str(service.getAsJsonObject(), "idServicesTypes")});
                        }
                        m.servicesTypes = services.toArray(new String[0][]);
                    }
                    JsonObject result = new JsonObject();
                    result.addProperty("codeCard", m.cardNumber);
                    return aquitem(result);
                }
                case "vivocustomermerge.php": {
                    // The card holder (by token, else phone) takes the card given, unless another member holds it.
                    BackendState.Member m = s.byToken(exchange.getRequestHeaders().getFirst("accesstoken"));
                    m = m != null ? m : s.byPhone(str(in, "phonecode") + str(in, "phonenumber"));
                    for (BackendState.Member each : s.members.values()) {
                        if (each != m && str(in, "codecard").equals(each.cardNumber)) {
                            return aquitemError("-803", "Card already used");
                        }
                    }
                    if (m == null || str(in, "codecard").isEmpty()) {
                        return aquitemError("-100", "Customer not found");
                    }
                    m.cardNumber = str(in, "codecard");
                    JsonObject result = new JsonObject();
                    result.addProperty("codeCard", m.cardNumber);
                    JsonObject r = aquitem(result);
                    r.addProperty("code", 200);
                    return r;
                }
                case "changemobilenumber": {
                    // A code goes by SMS to the new number, which no other member may hold. As the app sends
                    // them (and reverts by swapping them), newMobileNumber is the member's current number and
                    // oldMobileNumber the one entered.
                    String phone = str(in, "countryCode").replace("+", "") + str(in, "oldMobileNumber");
                    if (s.byPhone(str(in, "countryCode").replace("+", "") + str(in, "newMobileNumber")) == null) {
                        return status(404, "User not found");
                    }
                    if (s.byPhone(phone) != null) {
                        return status(415, "Mobile number already used");
                    }
                    s.issueShortOtp(phone);
                    return ok("OTP sent");
                }
                case "updatemobilenumber": {
                    String code = str(in, "countryCode").replace("+", "");
                    BackendState.Member m = s.byPhone(code + str(in, "newMobileNumber"));
                    if (m == null || !s.useOtp(code + str(in, "oldMobileNumber"), str(in, "otp"))) {
                        return status(400, "Invalid OTP");
                    }
                    m.phone = str(in, "oldMobileNumber");
                    return ok("Mobile number updated");
                }
                case "filteroffers": {
                    // GET filterOffers?page=&locale=&tags=: offers valid today in that language with one of the
                    // tags, ten a page.
                    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                    List<String> tags = Arrays.asList(str(query, "tags").toLowerCase(Locale.ROOT).split(","));
                    String locale = str(query, "locale").toLowerCase(Locale.ROOT);
                    List<String[]> found = new ArrayList<>();
                    for (String[] o : s.offers) {
                        boolean tagged = str(query, "tags").isEmpty();
                        for (String tag : o[4].split(",")) {
                            tagged |= tags.contains(tag);
                        }
                        if (tagged && (locale.isEmpty() || locale.startsWith(o[5]))
                                && o[6].compareTo(today) <= 0 && today.compareTo(o[7]) <= 0) {
                            found.add(o);
                        }
                    }
                    int page = Math.max(1, (int) num(query, "page"));
                    JsonArray results = new JsonArray();
                    for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
                        String[] o = found.get(i);
                        JsonObject offer = new JsonObject();
                        offer.addProperty("offerId", o[0]);
                        offer.addProperty("code", o[0]);
                        offer.addProperty("title", o[1]);
                        offer.addProperty("summary", o[2]);
                        offer.addProperty("description", o[2]);
                        offer.addProperty("points", o[3]);
                        offer.addProperty("locale", o[5]);
                        offer.addProperty("validFrom", o[6]);
                        offer.addProperty("validUntil", o[7]);
                        offer.addProperty("showValidUntil", true);
                        JsonArray offerTags = new JsonArray();
                        for (String tag : o[4].split(",")) {
                            offerTags.add(tag);
                        }
                        offer.add("tags", offerTags);
                        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
                        offer.addProperty("img", host + "/images/" + o[0] + ".png");
                        offer.add("stations", offerStations(o[8]));
                        offer.add("excludeStations", offerStations(o[9]));
                        if (!o[10].isEmpty()) {
                            JsonObject video = new JsonObject();
                            video.addProperty("id", o[10]);
                            video.addProperty("thumbnail", host + "/images/" + o[10] + ".png");
                            JsonObject media = new JsonObject();
                            media.add("video", video);
                            offer.add("media", media);
                        }
                        results.add(offer);
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("page", page);
                    r.addProperty("pages", (found.size() + 9) / 10);
                    r.addProperty("total", found.size());
                    r.addProperty("version", "1");
                    r.add("categories", new JsonArray());
                    r.add("results", results);
                    return r;
                }
                case "requeststoresurveyinvitation": {
                    // A survey link for a visit to a store, valid for a week.
                    String store = str(in, "StoreIdentifier");
                    if (store.isEmpty()) {
                        return status(400, "No store");
                    }
                    String id = UUID.randomUUID().toString();
                    s.invitations.put(id, store);
                    SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                    iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date now = new Date();
                    JsonObject r = ok();
                    r.addProperty("Created", iso.format(now));
                    r.addProperty("OfferIdentifier", id);
                    r.addProperty("InvitationUrl", "http://" + exchange.getRequestHeaders().getFirst("Host")
                            + "/SurveyInvitation/survey/" + id);
                    r.addProperty("UrlExpiration", iso.format(new Date(now.getTime() + 7L * 24 * 3600 * 1000)));
                    return r;
                }
                case "vehiclebrand": {
                    JsonObject r = ok();
                    r.add("data", idNames(s.vehicleBrands, null));
                    return r;
                }
                case "vehiclemodel": {
                    JsonObject r = ok();
                    r.add("data", idNames(s.vehicleModels, str(in, "VehicleBrandId")));
                    return r;
                }
                case "getlubricants":
                case "lubricantbybrandmodel": {
                    // The lubricants for the engine type; by brand and model, those recommended for the model.
                    JsonArray list = new JsonArray();
                    for (String[] l : s.lubricants) {
                        if (l[1].equalsIgnoreCase(str(in, "EngineType")) && (name.equalsIgnoreCase("getlubricants")
                                || Arrays.asList(l[2].split(",")).contains(str(in, "VehicleModelId")))) {
                            JsonObject item = new JsonObject();
                            item.addProperty("id", l[0]);
                            item.addProperty("name", l[3]);
                            item.addProperty("image", "");
                            list.add(item);
                        }
                    }
                    JsonObject r = ok();
                    r.add("data", list);
                    return r;
                }
                case "getvehicle": {
                    BackendState.Member m = s.bySub(str(in, "sub"));
                    if (m == null) {
                        return status(404, "User not found");
                    }
                    JsonArray list = new JsonArray();
                    for (Map<String, String> v : m.vehicles) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", v.get("id"));
                        item.addProperty("RegistrationNumber", v.get("RegistrationNumber"));
                        item.addProperty("BrandID", v.get("BrandId"));
                        item.addProperty("ModelId", v.get("ModelId"));
                        item.addProperty("BrandName", name(s.vehicleBrands, v.get("BrandId"), 1));
                        item.addProperty("ModelName", name(s.vehicleModels, v.get("ModelId"), 2));
                        item.addProperty("Image", v.get("Image"));
                        item.addProperty("EngineType", v.get("EngineType"));
                        item.addProperty("EAMileage", v.get("EAMileage"));
                        item.addProperty("CMileage", v.get("CCMileage"));
                        item.addProperty("LOilChange", v.get("LOilChange"));
                        item.addProperty("NOilChange", nextOilChange(v.get("LOilChange")));
                        item.addProperty("lastOilChangeStation", v.get("lastOilChangeStation"));
                        list.add(item);
                    }
                    JsonObject r = ok();
                    r.add("data", list);
                    return r;
                }
                case "insertvehicleinfo":
                case "updatevehicle": {
                    BackendState.Member m = s.bySub(str(in, "sub"));
                    if (m == null) {
                        return status(404, "User not found");
                    }
                    Map<String, String> vehicle = null;
                    for (Map<String, String> v : m.vehicles) {
                        if (v.get("id").equals(str(in, "id"))) {
                            vehicle = v;
                        }
                    }
                    if (vehicle == null) {
                        if (name.equalsIgnoreCase("updatevehicle")) {
                            return status(404, "Vehicle not found");
                        }
                        vehicle = new LinkedHashMap<>();
                        vehicle.put("id", s.newVehicleId());
                        m.vehicles.add(vehicle);
                    }
                    for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                        if (!e.getKey().equals("sub") && !e.getKey().equals("id") && !e.getValue().isJsonNull()) {
                            vehicle.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                    JsonObject r = ok();
                    r.addProperty("id", vehicle.get("id"));
                    r.addProperty("NextoilchangeDate", nextOilChange(vehicle.get("LOilChange")));
                    return r;
                }
                case "deletevehicleinfo": {
                    BackendState.Member m = s.bySub(str(in, "sub"));
                    boolean removed = m != null && m.vehicles.removeIf(v -> v.get("id").equals(str(in, "id")));
                    return removed ? ok("Deleted") : status(404, "Vehicle not found");
                }
                case "stations": {
                    // GET stations/?lat=&lon=&radius= (km)[&amenities=csv]: the stations within the radius
                    // that offer every amenity asked, nearest first.
                    JsonArray found = new JsonArray();
                    for (JsonElement st : stations(num(query, "lat"), num(query, "lon"),
                            query.has("radius") ? num(query, "radius") : 20)) {
                        boolean offersAll = true;
                        for (String amenity : str(query, "amenities").split(",")) {
                            offersAll &= amenity.trim().isEmpty() || st.getAsJsonObject().getAsJsonArray("amen")
                                    .contains(new JsonPrimitive(Integer.parseInt(amenity.trim())));
                        }
                        if (offersAll) {
                            found.add(st);
                        }
                    }
                    JsonObject r = new JsonObject();
                    r.add("data", found);
                    return r;
                }
                case "closeststations":
                    return stations(num(in, "lat"), num(in, "lon"), 50);
                case "stationsalongroute": {
                    // POST stationsalongroute/ {flat, flon, tlat, tlon, radius (km)}: the straight route
                    // between the two points (encoded polyline, metres, seconds at 50 km/h, minutes) and
                    // the stations within the radius of it, from the start onwards.
                    double flat = num(in, "flat"), flon = num(in, "flon"), tlat = num(in, "tlat"), tlon = num(in, "tlon");
                    double km = BackendState.distanceKm(flat, flon, tlat, tlon);
                    JsonArray along = new JsonArray();
                    for (JsonElement st : stations(flat, flon, km + num(in, "radius"))) {
                        double lat = st.getAsJsonObject().get("lat").getAsDouble(), lon = st.getAsJsonObject().get("lon").getAsDouble();
                        // Where the station projects onto the segment (0 at the start, 1 at the end).
                        double t = ((lat - flat) * (tlat - flat) + (lon - flon) * (tlon - flon))
                                / Math.max(1e-12, (tlat - flat) * (tlat - flat) + (tlon - flon) * (tlon - flon));
                        t = Math.max(0, Math.min(1, t));
                        if (BackendState.distanceKm(lat, lon, flat + t * (tlat - flat), flon + t * (tlon - flon)) <= num(in, "radius")) {
                            along.add(st);
                        }
                    }
                    JsonObject route = new JsonObject();
                    route.addProperty("distance", Math.round(km * 1000));
                    route.addProperty("time", Math.round(km / 50 * 3600));
                    route.addProperty("points", polyline(flat, flon) + polyline(tlat - flat, tlon - flon));
                    route.add("legs", new JsonArray());
                    JsonObject r = new JsonObject();
                    r.add("route", route);
                    r.addProperty("duration", (float) (km / 50 * 60));
                    r.addProperty("response_status", 200);
                    r.add("list", along);
                    return r;
                }
                case "getnotificationdetails": {
                    BackendState.Member m = byCard(str(in, "codecard"));
                    JsonArray items = new JsonArray();
                    if (m != null) {
                        for (String[] n : m.notifications) {
                            JsonObject item = new JsonObject();
                            item.addProperty("id", n[0]);
                            item.addProperty("title", n[1]);
                            item.addProperty("description", n[2]);
                            item.addProperty("category", n[3]);
                            item.addProperty("type", n[3]);
                            item.addProperty("date", n[4]);
                            item.addProperty("time", n.length > 6 ? n[6] : "09:00:00");
                            item.addProperty("status", n[5]);
                            // Quizzes and scratch cards are played from the inbox ("1"); a quiz answered counts as submitted.
                            boolean playable = n[3].equals("Quiz") || n[3].equals("Scratch Card");
                            item.addProperty("actionType", playable ? "1" : "0");
                            item.addProperty("quizStatus", m.quizAnswers.containsKey(n[0]) ? 1 : 0);
                            item.addProperty("subId", m.sub);
                            if (n[3].equals("Scratch Card")) {
                                item.addProperty("gameUrl", "http://" + exchange.getRequestHeaders().getFirst("Host")
                                        + "/games/ScratchCard/index.html?lang=en");
                            }
                            items.add(item);
                        }
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("code", m == null ? 404 : 200);
                    r.addProperty("message", m == null ? "Unknown card" : "success");
                    r.add("data", items);
                    return r;
                }
                case "submitanswer": {
                    // A quiz notification of the member is answered once; the answer is kept.
                    BackendState.Member m = byCard(str(in, "codecard"));
                    boolean known = false;
                    for (String[] n : m == null ? new ArrayList<String[]>() : m.notifications) {
                        known |= n[0].equals(str(in, "id"));
                    }
                    JsonObject r = new JsonObject();
                    if (!known || str(in, "answer").isEmpty() || m.quizAnswers.containsKey(str(in, "id"))) {
                        r.addProperty("statusCode", known ? 409 : 404);
                        r.addProperty("message", known ? "Quiz already submitted" : "Unknown quiz");
                        r.addProperty("data", "");
                        return r;
                    }
                    m.quizAnswers.put(str(in, "id"), str(in, "answer"));
                    r.addProperty("statusCode", 200);
                    r.addProperty("message", "success");
                    r.addProperty("data", str(in, "answer"));
                    return r;
                }
                case "readquiz": {
                    BackendState.Member m = byCard(str(in, "codecard"));
                    boolean found = false;
                    if (m != null) {
                        for (String[] n : m.notifications) {
                            if (n[0].equals(str(in, "id"))) {
                                n[5] = or(str(in, "status"), "1");
                                found = true;
                            }
                        }
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("code", found ? 200 : 404);
                    r.addProperty("message", found ? "success" : "Unknown notification");
                    return r;
                }
                default:
                    return null;
            }
        }
    }

    /** id/name pairs of the rows (id in column 0, name in the last), only those of the brand when given. */
    private static JsonArray idNames(String[][] rows, String brandId) {
        JsonArray list = new JsonArray();
        for (String[] row : rows) {
            if (brandId == null || brandId.isEmpty() || row[1].equals(brandId)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", row[0]);
                item.addProperty("name", row[row.length - 1]);
                list.add(item);
            }
        }
        return list;
    }

    /** The rows as objects, column i under names[i]. */
    private static JsonArray rows(String[][] rows, String... names) {
        JsonArray list = new JsonArray();
        for (String[] row : rows) {
            JsonObject item = new JsonObject();
            for (int i = 0; i < names.length; i++) {
                item.addProperty(names[i], row[i]);
            }
            list.add(item);
        }
        return list;
    }

    private static String name(String[][] rows, String id, int column) {
        for (String[] row : rows) {
            if (row[0].equals(id)) {
                return row[column];
            }
        }
        return "";
    }

    /** Six months after the last oil change (the app's ISO form), or "" when that date is not known. */
    private static String nextOilChange(String lastOilChange) {
        if (lastOilChange == null || lastOilChange.isEmpty()) {
            return "";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar next = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            next.setTime(format.parse(lastOilChange));
            next.add(Calendar.MONTH, 6);
            return format.format(next.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    private BackendState.Member byCard(String card) {
        for (BackendState.Member m : state.members.values()) {
            if (!card.isEmpty() && card.equals(m.cardNumber)) {
                return m;
            }
        }
        return null;
    }

    /** One point of an encoded polyline: its latitude and longitude steps, 5-digit precision. */
    private static String polyline(double dLat, double dLon) {
        StringBuilder out = new StringBuilder();
        for (double d : new double[]{dLat, dLon}) {
            long v = Math.round(d * 1e5);
            v = v < 0 ? ~(v << 1) : v << 1;
            while (v >= 0x20) {
                out.append((char) ((0x20 | (v & 0x1f)) + 63));
                v >>= 5;
            }
            out.append((char) (v + 63));
        }
        return out.toString();
    }

    private static JsonArray codes(String csv) {
        JsonArray list = new JsonArray();
        for (String code : csv.split(",")) {
            list.add(Integer.parseInt(code));
        }
        return list;
    }

    /** The locator's stations of the comma-separated ids, as an offer lists them (id, name, lat, lng). */
    private JsonArray offerStations(String ids) {
        JsonArray list = new JsonArray();
        for (String[] st : state.stations) {
            if (Arrays.asList(ids.split(",")).contains(st[0])) {
                JsonObject item = new JsonObject();
                item.addProperty("id", st[0]);
                item.addProperty("name", st[1]);
                item.addProperty("lat", Double.parseDouble(st[4]));
                item.addProperty("lng", Double.parseDouble(st[5]));
                list.add(item);
            }
        }
        return list;
    }

    /** The locator's stations within radiusKm of the position, nearest first. */
    private JsonArray stations(double lat, double lon, double radiusKm) {
        List<String[]> near = new ArrayList<>();
        for (String[] st : state.stations) {
            if (BackendState.distanceKm(lat, lon, Double.parseDouble(st[4]), Double.parseDouble(st[5])) <= radiusKm) {
                near.add(st);
            }
        }
        near.sort(Comparator.comparingDouble(
                st -> BackendState.distanceKm(lat, lon, Double.parseDouble(st[4]), Double.parseDouble(st[5]))));
        JsonArray list = new JsonArray();
        for (String[] st : near) {
            JsonObject item = new JsonObject();
            item.addProperty("id", st[0]);
            item.addProperty("type", 0);
            item.addProperty("name", st[1]);
            item.addProperty("addr", st[2]);
            item.addProperty("lat", Double.parseDouble(st[4]));
            item.addProperty("lon", Double.parseDouble(st[5]));
            item.addProperty("telephone", st[6]);
            item.add("amen", codes(st[8]));
            item.add("fuel", codes(st[7]));
            item.add("opening_hours", new JsonArray());
            JsonObject loc = new JsonObject();
            loc.addProperty("street", st[2]);
            loc.addProperty("city", st[3]);
            loc.addProperty("country", "Mauritius");
            loc.addProperty("ccode", "MU");
            item.add("loc", loc);
            list.add(item);
        }
        return list;
    }

    private JsonObject register(JsonObject in, String status) {
        String phone = phoneOf(in);
        if (!state.useOtp(phone, str(in, "otp"))) {
            return status(400, "Invalid OTP");
        }
        BackendState.Member partial = state.byPhone(phone);
        if (partial != null && !partial.password.isEmpty() || state.members.containsKey(str(in, "username"))) {
            return status(409, "User already exists");
        }
        if (partial != null) {
            state.members.remove(partial.username);
        }
        BackendState.Member m = state.addMember(or(str(in, "username"), BackendState.fullPhone(phone)),
                str(in, "password"), phone, str(in, "email"), str(in, "firstname"), str(in, "lastname"), status);
        m.gender = str(in, "gender");
        m.birthday = str(in, "dob");
        m.city = str(in, "city");
        m.profession = str(in, "profession");
        if (partial != null) {
            // The partial user becomes the member: the user pool keeps its id.
            m.sub = partial.sub;
        }
        JsonObject r = ok("Registered");
        r.addProperty("sub", m.sub);
        r.add("AuthenticationResult", authResult(m));
        return r;
    }

    private JsonObject registerLoyalty(HttpExchange exchange, JsonObject in) {
        BackendState.Member m = state.byToken(exchange.getRequestHeaders().getFirst("accesstoken"));
        if (m == null) {
            m = state.byPhone(str(in, "phonenumber"));
        }
        if (m == null) {
            return aquitemError("-803", "Unknown customer");
        }
        m.cardNumber = or(str(in, "codecard"), m.cardNumber.isEmpty() ? state.newCardNumber() : m.cardNumber);
        m.memberType = or(str(in, "idtypecustomer"), m.memberType);
        m.store = or(str(in, "store"), m.store);
        m.status = "Loyalty";
        JsonObject result = new JsonObject();
        result.addProperty("codeCard", m.cardNumber);
        return aquitem(result);
    }

    /** Spends the member's points on the catalog items ordered; refused when they do not cover the cost. */
    private JsonObject placeOrder(HttpExchange exchange, JsonObject in) {
        BackendState.Member m = state.byToken(exchange.getRequestHeaders().getFirst("accesstoken"));
        if (m == null) {
            m = byCard(str(in, "codecard"));
        }
        if (m == null || !m.isLoyal()) {
            return aquitemError("-100", "Customer not found");
        }
        List<String> lines = new ArrayList<>();
        int cost = 0;
        for (JsonElement each : in.has("catalog") ? in.getAsJsonArray("catalog") : new JsonArray()) {
            String[] item = state.catalogItem(str(each.getAsJsonObject(), "idcatalog"));
            int quantity = (int) num(each.getAsJsonObject(), "catalogquantity");
            if (item == null || quantity < 1) {
                return aquitemError("-201", "Unknown catalog item");
            }
            cost += Integer.parseInt(item[3]) * quantity;
            lines.add(item[0]);
            lines.add(String.valueOf(quantity));
        }
        if (lines.isEmpty()) {
            return aquitemError("-202", "Empty order");
        }
        if (cost > m.points) {
            return aquitemError("-203", "Insufficient points");
        }
        m.points -= cost;
        String id = state.newOrderId();
        String[] order = new String[4 + lines.size()];
        order[0] = id;
        Date now = new Date();
        order[1] = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        order[2] = new SimpleDateFormat("HH:mm:ss", Locale.US).format(now);
        order[3] = String.valueOf(cost);
        for (int i = 0; i < lines.size(); i++) {
            order[4 + i] = lines.get(i);
        }
        m.orders.add(0, order);
        m.pointsHistory.add(0, new String[]{order[1], "Order " + id, String.valueOf(-cost)});
        JsonObject result = new JsonObject();
        result.addProperty("idOrder", id);
        result.addProperty("orderPointCost", String.valueOf(cost));
        result.addProperty("amountOfPoints", points(m.points));
        return aquitem(result);
    }

    private JsonObject orderHistory(HttpExchange exchange, JsonObject in) {
        BackendState.Member m = state.byToken(exchange.getRequestHeaders().getFirst("accesstoken"));
        if (m == null && !str(in, "email").isEmpty()) {
            m = state.byEmail(str(in, "email"));
        }
        if (m == null) {
            return aquitemError("-100", "Customer not found");
        }
        int from = (int) num(in, "fromstartelement");
        int max = in.has("getMaxElements") ? (int) num(in, "getMaxElements") : 10;
        JsonArray history = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(m.orders.size(), from + max); i++) {
            String[] o = m.orders.get(i);
            JsonArray items = new JsonArray();
            for (int k = 4; k + 1 < o.length; k += 2) {
                String[] item = state.catalogItem(o[k]);
                JsonObject line = new JsonObject();
                line.addProperty("idCatalog", o[k]);
                line.addProperty("quantityCatalog", o[k + 1]);
                line.addProperty("catalogLabel", item[1]);
                line.addProperty("catalogPointCost", item[3]);
                line.addProperty("idStatus", "1");
                line.addProperty("supplierOrderStatus", "Ordered");
                items.add(line);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("rowNumber", String.valueOf(i + 1));
            entry.addProperty("countDown", String.valueOf(m.orders.size() - i));
            entry.addProperty("codeCard", m.cardNumber);
            entry.addProperty("idOrder", o[0]);
            entry.addProperty("vendorCode", "MUS");
            entry.addProperty("dateOfOrder", o[1]);
            entry.addProperty("hourOfOrder", o[2]);
            entry.addProperty("orderComment", "");
            entry.addProperty("orderPointCost", o[3]);
            entry.addProperty("supplierOrderPointCost", o[3]);
            entry.addProperty("idSupplierOrder", o[0]);
            entry.addProperty("supplierOrderStatus", "Ordered");
            entry.addProperty("idStatus", "1");
            entry.addProperty("estimatedDelivery", "");
            entry.add("catalogSupplierOrder", items);
            history.add(entry);
        }
        JsonObject result = new JsonObject();
        result.addProperty("countryCode", "MUS");
        result.add("customerOrderHistory", history);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("itemCount", m.orders.size());
        JsonObject reply = aquitem(result);
        reply.getAsJsonObject("data").add("pagination", pagination);
        return reply;
    }

    private JsonObject staticData() {
        JsonObject result = new JsonObject();
        JsonArray civility = new JsonArray();
        for (String[] c : state.civilities) {
            JsonObject item = new JsonObject();
            item.addProperty("idCivility", c[0]);
            item.addProperty("labelCivility", c[1]);
            item.addProperty("idLanguage", "en");
            civility.add(item);
        }
        JsonArray brands = new JsonArray();
        for (String[] b : state.vehicleBrands) {
            JsonObject item = new JsonObject();
            item.addProperty("idVehiculeBrands", b[0]);
            item.addProperty("labelVehiculeBrands", b[1]);
            brands.add(item);
        }
        JsonArray types = new JsonArray();
        for (String[] t : state.memberTypes) {
            JsonObject item = new JsonObject();
            item.addProperty("idMemberType", t[0]);
            item.addProperty("labelMemberType", t[1]);
            types.add(item);
        }
        JsonArray catalogTypes = new JsonArray(), categories = new JsonArray(), catalogs = new JsonArray();
        for (String[] c : state.catalogCategories) {
            JsonObject type = new JsonObject();
            type.addProperty("idTypeCatalog", c[2]);
            type.addProperty("labelType", c[3]);
            catalogTypes.add(type);
            JsonObject category = new JsonObject();
            category.addProperty("idCategoryCatalog", c[0]);
            category.addProperty("labelCategoryCatalog", c[1]);
            category.addProperty("idTypeCatalog", c[2]);
            categories.add(category);
        }
        for (String[] item : state.catalog) {
            JsonObject entry = new JsonObject();
            entry.addProperty("idCatalog", item[0]);
            entry.addProperty("labelCatalog", item[1]);
            entry.addProperty("image", url() + "/images/catalog/" + item[0] + ".png");
            entry.addProperty("description", item[2]);
            entry.addProperty("finalValue", item[3]);
            entry.addProperty("numberOfPoints", item[3]);
            entry.addProperty("idCategoryCatalog", item[4]);
            entry.addProperty("quantityCatalog", item[6]);
            // No item is discounted: its points before reduction are its points.
            entry.addProperty("reduction", "0");
            entry.addProperty("reductionPoints", item[3]);
            catalogs.add(entry);
        }
        result.add("typesCatalog", catalogTypes);
        result.add("categoriesCatalog", categories);
        result.add("catalogs", catalogs);
        result.addProperty("countryCode", "MUS");
        result.add("civility", civility);
        result.add("vehiculeBrands", brands);
        result.add("memberType", types);
        result.add("familyProducts", rows(state.productFamilies, "idFamilyProducts", "labelFamilyProducts"));
        result.add("products", rows(state.products, "idProduct", "codeProduct", "labelProduct", "idFamilyProducts"));
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /** The loyalty profile of the member the access token, card, phone or e-mail names. */
    private JsonObject profile(HttpExchange exchange, JsonObject in) {
        BackendState.Member m = state.byToken(exchange.getRequestHeaders().getFirst("accesstoken"));
        if (m == null) {
            for (BackendState.Member each : state.members.values()) {
                if (!str(in, "codecard").isEmpty() && str(in, "codecard").equals(each.cardNumber)) {
                    m = each;
                }
            }
        }
        if (m == null) {
            m = state.byPhone(str(in, "phonenumber"));
        }
        if (m == null && !str(in, "email").isEmpty()) {
            m = state.byEmail(str(in, "email"));
        }
        if (m == null || !m.isLoyal()) {
            return aquitemError("-100", "Customer not found");
        }
        JsonObject c = new JsonObject();
        c.addProperty("codeCard", m.cardNumber);
        c.addProperty("amountOfPoints", points(m.points));
        c.addProperty("dailyAmountOfPoints", "0");
        c.addProperty("firstname", m.firstName);
        c.addProperty("lastname", m.lastName);
        c.addProperty("email", m.email);
        c.addProperty("gender", m.gender);
        c.addProperty("birthday", m.birthday);
        c.addProperty("phoneCode", m.phoneCode);
        c.addProperty("phoneNumber", m.phone);
        c.addProperty("town", m.city);
        c.addProperty("idTypeCustomer", m.memberType);
        c.addProperty("store", m.store);
        c.addProperty("creationDate", m.creationDate);
        c.addProperty("countryCodeCustomer", "MUS");
        c.addProperty("optinEmailInternal", m.optinEmailInternal);
        c.addProperty("optinEmailPartner", m.optinEmailPartner);
        c.addProperty("optinSmsInternal", m.optinSmsInternal);
        c.addProperty("optinSmsPartner", m.optinSmsPartner);
        c.addProperty("receiveSms", m.receiveSms);
        c.addProperty("idVehiculeBrand", m.vehicleBrand);
        c.addProperty("idFuelTypes", m.fuelType);
        c.add("servicesTypes", rows(m.servicesTypes, "idServicesTypes"));
        JsonArray history = new JsonArray();
        for (String[] h : m.pointsHistory) {
            JsonObject item = new JsonObject();
            item.addProperty("dateOfHistory", h[0]);
            item.addProperty("noteOfHistory", h[1]);
            item.addProperty("pointsMovement", h[2]);
            history.add(item);
        }
        c.add("pointsHistory", history);
        JsonObject result = new JsonObject();
        result.add("customer", c);
        result.addProperty("countryCode", "MUS");
        return aquitem(result);
    }

    // ---------------------------------------------------------------------------------------------
    // Cognito user pool (JSON 1.1 protocol: the operation is named in X-Amz-Target)

    private JsonObject cognito(String operation, JsonObject in) {
        synchronized (state) {
            switch (operation) {
                case "InitiateAuth": {
                    JsonObject params = in.has("AuthParameters") ? in.getAsJsonObject("AuthParameters") : new JsonObject();
                    String flow = str(in, "AuthFlow");
                    BackendState.Member m;
                    if (flow.startsWith("REFRESH_TOKEN")) {
                        // A refresh token is looked up in the same token table as access tokens,
                        // and a new refresh token is issued with each refresh.
                        m = state.byToken(str(params, "REFRESH_TOKEN"));
                        if (m == null) {
                            return cognitoError("NotAuthorizedException", "Invalid Refresh Token");
                        }
                    } else {
                        // Any flow whose name does not start with REFRESH_TOKEN is handled here as
                        // a direct username and password check that returns tokens at once.
                        // Cognito answers USER_SRP_AUTH with a PASSWORD_VERIFIER challenge instead
                        // of tokens.
                        m = state.find(str(params, "USERNAME"));
                        if (m == null || !m.password.equals(str(params, "PASSWORD"))) {
                            return cognitoError("NotAuthorizedException", "Incorrect username or password.");
                        }
                    }
                    JsonObject r = new JsonObject();
                    r.add("AuthenticationResult", authResult(m));
                    r.add("ChallengeParameters", new JsonObject());
                    return r;
                }
                case "GetUser": {
                    BackendState.Member m = state.byToken(str(in, "AccessToken"));
                    if (m == null) {
                        return cognitoError("NotAuthorizedException", "Invalid Access Token");
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("Username", m.username);
                    r.add("UserAttributes", attributes(m));
                    return r;
                }
                case "ChangePassword": {
                    BackendState.Member m = state.byToken(str(in, "AccessToken"));
                    if (m == null || !m.password.equals(str(in, "PreviousPassword"))) {
                        return cognitoError("NotAuthorizedException", "Incorrect username or password.");
                    }
                    // No password policy is applied in this stub. A Cognito user pool refuses a
                    // proposed password that its policy rejects, with InvalidPasswordException.
                    m.password = str(in, "ProposedPassword");
                    return new JsonObject();
                }
                case "GlobalSignOut": {
                    BackendState.Member m = state.byToken(str(in, "AccessToken"));
                    // An access token the state does not hold still gets an empty success here.
                    // Cognito answers GlobalSignOut with an invalid token with
                    // NotAuthorizedException.
                    if (m != null) {
                        state.tokens.values().removeIf(m.username::equals);
                    }
                    return new JsonObject();
                }
                default:
                    // Only InitiateAuth, GetUser, ChangePassword and GlobalSignOut are answered in
                    // this stub. Every other operation, though Cognito supports it, gets
                    // InvalidParameterException and, through handle, HTTP 400.
                    return cognitoError("InvalidParameterException", "Unsupported operation " + operation);
            }
        }
    }

    private JsonObject authResult(BackendState.Member m) {
        JsonObject result = new JsonObject();
        result.addProperty("AccessToken", state.issueToken(m, "access"));
        result.addProperty("IdToken", state.issueToken(m, "id"));
        result.addProperty("RefreshToken", state.issueToken(m, "refresh"));
        // The expiry is fixed at 3600 seconds here, whatever access token validity a user pool is
        // configured with.
        result.addProperty("ExpiresIn", 3600);
        result.addProperty("TokenType", "Bearer");
        return result;
    }

    /** The member's user pool attributes, under the names the app reads (ProfileRepository). */
    private static JsonArray attributes(BackendState.Member m) {
        JsonArray list = new JsonArray();
        String[][] pairs = {{"sub", m.sub}, {"name", m.firstName}, {"given_name", m.lastName},
                {"phone_number", "+" + BackendState.fullPhone(m.phone)}, {"email", m.email}, {"gender", m.gender},
                {"birthdate", m.birthday}, {"preferred_username", m.username}, {"custom:city", m.city}, {"custom:profession", m.profession},
                {"custom:status", m.status}, {"custom:membertype", m.memberType}, {"custom:iscognito", "1"},
                {"custom:pusharn", m.pushArn}, {"custom:postalcode", m.postalCode}};
        for (String[] p : pairs) {
            if (p[1] != null) {
                JsonObject a = new JsonObject();
                a.addProperty("Name", p[0]);
                a.addProperty("Value", p[1]);
                list.add(a);
            }
        }
        return list;
    }

    private static JsonObject cognitoError(String type, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("__type", type);
        r.addProperty("message", message);
        return r;
    }

    // ---------------------------------------------------------------------------------------------
    // S3 object store (REST API, path-style: /<bucket>/<key>)

    /**
     * PUT /<bucket>/<key>, as the AWS SDK's S3 client sends an object: keeps the object's bytes under
     * its bucket and key (the body of a streaming SigV4 upload, in the aws-chunked encoding, is decoded
     * first; signatures are not checked) and answers with its ETag, the hex MD5 of the bytes,
     * which the SDK compares with its own. A bucket the back end does not hold is refused with S3's
     * NoSuchBucket (404); other calls with NotImplemented (501).
     */
    private void s3(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String bucket = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        String key = path.substring(bucket.length()).replaceFirst("^/", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        // Only the STREAMING- payload forms are decoded. Any chunk signature and any trailing
        // checksum are skipped without being verified, where S3 would reject a mismatch.
        if (exchange.getRequestHeaders().getFirst("x-amz-content-sha256").startsWith("STREAMING-")) {
            body = awsChunkedPayload(body);
        }
        byte[] reply = new byte[0];
        int code = 200;
        synchronized (state) {
            Map<String, byte[]> objects = state.buckets.get(bucket);
            if (objects == null) {
                code = 404;
                reply = s3Error("NoSuchBucket", "The specified bucket does not exist", bucket);
            } else if (!"PUT".equals(exchange.getRequestMethod()) || key.isEmpty()) {
                code = 501;
                reply = s3Error("NotImplemented", "A header you provided implies functionality that is not implemented", bucket);
            } else {
                objects.put(key, body);
                try {
                    String md5 = java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance("MD5").digest(body));
                    exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
                } catch (java.security.NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (reply.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
        }
        exchange.sendResponseHeaders(code, reply.length > 0 ? reply.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * The payload of a body in the aws-chunked content encoding: chunks of "<hex size>;chunk-signature=<signature>\r\n",
     * that many bytes and "\r\n", up to the chunk of size 0.
     */
    private static byte[] awsChunkedPayload(byte[] body) {
        java.io.ByteArrayOutputStream payload = new java.io.ByteArrayOutputStream();
        int at = 0;
        while (true) {
            int lineEnd = at;
            while (body[lineEnd] != '\r' || body[lineEnd + 1] != '\n') {
                lineEnd++;
            }
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) {
                return payload.toByteArray();
            }
            payload.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
    }

    private static byte[] s3Error(String code, String message, String bucket) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><BucketName>" + bucket + "</BucketName><RequestId>" + UUID.randomUUID()
                + "</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------------------------------------
    // Reply shapes

    private static JsonObject ok() {
        return status(200, "success");
    }

    /** ok() with the items under "data", in the given key. */
    private static JsonObject okWithList(String key, JsonArray items) {
        JsonObject data = new JsonObject();
        data.add(key, items);
        JsonObject r = ok();
        r.add("data", data);
        return r;
    }

    private static JsonObject ok(String message) {
        return status(200, message);
    }

    /** A user API reply: statusCode (also as code, which some replies are read by) and message in the body (the HTTP status stays 200). */
    private static JsonObject status(int statusCode, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("statusCode", statusCode);
        r.addProperty("code", statusCode);
        r.addProperty("status", statusCode == 200 ? "success" : "error");
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject error(int code, String message) {
        JsonObject r = status(code, message);
        r.addProperty("code", code);
        return r;
    }

    /** A loyalty (.php) reply: data.result and code 200, and exception only on failure. */
    private static JsonObject aquitem(JsonElement result) {
        JsonObject data = new JsonObject();
        data.add("result", result);
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        // The app reads these replies through BaseApiResponseBody, whose code is "code".
        r.addProperty("code", 200);
        r.add("data", data);
        return r;
    }

    private static JsonObject aquitemError(String sqlcode, String message) {
        JsonObject exception = new JsonObject();
        exception.addProperty("sqlcode", sqlcode);
        exception.addProperty("sqlerrm", message);
        exception.addProperty("source", "local");
        JsonObject r = new JsonObject();
        r.addProperty("status", "error");
        r.addProperty("message", message);
        r.add("exception", exception);
        return r;
    }

    /** The phone number of a user API request: dial code (ccode) and number (phone_number). */
    private static String phoneOf(JsonObject in) {
        String phone = str(in, "phone_number");
        String ccode = str(in, "ccode").replace("+", "");
        return phone.replace("+", "").startsWith(ccode) ? phone : ccode + phone;
    }

    /** Points as the loyalty API writes them: whole numbers without decimals. */
    private static String points(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static double num(JsonObject in, String key) {
        String value = str(in, key);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** The query string's parameters as a JSON object of strings. */
    private static JsonObject query(String raw) {
        JsonObject params = new JsonObject();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}

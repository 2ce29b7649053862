// Stand-in for the app's backend server, which can't be had here: answers every path of
// HttpInterface/NetApi with the request fields, replies and codes the app uses.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on a loopback port. JSON (or, for the avatar, multipart) POST in,
 * {"code","msg","value"} out; 200 is success, 401 an unknown token. It keeps accounts, tokens,
 * devices, sensor readings, notifications, shares and a dealer's records in memory; the tank types,
 * the current release and the dealer's sample records come from data.json beside this class.
 * Avatars are written to a temp directory and served back on GET; mails and texts it "sends" go to
 * its log (stdout).
 */
public class StubServer {
    private static final String[] DEVICE_KEYS = {"facility_alias", "tanknumber", "tanksizeid", "sensoroffset",
            "defaults", "address1", "city", "state", "zipecode", "country", "capacity_unit"};
    private static final String[] NOTICE_KEYS = {"alarm", "alarmemail", "alarmphone", "alarmvalue", "warning",
            "abnormalalarm", "addtime"};
    private static final String[] INT_KEYS = {"defaults", "capacity_unit", "warning"};
    // A sensor that has not reported for this long shows offline.
    private static final long ONLINE_SECONDS = 2 * 3600;

    private interface Endpoint {
        JsonElement call(JsonObject req) throws IOException;
    }

    /** Ends a request with a code other than 200. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One report of a level sensor. */
    private static class Reading {
        long time;
        double percent;
        int battery;
        int rssi;
        double temperature;
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Path uploads;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final List<JsonObject> shareLogs = new ArrayList<>();
    private final Map<String, List<Reading>> readings = new HashMap<>();
    private JsonObject release;
    private int nextId = 1;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        release = data.getAsJsonObject("release").deepCopy();
        uploads = Files.createTempDirectory("tank-uploads");
        uploads.toFile().deleteOnExit();
        routes.put("/index/Login/Register", this::register);
        routes.put("/index/Login/login", this::login);
        routes.put("/index/Login/Binding", this::bindEmail);
        routes.put("/index/Login/EmailSend", this::sendCode);
        routes.put("/index/Login/Retrieve", this::retrieve);
        routes.put("/index/User/User_File", this::upLoadHead);
        routes.put("/index/User/UserUpdate", this::updateUserInfo);
        routes.put("/index/User/Rmb", this::userRmb);
        routes.put("/index/User/Brokerage_Log", this::brokerageLog);
        routes.put("/index/Personalcenter/Share_Log", this::shareLogList);
        routes.put("/index/Personalcenter/Share_Log_Del", this::deleteShareLog);
        routes.put("/index/Personalcenter/Distribution", this::distribution);
        routes.put("/index/Personalcenter/Distribution_collection", this::distributionCollection);
        routes.put("/index/Personalcenter/Distribution_collection_del", this::deleteDistributionCollection);
        routes.put("/index/Equipment/AddEquipments", this::addDevice);
        routes.put("/index/Equipment/DelEquipments", this::deleteDevice);
        routes.put("/index/Equipment/EquipmentsList", this::deviceList);
        routes.put("/index/Equipment/DeviceSettings", this::deviceSettings);
        routes.put("/index/Equipment/TankType", this::tankTypes);
        routes.put("/index/Equipment/PushList", this::notificationList);
        routes.put("/index/Equipment/PushAdd", this::addNotification);
        routes.put("/index/Equipment/PushUpdate", this::reviseNotification);
        routes.put("/index/Equipment/PushDel", this::deleteNotification);
        routes.put("/index/Equipment/OilQuantityStatistics", this::oilQuantity);
        routes.put("/index/Equipment/InspectionRecord", this::inspectionRecord);
        routes.put("/index/Equipment/Temperature", this::temperature);
        routes.put("/index/Equipment/ExcelExport", this::excelExport);
        routes.put("/index/statistics/index", this::oilUsed);
        routes.put("/index/Equipment/Versions", this::versions);
        routes.put("/index/V4/ForcedUpdating", req -> release.deepCopy());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    /** Runs the server alone, on the port given as the first argument or a free one. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server listening on " + server.url());
        Thread.currentThread().join();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /* ---------------- seeding (what the app cannot do itself) ---------------- */

    /** Opens the account if it is new and signs it in; returns what a login replies (with "token"). */
    public synchronized JsonObject addUser(String email, String password) {
        JsonObject user = findUser(email.toLowerCase(Locale.ROOT));
        if (user == null) {
            user = newUser(email.toLowerCase(Locale.ROOT));
            setPassword(user, password);
        }
        return signIn(user);
    }

    /** Makes the account a dealer: it gets a share link and the sample buddies and commissions. */
    public synchronized void makeDealer(String email) {
        JsonObject user = findUser(email.toLowerCase(Locale.ROOT));
        JsonObject dealer = data.getAsJsonObject("dealer");
        user.addProperty("url", str(dealer, "url"));
        List<JsonElement> buddies = new ArrayList<>();
        dealer.getAsJsonArray("buddies").forEach(buddies::add);
        List<JsonElement> log = new ArrayList<>();
        double balance = 0;
        for (JsonElement e : dealer.getAsJsonArray("brokerage")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            balance += row.get("amount").getAsDouble();
            row.addProperty("amount", num(row.get("amount").getAsDouble()));
            row.addProperty("residue", num(balance));
            log.add(row);
        }
        // Both lists are served newest first.
        user.add("buddies", reversed(buddies));
        user.add("brokerage", reversed(log));
    }

    /** Stores a report of the sensor with this number and sends the alerts it sets off. */
    public synchronized void addReading(String facilityNumber, long time, double percent, int battery, int rssi,
                                        double temperature) {
        Reading r = new Reading();
        r.time = time;
        r.percent = percent;
        r.battery = battery;
        r.rssi = rssi;
        r.temperature = temperature;
        List<Reading> rs = readings(facilityNumber);
        Reading prev = rs.isEmpty() ? null : rs.get(rs.size() - 1);
        rs.add(r);
        rs.sort(Comparator.comparingLong(x -> x.time));
        for (JsonObject d : devices) {
            if (!facilityNumber.equals(str(d, "facility_number"))) {
                continue;
            }
            for (JsonObject n : notifications) {
                if (n.get("facility_id").getAsInt() != d.get("id").getAsInt()) {
                    continue;
                }
                double low = parse(str(n, "alarmvalue"));
                if (percent < low && (prev == null || prev.percent >= low)) {
                    alert(n, d, "the level is down to " + num(percent) + "%");
                }
                double used = prev == null ? 0 : (prev.percent - percent) * capacity(d) / 100;
                if (n.get("warning").getAsInt() == 1 && used > parse(str(n, "abnormalalarm"))) {
                    alert(n, d, "abnormal use of " + num(used) + " L");
                }
            }
        }
    }

    /** The last password reset code mailed to this address, or null. */
    public synchronized String resetCode(String email) {
        return resetCodes.get(email.toLowerCase(Locale.ROOT));
    }

    /** Ends a session as when it expires: requests with this token then get 401. */
    public synchronized void expire(String token) {
        tokens.remove(token);
    }

    /** The stored bytes of an uploaded avatar, by the path its upload replied with. */
    public synchronized byte[] upload(String image) throws IOException {
        return Files.readAllBytes(stored(image));
    }

    /** Where an avatar is kept, by the path its upload replied with (/uploads/NAME). */
    private Path stored(String image) {
        return uploads.resolve(image.substring(image.lastIndexOf('/') + 1));
    }

    /** Publishes a release of the app; forced makes the update prompt compulsory. */
    public synchronized void setRelease(String versions, boolean forced) {
        release.addProperty("versions", versions);
        release.addProperty("type", forced ? "1" : "0");
    }

    /* ---------------- transport ---------------- */

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/uploads/") && Files.isRegularFile(stored(path))) {
            send(exchange, "image/jpeg", Files.readAllBytes(stored(path)));
            return;
        }
        Endpoint endpoint = routes.get(path);
        if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject req = type != null && type.startsWith("multipart/form-data") ? multipart(body, type)
                    : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement value;
            synchronized (this) {
                value = endpoint.call(req);
            }
            reply.addProperty("code", 200);
            reply.addProperty("msg", "success");
            if (value != null) {
                reply.add("value", value);
            }
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        } catch (Exception e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", "Request failed: " + e);
        }
        send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** Text parts become strings, file parts Base64 strings. */
    private static JsonObject multipart(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        JsonObject req = new JsonObject();
        Pattern namePattern = Pattern.compile("\\bname=\"([^\"]*)\"");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = namePattern.matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            boolean file = part.substring(0, split).contains("filename=");
            req.addProperty(name.group(1), file ? Base64.getEncoder().encodeToString(content)
                    : new String(content, StandardCharsets.UTF_8));
        }
        return req;
    }

    /* ---------------- accounts ---------------- */

    private JsonElement register(JsonObject req) {
        String email = email(req);
        if (email.isEmpty() || str(req, "password").isEmpty()) {
            throw new Fail(400, "Please enter your email and password");
        }
        if (findUser(email) != null) {
            throw new Fail(408, "This email is already registered");
        }
        JsonObject user = newUser(email);
        user.addProperty("name", str(req, "name"));
        user.addProperty("phone", str(req, "phone"));
        setPassword(user, str(req, "password"));
        return null;
    }

    /** login_type 1 is e-mail and password, 2 a Google and 3 a Facebook account id (tid). */
    private JsonElement login(JsonObject req) {
        String email = email(req);
        String type = str(req, "login_type");
        JsonObject user;
        if (type.equals("1")) {
            user = findUser(email);
            if (user == null || !user.has("password")
                    || !hash(str(user, "salt"), str(req, "password")).equals(str(user, "password"))) {
                throw new Fail(407, "Incorrect email or password");
            }
        } else if (type.equals("2") || type.equals("3")) {
            String key = type.equals("2") ? "google_id" : "facebook_id";
            String tid = str(req, "tid");
            if (tid.isEmpty()) {
                throw new Fail(400, "Missing account id");
            }
            user = find(users, key, tid);
            if (user == null) {
                // First sign-in with this account: it joins the account of the same e-mail, or opens one.
                user = findUser(email);
                if (user == null) {
                    user = newUser(email);
                }
                user.addProperty(key, tid);
            }
        } else {
            throw new Fail(400, "Unknown login type");
        }
        return signIn(user);
    }

    private JsonElement bindEmail(JsonObject req) {
        JsonObject user = user(req);
        String email = email(req);
        if (email.isEmpty()) {
            throw new Fail(400, "Please enter your email");
        }
        JsonObject other = findUser(email);
        if (other != null && other != user) {
            throw new Fail(408, "This email is already registered");
        }
        user.addProperty("email", email);
        return null;
    }

    private JsonElement sendCode(JsonObject req) {
        JsonObject user = registered(req);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        resetCodes.put(str(user, "email"), code);
        log("mail to " + str(user, "email") + ": your password reset code is " + code);
        return null;
    }

    private JsonElement retrieve(JsonObject req) {
        JsonObject user = registered(req);
        String code = resetCodes.get(str(user, "email"));
        if (code == null || !code.equals(str(req, "code"))) {
            throw new Fail(405, "Incorrect verification code");
        }
        if (str(req, "password").isEmpty()) {
            throw new Fail(400, "Please enter a new password");
        }
        setPassword(user, str(req, "password"));
        resetCodes.remove(str(user, "email"));
        return null;
    }

    private JsonElement upLoadHead(JsonObject req) throws IOException {
        JsonObject user = user(req);
        if (str(req, "image").isEmpty()) {
            throw new Fail(400, "No image received");
        }
        String name = "head_" + user.get("id") + "_" + nextId++ + ".jpg";
        Files.write(uploads.resolve(name), Base64.getDecoder().decode(str(req, "image")));
        uploads.resolve(name).toFile().deleteOnExit();
        user.addProperty("image", "/uploads/" + name);
        JsonObject value = new JsonObject();
        value.addProperty("image", str(user, "image"));
        return value;
    }

    /** Changes only the fields sent; the reply names them as the request does. */
    private JsonElement updateUserInfo(JsonObject req) {
        JsonObject user = user(req);
        String[][] names = {{"nickname", "name"}, {"address", "address"}, {"telephone", "phone"}};
        for (String[] n : names) {
            if (req.has(n[0])) {
                user.addProperty(n[1], str(req, n[0]));
            }
        }
        if (req.has("sex")) {
            user.addProperty("sex", Integer.parseInt(str(req, "sex")));
        }
        JsonObject value = new JsonObject();
        for (String[] n : names) {
            value.addProperty(n[0], str(user, n[1]));
        }
        value.addProperty("sex", str(user, "sex"));
        return value;
    }

    /* ---------------- dealer centre ---------------- */

    private JsonElement userRmb(JsonObject req) {
        JsonObject user = user(req);
        JsonObject value = new JsonObject();
        value.addProperty("sum", commission(user));
        // The amount withdrawn, the total that Brokerage_Log reports as coin.money.
        value.addProperty("share_count", commission(user));
        value.addProperty("receive_count", user.getAsJsonArray("buddies").size());
        return value;
    }

    private JsonElement brokerageLog(JsonObject req) {
        JsonObject user = user(req);
        JsonObject coin = new JsonObject();
        coin.addProperty("money", num(commission(user)));
        coin.addProperty("count", user.getAsJsonArray("brokerage").size());
        JsonObject value = new JsonObject();
        value.add("coin", coin);
        value.add("value", page(user.getAsJsonArray("brokerage"), req));
        return value;
    }

    private JsonElement shareLogList(JsonObject req) {
        List<JsonElement> logs = new ArrayList<>();
        for (JsonObject log : owned(shareLogs, user(req))) {
            logs.add(strip(log));
        }
        return reversed(logs);
    }

    private JsonElement deleteShareLog(JsonObject req) {
        JsonObject user = user(req);
        List<String> ids = Arrays.asList(str(req, "id").split(","));
        shareLogs.removeIf(log -> log.get("user").equals(user.get("id")) && ids.contains(str(log, "id")));
        return null;
    }

    /** A share of the app; its id goes at the end of the shared link. */
    private JsonElement distribution(JsonObject req) {
        JsonObject user = user(req);
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId++);
        log.add("user", user.get("id"));
        log.addProperty("type", req.has("type") ? str(req, "type") : "5");
        log.addProperty("email", req.has("email") ? str(req, "email") : str(user, "email"));
        log.addProperty("addtime", req.has("addtime") ? str(req, "addtime") : String.valueOf(now()));
        shareLogs.add(log);
        JsonObject value = new JsonObject();
        value.add("id", log.get("id"));
        return value;
    }

    private JsonElement distributionCollection(JsonObject req) {
        return page(user(req).getAsJsonArray("buddies"), req);
    }

    private JsonElement deleteDistributionCollection(JsonObject req) {
        JsonArray buddies = user(req).getAsJsonArray("buddies");
        List<String> ids = Arrays.asList(str(req, "id").split(","));
        for (int i = buddies.size() - 1; i >= 0; i--) {
            if (ids.contains(str(buddies.get(i).getAsJsonObject(), "customer_earning_id"))) {
                buddies.remove(i);
            }
        }
        return null;
    }

    /* ---------------- devices ---------------- */

    /** Adding a number the user already has (after a new Wi-Fi set-up) updates that device. */
    private JsonElement addDevice(JsonObject req) {
        JsonObject user = user(req);
        String number = str(req, "facility_number");
        if (number.isEmpty()) {
            throw new Fail(400, "Missing device number");
        }
        JsonObject device = find(owned(devices, user), "facility_number", number);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", nextId++);
            device.add("user", user.get("id"));
            device.addProperty("facility_number", number);
            for (String key : DEVICE_KEYS) {
                device.addProperty(key, "");
            }
            device.addProperty("defaults", 0);
            device.addProperty("capacity_unit", 1);
            devices.add(device);
        }
        update(device, req, DEVICE_KEYS);
        return null;
    }

    private JsonElement deleteDevice(JsonObject req) {
        JsonObject device = device(req, user(req));
        devices.remove(device);
        notifications.removeIf(n -> n.get("facility_id").equals(device.get("id")));
        return null;
    }

    private JsonElement deviceSettings(JsonObject req) {
        update(device(req, user(req)), req, DEVICE_KEYS);
        return null;
    }

    private JsonElement deviceList(JsonObject req) {
        JsonArray list = new JsonArray();
        long now = now();
        double full = data.get("full").getAsDouble();
        for (JsonObject d : owned(devices, user(req))) {
            JsonObject out = strip(d);
            out.remove("tanksizeid");
            JsonObject type = tankType(d);
            JsonObject size = type != null ? type.deepCopy()
                    : new JsonParser().parse("{id:0,title:'',content:'',defaults:0,sensoroffset:''}").getAsJsonObject();
            if (!str(d, "sensoroffset").isEmpty()) {
                size.addProperty("sensoroffset", str(d, "sensoroffset"));
            }
            out.add("tanksize", size);
            List<Reading> rs = readings(str(d, "facility_number"));
            Reading last = rs.isEmpty() ? null : rs.get(rs.size() - 1);
            out.addProperty("online", last != null && now - last.time < ONLINE_SECONDS ? 1 : 0);
            out.addProperty("rssi", last == null ? "" : String.valueOf(last.rssi));
            out.addProperty("remainingpercentage", last == null ? "" : num(last.percent));
            out.addProperty("updatetime", last == null ? "" : String.valueOf(last.time));
            out.addProperty("electric_quantity", last == null ? "" : String.valueOf(last.battery));
            out.addProperty("full", full);
            out.addProperty("fullValue", round(capacity(d) * full / 100));
            list.add(out);
        }
        return list;
    }

    private JsonElement tankTypes(JsonObject req) {
        user(req);
        return data.getAsJsonArray("tank_types").deepCopy();
    }

    /* ---------------- notifications ---------------- */

    private JsonElement notificationList(JsonObject req) {
        JsonObject device = device(req, user(req));
        JsonArray list = new JsonArray();
        for (JsonObject n : notifications) {
            if (n.get("facility_id").equals(device.get("id"))) {
                list.add(n.deepCopy());
            }
        }
        return list;
    }

    private JsonElement addNotification(JsonObject req) {
        JsonObject device = device(req, user(req));
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId++);
        n.add("facility_id", device.get("id"));
        for (String key : NOTICE_KEYS) {
            n.addProperty(key, "");
        }
        n.addProperty("alarm", "1");
        n.addProperty("warning", 0);
        n.addProperty("addtime", String.valueOf(now()));
        update(n, req, NOTICE_KEYS);
        notifications.add(n);
        return null;
    }

    private JsonElement reviseNotification(JsonObject req) {
        update(notification(req), req, NOTICE_KEYS);
        return null;
    }

    private JsonElement deleteNotification(JsonObject req) {
        notifications.remove(notification(req));
        return null;
    }

    /* ---------------- levels and statistics ---------------- */

    /** The latest level, the litres used in the last day, and the litres left above a quarter and an eighth of the tank. */
    private JsonElement oilQuantity(JsonObject req) {
        JsonObject device = device(req, user(req));
        List<Reading> rs = readings(str(device, "facility_number"));
        Reading last = rs.isEmpty() ? null : rs.get(rs.size() - 1);
        double capacity = capacity(device);
        long now = now();
        JsonObject value = new JsonObject();
        value.addProperty("updatetime", last == null ? "" : String.valueOf(last.time));
        value.addProperty("electric_quantity", last == null ? "" : String.valueOf(last.battery));
        value.addProperty("remainingpercentage", last == null ? "" : num(last.percent));
        value.addProperty("oil", last == null ? "" : num(capacity * last.percent / 100));
        value.addProperty("litre", num(capacity));
        value.addProperty("day", num(used(rs, now - 24 * 3600, Long.MAX_VALUE, capacity)));
        double oil = last == null ? 0 : capacity * last.percent / 100;
        value.addProperty("quarter", num(Math.max(0, oil - capacity / 4)));
        value.addProperty("eighth", num(Math.max(0, oil - capacity / 8)));
        return value;
    }

    /** The last year of readings, oldest first. */
    private JsonElement inspectionRecord(JsonObject req) {
        JsonObject device = deviceByNumber(req);
        double capacity = capacity(device);
        JsonArray list = new JsonArray();
        for (Reading r : readings(str(device, "facility_number"))) {
            if (r.time > now() - 365 * 24 * 3600L) {
                JsonObject row = new JsonObject();
                row.addProperty("facility_number", str(device, "facility_number"));
                row.addProperty("write_time", String.valueOf(r.time));
                row.addProperty("oil", num(capacity * r.percent / 100));
                row.addProperty("remainingpercentage", num(r.percent));
                row.addProperty("electric_quantity", String.valueOf(r.battery));
                row.addProperty("temperature", num(r.temperature));
                list.add(row);
            }
        }
        return list;
    }

    private JsonElement temperature(JsonObject req) {
        JsonArray list = new JsonArray();
        for (Reading r : readings(str(deviceByNumber(req), "facility_number"))) {
            JsonObject row = new JsonObject();
            row.addProperty("write_time", String.valueOf(r.time));
            row.addProperty("temperature", num(r.temperature));
            list.add(row);
        }
        return list;
    }

    /** The device's readings as CSV text. */
    private JsonElement excelExport(JsonObject req) {
        JsonObject device = deviceByNumber(req);
        StringBuilder csv = new StringBuilder("write_time,remainingpercentage,oil,electric_quantity,temperature\n");
        for (Reading r : readings(str(device, "facility_number"))) {
            csv.append(r.time).append(',').append(num(r.percent)).append(',')
                    .append(num(capacity(device) * r.percent / 100)).append(',').append(r.battery).append(',')
                    .append(num(r.temperature)).append('\n');
        }
        return new JsonPrimitive(csv.toString());
    }

    /** Litres used in all, per hour and per day over the readings' span, and per day/week/month/year. */
    private JsonElement oilUsed(JsonObject req) {
        JsonObject device = deviceByNumber(req);
        String number = str(device, "facility_number");
        List<Reading> rs = readings(number);
        double capacity = capacity(device);
        double ltr = used(rs, Long.MIN_VALUE, Long.MAX_VALUE, capacity);
        double hours = rs.size() > 1 ? (rs.get(rs.size() - 1).time - rs.get(0).time) / 3600.0 : 0;
        double perHour = hours > 0 ? ltr / hours : 0;
        JsonObject value = new JsonObject();
        value.addProperty("ltr", round(ltr));
        value.addProperty("ltr_hr", round(perHour));
        value.addProperty("ltr_day", round(perHour * 24));
        value.add("day", buckets(number, rs, capacity, Calendar.DATE, 30));
        value.add("week", buckets(number, rs, capacity, Calendar.WEEK_OF_YEAR, 12));
        value.add("month", buckets(number, rs, capacity, Calendar.MONTH, 12));
        value.add("year", buckets(number, rs, capacity, Calendar.YEAR, 4));
        return value;
    }

    /** The last count calendar periods up to now, oldest first, each with the litres used in it. */
    private static JsonArray buckets(String number, List<Reading> rs, double capacity, int field, int count) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.WEEK_OF_YEAR) {
            c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        } else if (field == Calendar.MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        } else if (field == Calendar.YEAR) {
            c.set(Calendar.DAY_OF_YEAR, 1);
        }
        c.add(field, 1 - count);
        JsonArray out = new JsonArray();
        for (int i = 0; i < count; i++) {
            long from = c.getTimeInMillis() / 1000;
            c.add(field, 1);
            JsonObject bucket = new JsonObject();
            bucket.addProperty("facility_number", number);
            bucket.addProperty("time", from);
            bucket.addProperty("consumption", round(used(rs, from, c.getTimeInMillis() / 1000, capacity)));
            out.add(bucket);
        }
        return out;
    }

    /** Litres used by falls of the level reported in [from, to); rises are refills. */
    private static double used(List<Reading> rs, long from, long to, double capacity) {
        double percent = 0;
        for (int i = 1; i < rs.size(); i++) {
            Reading r = rs.get(i);
            if (r.time >= from && r.time < to && rs.get(i - 1).percent > r.percent) {
                percent += rs.get(i - 1).percent - r.percent;
            }
        }
        return percent * capacity / 100;
    }

    private JsonElement versions(JsonObject req) {
        user(req);
        JsonObject value = new JsonObject();
        value.add("title", release.get("versions"));
        return value;
    }

    /* ---------------- helpers ---------------- */

    private JsonObject user(JsonObject req) {
        JsonObject user = tokens.get(str(req, "token"));
        if (user == null) {
            throw new Fail(401, "Your login has expired, please log in again");
        }
        return user;
    }

    private JsonObject registered(JsonObject req) {
        JsonObject user = findUser(email(req));
        if (user == null) {
            throw new Fail(404, "This email is not registered");
        }
        return user;
    }

    private JsonObject device(JsonObject req, JsonObject user) {
        JsonObject device = find(owned(devices, user), "id", str(req, "facility_id"));
        if (device == null) {
            throw new Fail(400, "Device not found");
        }
        return device;
    }

    private JsonObject deviceByNumber(JsonObject req) {
        JsonObject device = find(owned(devices, user(req)), "facility_number", str(req, "facility_number"));
        if (device == null) {
            throw new Fail(400, "Device not found");
        }
        return device;
    }

    private JsonObject notification(JsonObject req) {
        JsonObject user = user(req);
        for (JsonObject n : notifications) {
            if (str(n, "id").equals(str(req, "id")) && find(owned(devices, user), "id", str(n, "facility_id")) != null) {
                return n;
            }
        }
        throw new Fail(400, "Notification not found");
    }

    private JsonObject newUser(String email) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("email", email);
        for (String key : new String[]{"name", "phone", "address", "image", "url"}) {
            user.addProperty(key, "");
        }
        user.addProperty("sex", 0);
        user.add("buddies", new JsonArray());
        user.add("brokerage", new JsonArray());
        users.add(user);
        return user;
    }

    private JsonObject signIn(JsonObject user) {
        String token = new BigInteger(128, random).toString(16);
        tokens.put(token, user);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        for (String key : new String[]{"name", "email", "image", "phone", "address", "url"}) {
            info.addProperty(key, str(user, key));
        }
        info.add("sex", user.get("sex"));
        return info;
    }

    private JsonObject findUser(String email) {
        return email.isEmpty() ? null : find(users, "email", email);
    }

    private void setPassword(JsonObject user, String password) {
        user.addProperty("salt", new BigInteger(64, random).toString(16));
        user.addProperty("password", hash(str(user, "salt"), password));
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, digest).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private double commission(JsonObject user) {
        double sum = 0;
        for (JsonElement row : user.getAsJsonArray("brokerage")) {
            sum += row.getAsJsonObject().get("amount").getAsDouble();
        }
        return round(sum);
    }

    private double capacity(JsonObject device) {
        JsonObject type = tankType(device);
        return type == null ? 0 : type.get("capacity").getAsDouble();
    }

    private JsonObject tankType(JsonObject device) {
        for (JsonElement type : data.getAsJsonArray("tank_types")) {
            if (str(type.getAsJsonObject(), "id").equals(str(device, "tanksizeid"))) {
                return type.getAsJsonObject();
            }
        }
        return null;
    }

    private List<Reading> readings(String facilityNumber) {
        return readings.computeIfAbsent(facilityNumber, k -> new ArrayList<>());
    }

    private void alert(JsonObject n, JsonObject device, String what) {
        String to = str(n, "alarm").equals("1") ? "mail to " + str(n, "alarmemail") : "text to " + str(n, "alarmphone");
        log(to + ": tank \"" + str(device, "facility_alias") + "\": " + what);
    }

    private static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    /** Copies the keys the request carries; the INT_KEYS as numbers, an empty one left as it was. */
    private static void update(JsonObject target, JsonObject req, String[] keys) {
        for (String key : keys) {
            if (!req.has(key) || req.get(key).isJsonNull()) {
                continue;
            }
            if (!Arrays.asList(INT_KEYS).contains(key)) {
                target.addProperty(key, str(req, key));
            } else if (!str(req, key).isEmpty()) {
                target.addProperty(key, Integer.parseInt(str(req, key)));
            }
        }
    }

    /** One page of rows: "page" from 1, "pagesize" 10 unless sent. */
    private static JsonArray page(JsonArray rows, JsonObject req) {
        int page = req.has("page") ? Integer.parseInt(str(req, "page")) : 1;
        int size = req.has("pagesize") ? Integer.parseInt(str(req, "pagesize")) : 10;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static List<JsonObject> owned(List<JsonObject> list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (o.get("user").equals(user.get("id"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject strip(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("user");
        return copy;
    }

    private static JsonArray reversed(List<JsonElement> list) {
        Collections.reverse(list);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String email(JsonObject req) {
        return str(req, "email").trim().toLowerCase(Locale.ROOT);
    }

    private static double parse(String s) {
        return s.trim().isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static String num(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}

package bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the bank's server (the real one cannot be had). A small HTTP server on 127.0.0.1
 * that takes the app's request envelope {"A2ARequest": {"Header": {...}, "Body": {...}}} on any
 * path, dispatches on the operation name in the header and answers
 * {"A2AResponse": {"Header": {..., "SessionID", "Result": {"ErrorCode", "ADesc", "EDesc"}}, "Body": {...}}}.
 * Its state lives in memory, seeded from stubs/bank-data.json (or the file named by the system
 * property bank.data), whose dates are written as days from the day it starts; every reply is
 * computed from that state.
 */
public final class BankServer {

    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static final int OK = 0, OTP = -2, CHANGE_PWD = -5, BAD_LOGIN = 1, BAD_OTP = 2, NO_SESSION = 16,
            NO_FUNDS = 51, NOT_FOUND = 5, UPDATE = 4, BAD_REQUEST = 7, UNKNOWN_OP = 8, SERVER_MESSAGE = 999, PARTIAL = 5085;

    private static HttpServer http;
    static JsonObject data;
    static final Map<String, JsonObject> sessions = new HashMap<>();   // SessionID -> customer
    static final Map<String, JsonObject> otps = new HashMap<>();       // UTR -> customer
    static final Map<String, JsonObject> resets = new HashMap<>();     // CustID -> customer allowed to set a password
    static int nextId = 1000;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Bank server stand-in on http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    public static synchronized void start(int port) throws IOException {
        if (http != null) return;
        String file = System.getProperty("bank.data", "stubs/bank-data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        resolveDates(data);
        sessions.clear();
        otps.clear();
        resets.clear();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", BankServer::exchange);
        http.start();
    }

    public static void stop() {
        // The server is stopped outside the lock: stop waits for a request being answered, and
        // answering takes the lock.
        HttpServer server;
        synchronized (BankServer.class) {
            server = http;
            http = null;
        }
        if (server != null) server.stop(0);
    }

    private static void exchange(HttpExchange ex) throws IOException {
        String reply;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            reply = handle(buf.toString("UTF-8"));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request envelope in, one reply envelope out. */
    static synchronized String handle(String json) {
        Call call;
        try {
            JsonObject request = new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("A2ARequest");
            call = new Call(request.getAsJsonObject("Header"), request.getAsJsonObject("Body"));
        } catch (RuntimeException e) {
            call = new Call(null, null);
            call.fail(BAD_REQUEST, "طلب غير صالح", "Invalid request");
            return call.envelope();
        }
        try {
            Operations.dispatch(call);
        } catch (RuntimeException e) {
            call.body = new JsonObject();
            call.fail(BAD_REQUEST, "طلب غير صالح", "Invalid request: " + e);
        }
        return call.envelope();
    }

    /** The request being answered and the reply being built. */
    static final class Call {
        final JsonObject header;
        final JsonObject req;
        JsonObject body = new JsonObject();
        String sessionId;
        int code = OK;
        String aDesc = "تمت العملية بنجاح", eDesc = "Success";

        Call(JsonObject header, JsonObject req) {
            this.header = header != null ? header : new JsonObject();
            this.req = req != null ? req : new JsonObject();
            this.sessionId = str(this.header, "SessionID");
        }

        /** The operation name as RequestClient puts it in the header. */
        String op() {
            return str(header, "ServiceID");
        }

        void fail(int code, String aDesc, String eDesc) {
            this.code = code;
            this.aDesc = aDesc;
            this.eDesc = eDesc;
        }

        /** The customer of the request: by session, else by CustProfile.CustID once a reset allowed it. */
        JsonObject customer() {
            return sessions.get(sessionId);
        }

        String envelope() {
            JsonObject head = new JsonObject();
            for (String key : new String[]{"BankCode", "RegionCode", "SrvID", "ServiceID", "MethodName", "UserID",
                    "Password", "Channel", "TimeStamp", "GuidID", "DeviceID", "ConnectorID", "Device"}) {
                head.addProperty(key, str(header, key));
            }
            head.addProperty("TimeStamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
            head.addProperty("SessionID", sessionId);
            JsonObject result = new JsonObject();
            result.addProperty("ErrorCode", code);
            result.addProperty("ADesc", aDesc);
            result.addProperty("EDesc", eDesc);
            head.add("Result", result);
            JsonObject response = new JsonObject();
            response.add("Header", head);
            response.add("Body", body);
            JsonObject root = new JsonObject();
            root.add("A2AResponse", response);
            return GSON.toJson(root);
        }
    }

    // ---- small JSON helpers shared with Operations ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonObject()) a.add(e);
        return a;
    }

    static BigDecimal amount(String text) {
        String t = text.replace(",", "").trim();
        return t.isEmpty() ? BigDecimal.ZERO : new BigDecimal(t);
    }

    static String money(BigDecimal value) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Writes each seed value "today-N" or "today+N" (N days before or after the day the server starts) as that yyyy-MM-dd. */
    static void resolveDates(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) resolveDates(item);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
            Matcher m = Pattern.compile("today([+-]\\d+)(.*)").matcher(field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "");
            if (m.matches()) field.setValue(new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(m.group(1))) + m.group(2)));
            else resolveDates(field.getValue());
        }
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }
}

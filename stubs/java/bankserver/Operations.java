package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static bankserver.BankServer.*;

/**
 * Stand-in for the bank's server: the operations. One method per operation name; each reads the
 * request body, changes the in-memory state of BankServer.data and fills the reply body.
 */
final class Operations {

    private Operations() {
    }

    static void dispatch(Call c) {
        String op = c.op();
        switch (op) {
            case "ChannelConfiguration": channelConfiguration(c); return;
            case "Login": login(c); return;
            case "ForgotPWD": forgotPassword(c); return;
            case "ChgPwd": changePassword(c); return;
            case "GetLookUp": lookUp(c); return;
            case "FXRate": c.body.add("FXRate", data.get("FXRate")); return;
            default:
        }
        JsonObject cust = c.customer();
        if (cust == null) {
            c.sessionId = "";
            c.fail(NO_SESSION, "انتهت الجلسة، يرجى تسجيل الدخول", "Session expired, please log in again");
            return;
        }
        switch (op) {
            case "Logout": sessions.remove(c.sessionId); c.sessionId = ""; c.fail(OK, "تم تسجيل الخروج", "You have been logged out"); return;
            case "DashBoard": dashboard(c, cust); return;
            case "AccBal": accountBalance(c, cust); return;
            case "LastNTrans": lastTransactions(c, cust); return;
            case "IntFund": transfer(c, cust, true); return;
            case "ExtFund": case "PurTrans": withOtp(c, cust); return;
            case "MngBenf": beneficiaries(c, cust); return;
            case "TransTemp": templates(c, cust); return;
            case "CardList": cardList(c, cust); return;
            case "CardSStop": cardStop(c, cust); return;
            case "CardLimit": cardLimit(c, cust); return;
            case "ReqATMCard": case "ReqCard": case "ChqReq": case "AccStatReq": serviceRequest(c, cust); return;
            case "eCheque": cheques(c, cust); return;
            case "IntrstRate": interestRate(c); return;
            case "Mail": mail(c, cust); return;
            case "Pref": preferences(c, cust); return;
            case "CustProf": profile(c, cust); return;
            case "Calendar": calendar(c, cust); return;
            case "eFwatercom": case "eFwaterPay": Bills.handle(c, cust); return;
            default: c.fail(UNKNOWN_OP, "عملية غير معروفة", "Unknown operation " + op);
        }
    }

    // ---- start, login, password ----

    /** The app's Version below MinVersion answers UPDATE in the header (the start screen then opens the store). */
    static void channelConfiguration(Call c) {
        c.body = obj(data, "ChannelConfiguration").deepCopy();
        String[] have = str(c.req, "Version").split("\\."), need = str(c.body, "MinVersion").split("\\.");
        for (int i = 0; i < need.length; i++) {
            long h = i < have.length && have[i].matches("[0-9]{1,18}") ? Long.parseLong(have[i]) : 0, n = Long.parseLong(need[i]);
            if (h != n) {
                if (h < n) c.fail(UPDATE, "يرجى تحديث التطبيق", "Please update the app to version " + str(c.body, "LatestVersion"));
                return;
            }
        }
    }

    static void login(Call c) {
        JsonObject profile = obj(c.req, "CustProfile");
        JsonObject auth = obj(c.req, "Authenticate");
        JsonObject cust = null;
        for (JsonElement e : arr(data, "Customers")) {
            if (str(e.getAsJsonObject(), "CustMnemonic").equalsIgnoreCase(str(profile, "CustMnemonic"))) cust = e.getAsJsonObject();
        }
        if (cust == null || !str(cust, "PWD").equals(str(profile, "PWD"))) {
            if (cust != null) cust.addProperty("LastFailedLogin", now());
            c.fail(BAD_LOGIN, "خطأ في اسم المستخدم او كلمة السر", "Invalid user name or password");
            return;
        }
        if (cust.get("LoginOTP").getAsBoolean()) {
            if (str(auth, "PIN").isEmpty()) {
                askOtp(c, cust);
                return;
            }
            if (otps.get(str(auth, "UTR")) != cust || !str(auth, "PIN").equals(str(cust, "OTP"))) {
                c.fail(BAD_OTP, "رمز التحقق غير صحيح", "Invalid one-time PIN");
                return;
            }
            otps.remove(str(auth, "UTR"));
        }
        c.sessionId = newId();
        sessions.put(c.sessionId, cust);
        c.body = userInfo(cust);
        if (cust.get("MustChangePWD").getAsBoolean()) {
            c.fail(CHANGE_PWD, "يجب تغيير كلمة السر", "You must change your password");
            return;
        }
        cust.addProperty("LastSuccessLogin", now());
    }

    /** Answers -2 with a new Authenticate.UTR; the customer's one-time PIN then completes the step. */
    static void askOtp(Call c, JsonObject cust) {
        String utr = newId();
        otps.put(utr, cust);
        JsonObject auth = new JsonObject();
        auth.addProperty("UTR", utr);
        c.body.add("Authenticate", auth);
        c.body.add("AuthenticateData", auth);   // the bill payment screens read it under this name (OTPResponse)
        c.body.add("CustProfile", custProfile(cust));
        c.fail(OTP, "أدخل رمز التحقق المرسل إلى هاتفك", "Enter the one-time PIN sent to " + masked(cust));
    }

    /** True when the request carries the right PIN for a UTR this customer was given. */
    static boolean otpOk(Call c, JsonObject cust) {
        JsonObject auth = obj(c.req, "Authenticate");
        if (otps.get(str(auth, "UTR")) != cust || !str(auth, "PIN").equals(str(cust, "OTP"))) {
            c.fail(BAD_OTP, "رمز التحقق غير صحيح", "Invalid one-time PIN");
            return false;
        }
        otps.remove(str(auth, "UTR"));
        return true;
    }

    static void forgotPassword(Call c) {
        JsonObject auth = obj(c.req, "Authenticate");
        if (!str(auth, "PIN").isEmpty()) {
            JsonObject cust = otps.get(str(auth, "UTR"));
            if (cust != null && otpOk(c, cust)) resets.put(str(cust, "CustID"), cust);
            return;
        }
        String mobile = str(c.req, "MobileNumber");
        if (mobile.isEmpty()) mobile = str(obj(c.req, "CustProfile"), "MobileNumber");
        for (JsonElement e : arr(data, "Customers")) {
            if (!mobile.isEmpty() && str(e.getAsJsonObject(), "MobileNumber").equals(mobile)) {
                askOtp(c, e.getAsJsonObject());
                return;
            }
        }
        c.fail(NOT_FOUND, "رقم الهاتف غير مسجل", "This mobile number is not registered");
    }

    static void changePassword(Call c) {
        JsonObject profile = obj(c.req, "CustProfile");
        JsonObject cust = resets.get(str(profile, "CustID"));   // a reset allowed by ForgotPWD first, else the session's customer
        if (cust == null) cust = c.customer();
        if (cust == null) {
            c.fail(NO_SESSION, "انتهت الجلسة، يرجى تسجيل الدخول", "Session expired, please log in again");
            return;
        }
        String password = str(profile, "Password");
        if (password.isEmpty()) password = str(c.req, "Password");
        if (password.length() < 3) {
            c.fail(BAD_REQUEST, "كلمة السر قصيرة", "The password is too short");
            return;
        }
        cust.addProperty("PWD", password);
        cust.addProperty("MustChangePWD", false);
        resets.remove(str(cust, "CustID"));
        c.fail(OK, "تم تغيير كلمة السر بنجاح", "Your password has been changed");
    }

    static JsonObject userInfo(JsonObject cust) {
        JsonObject info = new JsonObject();
        info.add("CustProfile", custProfile(cust));
        info.add("LoginDetails", loginDetails(cust));
        info.add("ServiceConfiguration", data.get("ServiceConfiguration"));
        info.add("TermsCondition", arr(obj(data, "LookUps"), "TermsCondition").get(0));
        return info;
    }

    static JsonObject loginDetails(JsonObject cust) {
        JsonObject details = new JsonObject();
        details.addProperty("LastFailedLogin", str(cust, "LastFailedLogin"));
        details.addProperty("LastSuccessLogin", str(cust, "LastSuccessLogin"));
        details.addProperty("PasswordExpiryDate", str(cust, "PasswordExpiryDate"));
        long days = (parseDate(str(cust, "PasswordExpiryDate")).getTime() - System.currentTimeMillis()) / 86400000L;
        details.addProperty("PasswordExpiryDays", Math.max(0, days));
        return details;
    }

    static JsonObject custProfile(JsonObject cust) {
        JsonObject p = obj(cust, "Profile").deepCopy();
        for (String key : new String[]{"CustID", "CID", "RID", "CustMnemonic", "SrvID", "CustType", "CustStatus", "RepID", "MobileNumber"}) {
            p.add(key, cust.get(key));
        }
        p.addProperty("MobileNumberMasked", masked(cust));
        return p;
    }

    static String masked(JsonObject cust) {
        String m = str(cust, "MobileNumber");
        return m.length() > 4 ? m.substring(0, 3) + "*****" + m.substring(m.length() - 2) : m;
    }

    // ---- look-ups ----

    /** Each look-up asked for under its own name; given LocX/LocY (latitude/longitude), the places nearest first. */
    static void lookUp(Call c) {
        JsonObject lookUps = obj(data, "LookUps");
        for (String name : str(c.req, "LookUpName").split(",")) {
            String key = name.trim().equals("ATM") ? "ATMs" : name.trim();
            if (key.isEmpty()) continue;
            c.body.add(key, c.req.has("LocX") && c.req.has("LocY")
                    ? nearestFirst(arr(lookUps, key), c.req.get("LocX").getAsDouble(), c.req.get("LocY").getAsDouble()) : arr(lookUps, key));
        }
    }

    /** A copy of the places by distance from the point (east-west degrees shrunk by the latitude). */
    static JsonArray nearestFirst(JsonArray places, double lat, double lon) {
        List<JsonElement> list = new ArrayList<>();
        places.forEach(list::add);
        list.sort(java.util.Comparator.comparingDouble(p -> Math.hypot(p.getAsJsonObject().get("Latitude").getAsDouble() - lat,
                (p.getAsJsonObject().get("Longitude").getAsDouble() - lon) * Math.cos(Math.toRadians(lat)))));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    // ---- accounts ----

    static void dashboard(Call c, JsonObject cust) {
        c.body.add("AccGroups", new JsonArray());
        c.body.add("Accounts", accounts(cust, false, false));
        c.body.add("Cards", arr(cust, "Cards"));
        c.body.add("ServiceConfiguration", data.get("ServiceConfiguration"));
    }

    /** AccBal: SrvID tells the screen; Pref gets every account, IntFundTo every enabled one, the rest enabled accounts of type A. */
    static void accountBalance(Call c, JsonObject cust) {
        String srv = str(c.req, "SrvID");
        c.body.add("AccGroups", new JsonArray());
        c.body.add("Accounts", accounts(cust, srv.equals("Pref"), !srv.equals("Pref") && !srv.equals("IntFundTo")));
    }

    static JsonArray accounts(JsonObject cust, boolean all, boolean onlyTypeA) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(cust, "Accounts")) {
            JsonObject acc = e.getAsJsonObject();
            if (!all && !acc.get("Enabled").getAsBoolean()) continue;
            if (onlyTypeA && !str(acc, "Type").equals("A")) continue;
            list.add(render(acc));
        }
        return list;
    }

    static JsonObject render(JsonObject acc) {
        JsonObject out = acc.deepCopy();
        out.remove("Balance");
        out.remove("Transactions");
        BigDecimal balance = acc.get("Balance").getAsBigDecimal();
        BigDecimal fc = balance.multiply(rate(str(acc, "CurrencyISOCode")));
        out.addProperty("AvailableBalance", money(balance));
        out.addProperty("CurrentBalance", money(balance));
        out.addProperty("AvailableBalanceFC", money(fc));
        out.addProperty("CurrentBalanceFC", money(fc));
        return out;
    }

    static BigDecimal rate(String iso) {
        JsonElement r = obj(data, "Rates").get(iso);
        return r == null ? BigDecimal.ONE : r.getAsBigDecimal();
    }

    static JsonObject findAccount(JsonObject cust, String number) {
        for (JsonElement e : arr(cust, "Accounts")) {
            if (str(e.getAsJsonObject(), "AccountNumber").equals(number)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject bankAccount(String number) {
        for (JsonElement e : arr(data, "Customers")) {
            JsonObject acc = findAccount(e.getAsJsonObject(), number);
            if (acc != null) return acc;
        }
        return null;
    }

    static void lastTransactions(Call c, JsonObject cust) {
        JsonObject q = obj(c.req, "Account");
        JsonObject acc = findAccount(cust, str(q, "AccountNumber"));
        if (acc == null) {
            c.fail(NOT_FOUND, "الحساب غير موجود", "Account not found");
            return;
        }
        String from = isoDay(str(q, "DateFrom")), to = isoDay(str(q, "DateTo"));
        String type = str(q, "TransType");
        String iso = str(acc, "CurrencyISOCode");
        BigDecimal balance = acc.get("Balance").getAsBigDecimal(), debit = BigDecimal.ZERO, credit = BigDecimal.ZERO;
        JsonArray all = arr(acc, "Transactions");
        List<JsonObject> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {   // newest first, balance after each posting
            JsonObject t = all.get(i).getAsJsonObject();
            BigDecimal amount = t.get("Amount").getAsBigDecimal();
            boolean isDebit = str(t, "Sing").equals("D");
            BigDecimal after = balance;
            balance = isDebit ? balance.add(amount) : balance.subtract(amount);
            String day = str(t, "DatePost").substring(0, 10);
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            if ((type.equals("D") || type.equals("C")) && !str(t, "Sing").equals(type)) continue;
            if (isDebit) debit = debit.add(amount); else credit = credit.add(amount);
            JsonObject r = t.deepCopy();
            r.addProperty("Amount", money(amount));
            r.addProperty("AmountFC", money(amount.multiply(rate(iso))));
            r.addProperty("AvailableBalance", money(after));
            r.addProperty("AvailableBalanceFC", money(after.multiply(rate(iso))));
            r.addProperty("CurrentBalance", money(after));
            r.addProperty("Currency", str(acc, "ECurrency"));
            r.addProperty("CurrencyFC", "SYP");
            r.addProperty("ISOCode", iso);
            r.addProperty("TransIndex", i + 1);
            r.addProperty("Type", str(t, "Sing"));
            r.addProperty("Code", str(t, "Reference"));
            out.add(r);
        }
        String count = str(q, "TransCount").isEmpty() ? str(q, "IndexTo") : str(q, "TransCount");
        JsonArray list = new JsonArray();
        for (JsonObject r : out) {
            if (count.matches("[1-9][0-9]*") && list.size() >= Integer.parseInt(count)) break;
            list.add(r);
        }
        c.body.add("Transactions", list);
        c.body.addProperty("TotalDebit", money(debit));
        c.body.addProperty("TotalCredit", money(credit));
        if (str(q, "Type").equals("E")) c.body.addProperty("StatementData", statementPdf(acc, list, from, to));
    }

    /** Account.Type "E" (e-statement): the listed transactions as a one-page PDF, Base64. */
    static String statementPdf(JsonObject acc, JsonArray list, String from, String to) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 50 800 Td 14 TL (Statement of account " + str(acc, "AccountNumber")
                + " " + str(acc, "CurrencyISOCode") + ", " + from + " - " + to + ") Tj T* T*");
        for (int i = 0; i < list.size() && i < 50; i++) {
            JsonObject t = list.get(i).getAsJsonObject();
            String line = str(t, "DatePost").substring(0, 10) + "  " + str(t, "Sing") + "  " + str(t, "Amount") + "  " + str(t, "EDesc");
            text.append(" (").append(line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ENGLISH, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** yyyy-MM-dd of a request date written dd/MM/yyyy, yyyy-MM-dd or yyyyMMdd; "" when none. */
    static String isoDay(String text) {
        if (text.isEmpty()) return "";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(parseDate(text));
    }

    static Date parseDate(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "yyyyMMdd", "dd-MM-yyyy"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
            f.setLenient(false);
            Date date = f.parse(text, new ParsePosition(0));   // a prefix; also 1/2/2026 without zero padding
            if (date != null) return date;
        }
        throw new IllegalArgumentException("date " + text);
    }

    // ---- transfers ----

    /** ExtFund and PurTrans: -2 with a UTR first; the same request with Authenticate{UTR, PIN} moves the money. */
    static void withOtp(Call c, JsonObject cust) {
        if (!c.req.has("Authenticate")) {
            askOtp(c, cust);
            return;
        }
        if (otpOk(c, cust)) transfer(c, cust, false);
        else c.fail(SERVER_MESSAGE, c.aDesc, c.eDesc);   // a wrong PIN: 999, a code the after-login OTP screen shows
    }

    /** Runs each entry of Body.Accounts; 0 when all pass, 5085 when some do, 999 with the reason when none does. */
    static void transfer(Call c, JsonObject cust, boolean internal) {
        JsonArray results = new JsonArray();
        JsonObject firstFailure = null;
        int passed = 0;
        for (JsonElement e : arr(c.req, "Accounts")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject result = move(cust, t, internal, str(c.req, "Purpose"));
            JsonObject r = new JsonObject();
            for (String key : new String[]{"AccountNumberFrom", "AccountNumberTo", "Amount", "CurrencyFrom", "CurrencyTo"}) {
                r.addProperty(key, str(t, key));
            }
            r.add("Result", result);
            results.add(r);
            if (result.get("ErrorCode").getAsInt() == OK) passed++;
            else if (firstFailure == null) firstFailure = result;
        }
        c.body.add("Accounts", results);
        if (firstFailure == null && passed == 0) c.fail(BAD_REQUEST, "لا توجد حوالات", "No transfer in the request");
        else if (firstFailure == null) c.fail(OK, "تمت الحوالة بنجاح", "Transfer completed");
        else if (passed > 0) c.fail(PARTIAL, "تمت بعض الحوالات", "Some transfers were not completed");
        else c.fail(SERVER_MESSAGE, str(firstFailure, "ADesc"), str(firstFailure, "EDesc"));
    }

    static JsonObject move(JsonObject cust, JsonObject t, boolean internal, String purpose) {
        JsonObject from = findAccount(cust, str(t, "AccountNumberFrom"));
        String toNumber = str(t, "AccountNumberTo");
        JsonObject to = internal ? findAccount(cust, toNumber) : bankAccount(toNumber);
        BigDecimal amount;
        try {
            amount = amount(str(t, "Amount"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (from == null || internal && to == null || toNumber.isEmpty()) return result(NOT_FOUND, "الحساب غير موجود", "Account not found");
        if (from == to) return result(BAD_REQUEST, "لا يمكن التحويل إلى نفس الحساب", "Cannot transfer to the same account");
        if (amount.signum() <= 0) return result(BAD_REQUEST, "المبلغ يجب أن يكون أكبر من صفر", "The amount must be more than 0");
        BigDecimal balance = from.get("Balance").getAsBigDecimal();
        if (amount.compareTo(balance) > 0) return result(NO_FUNDS, "الرصيد غير كاف", "Insufficient balance");
        String ref = "T" + (++nextId);
        from.addProperty("Balance", balance.subtract(amount));
        post(from, amount, "D", "حوالة إلى " + toNumber, "Transfer to " + toNumber + (purpose.isEmpty() ? "" : " (" + purpose + ")"), ref);
        if (to != null) {
            BigDecimal credited = amount.multiply(rate(str(from, "CurrencyISOCode")))
                    .divide(rate(str(to, "CurrencyISOCode")), 2, RoundingMode.HALF_UP);
            to.addProperty("Balance", to.get("Balance").getAsBigDecimal().add(credited));
            post(to, credited, "C", "حوالة من " + str(from, "AccountNumber"), "Transfer from " + str(from, "AccountNumber"), ref);
        }
        JsonObject ok = result(OK, "تمت الحوالة بنجاح", "Transfer completed");
        ok.addProperty("Reference", ref);
        return ok;
    }

    static void post(JsonObject acc, BigDecimal amount, String sign, String aDesc, String eDesc, String ref) {
        JsonObject t = new JsonObject();
        t.addProperty("DatePost", now());
        t.addProperty("DateValue", now());
        t.addProperty("ADesc", aDesc);
        t.addProperty("EDesc", eDesc);
        t.addProperty("Amount", amount);
        t.addProperty("Sing", sign);
        t.addProperty("Reference", ref);
        arr(acc, "Transactions").add(t);
    }

    static JsonObject result(int code, String aDesc, String eDesc) {
        JsonObject r = new JsonObject();
        r.addProperty("ErrorCode", code);
        r.addProperty("ADesc", aDesc);
        r.addProperty("EDesc", eDesc);
        return r;
    }

    /** Calendar (the app only logs the reply): the customer's dated recurring transfers, from the saved templates. */
    static void calendar(Call c, JsonObject cust) {
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(cust, "Templates")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "Recurring").isEmpty() || str(t, "Recurring").equals("0")) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"TransDate", "Name", "FromAcc", "ToAcc", "Amount", "Curr", "RecurringType"}) item.add(key, t.get(key));
            items.add(item);
        }
        c.body.add("Items", items);
    }

    // ---- beneficiaries and templates (StepNumber 1 list, 2 add, 3 edit, 4 delete) ----

    static void beneficiaries(Call c, JsonObject cust) {
        JsonArray list = arr(cust, "Beneficiaries");
        JsonObject b = c.req.has("Beneficiary") ? obj(c.req, "Beneficiary") : c.req;
        String step = str(c.req, "StepNumber");
        if (step.equals("2") || step.equals("3")) {
            JsonObject item = step.equals("2") ? new JsonObject() : byId(list, str(b, "ID"));
            if (item == null) {
                c.fail(NOT_FOUND, "المستفيد غير موجود", "Beneficiary not found");
                return;
            }
            if (step.equals("2")) {
                if (str(b, "AccNo").isEmpty()) {
                    c.fail(BAD_REQUEST, "رقم الحساب مطلوب", "The account number is required");
                    return;
                }
                item.addProperty("ID", ++nextId);
                item.addProperty("SeqNo", list.size() + 1);
                JsonObject acc = bankAccount(str(b, "AccNo"));
                item.addProperty("Curr", acc == null ? "SYP" : str(acc, "CurrencyISOCode"));
                list.add(item);
            }
            for (String key : new String[]{"ADesc", "EDesc", "AccNo", "Curr", "Shortcut"}) {
                if (!str(b, key).isEmpty()) item.addProperty(key, str(b, key));
            }
            if (b.has("Trusted")) item.addProperty("Trusted", str(b, "Trusted").matches("1|true"));
        } else if (step.equals("4")) {
            if (!list.remove(byId(list, str(b, "ID")))) {
                c.fail(NOT_FOUND, "المستفيد غير موجود", "Beneficiary not found");
                return;
            }
        }
        c.body.add("Beneficiaries", list);
    }

    static void templates(Call c, JsonObject cust) {
        JsonArray list = arr(cust, "Templates");
        JsonObject t = obj(c.req, "TransTemplate");
        String step = str(c.req, "StepNumber");
        if (step.equals("2")) {
            if (str(t, "Name").isEmpty() || findAccount(cust, str(t, "FromAcc")) == null) {
                c.fail(BAD_REQUEST, "بيانات القالب غير مكتملة", "The template needs a name and one of your accounts");
                return;
            }
            JsonObject item = t.deepCopy();
            item.addProperty("ID", ++nextId);
            item.addProperty("CustID", cust.get("CustID").getAsInt());
            item.addProperty("Type", Integer.parseInt(str(t, "Type")));
            item.addProperty("Amount", amount(str(t, "Amount")));
            item.addProperty("Trusted", str(t, "Trusted").matches("1|true"));
            item.addProperty("TransDate", now());
            list.add(item);
            c.fail(OK, "تم حفظ القالب", "The template has been saved");
        } else if (step.equals("4") && !list.remove(byId(list, str(t, "ID")))) {
            c.fail(NOT_FOUND, "القالب غير موجود", "Template not found");
            return;
        }
        c.body.add("TransTemplates", list);
    }

    static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "ID").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- cards and requests ----

    static void cardList(Call c, JsonObject cust) {
        c.body.add("Cards", arr(cust, "Cards"));
        c.body.add("ServiceConfiguration", data.get("ServiceConfiguration"));
    }

    static JsonObject findCard(JsonObject cust, String number) {
        for (JsonElement e : arr(cust, "Cards")) {
            JsonObject card = e.getAsJsonObject();
            if (str(card, "CardNumber").equals(number) || str(card, "CardNumberMasked").equals(number)) return card;
        }
        return null;
    }

    static void cardStop(Call c, JsonObject cust) {
        JsonObject r = c.req.has("Request") ? obj(c.req, "Request") : c.req;
        JsonObject card = findCard(cust, str(r, "CardNo"));
        if (card == null) {
            c.fail(NOT_FOUND, "البطاقة غير موجودة", "Card not found");
            return;
        }
        card.addProperty("Status", "S");
        card.addProperty("EStatus", "Stopped");
        card.addProperty("AStatus", "موقوفة");
        card.addProperty("StopReason", str(r, "Status"));
        c.fail(OK, "تم إيقاف البطاقة", "The card has been stopped");
    }

    static void cardLimit(Call c, JsonObject cust) {
        JsonObject r = obj(c.req, "Request");
        JsonObject card = findCard(cust, str(r, "CardNo"));
        if (card == null) {
            c.fail(NOT_FOUND, "البطاقة غير موجودة", "Card not found");
            return;
        }
        card.addProperty("AmountLimit", str(r, "CreditLimit"));
        c.fail(OK, "تم تعديل سقف البطاقة", "The card limit has been changed");
    }

    /** ReqATMCard, ReqCard, ChqReq, AccStatReq, eCheque: kept in the customer's Requests with a reference. */
    static void serviceRequest(Call c, JsonObject cust) {
        JsonObject r = c.req.has("Request") ? obj(c.req, "Request").deepCopy() : c.req.deepCopy();
        r.remove("CustProfile");
        for (String key : new String[]{"Account", "AccNumber", "AccountNumber"}) {
            if (!str(r, key).isEmpty() && findAccount(cust, str(r, key)) == null) {
                c.fail(NOT_FOUND, "الحساب غير موجود", "Account not found");
                return;
            }
        }
        String ref = "R" + (++nextId);
        r.addProperty("Operation", c.op());
        r.addProperty("ReferenceNo", ref);
        r.addProperty("Date", now());
        if (!cust.has("Requests")) cust.add("Requests", new JsonArray());
        arr(cust, "Requests").add(r);
        c.body.addProperty("ReferenceNo", ref);
        c.fail(OK, "تم استلام طلبك، رقم المرجع " + ref, "Your request has been received, reference " + ref);
    }

    /** eCheque: the customer's deposited cheques entered between Request.DateFrom and DateTo. */
    static void cheques(Call c, JsonObject cust) {
        JsonObject r = obj(c.req, "Request");
        String from = isoDay(str(r, "DateFrom")), to = isoDay(str(r, "DateTo"));
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(cust, "Cheques")) {
            String day = str(e.getAsJsonObject(), "EntryDate");
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) list.add(e);
        }
        c.body.add("Cheques", list);
    }

    /** Curr is the Currency look-up's Code (or an ISO code), Period an IntRatePeriod ID. */
    static void interestRate(Call c) {
        String iso = str(c.req, "Curr");
        for (JsonElement e : arr(obj(data, "LookUps"), "Currency")) {
            if (str(e.getAsJsonObject(), "Code").equals(iso)) iso = str(e.getAsJsonObject(), "ISOCode");
        }
        JsonElement rate = obj(obj(data, "InterestRates"), iso).get(str(c.req, "Period"));
        if (rate == null) {
            c.fail(NOT_FOUND, "لا يوجد سعر فائدة لهذه المدة", "No interest rate for this currency and period");
            return;
        }
        BigDecimal amount = amount(str(c.req, "Amount"));
        BigDecimal interest = amount.multiply(rate.getAsBigDecimal()).multiply(new BigDecimal(str(c.req, "Period")))
                .divide(new BigDecimal(1200), 2, RoundingMode.HALF_UP);
        c.body.addProperty("Amount", money(interest));
        c.body.addProperty("Rate", rate.getAsString());
    }

    // ---- mail (StepNumber 2 send, 3 Email.Enabled 1 read / 2 delete), preferences, profile ----

    static void mail(Call c, JsonObject cust) {
        JsonObject box = obj(cust, "Mail");
        JsonObject mail = obj(c.req, "Email");
        String step = str(c.req, "StepNumber");
        if (step.equals("2")) {
            JsonObject item = new JsonObject();
            item.addProperty("ID", ++nextId);
            item.addProperty("MailDate", now());
            item.addProperty("ReadFlag", true);
            item.addProperty("Subject", str(mail, "Subject"));
            item.addProperty("Text", str(mail, "Text"));
            arr(box, "Outbox").add(item);
            c.fail(OK, "تم إرسال الرسالة", "Your message has been sent");
        } else if (step.equals("3")) {
            boolean found = false;
            for (String folder : new String[]{"Inbox", "Outbox", "Trash"}) {
                JsonObject item = byId(arr(box, folder), str(mail, "ID"));
                if (item == null) continue;
                found = true;
                if (str(mail, "Enabled").equals("1")) {
                    item.addProperty("ReadFlag", true);
                } else {
                    arr(box, folder).remove(item);
                    if (!folder.equals("Trash")) arr(box, "Trash").add(item);
                }
                break;
            }
            if (!found) {
                c.fail(NOT_FOUND, "الرسالة غير موجودة", "Message not found");
                return;
            }
        }
        c.body.add("Inbox", arr(box, "Inbox"));
        c.body.add("Outbox", arr(box, "Outbox"));
        c.body.add("Trash", arr(box, "Trash"));
    }

    static void preferences(Call c, JsonObject cust) {
        for (JsonElement e : arr(c.req, "Accounts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject acc = findAccount(cust, str(p, "AccountNumber"));
            if (acc == null) {
                c.fail(NOT_FOUND, "الحساب غير موجود", "Account not found");
                return;
            }
            acc.addProperty("NickName", str(p, "Description"));
            acc.addProperty("Enabled", str(p, "Enabled").matches("1|true"));
        }
        c.body.add("Accounts", accounts(cust, true, false));
        c.fail(OK, "تم حفظ التفضيلات", "Your preferences have been saved");
    }

    static void profile(Call c, JsonObject cust) {
        if (c.req.has("Request")) {
            JsonObject profile = obj(cust, "Profile");
            JsonObject r = obj(c.req, "Request");
            for (String key : r.keySet()) {
                if (key.equals("MobileNumber")) cust.add(key, r.get(key));
                else if (profile.has(key)) profile.add(key, r.get(key));
            }
            c.fail(OK, "تم تعديل الملف الشخصي", "Your profile has been updated");
        }
        c.body.add("CustProfile", custProfile(cust));
    }
}

package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static bankserver.BankServer.*;

/**
 * Stand-in for the bank's server: bill payment (eFwatercom look-ups, inquiry and registration by
 * RequestType; eFwaterPay pays with a one-time PIN step). Billers and open bills come from
 * "Billers" and "Bills" of the data file, registered bills from each customer's "RegBills".
 */
final class Bills {

    private Bills() {
    }

    static void handle(Call c, JsonObject cust) {
        String type = str(c.req, "RequestType");
        if (c.op().equals("eFwaterPay") || type.equals("BulkPayment")) {
            pay(c, cust);
            return;
        }
        JsonObject bill = new JsonObject();
        switch (type) {
            case "Category": {
                JsonArray enums = new JsonArray();
                for (JsonElement e : arr(data, "Billers")) {
                    JsonObject cat = e.getAsJsonObject().deepCopy();
                    cat.remove("Billers");
                    enums.add(cat);
                }
                bill.add("Enums", enums);
                break;
            }
            case "BillersList": {
                JsonObject cat = category(str(c.req, "Category"));
                if (cat == null) {
                    c.fail(NOT_FOUND, "الفئة غير موجودة", "Unknown category");
                    return;
                }
                bill.addProperty("Code", str(cat, "Code"));
                bill.addProperty("Type", "BillersList");
                bill.add("Enums", arr(cat, "Billers"));
                break;
            }
            case "BillInquiry":
            case "PrepaidValidation":
                bill = inquire(c);
                if (bill == null) return;
                break;
            case "GetRegBilling": {
                JsonArray list = new JsonArray();
                for (JsonElement e : arr(cust, "RegBills")) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    JsonObject biller = biller(str(r, "BillerCode"));
                    r.addProperty("BillerADesc", str(biller, "ADesc"));
                    r.addProperty("BillerEDesc", str(biller, "EDesc"));
                    r.addProperty("BillerName", str(biller, "EDesc"));
                    r.addProperty("BillingStatus", open(r).size() > 0 ? "Due" : "Paid");
                    list.add(r);
                }
                c.body.add("Bill", list);
                return;
            }
            case "AddBill": {
                if (biller(str(c.req, "BillerCode")) == null || str(c.req, "BillingNo").isEmpty()) {
                    c.fail(NOT_FOUND, "المفوتر أو رقم الاشتراك غير صحيح", "Unknown biller or billing number");
                    return;
                }
                JsonObject r = new JsonObject();
                for (String key : new String[]{"BillerCode", "BillingNo", "ServiceType", "NickName"}) r.addProperty(key, str(c.req, key));
                arr(cust, "RegBills").add(r);
                c.fail(OK, "تم تسجيل الفاتورة", "The bill has been registered");
                return;
            }
            case "DeleteBill": {
                for (JsonElement e : arr(cust, "RegBills")) {
                    JsonObject r = e.getAsJsonObject();
                    if (str(r, "BillerCode").equals(str(c.req, "BillerCode")) && str(r, "BillingNo").equals(str(c.req, "BillingNo"))) {
                        arr(cust, "RegBills").remove(r);
                        c.fail(OK, "تم حذف الفاتورة", "The bill has been deleted");
                        return;
                    }
                }
                c.fail(NOT_FOUND, "الفاتورة غير موجودة", "Bill not found");
                return;
            }
            default:
                c.fail(BAD_REQUEST, "نوع طلب غير معروف", "Unknown RequestType " + type);
                return;
        }
        c.body.add("Bill", bill);
    }

    static JsonObject category(String code) {
        for (JsonElement e : arr(data, "Billers")) {
            if (str(e.getAsJsonObject(), "Code").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject biller(String code) {
        for (JsonElement e : arr(data, "Billers")) {
            for (JsonElement b : arr(e.getAsJsonObject(), "Billers")) {
                if (str(b.getAsJsonObject(), "Code").equals(code)) return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** Open bills of a billing number (postpaid), or one bill of the chosen denomination (prepaid). */
    static JsonObject inquire(Call c) {
        JsonObject biller = biller(str(c.req, "BillerCode"));
        if (biller == null) {
            c.fail(NOT_FOUND, "المفوتر غير موجود", "Unknown biller");
            return null;
        }
        if (str(c.req, "BillingNo").trim().isEmpty()) {
            c.fail(BAD_REQUEST, "رقم الاشتراك مطلوب", "The billing number is required");
            return null;
        }
        JsonObject parent = new JsonObject();
        for (String key : new String[]{"BillerCode", "ServiceType", "BillingNo", "BillNo"}) parent.addProperty(key, str(c.req, key));
        parent.addProperty("InqRefNo", "Q" + (++nextId));
        parent.addProperty("StartDt", str(c.req, "FromDate"));
        parent.addProperty("EndDt", str(c.req, "ToDate"));
        JsonArray bills = new JsonArray();
        if (str(c.req, "RequestType").equals("PrepaidValidation")) {
            BigDecimal deno = amount(str(c.req, "Denomination"));
            BigDecimal fees = biller.get("Fees").getAsBigDecimal();
            JsonObject b = bill(biller, str(c.req, "ServiceType"), str(c.req, "BillingNo"), "P" + nextId, deno, fees, "");
            b.addProperty("Lower", plain(deno));
            b.addProperty("Upper", plain(deno));
            b.addProperty("TotalAmount", plain(deno.add(fees)));
            bills.add(b);
        } else {
            for (JsonElement e : open(c.req)) {
                JsonObject open = e.getAsJsonObject();
                bills.add(bill(biller, str(open, "ServiceType"), str(open, "BillingNo"), str(open, "BillNo"), open.get("DueAmount").getAsBigDecimal(),
                        open.get("Fees").getAsBigDecimal(), str(open, "DueDate")));
            }
            if (bills.size() == 0) {
                c.fail(NOT_FOUND, "لا توجد فواتير للدفع", "You have no invoice to Pay");
                return null;
            }
        }
        parent.add("Bills", bills);
        return parent;
    }

    /** Amounts as plain decimal text: the bill screens feed them to Double.parseDouble. */
    static JsonObject bill(JsonObject biller, String serviceType, String billingNo, String billNo, BigDecimal due, BigDecimal fees, String dueDate) {
        JsonObject b = new JsonObject();
        b.addProperty("BillerCode", str(biller, "Code"));
        b.addProperty("BillerADesc", str(biller, "ADesc"));
        b.addProperty("BillerEDesc", str(biller, "EDesc"));
        b.addProperty("ServiceType", serviceType);
        b.addProperty("BillingNo", billingNo);
        b.addProperty("BillNo", billNo);
        b.addProperty("BillStatus", "BillNew");
        b.addProperty("DueAmount", plain(due));
        b.addProperty("FeesAmt", plain(fees));
        b.addProperty("DueDate", dueDate);
        b.addProperty("IssueDate", now().substring(0, 10));
        b.addProperty("FeesOnBiller", false);
        b.addProperty("allowPart", "false");
        b.addProperty("allowOver", "false");
        return b;
    }

    static String plain(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The unpaid bills of a registered or inquired billing number. */
    static JsonArray open(JsonObject reg) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(data, "Bills")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "BillerCode").equals(str(reg, "BillerCode")) && str(o, "BillingNo").equals(str(reg, "BillingNo")) && !o.get("Paid").getAsBoolean()) list.add(o);
        }
        return list;
    }

    /** eFwaterPay: -2 with a UTR first; with Authenticate{UTR, PIN} debits the account and marks the bills paid. */
    static void pay(Call c, JsonObject cust) {
        if (!c.req.has("Authenticate")) {
            Operations.askOtp(c, cust);
            // a single (prepaid) payment and the OTP screen's resend carry the RequestType inside Bill:
            // those screens take the PIN request as a success and read the UTR from its body
            if (!c.req.has("RequestType")) c.fail(OK, c.aDesc, c.eDesc);
            return;
        }
        if (!Operations.otpOk(c, cust)) return;
        JsonObject accounts = obj(c.req, "Accounts");
        JsonObject bill = obj(c.req, "Bill");
        JsonObject from = Operations.findAccount(cust, str(accounts, "AccountNumberFrom"));
        if (from == null) from = Operations.findAccount(cust, str(bill, "AccountNumberFrom"));
        if (from == null) {
            c.fail(NOT_FOUND, "الحساب غير موجود", "Account not found");
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        JsonArray paid = new JsonArray();
        for (JsonElement e : arr(bill, "Bills")) {
            JsonObject b = e.getAsJsonObject();
            for (JsonElement o : arr(data, "Bills")) {
                JsonObject open = o.getAsJsonObject();
                if (str(open, "BillNo").equals(str(b, "BillNo")) && !open.get("Paid").getAsBoolean()) {
                    total = total.add(open.get("DueAmount").getAsBigDecimal()).add(open.get("Fees").getAsBigDecimal());
                    paid.add(open);
                }
            }
        }
        if (paid.size() == 0) {   // prepaid: the amount the screen sends
            String text = str(accounts, "Amount").isEmpty() ? str(bill, "PaidAmount") : str(accounts, "Amount");
            total = amount(text).add(amount(str(accounts, "AmountFees")));
        }
        if (total.signum() <= 0) {
            c.fail(BAD_REQUEST, "لا توجد فواتير للدفع", "You have no invoice to Pay");
            return;
        }
        BigDecimal balance = from.get("Balance").getAsBigDecimal();
        if (total.compareTo(balance) > 0) {
            c.fail(NO_FUNDS, "الرصيد غير كاف", "Insufficient balance");
            return;
        }
        for (JsonElement o : paid) o.getAsJsonObject().addProperty("Paid", true);
        from.addProperty("Balance", balance.subtract(total));
        String ref = "B" + (++nextId);
        Operations.post(from, total, "D", "دفع فاتورة " + str(bill, "BillingNo"), "Bill payment " + str(bill, "BillingNo"), ref);
        c.body.addProperty("ReferenceNo", ref);
        c.body.addProperty("PaidAmount", money(total));
        c.fail(OK, "تم دفع الفاتورة بنجاح", "The bill has been paid");
    }
}

/*
 * Builds the JSON requests for a bill-payment flow and passes each one to ApiRepository, returning
 * the LiveData the repository hands back. Every request embeds a CustProfile object copied field
 * by field from SessionHolder's current customer profile. The profile is read and null-checked
 * again before each field, so a missing profile throws NullPointerException and nothing is sent.
 * The lookup methods for categories, billers and internal fund accounts need only that profile.
 * The inquiry methods add biller and customer details. The three payment methods take an
 * InquireResponse and an Accounts source and copy the inquiry's bill header into their request.
 * Each method also stores its LiveData in a public field, replacing whatever an earlier call left
 * there.
 */
package unnamed;

import android.a2a.com.bso.model.BaseResponse;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Accounts;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Bill;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillPaymentResponse;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryResponse;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.InquireResponse;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.OTPResponse;

import androidx.lifecycle.LiveData;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.UserInfo.CustomerProfile;

public final class BillPaymentViewModel2 extends BaseViewModel {
    /**
     * Set only by submitAuthorizedPayment, the one method that adds an Authenticate block and
     * sends through payWaterBillOnline.
     */
    public LiveData<BaseResponse> authorizedPayment;
    /**
     * Set by fetchBillers from getWaterBillCategories. The similarly named categories field is
     * filled by fetchCategories instead and carries the BillPaymentResponse type.
     */
    public LiveData<CategoryResponse> billers;
    /**
     * Set by fetchCategories, which sends RequestType Category through getWaterBillPayment.
     */
    public LiveData<BillPaymentResponse> categories;
    /**
     * Set by fetchIntFund with the LiveData returned by getAccountBalance.
     */
    public LiveData<AccountListWrapper> intFund;

    /**
     * Shared by inquireBill and validatePrepaid, which both go through getWaterBillInquiry, so it
     * holds the reply of whichever of the two ran last.
     */
    public LiveData<InquireResponse> inquiry;
    /**
     * Shared by submitPayment and submitBulkPayment, which both use payWaterBill. A later call
     * replaces the earlier LiveData here, and observers attached to the old one stay on the old
     * one.
     */
    public LiveData<BaseResponse> payment;

    /**
     * One repository per view model instance. Every method sends through it, wrapping its finished
     * JsonObject in a RequestParams2.
     */
    public ApiRepository repository = new ApiRepository();

    /**
     * Asks for the billers of one category. The code argument goes in as Category, Code is a
     * single space and RequestType is BillersList. The nested CustProfile carries eight session
     * fields: CustID, CID, CustMnemonic, SrvID, RID, CustType, CustStatus and RepID, the same
     * block every method here builds. A null code fails the parameter check before the session
     * profile is touched.
     */
    public final LiveData<CategoryResponse> fetchBillers(String code) {

        Intrinsics.checkParameterIsNotNull(code, "code");
        JsonObject request = new JsonObject();
        request.addProperty("RequestType", "BillersList");
        request.addProperty("Category", code);
        request.addProperty("Code", " ");
        JsonObject profile = new JsonObject();
        // Each field reads the session profile afresh and null-checks it. A null at any read
        // throws NullPointerException through Intrinsics.throwNpe, before the repository is ever
        // called, so no half-built request goes out.
        CustomerProfile custProfile = SessionHolder.Companion.getCustProfile();
        if (custProfile == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustID", custProfile.getCustID());
        CustomerProfile custProfile2 = SessionHolder.Companion.getCustProfile();
        if (custProfile2 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CID", custProfile2.getCID());
        CustomerProfile custProfile3 = SessionHolder.Companion.getCustProfile();
        if (custProfile3 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustMnemonic", custProfile3.getCustMnemonic());
        CustomerProfile custProfile4 = SessionHolder.Companion.getCustProfile();
        if (custProfile4 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("SrvID", custProfile4.getSrvID());
        CustomerProfile custProfile5 = SessionHolder.Companion.getCustProfile();
        if (custProfile5 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("RID", custProfile5.getRID());
        CustomerProfile custProfile6 = SessionHolder.Companion.getCustProfile();
        if (custProfile6 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustType", custProfile6.getCustType());
        CustomerProfile custProfile7 = SessionHolder.Companion.getCustProfile();
        if (custProfile7 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustStatus", custProfile7.getCustStatus());
        CustomerProfile custProfile8 = SessionHolder.Companion.getCustProfile();
        if (custProfile8 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("RepID", custProfile8.getRepID());
        request.add("CustProfile", profile);
        // The repository result is stored in billers before the null check. If the repository
        // returns null, billers is left null and the method then throws instead of returning.
        LiveData<CategoryResponse> waterBillCategories = repository.getWaterBillCategories(new RequestParams2(request));
        this.billers = waterBillCategories;
        if (waterBillCategories == null) {
            Intrinsics.throwNpe();
        }
        return waterBillCategories;
    }

    /**
     * Requests the customer's internal fund accounts. Unlike the other requests, it sets no
     * RequestType. Instead a top-level SrvID of IntFund sits beside the nested CustProfile, which
     * has its own SrvID from the session. The two SrvID keys live at different nesting levels, so
     * neither overwrites the other.
     */
    public final LiveData<AccountListWrapper> fetchIntFund() {
        JsonObject request = new JsonObject();
        JsonObject profile = new JsonObject();
        CustomerProfile custProfile = SessionHolder.Companion.getCustProfile();
        if (custProfile == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustID", custProfile.getCustID());
        CustomerProfile custProfile2 = SessionHolder.Companion.getCustProfile();
        if (custProfile2 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CID", custProfile2.getCID());
        CustomerProfile custProfile3 = SessionHolder.Companion.getCustProfile();
        if (custProfile3 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustMnemonic", custProfile3.getCustMnemonic());
        CustomerProfile custProfile4 = SessionHolder.Companion.getCustProfile();
        if (custProfile4 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("SrvID", custProfile4.getSrvID());
        CustomerProfile custProfile5 = SessionHolder.Companion.getCustProfile();
        if (custProfile5 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("RID", custProfile5.getRID());
        CustomerProfile custProfile6 = SessionHolder.Companion.getCustProfile();
        if (custProfile6 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustType", custProfile6.getCustType());
        CustomerProfile custProfile7 = SessionHolder.Companion.getCustProfile();
        if (custProfile7 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustStatus", custProfile7.getCustStatus());
        CustomerProfile custProfile8 = SessionHolder.Companion.getCustProfile();
        if (custProfile8 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("RepID", custProfile8.getRepID());
        request.add("CustProfile", profile);
        request.addProperty("SrvID", "IntFund");
        // Sent through getAccountBalance. As in the other methods, the field is assigned before
        // the null check.
        LiveData<AccountListWrapper> waterBillCategories2 = this.repository.getAccountBalance(new RequestParams2(request));
        this.intFund = waterBillCategories2;
        if (waterBillCategories2 == null) {
            Intrinsics.throwNpe();
        }
        return waterBillCategories2;
    }

    /**
     * Pays a single bill taken from an inquiry result. The request has three parts: Accounts
     * (source account, paidAmt as Amount, fees), Bill (the biller header from the inquiry plus the
     * customer's identity and contact details) and CustProfile. Per-bill values such as fees, bill
     * number and due amount come from element 0 of the inquiry's bill list, so any further bills
     * in that list do not affect this request. Unlike the bulk methods, RequestType BulkPayment is
     * placed inside Bill only, not at the top level. inquireResponse.getBill() is read many times
     * and must be non-null.
     */
    public final LiveData<BaseResponse> submitPayment(InquireResponse inquireResponse, String paidAmt, Accounts accounts) {
        Bill bill;
        ArrayList<Bill> bills2;
        ArrayList<Bill> bills3;
        ArrayList<Bill> bills4;
        ArrayList<Bill> bills5;
        ArrayList<Bill> bills6;
        Bill bill2;
        Bill bill3;
        Bill bill4;
        Intrinsics.checkParameterIsNotNull(inquireResponse, "inquireResponse");
        Intrinsics.checkParameterIsNotNull(paidAmt, "paidAmt");
        Intrinsics.checkParameterIsNotNull(accounts, "accounts");
        JsonObject request = new JsonObject();

        JsonObject params = new JsonObject();
        params.addProperty("AccountNumberFrom", accounts.getAccountNumberFrom());
        params.addProperty("CurrencyFrom", accounts.getCurrencyFrom());
        params.addProperty("Amount", paidAmt);
        // values below are taken from the first bill of the inquiry, if any
        bills6 = inquireResponse.getBill().getBills();
        // If getBills() returns null, or its first element is null, Gson's addProperty writes a
        // JSON null, so the AmountFees key is still present. An empty list is not covered by this
        // check, and get(0) then throws IndexOutOfBoundsException.
        params.addProperty("AmountFees", (bills6 == null || (bill4 = bills6.get(0)) == null) ? null : bill4.getFeesAmt());
        params.addProperty("CurrencyTo", "");
        params.addProperty("LimitFlag", Boolean.valueOf(false));


        JsonObject params1 = new JsonObject();
        params1.addProperty("RequestType", "BulkPayment");
        params1.addProperty("AccessChannel", "INTERNET");
        params1.addProperty("AccountNumberFrom", accounts.getAccountNumberFrom());
        // param2 is another reference to params1, not a copy, so the CustID written through it
        // lands in the Bill block.
        JsonObject param2 = params1;
        CustomerProfile custProfile = SessionHolder.Companion.getCustProfile();
        if (custProfile == null) {
            Intrinsics.throwNpe();
        }
        param2.addProperty("CustID", custProfile.getCustID());
        params1.addProperty("BillerCode", inquireResponse.getBill().getBillerCode());

        params1.addProperty("ServiceType", inquireResponse.getBill().getServiceType());
        params1.addProperty("BillingNo", inquireResponse.getBill().getBillingNo());
        bills5 = inquireResponse.getBill().getBills();
        params1.addProperty("BillNo", (bills5 == null || (bill3 = bills5.get(0)) == null) ? null : bill3.getBillNo());

        params1.addProperty("CustInfoFlag", inquireResponse.getBill().getCustInfoFlag());
        params1.addProperty("IdType", "NAT");
        CustomerProfile custProfile2 = SessionHolder.Companion.getCustProfile();
        if (custProfile2 == null) {
            Intrinsics.throwNpe();
        }
        // ID comes from getDocNo here and in both inquiry requests, whereas submitBulkPayment and
        // submitAuthorizedPayment send getNationalityID.
        params1.addProperty("ID", custProfile2.getDocNo());
        CustomerProfile custProfile3 = SessionHolder.Companion.getCustProfile();
        if (custProfile3 == null) {
            Intrinsics.throwNpe();
        }
        params1.addProperty("Name", custProfile3.getEName());
        CustomerProfile custProfile4 = SessionHolder.Companion.getCustProfile();
        if (custProfile4 == null) {
            Intrinsics.throwNpe();
        }
        params1.addProperty("Phone", custProfile4.getMobileNumber());
        CustomerProfile custProfile5 = SessionHolder.Companion.getCustProfile();
        if (custProfile5 == null) {
            Intrinsics.throwNpe();
        }
        params1.addProperty("Address", custProfile5.getAddress1());
        CustomerProfile custProfile6 = SessionHolder.Companion.getCustProfile();
        if (custProfile6 == null) {
            Intrinsics.throwNpe();
        }
        params1.addProperty("eMail", custProfile6.getEMail());
        params1.addProperty("Nation", "SY");

        bills4 = inquireResponse.getBill().getBills();
        params1.addProperty("DueAmount", (bills4 == null || (bill2 = bills4.get(0)) == null) ? null : bill2.getDueAmount());
        bills3 = inquireResponse.getBill().getBills();
        // This first PaidAmount, the first bill's due amount, is only temporary. JsonObject keeps
        // one value per key, and the addProperty with the same key further down replaces it.
        params1.addProperty("PaidAmount", (bills3 == null || (bill = bills3.get(0)) == null) ? null : bill.getDueAmount());
        bills2 = inquireResponse.getBill().getBills();
        // The bill variable from the line above is reused for the fees lookup. The same null and
        // empty-list rules apply as for AmountFees.
        params1.addProperty("Fees", (bills2 == null || (bill = bills2.get(0)) == null) ? null : bill.getFeesAmt());
        params1.addProperty("Currency", accounts.getCurrencyFrom());
        params1.addProperty("Currency", accounts.getCurrencyFrom());
        params1.addProperty("PaymentMethod", "ACTDEB");
        params1.addProperty("SendSMSFlag", "N");
        params1.addProperty("MSGLang", "EN");

        params1.addProperty("DateFlag", inquireResponse.getBill().getDateFlag());
        params1.addProperty("InqRefNo", inquireResponse.getBill().getInqRefNo());
        // Replaces the PaidAmount written earlier, so the Bill block ends up carrying the caller's
        // paidAmt string, the same value sent as Accounts.Amount.
        params1.addProperty("PaidAmount", paidAmt);

        JsonObject params2 = new JsonObject();
        CustomerProfile custProfile7 = SessionHolder.Companion.getCustProfile();
        if (custProfile7 == null) {
            Intrinsics.throwNpe();
        }
        params2.addProperty("CustID", custProfile7.getCustID());
        CustomerProfile custProfile8 = SessionHolder.Companion.getCustProfile();
        if (custProfile8 == null) {
            Intrinsics.throwNpe();
        }
        params2.addProperty("CID", custProfile8.getCID());
        CustomerProfile custProfile9 = SessionHolder.Companion.getCustProfile();
        if (custProfile9 == null) {
            Intrinsics.throwNpe();
        }
        params2.addProperty("CustMnemonic", custProfile9.getCustMnemonic());
        CustomerProfile custProfile10 = SessionHolder.Companion.getCustProfile();
        if (custProfile10 == null) {
            Intrinsics.throwNpe();
        }
        params2.addProperty("SrvID", custProfile10.getSrvID());
        CustomerProfile custProfile11 = SessionHolder.Companion.getCustProfile();
        if (custProfile11 == null) {
            Intrinsics.throwNpe();
        }
        params2.addProperty("RID", custProfile11.getRID());
        CustomerProfile custProfile12 = SessionHolder.Companion.getCustProfile();
        if (custProfile12 == null) {
            Intrinsics.throwNpe();
        }
        params2.addProperty("CustType", custProfile12.getCustType());
        CustomerProfile custProfile13 = SessionHolder.Companion.getCustProfile();
        if (custProfile13 == null) {
            Intrinsics.throwNpe();
        }
        params2.addProperty("CustStatus", custProfile13.getCustStatus());
        CustomerProfile custProfile14 = SessionHolder.Companion.getCustProfile();
        if (custProfile14 == null) {
            Intrinsics.throwNpe();
        }
        params2.addProperty("RepID", custProfile14.getRepID());

        request.add("Bill", params1);
        request.add("CustProfile", params2);
        request.add("Accounts", params);
        // Uses the same repository call as submitBulkPayment; only the request body differs. The
        // result goes into payment before the null check.
        LiveData<BaseResponse> waterBill = repository.payWaterBill(new RequestParams2(request));
        this.payment = waterBill;
        if (waterBill == null) {
            Intrinsics.throwNpe();
        }
        return waterBill;
    }

    /**
     * Pays several bills of one biller in one request. billeList supplies both the totals summed
     * in the loop and the Bills array, which Gson serializes from the Bill objects themselves, so
     * every field a Bill holds is sent as it stands. billerCode comes from the caller, while
     * ServiceType, BillingNo, the dates and InqRefNo still come from inquireResponse.getBill(). An
     * empty list passes: both totals stay 0.0 and Bills becomes an empty array.
     */
    public final LiveData<BaseResponse> submitBulkPayment(InquireResponse inquireResponse, String paidAmt, Accounts accounts, ArrayList<Bill> billeList, String billerCode) {
        Intrinsics.checkParameterIsNotNull(inquireResponse, "inquireResponse");
        Intrinsics.checkParameterIsNotNull(paidAmt, "paidAmt");
        Intrinsics.checkParameterIsNotNull(accounts, "accounts");
        Intrinsics.checkParameterIsNotNull(billeList, "billeList");
        Intrinsics.checkParameterIsNotNull(billerCode, "billerCode");
        // The sums are kept as double, so decimal amounts carry binary rounding. Bills of 0.1 and
        // 0.2 give 0.30000000000000004, and that exact text is what String.valueOf later sends.
        double totalFees = 0.0;
        double totalDue = 0.0;
        // sum due amounts and fees over the selected bills
        Iterator<Bill> it = billeList.iterator();
        // Worked example: two bills with no paid amount, dues "10.5" and "4.5", fees "1" and
        // null. That gives totalDue 15.0 and totalFees 1.0. Bill.PaidAmount is then sent as the
        // string "16.0".
        while (it.hasNext()) {
            Bill item = it.next();
            CharSequence currencyText = item.getPaidAmt();
            // The XOR with true negates the check: the paid amount typed for the bill is used when it is
            // non-empty, otherwise the raw due amount.
            if (true ^ (currencyText == null || currencyText.length() == 0)) {
                // The paid amount must be plain decimal text. Anything Double.parseDouble
                // cannot read throws NumberFormatException and aborts the whole request.
                totalDue += Double.parseDouble(String.valueOf(item.getPaidAmt()));
            } else {
                String dueAmount = item.getDueAmount();
                // A null due amount counts as 0. An empty due-amount string is not caught here,
                // and parseDouble throws NumberFormatException on it.
                totalDue += dueAmount != null ? Double.parseDouble(dueAmount) : 0.0d;
            }
            String fees = item.getFeesAmt();
            // Fees are added for every bill, whether or not a paid amount was typed for it. A null
            // fee counts as 0, and non-numeric fee text throws NumberFormatException.
            totalFees += fees != null ? Double.parseDouble(fees) : 0.0;
        }

        JsonObject request = new JsonObject();
        JsonObject params = new JsonObject();
        params.addProperty("AccountNumberFrom", accounts.getAccountNumberFrom());
        params.addProperty("CurrencyFrom", accounts.getCurrencyFrom());
        // Amount is the caller's paidAmt string, not one of the computed totals. The totals appear
        // beside it as JSON numbers.
        params.addProperty("Amount", paidAmt);
        // addProperty with a double writes a JSON number, so a fee total of 1.0 goes out as 1.0,
        // not as a string.
        params.addProperty("AmountFees", totalFees);
        params.addProperty("CurrencyTo", "");
        params.addProperty("LimitFlag", false);
        params.addProperty("AccountFrom", accounts.getAccountNumberFrom());
        params.addProperty("FeesAmount", totalFees);
        // PaidAmt and PaidAmount in Accounts hold totalDue without fees. The fees travel
        // separately in AmountFees and FeesAmount.
        params.addProperty("PaidAmt", totalDue);
        params.addProperty("PaidAmount", totalDue);

        JsonObject Bills = new JsonObject();
        // DueAmt, like DueAmount further down, carries the summed totalDue as a number.
        Bills.addProperty("DueAmt", totalDue);

        CustomerProfile custProfile = SessionHolder.Companion.getCustProfile();
        if (custProfile == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("MobileNo", custProfile.getMobileNumber());
        Bills.addProperty("AccessChannel", "INTERNET");
        Bills.addProperty("AccountNumberFrom", accounts.getAccountNumberFrom());
        CustomerProfile custProfile2 = SessionHolder.Companion.getCustProfile();
        if (custProfile2 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("CustID", custProfile2.getCustID());
        Bills.addProperty("BillerCode", billerCode);
        Bills.addProperty("ServiceType", inquireResponse.getBill().getServiceType());
        Bills.addProperty("BillingNo", inquireResponse.getBill().getBillingNo());
        // BillNo is empty at this level; the per-bill data travels in the Bills array added below.
        Bills.addProperty("BillNo", "");
        Bills.addProperty("CustInfoFlag", inquireResponse.getBill().getCustInfoFlag());
        Bills.addProperty("IdType", "NAT");
        CustomerProfile custProfile3 = SessionHolder.Companion.getCustProfile();
        if (custProfile3 == null) {
            Intrinsics.throwNpe();
        }
        // ID is taken from getNationalityID here, not from getDocNo as in submitPayment and the
        // inquiry requests.
        Bills.addProperty("ID", custProfile3.getNationalityID());
        CustomerProfile custProfile4 = SessionHolder.Companion.getCustProfile();
        if (custProfile4 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("Name", custProfile4.getEName());
        CustomerProfile custProfile5 = SessionHolder.Companion.getCustProfile();
        if (custProfile5 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("Phone", custProfile5.getMobileNumber());
        CustomerProfile custProfile6 = SessionHolder.Companion.getCustProfile();
        if (custProfile6 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("Address", custProfile6.getAddress1());
        CustomerProfile custProfile7 = SessionHolder.Companion.getCustProfile();
        if (custProfile7 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("eMail", custProfile7.getEMail());
        Bills.addProperty("Nation", "SY");

        Bills.addProperty("DueAmount", totalDue);
        // Unlike DueAmount and Fees next to it, which are JSON numbers, this total of dues plus
        // fees is sent as a string.
        Bills.addProperty("PaidAmount", String.valueOf(totalDue + totalFees));

        Bills.addProperty("Fees", totalFees);
        Bills.addProperty("Currency", accounts.getCurrencyFrom());
        Bills.addProperty("Currency", accounts.getCurrencyFrom());
        Bills.addProperty("PaymentMethod", "ACTDEB");
        Bills.addProperty("SendSMSFlag", "N");
        Bills.addProperty("MSGLang", "EN");
        Bills.addProperty("DateFlag", inquireResponse.getBill().getDateFlag());
        Bills.addProperty("InqRefNo", inquireResponse.getBill().getInqRefNo());
        Bills.addProperty("StartDate", inquireResponse.getBill().getStartDt());
        Bills.addProperty("EndDate", inquireResponse.getBill().getEndDt());
        Bills.addProperty("IncPayments", inquireResponse.getBill().getIncPayments());
        // billeList has passed the null check, so toJsonTree returns a JsonArray and
        // getAsJsonArray succeeds. Each element is built by reflection from the Bill's own fields,
        // including any paid amount typed for it.
        JsonElement gsonBills = new GsonBuilder().create().toJsonTree(billeList);
        Bills.add("Bills", gsonBills.getAsJsonArray());

        JsonObject Profile = new JsonObject();
        CustomerProfile custProfile8 = SessionHolder.Companion.getCustProfile();
        if (custProfile8 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("CustID", custProfile8.getCustID());
        CustomerProfile custProfile9 = SessionHolder.Companion.getCustProfile();
        if (custProfile9 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("CID", custProfile9.getCID());
        CustomerProfile custProfile10 = SessionHolder.Companion.getCustProfile();
        if (custProfile10 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("CustMnemonic", custProfile10.getCustMnemonic());
        CustomerProfile custProfile11 = SessionHolder.Companion.getCustProfile();
        if (custProfile11 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("SrvID", custProfile11.getSrvID());
        CustomerProfile custProfile12 = SessionHolder.Companion.getCustProfile();
        if (custProfile12 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("RID", custProfile12.getRID());
        CustomerProfile custProfile13 = SessionHolder.Companion.getCustProfile();
        if (custProfile13 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("CustType", custProfile13.getCustType());
        CustomerProfile custProfile14 = SessionHolder.Companion.getCustProfile();
        if (custProfile14 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("CustStatus", custProfile14.getCustStatus());
        CustomerProfile custProfile15 = SessionHolder.Companion.getCustProfile();
        if (custProfile15 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("RepID", custProfile15.getRepID());

        request.add("Bill", Bills);
        request.add("CustProfile", Profile);
        request.add("Accounts", params);
        // Here, unlike in submitPayment, RequestType BulkPayment is set at the top level of the
        // request rather than inside Bill.
        request.addProperty("RequestType", "BulkPayment");
        LiveData<BaseResponse> payWaterBill = repository.payWaterBill(new RequestParams2(request));
        payment = payWaterBill;
        if (payWaterBill == null) {
            Intrinsics.throwNpe();
        }
        return payWaterBill;
    }

    /**
     * Fetches the bill categories. The request holds only RequestType Category and the eight-field
     * CustProfile. It goes through getWaterBillPayment, and its reply is stored in categories.
     */
    public final LiveData<BillPaymentResponse> fetchCategories() {
        JsonObject request = new JsonObject();
        request.addProperty("RequestType", "Category");
        JsonObject profile = new JsonObject();
        CustomerProfile custProfile = SessionHolder.Companion.getCustProfile();
        if (custProfile == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustID", custProfile.getCustID());
        CustomerProfile custProfile2 = SessionHolder.Companion.getCustProfile();
        if (custProfile2 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CID", custProfile2.getCID());
        CustomerProfile custProfile3 = SessionHolder.Companion.getCustProfile();
        if (custProfile3 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustMnemonic", custProfile3.getCustMnemonic());
        CustomerProfile custProfile4 = SessionHolder.Companion.getCustProfile();
        if (custProfile4 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("SrvID", custProfile4.getSrvID());
        CustomerProfile custProfile5 = SessionHolder.Companion.getCustProfile();
        if (custProfile5 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("RID", custProfile5.getRID());
        CustomerProfile custProfile6 = SessionHolder.Companion.getCustProfile();
        if (custProfile6 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustType", custProfile6.getCustType());
        CustomerProfile custProfile7 = SessionHolder.Companion.getCustProfile();
        if (custProfile7 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustStatus", custProfile7.getCustStatus());
        CustomerProfile custProfile8 = SessionHolder.Companion.getCustProfile();
        if (custProfile8 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("RepID", custProfile8.getRepID());
        request.add("CustProfile", profile);
        LiveData<BillPaymentResponse> waterBillPayment = repository.getWaterBillPayment(new RequestParams2(request));
        categories = waterBillPayment;
        if (waterBillPayment == null) {
            Intrinsics.throwNpe();
        }
        return waterBillPayment;
    }


    /**
     * Looks up the bills owed for one billing number. The request carries the biller fields and
     * the date window (fromdate, todate, dateflag), plus IncPayments, exactly as passed. The
     * customer's identity and contact fields appear twice: flat at the top level and again as the
     * nested CustProfile. Any null argument fails its parameter check before the JSON is built.
     */
    public final LiveData<InquireResponse> inquireBill(String billerCode, String billerNumber, String billerNo, String serviceType, String billingNo, String fromdate, String todate, String dateflag, String IncPayments) {
        Intrinsics.checkParameterIsNotNull(billerCode, "billerCode");
        Intrinsics.checkParameterIsNotNull(billerNumber, "billerNumber");
        Intrinsics.checkParameterIsNotNull(billerNo, "billerNo");
        Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        Intrinsics.checkParameterIsNotNull(billingNo, "billingNo");
        Intrinsics.checkParameterIsNotNull(fromdate, "fromdate");
        Intrinsics.checkParameterIsNotNull(todate, "todate");
        Intrinsics.checkParameterIsNotNull(dateflag, "dateflag");
        Intrinsics.checkParameterIsNotNull(IncPayments, "IncPayments");
        JsonObject request = new JsonObject();
        request.addProperty("RequestType", "BillInquiry");
        request.addProperty("BillerCode", billerCode);
        request.addProperty("BillingNo", billingNo);
        // BillNo always goes out as an empty string in this request.
        request.addProperty("BillNo", "");
        request.addProperty("ServiceType", serviceType);
        request.addProperty("IdType", "NAT");
        CustomerProfile custProfile = SessionHolder.Companion.getCustProfile();
        if (custProfile == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("CustID", custProfile.getCustID());
        CustomerProfile custProfile2 = SessionHolder.Companion.getCustProfile();
        if (custProfile2 == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("ID", custProfile2.getDocNo());
        request.addProperty("Nation", "SY");
        CustomerProfile custProfile3 = SessionHolder.Companion.getCustProfile();
        if (custProfile3 == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("Name", custProfile3.getEName());
        // CustInfoFlag is the literal EN here, while validatePrepaid sends Y. The payment methods
        // copy whatever flag the inquiry reply's bill returned.
        request.addProperty("CustInfoFlag", "EN");
        request.addProperty("IncPayments", IncPayments);
        request.addProperty("DateFlag", dateflag);
        // The dates are passed through as the caller's strings with no parsing or validation, so
        // their format is whatever the caller supplies.
        request.addProperty("FromDate", fromdate);
        request.addProperty("ToDate", todate);
        CustomerProfile custProfile4 = SessionHolder.Companion.getCustProfile();
        if (custProfile4 == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("Phone", custProfile4.getMobileNumber());
        CustomerProfile custProfile5 = SessionHolder.Companion.getCustProfile();
        if (custProfile5 == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("Address", custProfile5.getAddress1());
        CustomerProfile custProfile6 = SessionHolder.Companion.getCustProfile();
        if (custProfile6 == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("eMail", custProfile6.getEMail());

        JsonObject profile = new JsonObject();

        CustomerProfile custProfile7 = SessionHolder.Companion.getCustProfile();
        if (custProfile7 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustID", custProfile7.getCustID());
        CustomerProfile custProfile8 = SessionHolder.Companion.getCustProfile();
        if (custProfile8 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CID", custProfile8.getCID());
        CustomerProfile custProfile9 = SessionHolder.Companion.getCustProfile();
        if (custProfile9 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustMnemonic", custProfile9.getCustMnemonic());
        CustomerProfile custProfile10 = SessionHolder.Companion.getCustProfile();
        if (custProfile10 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("SrvID", custProfile10.getSrvID());
        CustomerProfile custProfile11 = SessionHolder.Companion.getCustProfile();
        if (custProfile11 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("RID", custProfile11.getRID());
        CustomerProfile custProfile12 = SessionHolder.Companion.getCustProfile();
        if (custProfile12 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustType", custProfile12.getCustType());
        CustomerProfile custProfile13 = SessionHolder.Companion.getCustProfile();
        if (custProfile13 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustStatus", custProfile13.getCustStatus());
        CustomerProfile custProfile14 = SessionHolder.Companion.getCustProfile();
        if (custProfile14 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("RepID", custProfile14.getRepID());
        request.add("CustProfile", profile);
        // The reply replaces inquiry, the same field validatePrepaid writes.
        LiveData<InquireResponse> waterBillInquiry = repository.getWaterBillInquiry(new RequestParams2(request));
        inquiry = waterBillInquiry;
        if (waterBillInquiry == null) {
            Intrinsics.throwNpe();
        }
        return waterBillInquiry;
    }

    /**
     * Validates a prepaid purchase through the inquiry endpoint. It sends RequestType
     * PrepaidValidation with BillingNo filled from billerNumber, the PrePaid and Denomination
     * strings, and a fixed PaidAmount. It also sends the same flat customer fields and nested
     * CustProfile as inquireBill. Because it reuses getWaterBillInquiry, its reply has the
     * InquireResponse type that the payment methods take.
     */
    public final LiveData<InquireResponse> validatePrepaid(String billerCode, String billerNumber, String serviceType, String prePaid, String denomination) {
        Intrinsics.checkParameterIsNotNull(billerCode, "billerCode");
        Intrinsics.checkParameterIsNotNull(billerNumber, "billerNumber");
        Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        Intrinsics.checkParameterIsNotNull(prePaid, "prePaid");
        Intrinsics.checkParameterIsNotNull(denomination, "denomination");
        JsonObject request = new JsonObject();
        request.addProperty("RequestType", "PrepaidValidation");
        request.addProperty("BillerCode", billerCode);
        // Unlike inquireBill, which fills BillingNo from its billingNo parameter, this method
        // fills it from billerNumber.
        request.addProperty("BillingNo", billerNumber);
        request.addProperty("ServiceType", serviceType);
        request.addProperty("PrePaid", prePaid);

        request.addProperty("Denomination", denomination);
        CustomerProfile custProfile = SessionHolder.Companion.getCustProfile();
        if (custProfile == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("CustID", custProfile.getCustID());
        CustomerProfile custProfile2 = SessionHolder.Companion.getCustProfile();
        if (custProfile2 == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("ID", custProfile2.getDocNo());
        request.addProperty("Nation", "SY");
        CustomerProfile custProfile3 = SessionHolder.Companion.getCustProfile();
        if (custProfile3 == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("Name", custProfile3.getEName());
        // PaidAmount is the string "0", not a JSON number.
        request.addProperty("PaidAmount", "0");
        request.addProperty("CustInfoFlag", "Y");
        CustomerProfile custProfile4 = SessionHolder.Companion.getCustProfile();
        if (custProfile4 == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("Phone", custProfile4.getMobileNumber());
        CustomerProfile custProfile5 = SessionHolder.Companion.getCustProfile();
        if (custProfile5 == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("Address", custProfile5.getAddress1());
        CustomerProfile custProfile6 = SessionHolder.Companion.getCustProfile();
        if (custProfile6 == null) {
            Intrinsics.throwNpe();
        }
        request.addProperty("eMail", custProfile6.getEMail());

        JsonObject profile = new JsonObject();

        CustomerProfile custProfile7 = SessionHolder.Companion.getCustProfile();
        if (custProfile7 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustID", custProfile7.getCustID());
        CustomerProfile custProfile8 = SessionHolder.Companion.getCustProfile();
        if (custProfile8 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CID", custProfile8.getCID());
        CustomerProfile custProfile9 = SessionHolder.Companion.getCustProfile();
        if (custProfile9 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustMnemonic", custProfile9.getCustMnemonic());
        CustomerProfile custProfile10 = SessionHolder.Companion.getCustProfile();
        if (custProfile10 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("SrvID", custProfile10.getSrvID());
        CustomerProfile custProfile11 = SessionHolder.Companion.getCustProfile();
        if (custProfile11 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("RID", custProfile11.getRID());
        CustomerProfile custProfile12 = SessionHolder.Companion.getCustProfile();
        if (custProfile12 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustType", custProfile12.getCustType());
        CustomerProfile custProfile13 = SessionHolder.Companion.getCustProfile();
        if (custProfile13 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("CustStatus", custProfile13.getCustStatus());
        CustomerProfile custProfile14 = SessionHolder.Companion.getCustProfile();
        if (custProfile14 == null) {
            Intrinsics.throwNpe();
        }
        profile.addProperty("RepID", custProfile14.getRepID());
        request.add("CustProfile", profile);
        LiveData<InquireResponse> waterBillInquiry = repository.getWaterBillInquiry(new RequestParams2(request));
        inquiry = waterBillInquiry;
        if (waterBillInquiry == null) {
            Intrinsics.throwNpe();
        }
        return waterBillInquiry;
    }

    /**
     * Sends a multi-bill payment together with a one-time authorization. It builds the same Bill,
     * CustProfile and Accounts blocks as submitBulkPayment and adds SEP_Desc to Bill. It also adds
     * an Authenticate block with UTR and PIN from the OTPResponse. The request goes through
     * payWaterBillOnline, and its LiveData is kept in authorizedPayment.
     */
    public final LiveData<BaseResponse> submitAuthorizedPayment(InquireResponse inquireResponse, String paidAmt, Accounts accounts, OTPResponse authenticate, String billerCode, ArrayList<Bill> billeList, String SEP_Desc) {
        Intrinsics.checkParameterIsNotNull(inquireResponse, "inquireResponse");
        Intrinsics.checkParameterIsNotNull(paidAmt, "paidAmt");
        Intrinsics.checkParameterIsNotNull(accounts, "accounts");
        Intrinsics.checkParameterIsNotNull(authenticate, "authenticate");
        Intrinsics.checkParameterIsNotNull(billerCode, "billerCode");
        Intrinsics.checkParameterIsNotNull(billeList, "billeList");
        Intrinsics.checkParameterIsNotNull(SEP_Desc, "SEP_Desc");
        // The same summing rules apply as in submitBulkPayment: the paid amount is preferred over
        // due amount, null counts as 0, and non-numeric text throws NumberFormatException.
        double totalDue = 0.0;
        double totalFees = 0.0;
        // sum due amounts and fees over the selected bills
        Iterator<Bill> it = billeList.iterator();
        while (it.hasNext()) {
            Bill item = it.next();
            CharSequence currencyText = item.getPaidAmt();
            if (true ^ (currencyText == null || currencyText.length() == 0)) {
                totalDue += Double.parseDouble(String.valueOf(item.getPaidAmt()));
            } else {
                String dueAmount = item.getDueAmount();
                totalDue += dueAmount != null ? Double.parseDouble(dueAmount) : 0.0d;
            }
            String fees = item.getFeesAmt();
            totalFees += fees != null ? Double.parseDouble(fees) : 0.0;
        }

        JsonObject request = new JsonObject();

        JsonObject params = new JsonObject();
        JsonObject authentication = new JsonObject();
        // getAuthenticate() is called twice and must return non-null each time; otherwise a
        // NullPointerException is thrown before anything is sent.
        authentication.addProperty("UTR", authenticate.getAuthenticate().getUTR());
        authentication.addProperty("PIN", authenticate.getAuthenticate().getPIN());

        params.addProperty("AccountNumberFrom", accounts.getAccountNumberFrom());
        params.addProperty("CurrencyFrom", accounts.getCurrencyFrom());
        // Amount here is the computed totalDue as a JSON number, whereas submitBulkPayment sends
        // the caller's paidAmt string.
        params.addProperty("Amount", totalDue);
        params.addProperty("AmountFees", totalFees);
        params.addProperty("CurrencyTo", "");
        params.addProperty("LimitFlag", false);
        params.addProperty("AccountFrom", accounts.getAccountNumberFrom());
        params.addProperty("FeesAmount", totalFees);
        // PaidAmt is dues plus fees as a string. For example, dues of 20 and fees of 2 give
        // "22.0".
        params.addProperty("PaidAmt", String.valueOf(totalDue + totalFees));

        JsonObject Bills = new JsonObject();
        CustomerProfile custProfile = SessionHolder.Companion.getCustProfile();
        if (custProfile == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("MobileNo", custProfile.getMobileNumber());
        // RequestType BulkPayment appears twice in this request: inside Bill and again at the top
        // level.
        Bills.addProperty("RequestType", "BulkPayment");
        Bills.addProperty("AccessChannel", "INTERNET");
        Bills.addProperty("AccountNumberFrom", accounts.getAccountNumberFrom());
        CustomerProfile custProfile2 = SessionHolder.Companion.getCustProfile();
        if (custProfile2 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("CustID", custProfile2.getCustID());
        Bills.addProperty("BillerCode", billerCode);
        Bills.addProperty("ServiceType", inquireResponse.getBill().getServiceType());
        Bills.addProperty("BillingNo", inquireResponse.getBill().getBillingNo());
        Bills.addProperty("BillNo", "");
        Bills.addProperty("CustInfoFlag", inquireResponse.getBill().getCustInfoFlag());
        Bills.addProperty("IdType", "NAT");
        CustomerProfile custProfile3 = SessionHolder.Companion.getCustProfile();
        if (custProfile3 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("ID", custProfile3.getNationalityID());
        CustomerProfile custProfile4 = SessionHolder.Companion.getCustProfile();
        if (custProfile4 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("Name", custProfile4.getEName());
        CustomerProfile custProfile5 = SessionHolder.Companion.getCustProfile();
        if (custProfile5 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("Phone", custProfile5.getMobileNumber());
        CustomerProfile custProfile6 = SessionHolder.Companion.getCustProfile();
        if (custProfile6 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("Address", custProfile6.getAddress1());
        CustomerProfile custProfile7 = SessionHolder.Companion.getCustProfile();
        if (custProfile7 == null) {
            Intrinsics.throwNpe();
        }
        Bills.addProperty("eMail", custProfile7.getEMail());
        Bills.addProperty("Nation", "SY");

        Bills.addProperty("DueAmount", totalDue);
        // DueAmount and DueAmt both carry totalDue as numbers. PaidAmount then adds totalFees and
        // is sent as a string.
        Bills.addProperty("DueAmt", totalDue);
        Bills.addProperty("PaidAmount", String.valueOf(totalDue + totalFees));
        Bills.addProperty("Fees", totalFees);
        Bills.addProperty("Currency", accounts.getCurrencyFrom());
        Bills.addProperty("Currency", accounts.getCurrencyFrom());
        Bills.addProperty("PaymentMethod", "ACTDEB");
        Bills.addProperty("SendSMSFlag", "N");
        Bills.addProperty("MSGLang", "EN");
        Bills.addProperty("DateFlag", inquireResponse.getBill().getDateFlag());
        Bills.addProperty("InqRefNo", inquireResponse.getBill().getInqRefNo());
        Bills.addProperty("StartDate", inquireResponse.getBill().getStartDt());
        Bills.addProperty("EndDate", inquireResponse.getBill().getEndDt());
        Bills.addProperty("IncPayments", inquireResponse.getBill().getIncPayments());
        // the result of this replace is not used; the description is sent unchanged
        StringsKt.replace(SEP_Desc, "##", "##", false);
        Bills.addProperty("SEP_Desc", SEP_Desc);
        // The Bills array serializes the same billeList the totals were summed from, each element
        // built by reflection from the Bill's fields.
        JsonElement gsonBills = new GsonBuilder().create().toJsonTree(billeList);
        Bills.add("Bills", gsonBills.getAsJsonArray());

        JsonObject Profile = new JsonObject();
        CustomerProfile custProfile8 = SessionHolder.Companion.getCustProfile();
        if (custProfile8 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("CustID", custProfile8.getCustID());
        CustomerProfile custProfile9 = SessionHolder.Companion.getCustProfile();
        if (custProfile9 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("CID", custProfile9.getCID());
        CustomerProfile custProfile10 = SessionHolder.Companion.getCustProfile();
        if (custProfile10 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("CustMnemonic", custProfile10.getCustMnemonic());
        CustomerProfile custProfile11 = SessionHolder.Companion.getCustProfile();
        if (custProfile11 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("SrvID", custProfile11.getSrvID());
        CustomerProfile custProfile12 = SessionHolder.Companion.getCustProfile();
        if (custProfile12 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("RID", custProfile12.getRID());
        CustomerProfile custProfile13 = SessionHolder.Companion.getCustProfile();
        if (custProfile13 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("CustType", custProfile13.getCustType());
        CustomerProfile custProfile14 = SessionHolder.Companion.getCustProfile();
        if (custProfile14 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("CustStatus", custProfile14.getCustStatus());
        CustomerProfile custProfile15 = SessionHolder.Companion.getCustProfile();
        if (custProfile15 == null) {
            Intrinsics.throwNpe();
        }
        Profile.addProperty("RepID", custProfile15.getRepID());

        request.add("Bill", Bills);
        request.add("CustProfile", Profile);
        request.add("Accounts", params);
        request.add("Authenticate", authentication);
        request.addProperty("RequestType", "BulkPayment");
        // payWaterBillOnline is called only here. Its result goes into authorizedPayment before
        // the null check, so a null from the repository is stored and then throws.
        LiveData<BaseResponse> waterBillOnline = repository.payWaterBillOnline(new RequestParams2(request));
        authorizedPayment = waterBillOnline;
        if (waterBillOnline == null) {
            Intrinsics.throwNpe();
        }
        return waterBillOnline;
    }

}

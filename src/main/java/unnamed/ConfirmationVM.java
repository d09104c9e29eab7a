package unnamed;

import android.a2a.com.bso.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.model.responses.Account;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Builds JSON request bodies for transfers and statements from the session profile and passes them
 * to the repository. Each call replaces the matching LiveData field.
 */
public final class ConfirmationVM extends BaseViewModel {
    public ApiRepository repository;
    public LiveData<BaseResponse> statementResult;
    public LiveData<BaseResponse> transferResult;

    /**
     * Adds one Accounts entry per TransferItem, in list order. An empty list sends an empty
     * Accounts array. Every argument except beneficiary must be non-null.
     */
    public final LiveData<BaseResponse> submitBulkTransfer(boolean beneficiary, String period, String count, String startDate, ArrayList<TransferItem> req, String reason) {
        Intrinsics.checkParameterIsNotNull(period, "period");
        Intrinsics.checkParameterIsNotNull(count, "count");
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(req, "req");
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        RequestParams2 params = new RequestParams2();
        RequestParams2 custProfile = new RequestParams2();
        JsonArray accounts = new JsonArray();


        // The size is read once, so req must not change while the loop runs.
        int total=req.size();

        for (int i = 0; i < total; i++) {
            RequestParams2 reqParams = new RequestParams2();
            reqParams.addProperty("AccountNumberFrom", req.get(i).getAccountNumberFrom());
            reqParams.addProperty("AccountNumberTo", req.get(i).getAccountNumberTo());
            reqParams.addProperty("Amount", req.get(i).getAmount());
            reqParams.addProperty("CurrencyFrom", req.get(i).getCurrencyFrom());
            reqParams.addProperty("CurrencyTo", req.get(i).getCurrencyTo());
            // Only transfers send Trusted. The statement request below leaves it out.
            reqParams.addProperty("Trusted", req.get(i).getTrusted());
            accounts.add(reqParams);
        }

        params.addProperty("Period", period);
        params.addProperty("Count", count);
        params.addProperty("StartDate", startDate);
        // StepNumber is always 1 here.
        params.addProperty("StepNumber", Integer.valueOf(1));
        params.addProperty("Purpose", reason);
        custProfile.addProperty("CustID", SessionHolder.getCustProfile().getCustID());
        custProfile.addProperty("CID", SessionHolder.getCustProfile().getCID());
        custProfile.addProperty("RID", SessionHolder.getCustProfile().getRID());
        params.add("Accounts", accounts);
        params.add("CustProfile", custProfile);
        // The body is cached as the last request before the repository call is made.
        UtilityCacheData.getInstance().setLastRequest(params);

        // A new LiveData replaces the old one on every call. Observers of an earlier result do not
        // see later ones.
        this.transferResult = repository.externalFundTransfer(beneficiary, params);
        return (this.transferResult);
    }

    /**
     * Uses the same Accounts shape as a transfer but without Trusted, and sends no StepNumber or
     * Purpose. The CustProfile carries more profile fields. This body is not cached as the last
     * request.
     */
    public final LiveData<BaseResponse> fetchAccountStatement(String period, String count, String startDate, ArrayList<TransferItem> req) {
        Intrinsics.checkParameterIsNotNull(period, "period");
        Intrinsics.checkParameterIsNotNull(count, "count");
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(req, "req");
        RequestParams2 params = new RequestParams2();
        RequestParams2 custProfile = new RequestParams2();
        JsonArray accounts = new JsonArray();
        int total=req.size();

        for (int i = 0; i < total; i++) {
            RequestParams2 reqParams = new RequestParams2();
            reqParams.addProperty("AccountNumberFrom", req.get(i).getAccountNumberFrom());
            reqParams.addProperty("AccountNumberTo", req.get(i).getAccountNumberTo());
            reqParams.addProperty("Amount", req.get(i).getAmount());
            reqParams.addProperty("CurrencyFrom", req.get(i).getCurrencyFrom());
            reqParams.addProperty("CurrencyTo", req.get(i).getCurrencyTo());
            accounts.add(reqParams);
        }

        params.addProperty("Period", period);
        params.addProperty("Count", count);
        params.addProperty("StartDate", startDate);
        custProfile.addProperty("CustID", SessionHolder.getCustProfile().getCustID());
        custProfile.addProperty("CID", SessionHolder.getCustProfile().getCID());
        custProfile.addProperty("CustMnemonic", SessionHolder.getCustProfile().getCustMnemonic());
        custProfile.addProperty("SrvID", SessionHolder.getCustProfile().getSrvID());
        custProfile.addProperty("RID", SessionHolder.getCustProfile().getRID());
        custProfile.addProperty("CustType", SessionHolder.getCustProfile().getCustType());
        custProfile.addProperty("CustStatus", SessionHolder.getCustProfile().getCustStatus());
        custProfile.addProperty("RepID", SessionHolder.getCustProfile().getRepID());
        params.add("Accounts", accounts);
        params.add("CustProfile", custProfile);
        this.statementResult = this.repository.getInternalFundTransfer(params);
        return this.statementResult;
    }

    /**
     * Sends exactly one Accounts entry built from fromAccount and the given target and amount.
     */
    public final LiveData<BaseResponse> transfer(boolean external, String period, String count, String startDate, Account fromAccount, String reason, String AccountNumberTo, String amount) {
        Intrinsics.checkParameterIsNotNull(period, "period");
        Intrinsics.checkParameterIsNotNull(count, "count");
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(fromAccount, "fromAccount");
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        Intrinsics.checkParameterIsNotNull(AccountNumberTo, "AccountNumberTo");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        RequestParams2 params = new RequestParams2();
        RequestParams2 custProfile = new RequestParams2();
        JsonArray accounts = new JsonArray();

        RequestParams2 reqParams = new RequestParams2();
        reqParams.addProperty("AccountNumberFrom", fromAccount.getAccountNumber());
        reqParams.addProperty("AccountNumberTo", AccountNumberTo);
        reqParams.addProperty("Amount", amount);
        reqParams.addProperty("CurrencyFrom", fromAccount.getCurrencyISOCode());
        // The target currency is always SYP and Trusted is always false for this request.
        reqParams.addProperty("CurrencyTo", "SYP");
        reqParams.addProperty("Trusted", false);
        accounts.add(reqParams);

        params.addProperty("Period", period);
        params.addProperty("Count", count);
        params.addProperty("FNDFlag", Integer.valueOf(3));
        // StartDate is always today's date as dd/MM/yyyy. Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale is.
        SimpleDateFormat DateFor = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String stringDate = DateFor.format(new Date());
        params.addProperty("StartDate", stringDate.toString());
        params.addProperty("StepNumber", Integer.valueOf(1));
        params.addProperty("Purpose", reason);
        custProfile.addProperty("CustID", SessionHolder.getCustProfile().getCustID());
        custProfile.addProperty("CID", SessionHolder.getCustProfile().getCID());
        custProfile.addProperty("RID", SessionHolder.getCustProfile().getRID());
        params.add("Accounts", accounts);
        params.add("CustProfile", custProfile);
        // Cached before sending, as in submitBulkTransfer.
        UtilityCacheData.getInstance().setLastRequest(params);

        this.transferResult = (repository.purchaseTransfer(external, params));

        return (this.transferResult);
    }

    /**
     * Each view model creates its own repository.
     */
    public ConfirmationVM() {
        this.repository = new ApiRepository();
    }
}

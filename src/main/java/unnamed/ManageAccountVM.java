/*
 * Builds JSON requests from the session's customer profile and sends them through ApiRepository,
 * either to load account balances or to save account preferences. Each public method copies
 * selected profile fields into a nested CustProfile object, hands the request to the repository,
 * then both stores and returns the LiveData it gets back. Each call replaces the stored LiveData
 * field, so observers of that field see only the latest request. A missing profile or a null
 * repository result throws a NullPointerException through Intrinsics.throwNpe.
 */
package unnamed;

import android.a2a.com.bso.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.model.responses.Account;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonArray;

import java.util.ArrayList;

public final class ManageAccountVM extends BaseViewModel {

    /**
     * Set by loadProfile to the latest repository LiveData; null before the first call.
     */
    public LiveData<AccountListWrapper> profileResult;
    /**
     * Set by submitAccounts in the same way.
     */
    public LiveData<BaseResponse> accountsResult;
    public ApiRepository repository;

    /**
     * Reused for each account in submitAccounts; after a loop it holds the last account's flag,
     * and it stays "Yes" if the list was empty.
     */
    public String enabledFlag = "Yes";

    public ManageAccountVM() {
        this.repository = new ApiRepository();
    }

    /**
     * The request carries CustProfile with eight session fields, plus an outer SrvID fixed to
     * "Pref". The profile is fetched again before each field, so a null profile at any read throws
     * before the repository is called.
     */
    public final LiveData<AccountListWrapper> loadProfile() {
        RequestParams2 jsonRequest = new RequestParams2();
        RequestParams2 jsonRequest1 = new RequestParams2();
        UserInfo.CustomerProfile customerInfo = SessionHolder.getCustProfile();
        if (customerInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putString("CustID", customerInfo.getCustID());
        UserInfo.CustomerProfile customerInfo2 = SessionHolder.getCustProfile();
        if (customerInfo2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putValue("CID", customerInfo2.getCID());
        UserInfo.CustomerProfile customerInfo3 = SessionHolder.getCustProfile();
        if (customerInfo3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putString("CustMnemonic", customerInfo3.getCustMnemonic());
        UserInfo.CustomerProfile customerInfo4 = SessionHolder.getCustProfile();
        if (customerInfo4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putValue("SrvID", customerInfo4.getSrvID());
        UserInfo.CustomerProfile customerInfo5 = SessionHolder.getCustProfile();
        if (customerInfo5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putValue("RID", customerInfo5.getRID());
        UserInfo.CustomerProfile customerInfo6 = SessionHolder.getCustProfile();
        if (customerInfo6 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putValue("CustType", customerInfo6.getCustType());
        UserInfo.CustomerProfile customerInfo7 = SessionHolder.getCustProfile();
        if (customerInfo7 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putString("CustStatus", customerInfo7.getCustStatus());
        UserInfo.CustomerProfile customerInfo8 = SessionHolder.getCustProfile();
        if (customerInfo8 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putString("RepID", customerInfo8.getRepID());
        // The outer SrvID is separate from the profile's own SrvID copied above.
        jsonRequest.putObject("CustProfile", jsonRequest1);
        jsonRequest.putString("SrvID", "Pref");
        LiveData<AccountListWrapper> accountBalance = repository.getAccountBalance(jsonRequest);
        profileResult = accountBalance;
        // A null result throws only after profileResult has already been set to null.
        if (accountBalance == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return accountBalance;
    }

    /**
     * Sends StepNumber 3, one Accounts entry per list item in list order, and a three-field
     * CustProfile. For example, an enabled account becomes Description set to its nickname,
     * AccountNumber, and Enabled "1". An empty list still sends an empty Accounts array.
     */
    public final LiveData<BaseResponse> submitAccounts(ArrayList<Account> accountManage) {
        Intrinsics.checkNotNullParameter(accountManage, "accountManage");
        RequestParams2 jsonRequest = new RequestParams2();
        RequestParams2 jsonRequest1 = new RequestParams2();
        JsonArray jsonArray = new JsonArray();
        int size = accountManage.size();
        for (int i = 0; i < size; i++) {
            RequestParams2 jsonRequest2 = new RequestParams2();
            jsonRequest2.putString("Description", accountManage.get(i).getNickName());
            jsonRequest2.putString("AccountNumber", accountManage.get(i).getAccountNumber());
            // Enabled is sent as the string "1" or "0".
            if (!accountManage.get(i).getEnabled()) {
                enabledFlag = "0";
            } else {
                enabledFlag = "1";
            }
            jsonRequest2.putString("Enabled", enabledFlag);
            jsonArray.add(jsonRequest2);
        }
        // The profile is read after the array is built, so a null profile throws with no request
        // sent.
        UserInfo.CustomerProfile customerInfo = SessionHolder.getCustProfile();
        if (customerInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putString("CustID", customerInfo.getCustID());
        UserInfo.CustomerProfile customerInfo2 = SessionHolder.getCustProfile();
        if (customerInfo2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putValue("CID", customerInfo2.getCID());
        UserInfo.CustomerProfile customerInfo3 = SessionHolder.getCustProfile();
        if (customerInfo3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        jsonRequest1.putValue("RID", customerInfo3.getRID());
        jsonRequest.putValue("StepNumber", 3);
        jsonRequest.putObject("Accounts", jsonArray);
        jsonRequest.putObject("CustProfile", jsonRequest1);
        LiveData<BaseResponse> updatePreferences = repository.updatePreferences(jsonRequest);
        accountsResult = updatePreferences;
        if (updatePreferences == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return updatePreferences;
    }
}

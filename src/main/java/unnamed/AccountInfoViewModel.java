/*
 * Builds an account-balance request from the session's customer profile and a given service ID,
 * passes it to ApiRepository.getAccountBalance, and both stores and returns the resulting
 * LiveData. The request is nested: a CustProfile block copied field by field from the profile,
 * plus a top-level SrvID.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

public final class AccountInfoViewModel extends BaseViewModel {
    public LiveData<AccountListWrapper> accountsLiveData;
    public ApiRepository repository = new ApiRepository();

    public final LiveData<AccountListWrapper> loadAccountInfo(String srvID) {
        Intrinsics.checkParameterIsNotNull(srvID, "srvid");
        // The outer object carries CustProfile and the argument SrvID; the inner one holds the
        // profile fields.
        RequestParams2 requestParams2 = new RequestParams2();
        RequestParams2 requestParams22 = new RequestParams2();
        // The profile is re-read for every field, and when it is null each property is still
        // added, with a null value.
        UserInfo.CustomerProfile profile1 = SessionHolder.getCustProfile();
        requestParams22.addProperty("CustID", profile1 != null ? profile1.getCustID() : null);
        UserInfo.CustomerProfile profile2 = SessionHolder.getCustProfile();
        requestParams22.addProperty("CID", profile2 != null ? Integer.valueOf(profile2.getCID()) : null);
        UserInfo.CustomerProfile profile3 = SessionHolder.getCustProfile();
        requestParams22.addProperty("CustMnemonic", profile3 != null ? profile3.getCustMnemonic() : null);
        UserInfo.CustomerProfile profile4 = SessionHolder.getCustProfile();
        requestParams22.addProperty("SrvID", profile4 != null ? Integer.valueOf(profile4.getSrvID()) : null);
        UserInfo.CustomerProfile profile5 = SessionHolder.getCustProfile();
        requestParams22.addProperty("RID", profile5 != null ? Integer.valueOf(profile5.getRID()) : null);
        UserInfo.CustomerProfile profile6 = SessionHolder.getCustProfile();
        requestParams22.addProperty("CustType", profile6 != null ? Integer.valueOf(profile6.getCustType()) : null);
        UserInfo.CustomerProfile profile7 = SessionHolder.getCustProfile();
        requestParams22.addProperty("CustStatus", profile7 != null ? profile7.getCustStatus() : null);
        UserInfo.CustomerProfile profile8 = SessionHolder.getCustProfile();
        requestParams22.addProperty("RepID", profile8 != null ? profile8.getRepID() : null);
        requestParams2.add("CustProfile", requestParams22);
        // This SrvID comes from the argument, while the one inside CustProfile comes from the
        // profile, so the two may differ.
        requestParams2.addProperty("SrvID", srvID);
        LiveData<AccountListWrapper> accountBalance = this.repository.getAccountBalance(requestParams2);
        this.accountsLiveData = accountBalance;
        // A null LiveData from the repository is stored in the field first and then raises a
        // NullPointerException.
        if (accountBalance != null) {
            return accountBalance;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}

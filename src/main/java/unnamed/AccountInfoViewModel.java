package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

public final class AccountInfoViewModel extends BaseViewModel {
    public LiveData<AccountListWrapper> accountsLiveData;
    public BankRepository repository = new BankRepository();

    /**
     * Builds the balance request: a nested CustProfile from the cached customer profile plus a
     * top-level SrvID taken from the argument.
     */
    public final LiveData<AccountListWrapper> loadAccountInfo(String srvID) {
        Intrinsics.checkParameterIsNotNull(srvID, "srvid");
        RequestParams2 requestParams2 = new RequestParams2();
        RequestParams2 requestParams22 = new RequestParams2();
        // The cached profile is read again for every field. If it is null, each field is still
        // added, with a null value, instead of failing.
        LoginResponse.CustomerProfile profile1 = UtilityCacheData.INSTANCE.getCustomerProfile();
        requestParams22.addProperty("CustID", profile1 != null ? profile1.getCustId() : null);
        LoginResponse.CustomerProfile profile2 = UtilityCacheData.INSTANCE.getCustomerProfile();
        requestParams22.addProperty("CID", profile2 != null ? Integer.valueOf(profile2.getCid()) : null);
        LoginResponse.CustomerProfile profile3 = UtilityCacheData.INSTANCE.getCustomerProfile();
        requestParams22.addProperty("CustMnemonic", profile3 != null ? profile3.getCustMnemonic() : null);
        LoginResponse.CustomerProfile profile4 = UtilityCacheData.INSTANCE.getCustomerProfile();
        // Two SrvIDs are sent: the profile's inside CustProfile and srvID at the top level.
        requestParams22.addProperty("SrvID", profile4 != null ? Integer.valueOf(profile4.getSrvId()) : null);
        LoginResponse.CustomerProfile profile5 = UtilityCacheData.INSTANCE.getCustomerProfile();
        requestParams22.addProperty("RID", profile5 != null ? Integer.valueOf(profile5.getRid()) : null);
        LoginResponse.CustomerProfile profile6 = UtilityCacheData.INSTANCE.getCustomerProfile();
        requestParams22.addProperty("CustType", profile6 != null ? Integer.valueOf(profile6.getCustType()) : null);
        LoginResponse.CustomerProfile profile7 = UtilityCacheData.INSTANCE.getCustomerProfile();
        requestParams22.addProperty("CustStatus", profile7 != null ? profile7.getCustStatus() : null);
        LoginResponse.CustomerProfile profile8 = UtilityCacheData.INSTANCE.getCustomerProfile();
        requestParams22.addProperty("RepID", profile8 != null ? profile8.getRepId() : null);
        requestParams2.add("CustProfile", requestParams22);
        requestParams2.addProperty("SrvID", srvID);
        LiveData<AccountListWrapper> accountBalance = this.repository.getAccountBalance(requestParams2);
        // Each call replaces accountsLiveData with the newest request's result.
        this.accountsLiveData = accountBalance;
        if (accountBalance != null) {
            return accountBalance;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}

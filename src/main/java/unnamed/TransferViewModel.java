/*
 * Sends a transfer template through ApiRepository.saveTransactionTemplate and returns the LiveData
 * that the repository gives back. Both methods build the same request: StepNumber 2, a
 * TransTemplate object with the transfer fields, and a CustProfile object copied field by field
 * from the profile that SessionHolder.getCustProfile returns. submitTrustedTransfer adds only a
 * Trusted flag. Each call overwrites lastResult, which the two methods share, and a missing
 * profile throws before the repository is called.
 */
package unnamed;

import android.a2a.com.bso.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

public final class TransferViewModel extends BaseViewModel {
    /**
     * Each view model builds its own repository; the field is public and can be replaced before a
     * submit.
     */
    public ApiRepository repository = new ApiRepository();
    /**
     * Null until the first submit; after that it holds the LiveData of the most recent call from
     * either method.
     */
    public LiveData<BaseResponse> lastResult;

    /**
     * The two similarly named parameters go to different keys: Type fills Recurring, type fills
     * Type, and period fills RecurringType. For example, type "OWN", Type "1" and period "Monthly"
     * give Type=OWN, Recurring=1 and RecurringType=Monthly in TransTemplate.
     */
    public final LiveData<BaseResponse> submitTransfer(String period, String Type, String name, String amount, String currencyTo, String accountNumberFrom, String accountNumberTo, String type) {
        // Any null argument throws here, before any request object is built.
        Intrinsics.checkParameterIsNotNull(period, "period");
        Intrinsics.checkParameterIsNotNull(Type, "Type");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Intrinsics.checkParameterIsNotNull(currencyTo, "currencyTo");
        Intrinsics.checkParameterIsNotNull(accountNumberFrom, "accountNumberFrom");
        Intrinsics.checkParameterIsNotNull(accountNumberTo, "accountNumberTo");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Three separate builders: the top-level request, plus the two objects that are placed
        // into it at the end once both are filled.
        RequestParams2 requestParams = new RequestParams2();
        RequestParams2 customerProfileParams = new RequestParams2();
        RequestParams2 transactionTemplateParams = new RequestParams2();

        transactionTemplateParams.put("Type", type);
        transactionTemplateParams.put("FromAcc", accountNumberFrom);
        transactionTemplateParams.put("ToAcc", accountNumberTo);
        transactionTemplateParams.put("Name", name);
        transactionTemplateParams.put("Amount", amount);
        transactionTemplateParams.put("Curr", currencyTo);
        // Purpose and Details are always sent empty; neither method takes them as arguments.
        transactionTemplateParams.put("Purpose", "");
        transactionTemplateParams.put("Details", "");
        transactionTemplateParams.put("Recurring", Type);
        transactionTemplateParams.put("RecurringType", period);

        // getCustProfile returns null when UtilityCacheData.userInfo is null, and throwNpe then
        // ends the call. The profile is looked up again before each of the eight fields, and each
        // lookup has its own check.
        UserInfo.CustomerProfile customerProfile = SessionHolder.getCustProfile();
        if (customerProfile == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.put("CustID", customerProfile.getCustID());
        UserInfo.CustomerProfile customerProfile2 = SessionHolder.getCustProfile();
        if (customerProfile2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // CID, SrvID, RID and CustType are added with putValue and the other profile fields with
        // put; keep each key on its own method when editing.
        customerProfileParams.putValue("CID", customerProfile2.getCID());
        UserInfo.CustomerProfile customerProfile3 = SessionHolder.getCustProfile();
        if (customerProfile3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.put("CustMnemonic", customerProfile3.getCustMnemonic());
        UserInfo.CustomerProfile customerProfile4 = SessionHolder.getCustProfile();
        if (customerProfile4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.putValue("SrvID", customerProfile4.getSrvID());
        UserInfo.CustomerProfile customerProfile5 = SessionHolder.getCustProfile();
        if (customerProfile5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.putValue("RID", customerProfile5.getRID());
        UserInfo.CustomerProfile customerProfile6 = SessionHolder.getCustProfile();
        if (customerProfile6 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.putValue("CustType", customerProfile6.getCustType());
        UserInfo.CustomerProfile customerProfile7 = SessionHolder.getCustProfile();
        if (customerProfile7 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.put("CustStatus", customerProfile7.getCustStatus());
        UserInfo.CustomerProfile customerProfile8 = SessionHolder.getCustProfile();
        if (customerProfile8 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.put("RepID", customerProfile8.getRepID());

        // The step number is fixed at 2 in both methods; TransTemplate and CustProfile are added
        // next to it as nested objects.
        requestParams.putValue("StepNumber", 2);
        requestParams.putObject("TransTemplate", transactionTemplateParams);
        requestParams.putObject("CustProfile", customerProfileParams);

        // lastResult is set before the null check, so a null from the repository leaves lastResult
        // null and the call then throws; a value that is returned is never null.
        LiveData<BaseResponse> saveTransactionTemplate = this.repository.saveTransactionTemplate(requestParams);
        this.lastResult = saveTransactionTemplate;
        if (saveTransactionTemplate != null) {
            return saveTransactionTemplate;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Builds exactly the request that submitTransfer builds, plus a Trusted flag in TransTemplate;
     * any key change must be made in both methods to keep the two requests alike.
     */
    public final LiveData<BaseResponse> submitTrustedTransfer(String period, String Type, String name, String amount, String currencyTo, String accountNumberFrom, String accountNumberTo, String type, boolean trusted) {
        Intrinsics.checkParameterIsNotNull(period, "period");
        Intrinsics.checkParameterIsNotNull(Type, "Type");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Intrinsics.checkParameterIsNotNull(currencyTo, "currencyTo");
        Intrinsics.checkParameterIsNotNull(accountNumberFrom, "accountNumberFrom");
        Intrinsics.checkParameterIsNotNull(accountNumberTo, "accountNumberTo");
        Intrinsics.checkParameterIsNotNull(type, "type");

        RequestParams2 requestParams = new RequestParams2();
        RequestParams2 customerProfileParams = new RequestParams2();
        RequestParams2 transactionTemplateParams = new RequestParams2();

        transactionTemplateParams.put("Type", type);
        transactionTemplateParams.put("FromAcc", accountNumberFrom);
        transactionTemplateParams.put("ToAcc", accountNumberTo);
        transactionTemplateParams.put("Name", name);
        transactionTemplateParams.put("Amount", amount);
        transactionTemplateParams.put("Curr", currencyTo);
        transactionTemplateParams.put("Purpose", "");
        transactionTemplateParams.put("Details", "");
        transactionTemplateParams.put("Recurring", Type);
        transactionTemplateParams.put("RecurringType", period);
        // The only key that submitTransfer never adds.
        transactionTemplateParams.putBoolean("Trusted", trusted);

        // The same profile lookups and checks as in submitTransfer; a missing profile ends the
        // call here.
        UserInfo.CustomerProfile customerProfile = SessionHolder.getCustProfile();
        if (customerProfile == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.put("CustID", customerProfile.getCustID());
        UserInfo.CustomerProfile customerProfile2 = SessionHolder.getCustProfile();
        if (customerProfile2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.putValue("CID", customerProfile2.getCID());
        UserInfo.CustomerProfile customerProfile3 = SessionHolder.getCustProfile();
        if (customerProfile3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.put("CustMnemonic", customerProfile3.getCustMnemonic());
        UserInfo.CustomerProfile customerProfile4 = SessionHolder.getCustProfile();
        if (customerProfile4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.putValue("SrvID", customerProfile4.getSrvID());
        UserInfo.CustomerProfile customerProfile5 = SessionHolder.getCustProfile();
        if (customerProfile5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.putValue("RID", customerProfile5.getRID());
        UserInfo.CustomerProfile customerProfile6 = SessionHolder.getCustProfile();
        if (customerProfile6 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.putValue("CustType", customerProfile6.getCustType());
        UserInfo.CustomerProfile customerProfile7 = SessionHolder.getCustProfile();
        if (customerProfile7 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.put("CustStatus", customerProfile7.getCustStatus());
        UserInfo.CustomerProfile customerProfile8 = SessionHolder.getCustProfile();
        if (customerProfile8 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        customerProfileParams.put("RepID", customerProfile8.getRepID());

        requestParams.putValue("StepNumber", 2);
        requestParams.putObject("TransTemplate", transactionTemplateParams);
        requestParams.putObject("CustProfile", customerProfileParams);

        // The same storing and null handling as in submitTransfer.
        LiveData<BaseResponse> saveTransactionTemplate = this.repository.saveTransactionTemplate(requestParams);
        this.lastResult = saveTransactionTemplate;
        if (saveTransactionTemplate != null) {
            return saveTransactionTemplate;
        }
        Intrinsics.throwNpe();
        throw null;
    }

}

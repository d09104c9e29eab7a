/*
 * Gives the app one method per banking operation. Most methods build a request through the shared
 * RequestClient instance under an operation name such as "AccBal" or "GetLookUp", hand it to a new
 * RequestHandler together with a fresh LiveDataResult, and return that holder for the caller to
 * observe. Replies typed as a specific model go through fetchModel along with the class to decode
 * into; plain BaseResponse replies go through fetchResponse. Login and channel configuration skip
 * RequestHandler and enqueue directly on ApiService with their own callbacks. The two transfer
 * methods also pass the built request to a screen before sending. The repository holds no fields,
 * so its methods need no particular call order.
 */
package unnamed;

import android.a2a.com.bso.R;
import android.a2a.com.bso.model.BaseResponse;
import android.a2a.com.bso.util.AppController;
import android.a2a.com.bso.view.ui.activities.login.ConfirmationActivity;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillPaymentResponse;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryResponse;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.InquireResponse;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.RegisterBillsResponse;
import android.a2a.com.bso.view.ui.fragments.login.transfer.PurchaseConfirmationActivity;
import android.a2a.com.bso.view.ui.fragments.login.transfer.QuickTransferFragment;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.LiveData;

/**
 * Stateless: every method creates its own LiveDataResult, so one instance can serve any number of
 * callers and no two calls share a result.
 */
public final class ApiRepository {


    /**
     * Sends the caller's parameters under the GetLookUp operation and decodes the reply as
     * CurrencyList. Many methods below use the same operation name and differ only in the model
     * class, so whatever selects the currency list has to be inside jsonObject.
     */
    public final LiveDataResult<CurrencyList> getCurrencyLookUp(RequestParams2 jsonObject) {
        LiveDataResult<CurrencyList> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        // Logs the built request rather than the caller's raw jsonObject.
        Log.d("getCurrency", request.toString());
        (new RequestHandler()).fetchModel(request, liveData, CurrencyList.class);
        return liveData;
    }

    /**
     * Dashboard data comes from the DashBoard operation. The holder is returned under the LiveData
     * type, so callers see only the LiveData API.
     */
    public final LiveData<Dashboard> getDashboard(RequestParams2 jsonObject) {
        LiveDataResult<Dashboard> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("DashBoard", false, jsonObject);
        Log.d("jsonObject", request.toString());
        (new RequestHandler()).fetchModel(request, liveData, Dashboard.class);
        Log.d("jsonObject_data", liveData.toString());
        return liveData;
    }

    /**
     * Decodes the LastNTrans reply into TransactionsResponse; the repository adds no paging or
     * filtering of its own.
     */
    public final LiveData<TransactionsResponse> getLastTransactions(RequestParams2 jsonObject) {
        LiveDataResult<TransactionsResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("LastNTrans", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, TransactionsResponse.class);
        return liveData;
    }

    /**
     * The Mail operation serves three methods. This one decodes into InboxResponse, while
     * requestMailItems and resendMail receive a plain BaseResponse. In the request, only the
     * caller's jsonObject tells them apart.
     */
    public final LiveData<InboxResponse> getMailItems(RequestParams2 jsonObject) {
        LiveDataResult<InboxResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("Mail", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, InboxResponse.class);
        return liveData;
    }

    /**
     * One of six methods that use eFwatercom: inquiry, categories, bill registration, account
     * registration, status and this payment-named call. Among them, only the decode class and the
     * caller's parameters differ.
     */
    public final LiveData<InquireResponse> getWaterBillInquiry(RequestParams2 jsonObject) {
        LiveDataResult<InquireResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("eFwatercom", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, InquireResponse.class);
        return liveData;
    }

    /**
     * GetLookUp decoded as OptionsResponse. Returns the concrete LiveDataResult type rather than
     * LiveData, so callers keep access to LiveDataResult's own methods.
     */
    public final LiveDataResult<OptionsResponse> getAccountLookUp(RequestParams2 jsonObject) {
        LiveDataResult<OptionsResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, OptionsResponse.class);
        return liveData;
    }

    /**
     * Same operation as getAccountLookUp but decoded as OptionsResponse2. getBranchLookUpResponse
     * and getBranchLocationsLookUp also fetch through GetLookUp with other classes, so pick the
     * one whose model the screen expects.
     */
    public final LiveDataResult<OptionsResponse2> getBranchLookUp(RequestParams2 jsonObject) {
        LiveDataResult<OptionsResponse2> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, OptionsResponse2.class);
        return liveData;
    }

    /**
     * Decodes GetLookUp into PeriodList. The class passed to fetchModel, not the method name,
     * fixes the shape callers get back.
     */
    public final LiveDataResult<PeriodList> getCountryLookUp(RequestParams2 jsonObject) {
        LiveDataResult<PeriodList> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, PeriodList.class);
        return liveData;
    }

    /**
     * Decoded as BankProduct. getCurrencyLookUp uses the same operation with CurrencyList, so the
     * two differ only in parameters and model.
     */
    public final LiveDataResult<BankProduct> getCurrencyTypeLookUp(RequestParams2 jsonObject) {
        LiveDataResult<BankProduct> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, BankProduct.class);
        return liveData;
    }

    /**
     * CustProf is shared with updateCustomerProfile. This read decodes ProfileResponse, while the
     * update gets a plain BaseResponse.
     */
    public final LiveDataResult<ProfileResponse> getCustomerProfileLookUp(RequestParams2 jsonObject) {
        LiveDataResult<ProfileResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("CustProf", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, ProfileResponse.class);
        return liveData;
    }

    /**
     * Takes no input: an empty RequestParams2 goes to buildRequest, so the FXRate request carries
     * only what the builder itself adds.
     */
    public final LiveDataResult<WRFXRate> getFxRates() {
        LiveDataResult<WRFXRate> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("FXRate", false, new RequestParams2());
        (new RequestHandler()).fetchModel(request, liveData, WRFXRate.class);
        return liveData;
    }

    /**
     * Bill registration decodes RegisterBillsResponse. registerWaterAccount uses the same
     * operation but returns a plain BaseResponse.
     */
    public final LiveData<RegisterBillsResponse> registerWaterBills(RequestParams2 jsonObject) {
        LiveDataResult<RegisterBillsResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("eFwatercom", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, RegisterBillsResponse.class);
        return liveData;
    }

    /**
     * Despite the payment name, this goes to eFwatercom like the inquiry and decodes
     * BillPaymentResponse. payWaterBill and payWaterBillOnline use eFwaterPay instead.
     */
    public final LiveData<BillPaymentResponse> getWaterBillPayment(RequestParams2 jsonObject) {
        LiveDataResult<BillPaymentResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("eFwatercom", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, BillPaymentResponse.class);
        return liveData;
    }

    /**
     * Regions and states (next method) are both GetLookUp lists, decoded into RegionList and
     * StateList respectively.
     */
    public final LiveDataResult<RegionList> getRegionLookUp(RequestParams2 jsonObject) {
        LiveDataResult<RegionList> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, RegionList.class);
        return liveData;
    }

    public final LiveDataResult<StateList> getStateLookUp(RequestParams2 jsonObject) {
        LiveDataResult<StateList> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, StateList.class);
        return liveData;
    }

    /**
     * Internal transfers post to IntFund with no screen handoff, unlike purchaseTransfer and
     * externalFundTransfer. The result is the undecoded BaseResponse.
     */
    public final LiveData<BaseResponse> getInternalFundTransfer(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("IntFund", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * Sends Logout through the normal handler. Nothing here clears the session ID that
     * LoginCallback stored in UtilityCacheData.
     */
    public final LiveData<BaseResponse> logout(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("Logout", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> requestMailItems(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("Mail", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * Posts PurTrans and, depending on isInternal, first shares the built request. True gives
     * PurchaseConfirmationActivity its JSON form. False passes the RequestParams2 object to
     * QuickTransferFragment.updateInbox. Null shares it with no screen. Any handoff happens before
     * fetchResponse is called.
     */
    public final LiveData<BaseResponse> purchaseTransfer(Boolean isInternal, RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("PurTrans", false, jsonObject);
        RequestHandler handler = new RequestHandler();
        // Hand the built request to the screen that started the transfer
        if (isInternal != null) {
            if (isInternal) {
                // getAsJsonObject is used here, so this screen receives the JSON form rather than
                // the RequestParams2 object.
                PurchaseConfirmationActivity.Companion.setRequest(request.getAsJsonObject());
            } else {
                QuickTransferFragment.Companion.updateInbox(request);
            }
        }

        handler.fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * TransTemp serves read, save and delete. Only this read decodes TransactionTemplateList; the
     * other two return BaseResponse.
     */
    public final LiveData<TransactionTemplateList> getTransactionTemplates(RequestParams2 jsonObject) {
        LiveDataResult<TransactionTemplateList> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("TransTemp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, TransactionTemplateList.class);
        return liveData;
    }

    /**
     * ReqATMCard here and ReqCard in requestCard are separate operations with the same
     * BaseResponse handling.
     */
    public final LiveData<BaseResponse> requestAtmCard(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("ReqATMCard", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> requestAccountStatement(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("AccStatReq", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * Reads card limits via CardLimit as a plain BaseResponse. getCardLimitLookUp fetches the
     * GetLookUp variant decoded as CardLimitModel.
     */
    public final LiveData<BaseResponse> getCardLimit(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("CardLimit", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * Cheque books go to ChqReq; requestECheque uses the separate eCheque operation.
     */
    public final LiveData<BaseResponse> requestChequeBook(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("ChqReq", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> requestCard(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("ReqCard", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * stopCard and stopSupplementaryCard build identical CardSStop requests from their arguments,
     * so which card is stopped depends entirely on jsonObject.
     */
    public final LiveData<BaseResponse> stopCard(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("CardSStop", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * Login goes straight through ApiService with LoginCallback instead of RequestHandler, so the
     * session ID from the reply gets stored. saveToCache only decides whether UtilityCacheData
     * keeps a copy of the built request. The request itself is the same either way.
     */
    public final LiveData<BaseResponse> login(RequestParams2 jsonObject1, boolean saveToCache) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request;
        // The cached copy is saved before the network check, so it is stored even when the device
        // is offline and nothing is sent.
        if (saveToCache) {
            request = RequestClient.companion.getInstance().buildRequest("Login", false, jsonObject1);
            UtilityCacheData cacheData = UtilityCacheData.getInstance();
            cacheData.saveRequest(request);
        } else {
            request = RequestClient.companion.getInstance().buildRequest("Login", false, jsonObject1);
        }

        BilingualText accountFormatter = BilingualText.INSTANCE;
        Activity activity = AppController.Companion.getInstance().getCurrentActivity();
        // With no current activity, this throws NullPointerException before anything is sent,
        // since the connectivity check needs an activity.
        if (activity == null) {
            throw new NullPointerException();
        }

        // Connectivity is checked first. When offline, no request is made and the caller is told
        // at once through the holder.
        if (accountFormatter.isNetworkAvailable(activity)) {
            // Retrofit's enqueue returns at once, so the holder handed back below is still empty
            // when online.
            ServiceLocator.getApiService().postRequest(request).enqueue(new LoginCallback(liveData));
        } else {
            AppController appController = AppController.Companion.getInstance();
            appController.notifyCurrentActivity();
            // Offline is reported to observers as a null value, set before the dialog is shown.
            liveData.setValue(null);
            DialogHelper dialogHelper = DialogHelper.create(AppController.Companion.getInstance().getCurrentActivity());
            Activity currentActivity = AppController.Companion.getInstance().getCurrentActivity();
            // The activity is fetched again for the string resource; a null here also throws
            // NullPointerException.
            if (currentActivity == null) {
                throw new NullPointerException();
            }

            dialogHelper.showErrorDialog(currentActivity.getString(R.string.check_internet));
        }

        return liveData;
    }

    public final LiveData<BaseResponse> stopSupplementaryCard(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("CardSStop", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * Sends jsonObject unchanged, without buildRequest. The caller must pass a request that is
     * already fully built, because nothing here adds the operation name.
     */
    public final LiveData<BaseResponse> postRequest(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = jsonObject;
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> requestECheque(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("eCheque", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * MngBenf backs four methods: manage, delete, update and getBeneficiaries. They send the same
     * kind of request, so the action is decided by fields in jsonObject.
     */
    public final LiveData<BaseResponse> manageBeneficiary(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("MngBenf", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> updatePreferences(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("Pref", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> saveTransactionTemplate(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("TransTemp", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        Log.d("ApiRepository", liveData.toString());
        return liveData;
    }

    /**
     * Returns LiveDataResult, as getInterestRates does, while the other BaseResponse methods here
     * return plain LiveData.
     */
    public final LiveDataResult<BaseResponse> updateCustomerProfile(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("CustProf", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * ChgPwd goes through the generic handler. Nothing here updates the cached session ID or the
     * cached login request afterward.
     */
    public final LiveData<BaseResponse> changePassword(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("ChgPwd", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * payWaterBillOnline and payWaterBill send identical eFwaterPay requests built from their
     * arguments.
     */
    public final LiveData<BaseResponse> payWaterBillOnline(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("eFwaterPay", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> deleteBeneficiary(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("MngBenf", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> registerWaterAccount(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("eFwatercom", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> resendMail(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("Mail", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> deleteTransactionTemplate(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("TransTemp", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveDataResult<BaseResponse> getInterestRates(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("IntrstRate", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveData<BaseResponse> updateBeneficiary(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("MngBenf", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * Mirrors purchaseTransfer for ExtFund. True passes the RequestParams2 object itself to
     * ConfirmationActivity, not its JSON form. False goes to QuickTransferFragment.updateInbox,
     * and null goes to neither. Any handoff precedes fetchResponse.
     */
    public final LiveData<BaseResponse> externalFundTransfer(Boolean isExternal, RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("ExtFund", false, jsonObject);
        RequestHandler handler = new RequestHandler();
        // Hand the built request to the screen that started the transfer
        if (isExternal != null) {
            if (isExternal) {
                ConfirmationActivity.Companion.setRequest(request);
            } else {
                QuickTransferFragment.Companion.updateInbox(request);
            }
        }

        handler.fetchResponse(request, liveData);
        return liveData;
    }

    /**
     * Password reset uses ForgotPWD, an operation separate from changePassword's ChgPwd.
     */
    public final LiveData<BaseResponse> resetPassword(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("ForgotPWD", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveDataResult<BankInfo> getBankInfoLookUp(RequestParams2 jsonObject) {
        LiveDataResult<BankInfo> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, BankInfo.class);
        return liveData;
    }

    /**
     * Balances come from AccBal and are decoded into AccountListWrapper rather than a plain
     * BaseResponse.
     */
    public final LiveData<AccountListWrapper> getAccountBalance(RequestParams2 jsonObject) {
        LiveDataResult<AccountListWrapper> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("AccBal", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, AccountListWrapper.class);
        return liveData;
    }

    /**
     * The eFwatercom call that returns an undecoded BaseResponse, like registerWaterAccount.
     */
    public final LiveData<BaseResponse> getWaterBillStatus(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("eFwatercom", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }


    /**
     * The list read of MngBenf, decoded into BeneficiaryList; the other MngBenf methods return
     * BaseResponse.
     */
    public final LiveData<BeneficiaryList> getBeneficiaries(RequestParams2 jsonObject) {
        LiveDataResult<BeneficiaryList> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("MngBenf", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, BeneficiaryList.class);
        return liveData;
    }

    public final LiveData<BaseResponse> payWaterBill(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("eFwaterPay", false, jsonObject);
        (new RequestHandler()).fetchResponse(request, liveData);
        return liveData;
    }

    public final LiveDataResult<BranchLocations> getBranchLocationsLookUp(RequestParams2 jsonObject) {
        LiveDataResult<BranchLocations> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, BranchLocations.class);
        return liveData;
    }

    /**
     * Logs the built Calendar request before handing it off and the holder afterward; the reply is
     * an undecoded BaseResponse.
     */
    public final LiveData<BaseResponse> getCalendar(RequestParams2 jsonObject) {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("Calendar", false, jsonObject);
        Log.d("getCalendar_jso", request.toString());
        (new RequestHandler()).fetchResponse(request, liveData);
        Log.d("getCalendar_data", liveData.toString());
        return liveData;
    }

    public final LiveDataResult<CardLimitModel> getCardLimitLookUp(RequestParams2 jsonObject) {
        LiveDataResult<CardLimitModel> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, CardLimitModel.class);
        return liveData;
    }

    public final LiveDataResult<CardTypeModel> getCardTypeLookUp(RequestParams2 jsonObject) {
        LiveDataResult<CardTypeModel> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, CardTypeModel.class);
        return liveData;
    }

    /**
     * Card types and card limits are GetLookUp lists, whereas the card list has its own CardList
     * operation and decodes into WRCardsList.
     */
    public final LiveData<WRCardsList> getCardList(RequestParams2 jsonObject) {
        LiveDataResult<WRCardsList> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("CardList", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, WRCardsList.class);
        return liveData;
    }

    /**
     * Categories are an eFwatercom read decoded as CategoryResponse.
     */
    public final LiveData<CategoryResponse> getWaterBillCategories(RequestParams2 jsonObject) {
        LiveDataResult<CategoryResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("eFwatercom", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, CategoryResponse.class);
        return liveData;
    }

    public final LiveDataResult<TermsResponse> getTermsLookUp(RequestParams2 jsonObject) {
        LiveDataResult<TermsResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, TermsResponse.class);
        return liveData;
    }

    /**
     * Transfer purposes are decoded as BeneficiaryResponse; the model class, not the method name,
     * sets what callers receive.
     */
    public final LiveDataResult<BeneficiaryResponse> getTransferPurposeLookUp(RequestParams2 jsonObject) {
        LiveDataResult<BeneficiaryResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, BeneficiaryResponse.class);
        return liveData;
    }

    public final LiveDataResult<BranchLookupResponse> getBranchLookUpResponse(RequestParams2 jsonObject) {
        LiveDataResult<BranchLookupResponse> liveData = new LiveDataResult<>();
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("GetLookUp", false, jsonObject);
        (new RequestHandler()).fetchModel(request, liveData, BranchLookupResponse.class);
        return liveData;
    }


    /**
     * Sent straight through ApiService with ChannelConfigCallback, not RequestHandler. That
     * callback shows its own error dialog and sets liveData only for a successful HTTP reply.
     */
    public final LiveData<BaseResponse> getChannelConfiguration() {
        LiveDataResult<BaseResponse> liveData = new LiveDataResult<>();
        // The body holds only the app version and the device's Android release string; no caller
        // input is taken.
        RequestParams2 jsonObject = new RequestParams2();
        // The app's own version (the manifest's versionName), which the server checks.
        Activity activity = AppController.Companion.getInstance().getCurrentActivity();
        String versionName;
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        jsonObject.put("Version", versionName);
        // Build.VERSION.RELEASE is the user-visible Android release string of the device.
        jsonObject.put("OSVersion", Build.VERSION.RELEASE);
        RequestParams2 request = RequestClient.companion.getInstance().buildRequest("ChannelConfiguration", false, jsonObject);
        // Retrofit's enqueue runs the call asynchronously, so the returned holder is empty when
        // this method returns.
        ServiceLocator.getApiService().postRequest(request).enqueue(new ChannelConfigCallback(liveData));
        return liveData;
    }
}

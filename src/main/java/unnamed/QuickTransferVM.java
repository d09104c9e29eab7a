/*
 * Builds JSON request bodies for quick-transfer templates from the session's customer profile and
 * hands them to ApiRepository, keeping each returned LiveData in a public field. loadProfile sends
 * step 1 with an eight-field profile to fetch the template list. loadTransaction sends step 4 with
 * a three-field profile and the template ID to delete one template. Both read
 * SessionHolder.getCustProfile() once per field and throw as soon as any read is null. Both also
 * throw, after storing the value, if the repository returns null. The repository and the two
 * LiveData fields are the only state, and each call overwrites its own field.
 */
package unnamed;

import android.a2a.com.bso.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

public final class QuickTransferVM extends BaseViewModel {
    /**
     * Null until loadProfile first returns; after that it holds the LiveData of the latest
     * template-list request.
     */
    public LiveData<TransactionTemplateList> profileLiveData;
    /**
     * Null until loadTransaction first returns; after that it holds the LiveData of the latest
     * delete request.
     */
    public LiveData<BaseResponse> transactionLiveData;
    /**
     * Shared by both request methods; it is public and not final, so outside code may replace it
     * before a call.
     */
    public ApiRepository repository = new ApiRepository();

    /**
     * Builds a StepNumber 4 request with TransTemplate {ID} and a CustProfile of CustID, CID and
     * RID, then passes it to deleteTransactionTemplate.
     */
    public final LiveData<BaseResponse> loadTransaction(String level) {
        // level is the template ID sent as TransTemplate.ID; a null level throws here, with the
        // message naming it id, before any profile read.
        Intrinsics.checkParameterIsNotNull(level, "id");
        // Outer body, profile block and template block; the two adds further down nest the last
        // two, so ID "7" gives
        // {"StepNumber":4,"TransTemplate":{"ID":"7"},"CustProfile":{"CustID":…,"CID":…,"RID":…}}.
        RequestParams2 requestParams2 = new RequestParams2();
        RequestParams2 requestParams22 = new RequestParams2();
        RequestParams2 requestParams23 = new RequestParams2();
        requestParams23.addProperty("ID", level);
        UtilityCacheData utilityCacheData = UtilityCacheData.getInstance();
        UserInfo.CustomerProfile customerProfileA = SessionHolder.getCustProfile();
        // The profile is re-read before each field and every read must be non-null; otherwise the
        // method throws instead of sending a request.
        if (customerProfileA != null) {
            requestParams22.addProperty("CustID", customerProfileA.getCustID());
            UserInfo.CustomerProfile customerProfileA2 = SessionHolder.getCustProfile();
            if (customerProfileA2 != null) {
                // CID and RID are boxed to Integer so the Number overload of addProperty is used
                // and they go out as JSON numbers.
                requestParams22.addProperty("CID", Integer.valueOf(customerProfileA2.getCID()));
                UserInfo.CustomerProfile customerProfileA3 = SessionHolder.getCustProfile();
                if (customerProfileA3 != null) {
                    requestParams22.addProperty("RID", Integer.valueOf(customerProfileA3.getRID()));
                    // Step 4 goes with the delete call here, while loadProfile sends step 1 with
                    // the template-list call.
                    requestParams2.addProperty("StepNumber", 4);
                    requestParams2.add("TransTemplate", requestParams23);
                    requestParams2.add("CustProfile", requestParams22);
                    LiveData<BaseResponse> liveDataDeleteTransactionTemplate = this.repository.deleteTransactionTemplate(requestParams2);
                    // Each call replaces transactionLiveData with the newest result.
                    this.transactionLiveData = liveDataDeleteTransactionTemplate;
                    // A null from the repository has already been stored in transactionLiveData at
                    // this point, so the field stays null after the exception.
                    if (liveDataDeleteTransactionTemplate != null) {
                        return liveDataDeleteTransactionTemplate;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // Reached when the very first profile read is null; the repository has not been called.
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Sends a StepNumber 1 request carrying all eight CustProfile fields to
     * getTransactionTemplates and keeps the result in profileLiveData.
     */
    public final LiveData<TransactionTemplateList> loadProfile() {
        // Only an outer body and a profile block; unlike the delete request there is no
        // TransTemplate, so no template ID is sent.
        RequestParams2 requestParams2 = new RequestParams2();
        RequestParams2 requestParams22 = new RequestParams2();
        UtilityCacheData utilityCacheData = UtilityCacheData.getInstance();
        UserInfo.CustomerProfile customerProfileA = SessionHolder.getCustProfile();
        // Unlike AccountInfoViewModel, a missing cached profile at any of the eight reads throws
        // rather than sending null fields.
        if (customerProfileA != null) {
            requestParams22.addProperty("CustID", customerProfileA.getCustID());
            UserInfo.CustomerProfile customerProfileA2 = SessionHolder.getCustProfile();
            if (customerProfileA2 != null) {
                requestParams22.addProperty("CID", Integer.valueOf(customerProfileA2.getCID()));
                UserInfo.CustomerProfile customerProfileA3 = SessionHolder.getCustProfile();
                if (customerProfileA3 != null) {
                    requestParams22.addProperty("CustMnemonic", customerProfileA3.getCustMnemonic());
                    UserInfo.CustomerProfile customerProfileA4 = SessionHolder.getCustProfile();
                    if (customerProfileA4 != null) {
                        requestParams22.addProperty("SrvID", Integer.valueOf(customerProfileA4.getSrvID()));
                        UserInfo.CustomerProfile customerProfileA5 = SessionHolder.getCustProfile();
                        if (customerProfileA5 != null) {
                            requestParams22.addProperty("RID", Integer.valueOf(customerProfileA5.getRID()));
                            UserInfo.CustomerProfile customerProfileA6 = SessionHolder.getCustProfile();
                            if (customerProfileA6 != null) {
                                requestParams22.addProperty("CustType", Integer.valueOf(customerProfileA6.getCustType()));
                                UserInfo.CustomerProfile customerProfileA7 = SessionHolder.getCustProfile();
                                if (customerProfileA7 != null) {
                                    requestParams22.addProperty("CustStatus", customerProfileA7.getCustStatus());
                                    UserInfo.CustomerProfile customerProfileA8 = SessionHolder.getCustProfile();
                                    if (customerProfileA8 != null) {
                                        requestParams22.addProperty("RepID", customerProfileA8.getRepID());
                                        // With every read non-null the body becomes
                                        // {"StepNumber":1,"CustProfile":{…eight fields…}}, in the
                                        // order the fields were added.
                                        requestParams2.addProperty("StepNumber", 1);
                                        requestParams2.add("CustProfile", requestParams22);
                                        LiveData<TransactionTemplateList> transactionTemplates = this.repository.getTransactionTemplates(requestParams2);
                                        this.profileLiveData = transactionTemplates;
                                        // As in the delete path, a null LiveData is kept in
                                        // profileLiveData before this check throws.
                                        if (transactionTemplates != null) {
                                            return transactionTemplates;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // A null first read lands here; later null reads exit through the matching else blocks
        // above.
        Intrinsics.throwNpe();
        throw null;
    }
}

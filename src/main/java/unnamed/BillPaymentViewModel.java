/*
 * Builds three bank requests: the bill category list, the billers in one category, and adding a
 * bill. Customer fields come from the profile currently held by SessionHolder, and each finished
 * request goes to ApiRepository. The two list requests nest an eight-field CustProfile object
 * inside the outer request, while addBill puts chosen profile fields flat beside its own keys. A
 * missing session profile or a null repository result ends the call with a NullPointerException,
 * so callers never receive null.
 */
package unnamed;

import android.a2a.com.bso.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillPaymentResponse;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryResponse;

import androidx.lifecycle.LiveData;

/**
 * Builds bank requests from the session's customer profile and passes them to ApiRepository. Each
 * public method overwrites its own LiveData field with the repository result and returns that same
 * object.
 */
public final class BillPaymentViewModel extends BaseViewModel {
    /**
     * Set only by loadCategories and null before its first call. Each call replaces the reference,
     * so an observer attached to an earlier returned LiveData keeps watching that earlier object.
     */
    public LiveData<BillPaymentResponse> billPaymentResult;
    /**
     * Set only by loadBillers and replaced on every call, like billPaymentResult.
     */
    public LiveData<CategoryResponse> categoryResult;
    /**
     * Created once per view model when it is constructed; all three request methods send through
     * this same instance.
     */
    public ApiRepository repository = new ApiRepository();

    /**
     * Set only by addBill and replaced on every call, like the other result fields.
     */
    public LiveData<BaseResponse> addBillResult;
    /**
     * Sends RequestType "Category" through getWaterBillPayment, which yields a BillPaymentResponse
     * stream. The request looks like {RequestType: "Category", CustProfile: {CustID, CID,
     * CustMnemonic, SrvID, RID, CustType, CustStatus, RepID}}.
     */
    public final LiveData<BillPaymentResponse> loadCategories() {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("RequestType", "Category");

        RequestParams2 custProfile = new RequestParams2();
        // The profile is fetched again from SessionHolder before every field rather than held in
        // one local, so each value comes from whatever profile is present at that moment. If it is
        // absent, throwNpe raises a NullPointerException and the request is never sent.
        UserInfo.CustomerProfile customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
        if (customerProfile == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            custProfile.put("CustID", customerProfile.getCustID());
            customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
            if (customerProfile == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                // CID, SrvID, RID and CustType are added with putNumber, while CustID,
                // CustMnemonic, CustStatus and RepID use put.
                custProfile.putNumber("CID", customerProfile.getCID());
                customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                if (customerProfile == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    custProfile.put("CustMnemonic", customerProfile.getCustMnemonic());
                    customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                    if (customerProfile == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        custProfile.putNumber("SrvID", customerProfile.getSrvID());
                        customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                        if (customerProfile == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            custProfile.putNumber("RID", customerProfile.getRID());
                            customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                            if (customerProfile == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                custProfile.putNumber("CustType", customerProfile.getCustType());
                                customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                                if (customerProfile == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                } else {
                                    custProfile.put("CustStatus", customerProfile.getCustStatus());
                                    customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                                    if (customerProfile == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    } else {
                                        custProfile.put("RepID", customerProfile.getRepID());
                                        // The nested object is attached under CustProfile only
                                        // after all eight of its fields are set, and the outer
                                        // request then carries it to the repository.
                                        requestParams.putObject("CustProfile", custProfile);

                                        // The LiveData the repository returns is stored first and
                                        // then read back for the null check and the return.
                                        this.billPaymentResult = this.repository.getWaterBillPayment(requestParams);

                                        LiveData<BillPaymentResponse> data = this.billPaymentResult;
                                        // A null from the repository becomes a
                                        // NullPointerException here instead of being handed to the
                                        // caller.
                                        if (data == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }

                                        return data;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for the billers of one category through getWaterBillCategories, which yields a
     * CategoryResponse stream.
     */
    public final LiveData<CategoryResponse> loadBillers(String code) {
        // A null code throws at once, before SessionHolder is read or any request is built.
        Intrinsics.checkParameterIsNotNull(code, "code");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("RequestType", "BillersList");
        // Example: loadBillers("A1") sends RequestType "BillersList", Category "A1", Code " " and
        // the same nested CustProfile that loadCategories builds.
        requestParams.put("Category", code);
        // Code is a single space, not an empty string.
        requestParams.put("Code", " ");

        RequestParams2 custProfile = new RequestParams2();
        // The same rule applies here as in loadCategories: the profile is re-read before each
        // field and its absence throws a NullPointerException.
        UserInfo.CustomerProfile customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
        if (customerProfile == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            custProfile.put("CustID", customerProfile.getCustID());
            customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
            if (customerProfile == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                custProfile.putNumber("CID", customerProfile.getCID());
                customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                if (customerProfile == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    custProfile.put("CustMnemonic", customerProfile.getCustMnemonic());
                    customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                    if (customerProfile == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        custProfile.putNumber("SrvID", customerProfile.getSrvID());
                        customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                        if (customerProfile == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            custProfile.putNumber("RID", customerProfile.getRID());
                            customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                            if (customerProfile == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                custProfile.putNumber("CustType", customerProfile.getCustType());
                                customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                                if (customerProfile == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                } else {
                                    custProfile.put("CustStatus", customerProfile.getCustStatus());
                                    customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                                    if (customerProfile == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    } else {
                                        custProfile.put("RepID", customerProfile.getRepID());
                                        requestParams.putObject("CustProfile", custProfile);

                                        // The result replaces categoryResult, and the same value
                                        // is returned after the null check below.
                                        this.categoryResult = this.repository.getWaterBillCategories(requestParams);

                                        LiveData<CategoryResponse> data = this.categoryResult;
                                        // A null repository result throws here, so a caller always
                                        // gets a non-null LiveData.
                                        if (data == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }

                                        return data;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers a bill with RequestType "AddBill" through getWaterBillStatus. Unlike the two list
     * calls, customer data is placed flat in the request, with no nested CustProfile object.
     */
    public final LiveData<BaseResponse> addBill(String billerCode, String billerNumber, String billerNo, String serviceType, String billingNo, String fromdate, String todate, String dateflag, String IncPayments, String SepDescEN, String SepDescAr) {
        // Each of the eleven String arguments is checked in order, and the first null throws
        // before the profile is touched.
        Intrinsics.checkParameterIsNotNull(billerCode, "billerCode");
        Intrinsics.checkParameterIsNotNull(billerNumber, "billerNumber");
        Intrinsics.checkParameterIsNotNull(billerNo, "billerNo");
        Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        Intrinsics.checkParameterIsNotNull(billingNo, "billingNo");
        Intrinsics.checkParameterIsNotNull(fromdate, "fromdate");
        Intrinsics.checkParameterIsNotNull(todate, "todate");
        Intrinsics.checkParameterIsNotNull(dateflag, "dateflag");
        Intrinsics.checkParameterIsNotNull(IncPayments, "IncPayments");
        Intrinsics.checkParameterIsNotNull(SepDescEN, "SepDescEN");
        Intrinsics.checkParameterIsNotNull(SepDescAr, "SepDescAr");
        RequestParams2 addReq = new RequestParams2();
        UserInfo.CustomerProfile customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
        if (customerProfile == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            addReq.put("CustID", customerProfile.getCustID());
            customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
            if (customerProfile == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                addReq.putNumber("CID", customerProfile.getCID());
                // BillerCode and ServiceType take the caller's billerCode and serviceType
                // unchanged.
                addReq.put("BillerCode", billerCode);
                addReq.put("ServiceType", serviceType);
                addReq.put("BillingNo", billingNo);
                // BillingNo and BillNo both receive billingNo, so the request carries that number
                // under two keys.
                addReq.put("BillNo", billingNo);
                // IdType, CustInfoFlag, Nation, AccStatus and NickName are fixed literals that
                // depend on neither the arguments nor the profile.
                addReq.put("IdType", "NAT");
                customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                if (customerProfile == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    addReq.putNumber("RID", customerProfile.getRID());
                    addReq.put("CustInfoFlag", "EN");
                    customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                    if (customerProfile == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        // ID holds the profile's nationality ID and goes with the IdType "NAT" set
                        // above.
                        addReq.put("ID", customerProfile.getNationalityID());
                        addReq.put("Nation", "");
                        customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                        if (customerProfile == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            // Name, Phone, Address and eMail come from getEName, getMobileNumber,
                            // getAddress1 and getEMail, and each is read after a fresh profile
                            // lookup.
                            addReq.put("Name", customerProfile.getEName());
                            customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                            if (customerProfile == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                addReq.put("Phone", customerProfile.getMobileNumber());
                                customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                                if (customerProfile == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                } else {
                                    addReq.put("Address", customerProfile.getAddress1());
                                    customerProfile = SessionHolder.INSTANCE.getCustomerProfile();
                                    if (customerProfile == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    } else {
                                        addReq.put("eMail", customerProfile.getEMail());
                                        // MobileNo is a fixed literal, separate from the Phone
                                        // value taken from the profile.
                                        addReq.put("MobileNo", "555000XX0000");
                                        addReq.put("AccStatus", "1");
                                        addReq.put("NickName", "0");
                                        addReq.put("RequestType", "AddBill");
                                        // The two description keys take SepDescEN and SepDescAr
                                        // exactly as given.
                                        addReq.put("SepDesc_en", SepDescEN);
                                        addReq.put("SepDesc_ar", SepDescAr);

                                        // The repository result replaces addBillResult and is
                                        // returned after the null check below.
                                        this.addBillResult = this.repository.getWaterBillStatus(addReq);

                                        LiveData<BaseResponse> data = this.addBillResult;
                                        if (data == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }

                                        return data;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

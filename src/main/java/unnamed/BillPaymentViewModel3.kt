/*
 * Builds bill-payment requests from the session customer profile and sends them to the backend.
 * getRegisteredBills and inquireBill return the repository's LiveData directly.
 * inquireRegisteredBills sends one inquiry per registered bill and zips the responses, then pushes
 * a merged InquireResponse to inquirySubject or error text to errorSubject. Every method reads
 * SessionHolder.getCustProfile() with !!, so a customer profile must be in the session before any
 * call. The customer fields go into each request twice: at top level and again nested under
 * CustProfile.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Bill
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.InquireResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.RegBill
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.RegisterBillsResponse
import android.annotation.SuppressLint
import com.google.gson.Gson

import androidx.lifecycle.LiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class BillPaymentViewModel3 : BaseViewModel() {
    /**
     * Holds the pending inquiry observables for the current inquireRegisteredBills call. The list
     * is cleared at the start of each call, so each call zips only its own requests.
     */
    private val billRequests = ArrayList<Observable<BaseResponse>>()
    /**
     * Scratch buffer for one response's bills. It is filled and emptied while each successful
     * response is handled, so it is empty between responses.
     */
    val bills = ArrayList<Bill>()
    /**
     * Subscribers receive the merged inquiry result on the main thread.
     */
    val inquirySubject: PublishSubject<InquireResponse> = PublishSubject.create<InquireResponse>()
    /**
     * Receives bilingual error text from failed responses, the no-invoice message, or the stream
     * error's message.
     */
    val errorSubject: PublishSubject<String> = PublishSubject.create<String>()
    private val repository = ApiRepository()

    /**
     * Set only when the response at index 0 succeeds. Otherwise it is null for that batch.
     */
    var inquireResponse: InquireResponse? = null
    /**
     * Keeps the LiveData from the latest getRegisteredBills call and is overwritten on each call.
     */
    private var registerBillsData: LiveData<RegisterBillsResponse>? = null
    private var inquireBillData: LiveData<InquireResponse>? = null

    /**
     * Sends a registered-bills request and returns the repository's LiveData. The final !! throws
     * if the repository returns null.
     */
    fun getRegisteredBills(): LiveData<RegisterBillsResponse> {
        val params = RequestParams2()
        params.put("RequestType", "GetRegBilling")
        params.put("IncPayments", "1")
        params.put("CustID", SessionHolder.getCustProfile()!!.custID)
        params.put("CID", SessionHolder.getCustProfile()!!.cid)
        params.put("CustMnemonic", SessionHolder.getCustProfile()!!.custMnemonic)
        params.put("SrvID", SessionHolder.getCustProfile()!!.srvID)
        params.put("RID", SessionHolder.getCustProfile()!!.rid)
        params.put("CustType", SessionHolder.getCustProfile()!!.custType)
        params.put("CustStatus", SessionHolder.getCustProfile()!!.custStatus)
        params.put("RepID", SessionHolder.getCustProfile()!!.repID)

        val profileParams = RequestParams2()
        profileParams.put("CustID", SessionHolder.getCustProfile()!!.custID)
        profileParams.put("CID", SessionHolder.getCustProfile()!!.cid)
        profileParams.put("CustMnemonic", SessionHolder.getCustProfile()!!.custMnemonic)
        profileParams.put("SrvID", SessionHolder.getCustProfile()!!.srvID)
        profileParams.put("RID", SessionHolder.getCustProfile()!!.rid)
        profileParams.put("CustType", SessionHolder.getCustProfile()!!.custType)
        profileParams.put("CustStatus", SessionHolder.getCustProfile()!!.custStatus)
        profileParams.put("RepID", SessionHolder.getCustProfile()!!.repID)

        // Nests the profile fields under CustProfile, in addition to the same fields already sent
        // at top level.
        params.putObject("CustProfile", profileParams)

        val m = repository.registerWaterBills(params)
        registerBillsData = m

        return m!!
    }

    @SuppressLint("CheckResult")
    fun inquireRegisteredBills(arrayOfBills: java.util.ArrayList<RegBill>) {
        // zip gets a copy of this list because subscription happens later on an io thread, and a
        // following call's clear() must not change what this zip iterates. If any single request
        // errors, the whole zip errors and only onError runs.
        billRequests.clear()
        for (item in arrayOfBills) {
            val params = RequestParams2()
            params.put("RequestType", "BillInquiry")
            params.put("BillerCode", item.BillerCode)
            params.put("BillingNo", item.BillingNo)
            params.put("BillNo", "")
            params.put("ServiceType", item.ServiceType)
            params.put("IdType", "NAT")
            params.put("CustID", SessionHolder.getCustProfile()!!.custID)
            params.put("ID", SessionHolder.getCustProfile()!!.docNo)
            params.put("Nation", "SY")
            params.put("Name", SessionHolder.getCustProfile()!!.eName)
            params.put("CustInfoFlag", "EN")
            params.put("IncPayments", "N")
            params.put("DateFlag", "N")
            params.put("StartDate", "20180101")
            params.put("EndDate", "20190101")
            params.put("Phone", SessionHolder.getCustProfile()!!.mobileNumber)
            params.put("Address", SessionHolder.getCustProfile()!!.address1)
            params.put("eMail", SessionHolder.getCustProfile()!!.eMail)

            val profileParams = RequestParams2()
            profileParams.put("CustID", SessionHolder.getCustProfile()!!.custID)
            profileParams.put("CID", SessionHolder.getCustProfile()!!.cid)
            profileParams.put("CustMnemonic", SessionHolder.getCustProfile()!!.custMnemonic)
            profileParams.put("SrvID", SessionHolder.getCustProfile()!!.srvID)
            profileParams.put("RID", SessionHolder.getCustProfile()!!.rid)
            profileParams.put("CustType", SessionHolder.getCustProfile()!!.custType)
            profileParams.put("CustStatus", SessionHolder.getCustProfile()!!.custStatus)
            profileParams.put("RepID", SessionHolder.getCustProfile()!!.repID)
            params.putObject("CustProfile", profileParams)

            // Unlike the repository-based methods, these params are wrapped by RequestClient and
            // handed straight to the API service.
            val wrappedParams = RequestClient.getInstance().buildRequest("eFwatercom", false, params)
            billRequests.add(ServiceLocator.getApiService().request(wrappedParams))
        }

        // All inquiries are combined into one emission holding the array of responses
        Observable.zip(
            ArrayList(billRequests),
            Function<Array<Any>, List<Array<Any>>> { args -> listOf(args) }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnTerminate { }
            .subscribeBy(onNext = {
                inquireResponse = null
                it.forEach {
                    // The zip function wraps the response array in a one-element list, so the
                    // outer forEach runs once. Here, index is the bill's position in arrayOfBills.
                    it.forEachIndexed {
                        index, element ->
                        element as BaseResponse
                        // Only errorCode 0 counts as success. A missing header or result also
                        // falls into the error branch.
                        if (element.apiResponse?.header?.result?.errorCode == 0) {
                            val data = Gson().fromJson(
                                element.apiResponse?.data,
                                InquireResponse::class.java
                            )
                            // The first response collects the bills of all responses
                            if (index == 0) {
                                // inquireResponse is reset to null at the start of each emission.
                                // When response 0 fails, the ?. calls below have no target, so the
                                // bills of later successful responses are discarded.
                                inquireResponse = data
                                inquireResponse?.bill?.bulkBills = ArrayList()
                            }
                            // Example: take three bills where responses 0 and 2 succeed with 2 and
                            // 3 bills and response 1 fails. bulkBills ends with 5 bills,
                            // errorSubject gets one message, and then inquirySubject emits once.
                            bills.addAll(data?.bill?.bills!!)

                            inquireResponse?.bill?.bulkBills?.addAll(bills)
                            bills.clear()
                        } else {
                            errorSubject.onNext(
                                BilingualText.format(
                                    element.apiResponse?.header?.result?.aDesc
                                        ?: "", element.apiResponse?.header?.result?.eDesc
                                        ?: ""
                                )
                            )
                        }
                    }

                }
                try {
                    // A null inquireResponse makes the !! throw. The catch turns that into the
                    // no-invoice message instead of an emission.
                    inquirySubject.onNext(inquireResponse!!)
                } catch (ex: Exception) {
                    errorSubject.onNext(
                        BilingualText.format(
                            "ليس لديك فاتورة للدفع",
                            "You have no invoice to Pay"
                        )
                    )
                }
            }, onError = { errorSubject.onNext(it.message ?: "") })
    }

    /**
     * Sends a single inquiry through the repository and returns its LiveData, which is also stored
     * in inquireBillData. Unlike the batch inquiry, it sets IncPayments to "Y".
     */
    fun inquireBill(
        billerCode: String,
        billerNumber: String,
        billerNo: String,
        serviceType: String
    ): LiveData<InquireResponse> {
        val params = RequestParams2()
        params.put("RequestType", "BillInquiry")
        params.put("BillerCode", billerCode)
        params.put("BillingNo", billerNumber)
        params.put("BillNo", "")
        params.put("ServiceType", serviceType)
        params.put("IdType", "NAT")
        params.put("CustID", SessionHolder.getCustProfile()!!.custID)
        params.put("ID", SessionHolder.getCustProfile()!!.docNo)
        params.put("Nation", "SY")
        params.put("Name", SessionHolder.getCustProfile()!!.eName)
        params.put("CustInfoFlag", "EN")
        params.put("IncPayments", "Y")
        params.put("DateFlag", "N")
        params.put("StartDate", "20180101")
        params.put("EndDate", "20190101")
        params.put("Phone", SessionHolder.getCustProfile()!!.mobileNumber)
        params.put("Address", SessionHolder.getCustProfile()!!.address1)
        params.put("eMail", SessionHolder.getCustProfile()!!.eMail)

        val profileParams = RequestParams2()
        profileParams.put("CustID", SessionHolder.getCustProfile()!!.custID)
        profileParams.put("CID", SessionHolder.getCustProfile()!!.cid)
        profileParams.put("CustMnemonic", SessionHolder.getCustProfile()!!.custMnemonic)
        profileParams.put("SrvID", SessionHolder.getCustProfile()!!.srvID)
        profileParams.put("RID", SessionHolder.getCustProfile()!!.rid)
        profileParams.put("CustType", SessionHolder.getCustProfile()!!.custType)
        profileParams.put("CustStatus", SessionHolder.getCustProfile()!!.custStatus)
        profileParams.put("RepID", SessionHolder.getCustProfile()!!.repID)

        params.putObject("CustProfile", profileParams)

        val m = repository.getWaterBillInquiry(params)
        inquireBillData = m

        return m!!
    }

}

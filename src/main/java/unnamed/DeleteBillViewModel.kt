/*
 * Builds a "DeleteBill" request from the bill's biller code, service type and billing number, adds
 * the session's customer profile, and hands it to repository.getWaterBillStatus, returning that
 * call's LiveData.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class DeleteBillViewModel : BaseViewModel() {
    private val repository = ApiRepository()

    /** "eFwatercom" with RequestType DeleteBill: unregisters one of the customer's bills. */
    fun deleteBill(billerCode: String, serviceType: String, billingNo: String): LiveData<BaseResponse> {
        val params = RequestParams2()
        params.addProperty("RequestType", "DeleteBill")
        params.addProperty("BillerCode", billerCode)
        params.addProperty("ServiceType", serviceType)
        params.addProperty("BillingNo", billingNo)
        // The profile goes beside the bill fields at the top level, not nested inside them.
        params.add("CustProfile", sessionProfile())
        return repository.getWaterBillStatus(params)
    }
}

/*
 * Builds the "MngBenf" requests that list and delete beneficiaries and passes them to the
 * repository, which returns LiveData for the caller to observe. Each request carries a step number
 * and the session's customer profile.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class ManageBeneficiariesVM : BaseViewModel() {
    private val repository = ApiRepository()

    /** "MngBenf" step 1: the customer's beneficiaries. */
    fun beneficiaryList(): LiveData<BeneficiaryList> {
        val params = RequestParams2()
        params.addProperty("StepNumber", 1)
        params.add("CustProfile", sessionProfile())
        return repository.getBeneficiaries(params)
    }

    /** "MngBenf" step 4: removes the beneficiary with this id. */
    fun deleteBeneficiary(id: String): LiveData<BaseResponse> {
        val params = RequestParams2()
        // The id goes into its own object under "Beneficiary", so the body nests ID inside it
        // rather than at the top level.
        val beneficiary = RequestParams2()
        beneficiary.addProperty("ID", id)
        params.addProperty("StepNumber", 4)
        params.add("Beneficiary", beneficiary)
        params.add("CustProfile", sessionProfile())
        return repository.deleteBeneficiary(params)
    }
}

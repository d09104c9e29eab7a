/*
 * Builds request bodies for the beneficiary service and returns the repository's LiveData replies.
 * Both public calls build the same beneficiary object through beneficiary(), add Trusted (and ID
 * when editing), set the step number, and attach the customer profile.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class AddBeneficiariesVM : BaseViewModel() {
    private val repository = ApiRepository()

    /**
     * The nickname fills both ADesc and Shortcut, and the name fills EDesc. For example, name X
     * and nickname Y give ADesc Y, EDesc X and Shortcut Y.
     */
    private fun beneficiary(name: String, nickname: String, accountNumber: String): RequestParams2 {
        val beneficiary = RequestParams2()
        beneficiary.addProperty("ADesc", nickname)
        beneficiary.addProperty("EDesc", name)
        beneficiary.addProperty("Shortcut", nickname)
        beneficiary.addProperty("AccNo", accountNumber)
        return beneficiary
    }

    /** "MngBenf" step 2: adds a beneficiary; trustFlag 1 marks it trusted. */
    fun addBeneficiary(name: String, nickname: String, accountNumber: String, trustFlag: Int): LiveData<BaseResponse> {
        val params = RequestParams2()
        val beneficiary = beneficiary(name, nickname, accountNumber)
        beneficiary.addProperty("Trusted", trustFlag)
        params.addProperty("StepNumber", 2)
        params.add("Beneficiary", beneficiary)
        // Every request carries the customer profile from sessionProfile.
        params.add("CustProfile", sessionProfile())
        return repository.manageBeneficiary(params)
    }

    /** "MngBenf" step 3: changes the beneficiary with this id. */
    fun editBeneficiary(name: String, nickname: String, accountNumber: String, status: Int, id: String): LiveData<BaseResponse> {
        val params = RequestParams2()
        val beneficiary = beneficiary(name, nickname, accountNumber)
        beneficiary.addProperty("Trusted", status)
        beneficiary.addProperty("ID", id)
        params.addProperty("StepNumber", 3)
        params.add("Beneficiary", beneficiary)
        params.add("CustProfile", sessionProfile())
        // Edits go through updateBeneficiary while adds go through manageBeneficiary, although
        // both send the same body shape.
        return repository.updateBeneficiary(params)
    }
}

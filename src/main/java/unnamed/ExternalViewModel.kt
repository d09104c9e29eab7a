package unnamed

import androidx.lifecycle.LiveData

class ExternalViewModel : BaseViewModel() {
    private val repository = ApiRepository()

    /** "MngBenf" step 1: the customer's beneficiaries. */
    fun loadBeneficiaries(): LiveData<BeneficiaryList> {
        val params = RequestParams2()
        params.addProperty("StepNumber", 1)
        params.add("CustProfile", sessionProfile())
        return repository.getBeneficiaries(params)
    }

    /** The transfer purposes are a "GetLookUp" list. */
    fun loadTransferPurposes(): LiveData<TransferPurposeResponse> {
        val params = RequestParams2()
        params.addProperty("LookUpName", "TransferPurpose")
        return repository.getTransferPurposeLookUp(params)
    }
}

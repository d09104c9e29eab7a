package unnamed

import androidx.lifecycle.LiveData

class RatesViewModel : BaseViewModel() {
    private val repository = BankRepository()

    /** "FXRate" with no parameters. */
    fun fetchRates(): LiveData<FxRateWrapper> = repository.getFxRates()
}

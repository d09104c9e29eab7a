/*
 * Passes straight through to repository.getFxRates(), keeping no state in the ViewModel.
 */
package unnamed

import androidx.lifecycle.LiveData

class RatesViewModel : BaseViewModel() {
    private val repository = ApiRepository()

    /** "FXRate" with no parameters. */
    fun fetchRates(): LiveData<WRFXRate> = repository.getFxRates()
}

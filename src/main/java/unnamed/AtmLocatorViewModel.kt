package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AtmLocatorViewModel : BaseViewModel() {

    private var repository = BankRepository()

    var atmLocationsData: LiveData<WRLocations>? = null

    fun loadAtmLocations(): LiveData<WRLocations> {
        val params = RequestParams2()
        params.add("LookUpName", "ATM")
        // Coordinates come from the cached location at call time and are not refreshed here.
        params.add("LocX", UtilityCacheData.getInstance().locX)
        params.add("LocY", UtilityCacheData.getInstance().locY)

        atmLocationsData = repository.getLocationsLookUp(params)
        // This cast requires getLocationsLookUp to return a MutableLiveData; any other LiveData
        // type throws.
        return atmLocationsData as MutableLiveData<WRLocations>
    }
}

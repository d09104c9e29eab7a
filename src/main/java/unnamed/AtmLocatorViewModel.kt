/*
 * Asks the repository for ATM locations near the position cached in UtilityCacheData, keeps the
 * resulting LiveData in atmLocationsData, replacing it on each call, and returns it.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AtmLocatorViewModel : BaseViewModel() {

    private var repository = ApiRepository()

    var atmLocationsData: LiveData<BranchLocations>? = null

    fun loadAtmLocations(): LiveData<BranchLocations> {
        val params = RequestParams2()
        params.add("LookUpName", "ATM")
        // LocX carries the latitude and LocY the longitude, both read from the cached singleton at
        // call time.
        params.add("LocX", UtilityCacheData.getInstance().latitude)
        params.add("LocY", UtilityCacheData.getInstance().longitude)

        atmLocationsData = repository.getBranchLocationsLookUp(params)
        return atmLocationsData as MutableLiveData<BranchLocations>
    }
}

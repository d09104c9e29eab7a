/*
 * Asks the repository for branch locations near the cached latitude and longitude, and keeps the
 * LiveData it returns.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LocationsViewModel : BaseViewModel() {
    private val repository: ApiRepository = ApiRepository()
    private var locations: LiveData<BranchLocations>? = null

    fun fetchLocations(): LiveData<BranchLocations> {
        val body = RequestParams2()
        body.addString("LookUpName", "Branch")
        body.addNumber("LocX",UtilityCacheData.getInstance().latitude)
        body.addNumber("LocY",UtilityCacheData.getInstance().longitude)
        locations = repository.getBranchLocationsLookUp(body)
        // Fails with a cast error unless the repository returns a MutableLiveData.
        return locations as MutableLiveData<BranchLocations>
    }

}

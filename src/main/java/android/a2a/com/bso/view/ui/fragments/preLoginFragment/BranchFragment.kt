/*
 * Shows a searchable list of all bank branches and a card with the two nearest, both filled from
 * the LiveData returned by LocationsViewModel.fetchLocations. onCreateView gets the view model and
 * inflates the layout, then onViewCreated sets up the adapters, starts observing and attaches the
 * search watcher in that order. Each delivery is appended to the shared branches list, which the
 * full adapter, filterBranches and openInMaps all read. The nearest card is hidden unless location
 * permission is granted and UtilityCacheData holds both a last location and a last address.
 */
package android.a2a.com.bso.view.ui.fragments.preLoginFragment

import android.Manifest
import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_branch.*
import unnamed.BilingualText
import unnamed.BranchItem
import unnamed.BranchLocations
import unnamed.BranchesAdapter
import unnamed.LocationsViewModel
import androidx.lifecycle.Observer
import unnamed.UtilityCacheData
import androidx.lifecycle.ViewModelProviders
import androidx.core.content.ContextCompat

class BranchFragment : BaseFragment() {


    /**
     * Scoped to this fragment through ViewModelProviders.of(this) and set before the view exists.
     */
    private lateinit var branchViewModel: LocationsViewModel
    /**
     * Every delivered branch in arrival order; positions in it are what openInMaps expects.
     */
    val branches = ArrayList<BranchItem>()
    /**
     * Lateinit; initAllList assigns it, and the observer, the search watcher and filterBranches
     * depend on that.
     */
    private lateinit var branchesAdapter: BranchesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        branchViewModel = ViewModelProviders.of(this@BranchFragment).get(LocationsViewModel::class.java)
        return inflater.inflate(R.layout.fragment_branch, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before observeBranches and setUpSearch, since both reach branchesAdapter.
        initAllList()
        rv_near_branch.setHasFixedSize(true)
        val llm = LinearLayoutManager(context)
        rv_near_branch.layoutManager = llm
        observeBranches()
        setUpSearchClick()
        setUpSearch()

        setHideKeyboardOnClick(pb)

        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Only ACCESS_FINE_LOCATION counts; activity!! throws if the fragment is detached.
     */
    private fun hasLocationPermission(): Boolean = (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)

    private fun setUpSearch() {
        searchView_branches.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The query is lowercased here so it matches the lowercased names built in
                        // filterBranches.
                        filterBranches(s!!.toString().toLowerCase(Locale.getDefault()))
            }
        })
    }

    // An empty listener keeps the search field clickable
    private fun setUpSearchClick() = searchView_branches.setOnClickListener { }

    //    Filter the branches by name
    fun filterBranches(text: String) {
        // Local extension giving the bilingual name lowercased with the default locale, so
        // matching ignores case.
        fun BranchItem.nameBi() = (BilingualText.format(nameAr, nameEn)).toLowerCase(Locale.getDefault())

        val filteredList = ArrayList<BranchItem>()

        // Keeps branches whose combined name contains the query; an empty query keeps them all.
        // Example: "Main" arrives as "main" and keeps any branch with "main" in its combined name.
        branches.filterTo(filteredList) {
            it.nameBi().contains(text)
        }

        branchesAdapter.setFilteredItems(filteredList)

    }


    private fun observeBranches() {
        showProgress()
        // The null branch dismisses the progress and leaves all cards as the layout set them.
        branchViewModel.fetchLocations().observe(this, Observer { d ->

            if (d == null) dismissProgress().also { return@Observer }

            dismissProgress()


            cv_all_branch.visibility = View.VISIBLE
            tv_al_branch.visibility = View.VISIBLE

            branches.addAll(d.branches)
            branchesAdapter.setItems(branches)

            // Takes the first two entries in the delivered order. No distance sort happens here.
            // The server sends them nearest to LocX/LocY first.
            val closestTwoBranches = copyNearestTwo(d)

            cv_nearest.visibility = View.VISIBLE
            tv_near_branch.visibility = View.VISIBLE

            // With no context the nearest list gets a null adapter, and setItems is skipped by the
            // safe call.
            val nearestAdapter =
                    if (context != null)
                        BranchesAdapter(this@BranchFragment)
                    else null

            nearestAdapter?.setItems(closestTwoBranches.branches)
            rv_near_branch.adapter = nearestAdapter


            // Hide the nearest list without location permission or a cached location and address
            if (!hasLocationPermission() || UtilityCacheData.getInstance().lastLocation == null || UtilityCacheData.getInstance().lastAddress == null) {
                cv_nearest.visibility = View.GONE
            }
        })
    }

    /**
     * Copies at most the first two branches of d into a new BranchLocations. Example: four
     * branches give items 0 and 1, one gives only that one, and an empty branches list or a null d
     * gives an empty result.
     */
    private fun copyNearestTwo(d: BranchLocations?): BranchLocations {
        val nearest = BranchLocations()

        if (branches.size != 0 && d != null) {
            for (i in 0 until minOf(2, d.branches.size))
                nearest.branches.add(d.branches[i])
        }

        return nearest
    }

    private fun initAllList() {
        branchesAdapter = BranchesAdapter(this)
        rv_all_branch.layoutManager = LinearLayoutManager(this@BranchFragment.activity)
        rv_all_branch.adapter = branchesAdapter
    }

    fun openInMaps(index: Int, type: String) {
        // Reads the coordinates of branches[index], so the index must be a position in the full
        // list; the loc: query pins those coordinates, and setClassName sends the intent to the
        // named Maps activity.
        val gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:${branches[index].latitude},${branches[index].longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        context?.startActivity(mapIntent)
    }

}

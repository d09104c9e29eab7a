/*
 * Shows a searchable list of all ATMs and a short list of the two nearest, both filled from one
 * LiveData delivery of AtmLocatorViewModel. onViewCreated sets up both RecyclerViews, starts
 * observing and attaches the search watcher. The observer appends each delivery to the shared atms
 * list, which feeds the full adapter, the name filter and openInMaps. The nearest card stays
 * visible only when location permission is granted and UtilityCacheData holds a last location and
 * address.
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
import kotlinx.android.synthetic.main.fragment_atm.*
import unnamed.BilingualText
import unnamed.AtmAdapter
import unnamed.AtmItem
import unnamed.AtmLocatorViewModel
import unnamed.BranchLocations
import androidx.lifecycle.Observer
import unnamed.UtilityCacheData
import androidx.lifecycle.ViewModelProviders
import androidx.core.content.ContextCompat

class AtmFragment : BaseFragment() {

    private lateinit var atmViewModel: AtmLocatorViewModel
    /**
     * Full unfiltered list in delivery order; filterAtms searches it and openInMaps indexes into
     * it.
     */
    val atms = ArrayList<AtmItem>()
    /**
     * Lateinit, so initAllList must run before the observer, the search watcher or filterAtms use
     * it.
     */
    private lateinit var atmAdapter: AtmAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        atmViewModel = ViewModelProviders.of(this@AtmFragment).get(AtmLocatorViewModel::class.java)
        return inflater.inflate(R.layout.fragment_atm, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs first so atmAdapter exists before observeAtms and setUpSearch can reach it.
        initAllList()

        rv_near_atm.setHasFixedSize(true)
        val llm = LinearLayoutManager(context)
        rv_near_atm.layoutManager = llm
        observeAtms()
        setUpSearchClick()
        setUpSearch()

        setHideKeyboardOnClick(pa)

        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * activity!! throws if the fragment is not attached when this is checked.
     */
    private fun hasLocationPermission(): Boolean = (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)


    //    Filter the ATMs by name
    fun filterAtms(text: String) {
        // Lowercases the combined bilingual name with the default locale, matching the lowercased
        // query from setUpSearch.
        fun AtmItem.nameBi() = (BilingualText.format(nameAr, nameEn)).toLowerCase(Locale.getDefault())

        val filteredList = ArrayList<AtmItem>()

        // Substring match, so an empty query keeps every ATM and restores the full list. Example:
        // typing "Mall" becomes "mall" and keeps any ATM whose combined name contains "mall".
        atms.filterTo(filteredList) {
            it.nameBi().contains(text)
        }

        atmAdapter.setFilteredItems(filteredList)

    }


    private fun observeAtms() {
        showProgress()
        atmViewModel.loadAtmLocations().observe(this, Observer { d ->

            if (d == null) dismissProgress().also { return@Observer }

            dismissProgress()
            cv_all_atm.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE

            atms.addAll(d.atms)
            atmAdapter.setItems(atms)

            // Takes the first two entries in the delivered order. No distance sort happens here.
            // The server sends them nearest to LocX/LocY first.
            val closestTwoATM = copyNearestTwo(d)

            cv_nearest.visibility = View.VISIBLE
            textView2.visibility = View.VISIBLE

            val nearestAdapter = if (context != null) AtmAdapter(this) else null
            nearestAdapter!!.setItems(closestTwoATM.atms)
            rv_near_atm.adapter = nearestAdapter


            // Hide the nearest list without location permission or a cached location and address
            if (!hasLocationPermission() || UtilityCacheData.getInstance().lastLocation == null || UtilityCacheData.getInstance().lastAddress == null) {
                cv_nearest.visibility = View.GONE
            }
        })
    }

    /**
     * Returns a new BranchLocations with at most the first two ATMs of d. Example: five ATMs give
     * items 0 and 1, one gives just that one, and an empty atms list or a null d gives an empty
     * result.
     */
    private fun copyNearestTwo(d: BranchLocations?): BranchLocations {
        val nearest = BranchLocations()

        if (atms.size != 0 && d != null) {
            for (i in 0 until minOf(2, d.atms.size)) {
                nearest.atms.add(d.atms[i])
            }
        }

        return nearest
    }

    private fun initAllList() {
        atmAdapter = AtmAdapter(this)
        rv_all_atm.layoutManager = LinearLayoutManager(this@AtmFragment.activity)
        rv_all_atm.adapter = atmAdapter
    }

    /**
     * The URI carries the latitude and longitude of atms[index] as a loc: query, and setClassName
     * targets the named Maps activity directly. Nothing starts without a context.
     */
    fun openInMaps(index: Int, type: String) {
        var gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:${atms[index].latitude},${atms[index].longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        context?.startActivity(mapIntent)
    }

    private fun setUpSearch() {
        searchView_atms.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Runs on every keystroke, refiltering from the full atms list each time.
                        filterAtms(s!!.toString().toLowerCase(Locale.getDefault()))
            }
        })
    }

    // An empty listener keeps the search field clickable
    private fun setUpSearchClick() = searchView_atms.setOnClickListener { }

}

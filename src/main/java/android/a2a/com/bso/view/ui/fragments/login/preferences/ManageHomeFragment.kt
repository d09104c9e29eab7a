/*
 * Shows a searchable list of fixed home-page menu ids and saves the user's choice of home entries.
 * The full list lives in menuIds, is filled once by initMenuIds, and is handed to the adapter.
 * Each search keystroke lowercases the query, filters menuIds by localized title, and pushes a new
 * list to the adapter, so the full list stays intact. The host activity's iv_end_home icon saves
 * the adapter's selected ids through securePref and then shows a confirmation dialog. securePref
 * is assigned in onCreateView, so it is set before any click can reach the save.
 */
package android.a2a.com.bso.view.ui.fragments.login.preferences

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ManageHomeAdapter
import unnamed.SecurePref
import unnamed.ViewIds
import androidx.recyclerview.widget.DividerItemDecoration
import java.util.Locale

class ManageHomeFragment : BaseFragment() {

    lateinit var recyclerViewAdapter: ManageHomeAdapter
    /**
     * Master list of every selectable id; filtering reads it but never changes it.
     */
    private val menuIds: ArrayList<Int> = ArrayList<Int>()
    lateinit var ivIcon: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List layout
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.activity_lst).setLayoutManager(layoutManager)
        // Item decoration for the list
        val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        // Search field that shows the search hint and is kept expanded instead of collapsing to an
        // icon.
        val searchView = requireView().findViewById<SearchView>(ViewIds.searchView_manage_home)
        searchView.setIconifiedByDefault(false); // Set initial state to expanded
        searchView.queryHint = getString(R.string.search)

        requireView().findViewById<RecyclerView>(ViewIds.activity_lst).addItemDecoration(dividerItemDecoration)
        // Set data adapter
        recyclerViewAdapter = ManageHomeAdapter(initMenuIds(), context)
        requireView().findViewById<RecyclerView>(ViewIds.activity_lst).adapter = recyclerViewAdapter
        // The save icon is looked up in the activity, not in this fragment's view, so it belongs
        // to the host screen's toolbar.
        ivIcon = activity!!.findViewById<View>(R.id.iv_end_home) as ImageView
        ivIcon.setOnClickListener { v ->
            val homeIds = recyclerViewAdapter.getHomeIds()
            // Saves the adapter's current selection; this relies on securePref having been set in
            // onCreateView.
            securePref!!.setHomePage(homeIds)
            showOkCancelDialog(getString(R.string.success),  getString(R.string.done), getString(R.string.home_update_success)) {
                if (requireView().findViewById<SearchView>(ViewIds.searchView_manage_home).isFocused()) {
                }
            }
        }
        // Search is wired only after the adapter exists, because filterMenu calls
        // recyclerViewAdapter.
        setupSearch()
        setHideKeyboardOnClick(view.findViewById<ConstraintLayout>(ViewIds.phome))
    }

    /**
     * Keeps the ids whose lowercased title contains the query, which callers pass already
     * lowercased. An empty query matches every title, so clearing the search restores all 17 ids.
     */
    fun filterMenu(query: String) {
        // Filter the menuIds list based on the query
        val filteredList = mutableListOf<Int>()
        for (id in menuIds) {
            val title = getMenuTitle(id).lowercase(Locale.getDefault())
            if (title.contains(query)) {
                filteredList.add(id)
            }
        }

        // Update the adapter with the filtered list
        recyclerViewAdapter.updateList(filteredList)
    }

    /**
     * Appends the ids 0 and 7 through 22 (17 in all) to menuIds and returns menuIds itself, so the
     * adapter starts from the same list that filterMenu scans.
     */
    fun initMenuIds(): List<Int> {
        menuIds.add(0)
        menuIds.add(7)
        menuIds.add(8)
        menuIds.add(9)
        menuIds.add(10)
        menuIds.add(11)
        menuIds.add(12)
        menuIds.add(13)
        menuIds.add(14)
        menuIds.add(15)
        menuIds.add(16)
        menuIds.add(17)
        menuIds.add(18)
        menuIds.add(19)
        menuIds.add(20)
        menuIds.add(21)
        menuIds.add(22)
        return menuIds
    }

    /**
     * Maps a menu id to its localized label; ids outside the listed cases get an empty title.
     */
    fun getMenuTitle(menuId: Int): String {
        return when (menuId) {
            0 -> context!!.resources!!.getString(R.string.dashboard)
            7 -> context!!.resources!!.getString(R.string.internal_transfer)
            8 -> context!!.resources!!.getString(R.string.external_transfer)
            9 -> context!!.resources!!.getString(R.string.quick_transfer)
            10 -> context!!.resources!!.getString(R.string.manage_benef)
            11 -> context!!.resources!!.getString(R.string.inbox)
            12 -> context!!.resources!!.getString(R.string.outbox)
            13 -> context!!.resources.getString(R.string.trash)
            14 -> context!!.resources.getString(R.string.e_statement)
            15 -> context!!.resources.getString(R.string.request_atm)
            16 -> context!!.resources.getString(R.string.request_credit)
            17 -> context!!.resources.getString(R.string.stop_atm)
            18 -> context!!.resources.getString(R.string.stop_credit)
            19 -> context!!.resources.getString(R.string.change_card_limit)
            20 -> context!!.resources.getString(R.string.reques_account_statement)
            21 -> context!!.resources.getString(R.string.deposit_interest_rate)
            22 -> context!!.resources.getString(R.string.tracking_deposited_cheque)
            else -> ""
        }
    }

    /**
     * The listener object implements both the AndroidX and the platform query-listener interfaces.
     */
    fun setupSearch() {
        requireView().findViewById<SearchView>(ViewIds.searchView_manage_home).setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                var searchQuery: String? = newText
                // Filter the menu list based on the search query
                searchQuery = searchQuery!!.lowercase(Locale.getDefault())
                filterMenu(searchQuery)
                return true
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.manage_home_screen, container, false)
        securePref = SecurePref.getInstance(activity)

        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

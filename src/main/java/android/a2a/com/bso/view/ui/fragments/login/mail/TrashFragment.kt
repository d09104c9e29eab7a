/*
 * Shows the user's trashed mail as a searchable list and lets them act on a selected item through
 * a confirmation snackbar. The view model is created in onCreateView, and onViewCreated builds the
 * adapter before it observes data or wires up search. trashItems holds the full loaded list while
 * the adapter may show a filtered subset, and selectedPosition converts adapter positions back
 * into trashItems indexes. Each place that closes the fragment first empties trashItems and then
 * removes and detaches it in one transaction.
 */
package android.a2a.com.bso.view.ui.fragments.login.mail

import android.a2a.com.bso.R
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import unnamed.DialogHelper
import unnamed.InboxVM
import androidx.lifecycle.Observer
import unnamed.TrashAdapter
import unnamed.TrashItem
import androidx.core.view.ViewCompat
import unnamed.ViewIds
import androidx.lifecycle.ViewModelProviders
import unnamed.UtilityCacheData
import java.util.Locale

class TrashFragment : BaseFragment() {
    private lateinit var inboxVM: InboxVM
    /**
     * Replaced wholesale when data loads and reset to an empty list whenever the fragment closes
     * itself; the snackbar logic reads its size to decide whether to act.
     */
    private var trashItems: ArrayList<TrashItem>? = ArrayList()
    /**
     * -1 means no item is selected; otherwise it indexes trashItems, not the filtered adapter
     * list.
     * The adapter sets a row's position; it is kept as that row's place in trashItems.
     */
    var selectedPosition = -1
        set(value) { field = trashAdapter.items.getOrNull(value)?.let { trashItems!!.indexOf(it) } ?: -1 }
    private lateinit var trashAdapter: TrashAdapter
    /**
     * A new snackbar is built on every delete tap, so it only refers to the most recent one.
     */
    private  lateinit var snackBar: Snackbar
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is set up here so it already exists when onViewCreated starts loading.
        inboxVM = ViewModelProviders.of(this).get(InboxVM::class.java)
        return inflater.inflate(R.layout.fragment_trash, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler must run first because the lateinit trashAdapter it assigns is read by the
        // load observer and by the search filter.
        setupRecycler()
        observeInbox()
        setupSearch()

        setHideKeyboardOnClick(requireView().findViewById<ConstraintLayout>(ViewIds.ptrash))
        requireView().findViewById<SearchView>(ViewIds.searchView_inbox).apply {
            // The search field is shown expanded rather than as an icon.
            setIconifiedByDefault(false)
        }
        requireView().findViewById<SearchView>(ViewIds.searchView_inbox).apply {
            queryHint = getString(R.string.search)
        }
        // The back arrow hides the trash panel, clears the selection and list, and removes the
        // fragment.
        requireView().findViewById<ImageView>(ViewIds.arrow_mail).setOnClickListener {
            requireView().findViewById<View>(ViewIds.trash_custom).visibility = View.GONE
            trashAdapter.setSelectedPosition(-1)
            trashItems = ArrayList()
            val transaction = fragmentManager!!.beginTransaction()
            transaction.remove(this)
            transaction.detach(this)
            transaction.commit()

        }
        requireView().findViewById<View>(ViewIds.trash_custom).findViewById<LinearLayout>(ViewIds.ll_delete).setOnClickListener {
            showRemovedSnackbar()
        }
    }

    fun filterItems(query: String) {
        val filterItems: ArrayList<TrashItem> = ArrayList()
        for (item : TrashItem in trashItems!!) {
            val model = item.email?.toLowerCase(Locale.getDefault())
            if (model?.contains(query, false) == true) {
                filterItems.add(item)
            }
        }
        trashAdapter.setItems(filterItems)
    }

    fun observeInbox() {
        // The spinner is dismissed on every path: no signed-in user, a null response, or data
        // received.
        showProgress()
        if (UtilityCacheData.userInfo == null) {
            dismissProgress()
            return
        }
        inboxVM.loadCustomerProfile().observe(this, Observer { response ->
            if (response == null) {
                dismissProgress()
                return@Observer
            }
            dismissProgress()
            trashItems = response.items
            trashAdapter.replaceItems(trashItems)
            // An empty result still clears the adapter, then shows a no-data error dialog.
            if (trashItems!!.size == 0)
                DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.no_data_availabel))
        })

    }

    fun setupRecycler() {
        trashAdapter = TrashAdapter(this)
        requireView().findViewById<RecyclerView>(ViewIds.rv_trash). apply {
            layoutManager = LinearLayoutManager(context)
        }
        requireView().findViewById<RecyclerView>(ViewIds.rv_trash). apply {
            adapter = trashAdapter
        }
    }

    fun setupSearch() {
        requireView().findViewById<SearchView>(ViewIds.searchView_inbox).setOnQueryTextListener(
            (object : SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(s: String?): Boolean {
                    // Returning false leaves submit to the default handling, since filtering
                    // already happens as each character is typed.
                    return false
                }

                override fun onQueryTextChange(s: String?): Boolean {
                    // filter recycler view as the query changes
                    val newText = s!!.toLowerCase(Locale.getDefault())
                    filterItems(newText)

                    return true
                }
            })
        )

    }

    private fun showRemovedSnackbar() {
        val activity = this.activity!!
        val window = activity.window
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed, so the user must act or
        // close it.
        snackBar = Snackbar.make(window.decorView.findViewById(android.R.id.content), getString(R.string.removed), Snackbar.LENGTH_INDEFINITE)
        snackBar.view.setBackgroundColor(ContextCompat.getColor(this.activity!!, R.color.dark_blue))
        ViewCompat.setImportantForAccessibility(snackBar.view, 1)

        (snackBar.view.findViewById(R.id.snackbar_text) as TextView).apply {
            setTextColor(ContextCompat.getColor(this@TrashFragment.activity!!, R.color.white))
            gravity = Gravity.CENTER_VERTICAL
            setTypeface(null, Typeface.BOLD)
        }
        // Emptying trashItems before removal means the onDismissed callback, which runs when the
        // action dismisses the snackbar, skips its own removal.
        snackBar.setAction(getString(R.string.close)) {
            trashItems = ArrayList<TrashItem>()
            val transaction = fragmentManager!!.beginTransaction()
            transaction.remove(this)
            transaction.detach(this)
            transaction.commit()

        }
        (snackBar.view.findViewById(R.id.snackbar_action) as TextView).apply {
            setTextColor(ContextCompat.getColor(this@TrashFragment.activity!!, R.color.white))
            gravity = Gravity.CENTER_VERTICAL
            setTypeface(null, Typeface.BOLD)
        }
        val snackbarTextView = snackBar.view.findViewById(R.id.snackbar_text) as TextView
        // Puts the done icon at the left of the message text.
        snackbarTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_1, 0, 0, 0)
        snackBar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Returns early once the fragment is no longer attached, so no transaction is
                // started on a detached fragment.
                if (!isAdded) return
                showProgress()
                // Only closes the fragment if no earlier path has already emptied the list.
                if (trashItems!!.size > 0) {
                trashItems = ArrayList()
                val transaction = fragmentManager!!.beginTransaction()
                transaction.remove(this@TrashFragment)
                transaction.detach(this@TrashFragment)
                transaction.commit()
                }
                dismissProgress()
            }
        })
        // Tapping the message text confirms the action for the selected item; it does nothing when
        // the list is empty.
        snackbarTextView.setOnClickListener {
            if (trashItems!!.size > 0) {
             if (selectedPosition != -1){
               // selectedPosition indexes trashItems rather than the filtered adapter list, so the
               // right item is sent even while a search is active.
               inboxVM.sendNotificationEmail(trashItems!![selectedPosition].id, trashItems!![selectedPosition].subject, trashItems!![selectedPosition].email).observe(viewLifecycleOwner, Observer {  s ->
                   if (s == null) {
                       dismissProgress()
                       return@Observer
                   }
                   dismissProgress()
                   // Passing -1 through the setter yields -1, because getOrNull finds no adapter
                   // item.
                   selectedPosition = -1
                   trashItems = ArrayList()
                   val transaction = fragmentManager!!.beginTransaction()
                   transaction.remove(this@TrashFragment)
                   transaction.detach(this@TrashFragment)
                   transaction.commit()
                   // trashItems is already empty by now, so the resulting onDismissed call does
                   // not remove the fragment a second time.
                   snackBar.dismiss()
               })

                }else{
                 DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.msg_select_email))
                }
            }
        }
        snackBar.show()

    }

}

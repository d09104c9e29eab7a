/*
 * Shows a list of inbox messages, filters it by subject as the user types, and acts on one
 * selected message through an action panel with read, reply and delete. The messages come from the
 * view model's loadCustomerProfile response and are kept whole in inboxList, while the adapter
 * shows either that list or a filtered copy. Every action reads the message at selectedPosition.
 * Every refresh clears inboxList, then detaches and reattaches the fragment, which recreates its
 * view so that onViewCreated builds a new adapter and loads the inbox again.
 */
package android.a2a.com.bso.view.ui.fragments.login.mail

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Inbox
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.activities.login.AlertActivity
import android.a2a.com.bso.view.ui.activities.login.NewMessageActivity
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.content.Intent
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import kotlinx.android.synthetic.main.fragment_inbox.*

import unnamed.BilingualText
import unnamed.DialogHelper
import unnamed.InboxAdapter
import unnamed.InboxVM
import unnamed.UtilityCacheData
import androidx.core.view.ViewCompat

import java.util.ArrayList
import java.util.Locale

class InboxFragment : BaseFragment(), View.OnClickListener {

    /**
     * Comes from the host activity's layout, not from this fragment's, and gets its click listener
     * again each time the view is recreated.
     */
    private lateinit var ivIcon: ImageView
    private lateinit var inboxAdapter: InboxAdapter
    private lateinit var inboxVM: InboxVM
    /**
     * Holds the full list from the last load. The filter always reads this list, never the
     * adapter's filtered copy, so narrowing and widening a query both start from every message.
     */
    private var inboxList: ArrayList<Inbox>? = arrayListOf()
    /**
     * -1 means no message is selected. Read and reply do nothing while it is -1, and delete shows
     * an error dialog. Any other value indexes the full inboxList; after a search the adapter
     * maps the row shown to that index.
     */
    var selectedPosition = -1
    /**
     * Assigned anew on each showDeleteSnackbar call; the delete response observer uses it to
     * dismiss the bar.
     */
    private lateinit var snackBar: Snackbar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The provider is scoped to the fragment, and a detach/attach keeps the fragment, so each
        // refresh reuses the same InboxVM.
        inboxVM = ViewModelProviders.of(this)[InboxVM::class.java]

        return inflater.inflate(R.layout.fragment_inbox, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before loadInbox, because the load observer calls setItems on the lateinit
        // adapter.
        setupRecyclerView()
        loadInbox()
        setupSearchView()

        setHideKeyboardOnClick(pinbox)
        searchView_inbox.setIconifiedByDefault(false)
        searchView_inbox.queryHint = getString(R.string.search)

        ivIcon = activity!!.findViewById(R.id.iv_end_home)
        ivIcon.setOnClickListener {
            startActivity(Intent(activity, AlertActivity::class.java))
        }

        fab_new_message.setOnClickListener(this)

        // Closes the action panel: hides it, clears the adapter's highlighted row and recreates
        // the view with a fresh load.
        arrow_mail.setOnClickListener {
            invox_custom.visibility = View.GONE
            inboxAdapter.setSelectedItem(-1)
            inboxList = arrayListOf()
            fragmentManager!!.beginTransaction().apply {
                detach(this@InboxFragment)
                attach(this@InboxFragment)
                commit()
            }
        }

        invox_custom.findViewById<LinearLayout>(R.id.ll_delete).setOnClickListener {
            showDeleteSnackbar()
        }

        invox_custom.findViewById<LinearLayout>(R.id.ll_read).setOnClickListener {

            // Marks the selected message as read through the view model; nothing happens while no
            // row is selected.
            if (selectedPosition != -1) {
                showProgress()
                // text and subject are force-unwrapped, so a message with a null text or subject
                // throws here.
                inboxVM.sendNotificationEmailEnabled(
                    inboxList!![selectedPosition].id,
                    inboxList!![selectedPosition].text!!,
                    inboxList!![selectedPosition].subject!!
                ).observe(
                    this,
                    Observer { response ->
                        if (response == null) {
                            dismissProgress()
                        } else {
                            dismissProgress()
                            // The dialog shows whichever of aDesc or eDesc BilingualText.format
                            // picks; the inbox is refreshed only when this dialog is dismissed.
                            showOkCancelDialog(
                                getString(R.string.success),
                                getString(R.string.close),
                                BilingualText.format(
                                    response.response!!.header.result.aDesc,
                                    response.response!!.header.result.eDesc
                                )
                            ) {
                                /**
                                 * on dismiss, refresh the inbox
                                 */
                                inboxList = arrayListOf()
                                fragmentManager!!.beginTransaction().apply {
                                    detach(this@InboxFragment)
                                    attach(this@InboxFragment)
                                    commit()
                                }
                            }
                        }
                    }
                )
            }
        }

        invox_custom.findViewById<LinearLayout>(R.id.ll_replay).setOnClickListener {
            if (selectedPosition != -1) {
                // Unlike the new-message button, this passes the selected Inbox under the "reply"
                // extra.
                val intent = Intent(activity, NewMessageActivity::class.java)
                intent.putExtra("reply", inboxList!![selectedPosition])
                startActivity(intent)
            }
        }

    }

    /**
     * filter inbox list by subject
     */
    fun filterInbox(text: String) {
        // creating a new array list to filter our data.
        val filteredList = ArrayList<Inbox>()

        // Example: the query "LOA" arrives as "loa", so the subject "Loan Offer", lowercased to
        // "loan offer", is kept. An empty query keeps every item whose subject is not null, and an
        // item with a null subject never matches.
        for (item in inboxList!!) {
            if (item.subject?.lowercase(Locale.getDefault())?.contains(text) == true) {
                filteredList.add(item)
            }
        }

        // at last we are passing that filtered
        // list to our adapter class.
        inboxAdapter.filterList(filteredList)
    }

    fun loadInbox() {
        showProgress()
        // Without cached user info no request is sent; the progress indicator is shown and hidden
        // at once.
        if(UtilityCacheData.userInfo == null){
            dismissProgress()
        }else {

            inboxVM.loadCustomerProfile().observe(this) { userResponse ->

                if (userResponse == null) {

                    dismissProgress()
                } else {

                    dismissProgress()
                    inboxList = userResponse.inbox
                    inboxAdapter.setItems(inboxList)
                    // An empty inbox is reported through an error dialog on the activity that
                    // AppController holds as current.
                    if (inboxList!!.size == 0) {
                        val dialog = DialogHelper.create(AppController.getInstance().currentActivity)
                        dialog.showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.no_data_availabel))
                    }
                }
            }
        }
    }

    /**
     *
     * setup recycler view
     *
     */
    fun setupRecyclerView() {

        inboxAdapter = InboxAdapter(this)
        rv_inbox.layoutManager =
            LinearLayoutManager(context)
        rv_inbox.adapter = inboxAdapter
    }

    /**
     * setup search view to make filter
     */
    fun setupSearchView() {
        val searchQueryListener = SearchQueryListener()
        searchView_inbox.setOnQueryTextListener(searchQueryListener)
    }

    /**
     * Implements both the platform and the androidx query listener, so it can be passed to
     * setOnQueryTextListener on either kind of SearchView.
     */
    private inner class SearchQueryListener : android.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
        //filter the inbox on every change of the query
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Filtering already happens on each change, so submit returns false and leaves the
            // SearchView's own submit handling in place.
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            var userInput = newText
            // The query is lowercased here and each subject is lowercased in filterInbox, so
            // matching ignores case. A null newText throws here.
            userInput = userInput!!.lowercase(Locale.getDefault())
            filterInbox(userInput)
            return true
        }
    }

    /**
     * show snack bar when delete email and check if no select email to delete show dialog
     */
    fun showDeleteSnackbar() {

        //create new Snackbar
        snackBar = Snackbar.make(
            activity!!.window.decorView.findViewById(android.R.id.content),
            getString(R.string.moved_to_trash),
            Snackbar.LENGTH_INDEFINITE
        )

        // The lines below restyle Material's own snackbar views, which are found by their ids
        // snackbar_text and snackbar_action.
        val snackbarLayout = snackBar.view

        snackbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_blue
            )
        )
        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so accessibility services report the bar.
        ViewCompat.setImportantForAccessibility(snackBar.view, 1)

        val txtClose = snackbarLayout
            .findViewById(R.id.snackbar_text) as TextView
        txtClose.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.white
            )
        )
        txtClose.gravity = Gravity.CENTER_VERTICAL
        txtClose.setTypeface(null, Typeface.BOLD)

        // The close action only refreshes the inbox; it sends no delete request.
        snackBar.setAction(
            getString(R.string.close)
        ) {
            inboxList = arrayListOf()
            fragmentManager!!.beginTransaction().apply {
                detach(this@InboxFragment)
                attach(this@InboxFragment)
                commit()
            }
        }
        val textAction = snackbarLayout
            .findViewById(R.id.snackbar_action) as TextView
        textAction.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.white
            )
        )
        textAction.gravity = Gravity.CENTER_VERTICAL
        textAction.setTypeface(null, Typeface.BOLD)
        // This is the same message view as txtClose; it gets a check icon on its start side.
        val textView =
            snackBar.view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_1, 0, 0, 0)

        // Runs on every dismissal, whether from close, the delete response or anything else.
        snackBar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Skips the refresh when the fragment is no longer added, since fragmentManager
                // would not be usable then.
                if (!isAdded) return
                showProgress()
                // After a successful delete, inboxList is already empty, so this check prevents a
                // second detach/attach. Example: the delete response clears the list and recreates
                // the view, then snackBar.dismiss() reaches here with size 0 and does nothing
                // more.
                if (inboxList!!.size > 0) {
                    inboxList = arrayListOf()
                    fragmentManager!!.beginTransaction().apply {
                        detach(this@InboxFragment)
                        attach(this@InboxFragment)
                        commit()
                    }
                }
                dismissProgress()
            }

        })

        // Tapping the message text is what sends the delete request for the selected message.
        textView.setOnClickListener {
            if (selectedPosition != -1) {
                showProgress()
                inboxVM.sendNotificationEmail(
                    inboxList!![selectedPosition].id,
                    inboxList!![selectedPosition].text!!,
                    inboxList!![selectedPosition].subject!!
                ).observe(
                    this,
                    Observer { response ->
                        if (response == null) {
                            dismissProgress()
                        } else {
                            dismissProgress()
                            // Clears the selection so that the next action needs a new row to be
                            // picked.
                            selectedPosition = -1
                            inboxList = arrayListOf()
                            fragmentManager!!.beginTransaction().apply {
                                detach(this@InboxFragment)
                                attach(this@InboxFragment)
                                commit()
                            }
                            snackBar.dismiss()
                        }
                    }
                )
            } else {
                // No row is selected, so an error dialog asks for one, and the bar stays up.
                val dialog = DialogHelper.create(AppController.getInstance().currentActivity)
                dialog.showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.msg_select_email))
            }

        }

        // LENGTH_INDEFINITE keeps the bar visible until close, a successful delete or another
        // dismissal.
        snackBar.show()


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // The fragment is the click listener only for fab_new_message; any other id falls through
        // the when and nothing happens.
        when (v!!.id) {

            // Opens NewMessageActivity without a "reply" extra, for a new message.
            R.id.fab_new_message -> {
                startActivity(
                    Intent(
                        activity,
                        NewMessageActivity::class.java
                    )
                )

            }
        }
    }
}

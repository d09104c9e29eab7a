/*
 * Shows the user's outbox in a list, filters it by subject from a search box, and offers a
 * snackbar whose message tap sends the selected mail through inboxVM.sendNotificationEmail. The
 * full list lives in outboxList, while the adapter gets either that list or a filtered copy. Every
 * way of closing the screen empties outboxList before removing the fragment. The snackbar's
 * dismiss callback relies on that empty list so that it does not commit a second removal. Views
 * are looked up once through getCachedView and forgotten in onDestroyView.
 */
package android.a2a.com.bso.view.ui.fragments.login.mail

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Outbox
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
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import android.a2a.com.bso.model.BaseResponse
import unnamed.DialogHelper
import unnamed.InboxVM
import unnamed.OutboxAdapter
import unnamed.UtilityCacheData
import unnamed.ViewIds
import java.util.Locale

class OutboxFragment : BaseFragment() {
    private lateinit var inboxVM: InboxVM
    private lateinit var outBoxAdapter: OutboxAdapter
    /**
     * Holds the full, unfiltered mails. Filtering reads from it, the send action indexes into it,
     * and an empty list tells the snackbar callback that the fragment is already being removed.
     */
    private var outboxList: ArrayList<Outbox>? = ArrayList()
    /**
     * -1 means nothing is selected. The trash action shows an error dialog instead of sending
     * while it stays -1.
     */
    private var selectedPosition = -1
    private lateinit var snackBar: Snackbar
    /**
     * Maps view ids to found views so repeated casts in this class do not search the hierarchy
     * again.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes for as long as the fragment lives.
        inboxVM = ViewModelProviders.of(this)[InboxVM::class.java]
        return inflater.inflate(R.layout.fragment_outbox, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before loadOutbox, because its observer calls
        // outBoxAdapter.setItems, and outBoxAdapter is lateinit.
        setupRecyclerView()
        loadOutbox()
        setupSearchView()
        // Lets a tap on the outbox background hide the soft keyboard opened by the search box.
        setHideKeyboardOnClick(getCachedView(ViewIds.poutbox) as ConstraintLayout)
        (getCachedView(ViewIds.searchView_inbox) as SearchView).setIconifiedByDefault(false)
        (getCachedView(ViewIds.searchView_inbox) as SearchView).queryHint = getString(R.string.search)

        // cross button
        (getCachedView(ViewIds.arrow_mail) as ImageView).setOnClickListener {
            getCachedView(ViewIds.outbox_custom)?.visibility = View.GONE

            outBoxAdapter.setSelected(-1)
            // Empties the list before removal so that a snackbar still showing will not remove the
            // fragment again when it is dismissed.
            outboxList = ArrayList()

            // Removes and detaches the fragment in a single transaction, which closes the screen.
            fragmentManager!!.beginTransaction().remove(this@OutboxFragment).detach(this@OutboxFragment).commit()
        }

        // on delete click
        getCachedView(ViewIds.outbox_custom)!!.findViewById<LinearLayout>(ViewIds.ll_delete).setOnClickListener {
            showTrashSnackbar()
        }
    }

    /**
     * Caches only non-null results, so an id that is not found yet is searched again on the next
     * call.
     */
    fun getCachedView(id : Int): View? {
        if (viewCache[id] == null) {
            viewCache[id] = view?.findViewById<View>(id)
        }
        return viewCache[id]
    }

    fun loadOutbox() {
        showProgress()

        // Without user info there is nothing to load. The progress shown just above is hidden
        // again so it does not stay on screen.
        if (UtilityCacheData.userInfo == null){
            dismissProgress()
            return
        }

        inboxVM.loadCustomerProfile()!!.observe(this, Observer { response ->
            if (response == null) {
                dismissProgress()
            } else {
                dismissProgress()
                // Replaces the full list with the server's outboxes. Any active search filter is
                // dropped, because setItems receives the whole list.
                outboxList = response.outboxes
                outBoxAdapter.setItems(outboxList)
                if (outboxList!!.size == 0)
                    // An empty outbox still shows the empty list, plus an error dialog with the
                    // no-data message.
                    DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.no_data_availabel))

            }
        })



    }

    fun setupRecyclerView() {
        outBoxAdapter = OutboxAdapter(this@OutboxFragment)
        (getCachedView(ViewIds.rv_outbox) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (getCachedView(ViewIds.rv_outbox) as RecyclerView).adapter = outBoxAdapter
    }

    fun setupSearchView() {
        (getCachedView(ViewIds.searchView_inbox) as SearchView).setOnQueryTextListener(object :
            android.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // The query is lowercased with the default locale, the same as the subjects in
                // filterOutbox, so matching ignores case.
                filterOutbox(newText!!.toLowerCase(Locale.getDefault()))
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens on every keystroke.
                return false
            }
        })
    }

    /**
     * Keeps items whose lowercased subject contains text, passed in already lowercased. For
     * example, "rep" matches "Monthly Report". An empty text matches every item with a non-null
     * subject, and items with a null subject never match. outboxList itself is left unchanged.
     */
    fun filterOutbox(text: String) {
        // creating a new array list to filter our data.
        val filteredlist = ArrayList<Outbox>()

        // running a for loop to compare elements.
        for (item in outboxList!!) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.subject?.toLowerCase(Locale.getDefault())?.contains(text) == true) {
                // if the item is matched we are adding it to our filtered list.
                filteredlist.add(item)
            }
        }

        // at last we are passing that filtered list
        // to our adapter class.
        outBoxAdapter.updateItems(filteredlist)
    }

    /**
     * The snackbar is indefinite, so it stays until the close action, a tap on its message, or
     * another dismissal.
     */
    private fun showTrashSnackbar() {
        snackBar = Snackbar.make(
            activity!!.window.decorView.findViewById(android.R.id.content),
            getString(R.string.moved_to_trash),
            Snackbar.LENGTH_INDEFINITE
        )

        val sbView = snackBar.view
        sbView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.dark_blue))
        ViewCompat.setImportantForAccessibility(snackBar.view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)

        // textView1 and textView2 both refer to the snackbar message view.
        val textView1 = sbView.findViewById(R.id.snackbar_text) as TextView
        textView1.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        textView1.gravity = Gravity.CENTER_VERTICAL
        textView1.setTypeface(null, Typeface.BOLD)
        snackBar.setAction(getString(R.string.close), object : View.OnClickListener {
            override fun onClick(p0: View?) {
                outboxList = ArrayList()
                // The action click dismisses the snackbar with an action event. Emptying the list
                // first makes the callback's size check fail.
                fragmentManager!!.beginTransaction().remove(this@OutboxFragment).detach(this@OutboxFragment).commit()
            }
        })

        val textView = sbView.findViewById(R.id.snackbar_action) as TextView
        textView.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setTypeface(null, Typeface.BOLD)

        //This is message textview
        val textView2 = snackBar.view.findViewById(R.id.snackbar_text) as TextView
        // Puts the done icon on the left side of the message text.
        textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_1, 0, 0, 0)


        // Closes the fragment on any non-manual dismissal, but only while outboxList still has items; paths
        // that already removed the fragment empty the list first so this does not commit a second
        // removal.
        snackBar.addCallback(object: Snackbar.Callback(){
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Stops the callback from touching fragmentManager once the fragment has already
                // been removed.
                if (!isAdded) return
                if (event != Snackbar.Callback.DISMISS_EVENT_MANUAL && outboxList!!.size > 0) {
                    outboxList = ArrayList<Outbox>()
                    fragmentManager!!.beginTransaction().remove(this@OutboxFragment).detach(this@OutboxFragment).commit()
                }
            }
        })

        // tapping the message moves the selected mail to trash
        textView2.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {

                if(getSelectedPosition() != -1) {
                    // dismiss() reports a manual event, so the callback leaves the fragment in
                    // place while the request runs.
                    snackBar.dismiss()
                    showProgress()
                    // The selected position is read as an index into the full outboxList.
                    inboxVM.sendNotificationEmail(outboxList!![getSelectedPosition()].id,
                        outboxList!![getSelectedPosition()].text!!,
                        outboxList!![getSelectedPosition()].subject!!)
                        .observe(this@OutboxFragment,
                            Observer { response: BaseResponse? ->
                                if (response == null) {
                                    // A null response only hides progress, and the fragment stays
                                    // open.
                                    dismissProgress()
                                } else {
                                    dismissProgress()
                                    setSelectedPosition(-1)
                                    // The list is emptied before removal, matching the other close
                                    // paths.
                                    outboxList = ArrayList()
                                    fragmentManager!!.beginTransaction().remove(this@OutboxFragment).detach(this@OutboxFragment)
                                        .commit()
                                    snackBar.dismiss()
                                }
                            })
                }else{
                    DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.msg_select_email))

                }
            }
        })
        snackBar.show()
    }


    fun setSelectedPosition(position: Int){
        selectedPosition = position
    }

    fun getSelectedPosition():Int{
        return selectedPosition
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a recreated view is not served views from the destroyed one.
        clearViewCache()
    }
}

/*
 * Shows the user's beneficiaries in a list, filters it by name as the user types, and sends
 * per-item actions to transfer, view history, edit or delete. Each onResume rebuilds the adapter,
 * wires up the add button, search box and toolbar title, and reloads the list from
 * ManageBeneficiariesVM, so changes made in the add or edit screens appear on return. The fetched
 * list held in beneficiaries is what handleItemAction indexes and filterBeneficiaries searches;
 * the adapter gets it through setItems, or a matching subset through showFiltered. Deletion goes
 * through a confirmation dialog, then the view model, and reports the server's bilingual message.
 */
package android.a2a.com.bso.view.ui.fragments.login.transfer

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Beneficiary
import android.a2a.com.bso.view.ui.activities.login.AddBeneficiariesActivity
import android.a2a.com.bso.view.ui.activities.login.ManageBeneficiariesActivity
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Locale
import unnamed.BeneficiariesAdapter
import unnamed.BilingualText
import unnamed.DialogHelper
import unnamed.ManageBeneficiariesVM
import unnamed.ViewIds

class ManageBeneficiariesFragment : BaseFragment(), View.OnClickListener {

    private lateinit var manageBeneficiariesVM: ManageBeneficiariesVM
    private lateinit var beneficiariesAdapter: BeneficiariesAdapter
    /**
     * Latest list from the server; it starts empty and is reset before every fetch, so
     * position-based actions read whatever the last response held.
     */
    private var beneficiaries: List<Beneficiary>? = mutableListOf()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        manageBeneficiariesVM = ViewModelProviders.of(this).get(ManageBeneficiariesVM::class.java)
        return inflater.inflate(R.layout.fragment_manage_beneficiaries, container, false)
    }

    /**
     * Setup runs here rather than once in onViewCreated, so each time the fragment becomes visible
     * a fresh adapter is bound and the list is fetched again.
     */
    override fun onResume() {
        super.onResume()
        setupRecyclerView()
        setupAddButton()
        requireView().findViewById<SearchView>(ViewIds.searchView_beneficiaries).setIconifiedByDefault(false)
        requireView().findViewById<SearchView>(ViewIds.searchView_beneficiaries).queryHint = getString(R.string.search)
        activity!!.findViewById<TextView>(ViewIds.toolbar_title_home).text = getString(R.string.manage_benef)
        fetchBeneficiaries()
        setupSearch()
      setHideKeyboardOnClick(requireView().findViewById<ConstraintLayout>(ViewIds.pmbene))

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun filterBeneficiaries(text: String) {
        val filteredList: MutableList<Beneficiary> = mutableListOf()

        // The query arrives lowercased from SearchQueryListener and each formatted name is
        // lowercased with the same locale, so matching ignores case: a typed "Ali" becomes "ali"
        // and keeps any name containing those letters in any case. An empty query matches every
        // entry, restoring the full list.
        beneficiaries!!.forEach { beneficiary ->
            val matches = BilingualText.format(beneficiary.aDesc, beneficiary.eDesc).toLowerCase(Locale.getDefault()).contains(text)
            if (matches) {
                filteredList.add(beneficiary)
            }
        }

        beneficiariesAdapter.showFiltered(filteredList)
    }

    private fun fetchBeneficiaries() {
        showProgress()

        // Cleared before the call so a null reply leaves no stale entries for handleItemAction or
        // the search.
        beneficiaries = mutableListOf()
        manageBeneficiariesVM.beneficiaryList().observe(this, Observer { response ->
            if (response == null) {
                dismissProgress()
            } else {
                dismissProgress()

                beneficiaries = response.beneficiaries
                beneficiariesAdapter.setItems(beneficiaries!!)
            }

            // An empty result shows the no-beneficiaries dialog, and so does a null response,
            // because the list stays as just cleared; a null list inside a response skips it,
            // since a null size is not 0.
            if (beneficiaries?.size == 0) {
                DialogHelper.create(activity).showErrorDialog(getString(R.string.dont_have_bene))
            }
            dismissProgress()
        })
    }

    private fun setupAddButton() {
        requireView().findViewById<FloatingActionButton>(ViewIds.fab_add).setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        beneficiariesAdapter = BeneficiariesAdapter(this)
        requireView().findViewById<RecyclerView>(ViewIds.rv_beneficiaries).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.rv_beneficiaries).adapter = beneficiariesAdapter
    }

    /**
     * i is a position in beneficiaries, and type picks the action. "trans" opens ExternalFragment
     * in the home container, "history" and "edit" start activities with the Beneficiary as an
     * extra, and "delete" asks for confirmation first. Any other type does nothing.
     */
    fun handleItemAction(i: Int, type: String) {
        activity?.apply { hideSoftKeyboard(this) }

        if (type == "trans") {

            val fragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
            val args = Bundle()
            // ExternalFragment reads "pos1" as text and compares it with the beneficiary ids.
            args.putString("pos1", beneficiaries!![i].id)
            val externalTransferFragment = ExternalFragment()
            externalTransferFragment.arguments = args
            // The tag "extFund" names the transfer fragment, and addToBackStack lets Back return
            // to this list.
            fragmentTransaction.replace(R.id.contentLayout_home, externalTransferFragment, "extFund")
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        if (type == "history") {
            val stateManageI = Intent(activity, ManageBeneficiariesActivity::class.java)
            stateManageI.putExtra("manage", beneficiaries!![i])
            startActivity(stateManageI)
        }

        if (type == "edit") {
            val stateManageI = Intent(activity, AddBeneficiariesActivity::class.java)
            // The same AddBeneficiariesActivity serves both add and edit, told apart by the "type"
            // extra; onClick passes "add".
            stateManageI.putExtra("type", "edit")
            stateManageI.putExtra("editBene", beneficiaries?.get(i))
            startActivity(stateManageI)
        }
        if (type == "delete") {

            // The AlertDialog is created from the builder up front so both popup buttons can
            // dismiss it.
            val dialogBuilder = AlertDialog.Builder(context).create()
            val inflater = activity!!.layoutInflater
            val dialogView = inflater.inflate(R.layout.popup_delete_beneficiary, null)
            val cancelButton = dialogView.findViewById<View>(R.id.cancel_button) as Button
            val verifyButton = dialogView.findViewById<View>(R.id.verify_button) as Button
            dialogBuilder.setView(dialogView)
            cancelButton.setOnClickListener(DismissDialogListener(dialogBuilder))
            verifyButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Position i is captured when the dialog opens and used only when the user
                    // confirms.
                    deleteBeneficiary(i)
                    dialogBuilder.dismiss()
                }
            })
            dialogBuilder.show()
        }
    }


    private fun deleteBeneficiary(i: Int) {
        showProgress()
        manageBeneficiariesVM.deleteBeneficiary(beneficiaries!![i].id).observe(this, Observer { response ->
            if (response == null) {
                dismissProgress()
            } else {
                val apiProcessResponseObject = response.apiResponse!!
                // errorCode 0 is success. Code 16 only hides progress, with no dialog, and any
                // other code shows the server message in a failure dialog.
                if (apiProcessResponseObject.header.result.errorCode == 0) {

                    dismissProgress()

                    // The message comes from the result's Arabic and English descriptions,
                    // formatted the same way as names in the list.
                    val msgD = BilingualText.format(apiProcessResponseObject.header.result.aDesc, apiProcessResponseObject.header.result.eDesc)

                    // The block passed here clears the list and removes and detaches this fragment
                    // from its manager.
                    showOkCancelDialog(getString(R.string.success), getString(R.string.close), msgD) {
                        beneficiaries = mutableListOf()
                        fragmentManager!!.beginTransaction().apply {
                            remove(this@ManageBeneficiariesFragment)
                            detach(this@ManageBeneficiariesFragment)
                            commit()
                        }
                    }
                } else {
                    if (apiProcessResponseObject.header.result.errorCode != 16) {

                        dismissProgress()

                        val msgD = BilingualText.format(apiProcessResponseObject.header.result.aDesc, apiProcessResponseObject.header.result.eDesc)

                        showOkCancelDialog(getString(R.string.failed), getString(R.string.close), msgD) {
                        }
                    } else {
                        dismissProgress()
                    }
                }
            }
            // Runs after every branch, so progress is hidden even where a branch above already hid
            // it.
            dismissProgress()
        })
    }

    private fun setupSearch() {
        requireView().findViewById<SearchView>(ViewIds.searchView_beneficiaries).setOnQueryTextListener(SearchQueryListener())
    }

    /**
     * Implements both the AndroidX and the platform query listener interfaces, so one instance
     * fits either SearchView type; setupSearch attaches it to the AndroidX one.
     */
    private inner class SearchQueryListener : SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Returning true marks the change as handled; onQueryTextSubmit returns false so the
            // SearchView's default submit handling still runs.
            filterBeneficiaries(newText!!.toLowerCase(Locale.getDefault()))
            return true
        }
    }

    /**
     * Same transfer navigation as the "trans" branch of handleItemAction, but it takes the id
     * string directly instead of a list position.
     */
    private fun openTransferWithPosition(position: String, type: String) {

        if (type == "trans") {


            val fragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
            val i = Bundle()
            i.putString("pos1", position)
            val externalTransferFragment = ExternalFragment()
            externalTransferFragment.arguments = i
            fragmentTransaction.replace(R.id.contentLayout_home, externalTransferFragment, "extFund")
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    override fun onClick(view: View?) {

        // Only the add button registers this listener, in setupAddButton; clicks on other ids fall
        // through with no effect.
        when (view!!.id) {
            R.id.fab_add -> {
                val addBeneficiaries = Intent(activity, AddBeneficiariesActivity::class.java)
                addBeneficiaries.putExtra("type", "add")
                startActivity(addBeneficiaries)
            }
        }
    }

    /**
     * Click listener that only dismisses the dialog it was given; the delete popup uses it for its
     * cancel button.
     */
    class DismissDialogListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}

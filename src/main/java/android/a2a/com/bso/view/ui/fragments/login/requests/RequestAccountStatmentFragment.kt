/*
 * A screen that requests an account statement: the user picks an account from a horizontal
 * carousel, a branch and a language from spinners, and a from/to date range, then submits through
 * RequestAccountStatementVM. onViewCreated wires the listeners, builds the carousel and starts the
 * account load. The branch load begins only when accounts arrive, and it fills both spinners.
 * Listeners write accountIndex, branchCode and _languageIndex, which requestStatement reads at
 * submit time. The dates exist only as the text of the two date TextViews, which is validated and
 * sent as it is shown.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.AccountAdapter
import unnamed.BilingualText
import unnamed.AccountInfoViewModel
import unnamed.AccountListWrapper
import android.a2a.com.bso.model.BaseResponse
import unnamed.Branch
import unnamed.BranchLookupResponse
import androidx.core.content.ContextCompat
import unnamed.DialogHelper
import unnamed.NoArgAction
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import androidx.lifecycle.Observer
import unnamed.RequestAccountStatementVM
import unnamed.ViewIds
import androidx.lifecycle.ViewModelProviders

class RequestAccountStatmentFragment : BaseFragment(), View.OnClickListener {
    private lateinit var accountsAdapter: AccountAdapter
    private lateinit var accountListVM: AccountInfoViewModel
    private lateinit var requestAccountStatementVM: RequestAccountStatementVM
    /**
     * Captured when the fragment is created and used only to compute the default dates in
     * onViewCreated.
     */
    private var calendar = Calendar.getInstance()
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Stays -1 until the carousel reports a current item; requestStatement returns silently while
     * it is -1.
     */
    private var accountIndex = -1
    /**
     * branches holds the spinner labels and perBranches holds the Branch objects at the same
     * positions, so a spinner position maps straight to a branch code.
     */
    private lateinit var branches: ArrayList<String>
    private lateinit var perBranches: ArrayList<Branch>
    private var accounts: ArrayList<Account>? = arrayListOf()
    /**
     * Stays empty until the branch spinner reports a selection, and is sent to fetchStatement as
     * it is.
     */
    private var branchCode: String = ""
    private var _branchIndex: Int = 0
    /**
     * Position 0 of the language spinner sends "EN"; any other position sends "AR".
     */
    private var _languageIndex: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both ViewModels are scoped to this fragment, so they survive configuration changes only
        // as long as the fragment does.
        accountListVM = ViewModelProviders.of(this).get(AccountInfoViewModel::class.java)
        requestAccountStatementVM = ViewModelProviders.of(this).get(RequestAccountStatementVM::class.java)
        return inflater.inflate(R.layout.statment_reqest, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.fromDate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDatePicker("From")
            }
        })

        requireView().findViewById<TextView>(ViewIds.toDate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDatePicker("To")
            }
        })

        // setupAccountsList must run before observeAccounts, because the accounts observer calls
        // accountsAdapter.setAccounts on the lateinit adapter.
        setupAccountsList()
        observeAccounts()
        setupSpinners()
        setupScrollView()
        context?.let { ctx ->
            applyThemeButton(requireView().findViewById<Button>(ViewIds.btn_request_statement), ctx)
        }
        requireView().findViewById<Button>(ViewIds.btn_request_statement).setOnClickListener(this)
        // Calendar.MONTH is zero-based, so the display adds 1, and the parts are not zero-padded;
        // for example, day 5 with month index 2 shows as "5/3/<year>".
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        requireView().findViewById<TextView>(ViewIds.toDate).text = day.toString() + "/" + (month + 1).toString() + "/" + year.toString()
        // Default start date is the same day one month earlier, limited to that month's last day
        val fromDay = (calendar.clone() as Calendar).apply { add(Calendar.MONTH, -1) }.get(Calendar.DAY_OF_MONTH)
        // month here is zero-based, so for any month but January it already equals the previous
        // month's 1-based number (index 2, March, gives "/2/", February). January (index 0)
        // instead wraps to December of the previous year.
        requireView().findViewById<TextView>(ViewIds.fromDate).text = if(month == 0) {
            fromDay.toString() + "/12/" + (year - 1).toString()
        } else {
            fromDay.toString() + "/" + (month).toString() + "/" + year.toString()
        }
    }

    /**
     * Returns false only while the field still holds the literal placeholder text. onViewCreated
     * always writes a default date there.
     */
    private fun isToDateSelected(): Boolean {
        return requireView().findViewById<TextView>(ViewIds.toDate).text != "dd/mm/yyyy"
    }
    /**
     * A text of "From" targets the from field, and any other value targets the to field. The
     * picker always opens on today rather than on the field's current value.
     */
    private fun showDatePicker(text: String) {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val datePicker = DatePickerDialog(context!!, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            cal.set(year, monthOfYear, dayOfMonth)
            val date: String = sdf.format(cal.time)
            val txt = requireView().findViewById<TextView>(if (text == "From") ViewIds.fromDate else ViewIds.toDate)
            txt.text = date
            context?.let { ctx ->
                txt.setTextColor(ContextCompat.getColor(ctx, android.R.color.black))
            }
        }, year, month, day)
        // Caps the selectable date at the current moment, so future dates cannot be chosen.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        datePicker.show()
        datePicker.setOnCancelListener(DismissOnCancelListener.instance)
    }

    /**
     * Checks in order: a missing to date shows the select_dates error, a range rejected by the
     * ViewModel shows the check_dates error, and only a valid range reaches requestStatement.
     */
    private fun submitRequest() {
        if (isToDateSelected()) {
            val fromDateValue = requireView().findViewById<TextView>(ViewIds.fromDate).text.toString()
            val toDateValue = requireView().findViewById<TextView>(ViewIds.toDate).text.toString()
            if (requestAccountStatementVM.isValidDateRange(fromDateValue, toDateValue)) {
                requestStatement()
                return
            }
            val dialog = DialogHelper.create(activity)
            dialog.showErrorDialog(getString(R.string.check_dates))
            return
        }
        val dialog = DialogHelper.create(activity)
        dialog.showErrorDialog(getString(R.string.select_dates))
        return
    }

    private fun setupScrollView() {
        val recyclerView = requireView().findViewById<DiscreteScrollView>(ViewIds.recyclerStatment)
        // Each time the carousel settles on an item, its adapter position becomes accountIndex.
        recyclerView.addOnItemChangedListener(object :
            DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
            override fun onCurrentItemChanged(
                holder: RecyclerView.ViewHolder?,
                position: Int
            ) {
                accountIndex = position
            }
        })
    }


    private fun observeAccounts() {
        showProgress()
        // A null emission only hides the progress indicator. A non-null one replaces accounts,
        // refreshes the carousel, and then starts the branch load, so every later non-null
        // emission registers another branch observer.
        accountListVM.loadAccountInfo("AccStatReq").observe(this, object : Observer<AccountListWrapper> {
            override fun onChanged(accountList: AccountListWrapper?) {
                if (accountList == null) {
                    dismissProgress()
                    return
                }
                dismissProgress()
                accounts = accountList.accounts
                accountsAdapter.setAccounts(accounts)
                observeBranches()
            }
        })
    }

    private fun observeBranches() {
        showProgress()
        // On data, this builds a bilingual label per branch, then binds the branch spinner and the
        // language spinner from R.array.language. A null emission only hides progress.
        requestAccountStatementVM.loadBranches().observe(this, object : Observer<BranchLookupResponse> {
            override fun onChanged(branchesWrapper: BranchLookupResponse?) {
                if (branchesWrapper == null) {
                    dismissProgress()
                    return
                }
                dismissProgress()
                branches = ArrayList()
                for (branch in branchesWrapper.branches) {
                    branches.add(
                        BilingualText.format(
                            branch.nameAr,
                            branch.nameEn
                        )
                    )
                    // Positions in perBranches must line up with the labels in branches, because
                    // the branch spinner's listener looks up the code by position.
                    perBranches = (branchesWrapper.branches as ArrayList)
                }
                val language = ArrayAdapter(
                    context!!,
                    R.layout.spinner_item,
                    R.id.spinner_item,
                    branches
                )
                // The dropdown rows use a different layout (spinner_item1) from the collapsed
                // spinner view.
                language.setDropDownViewResource(R.layout.spinner_item1)
                val branchSpn = requireView().findViewById<Spinner>(ViewIds.branchSpinner)
                branchSpn.adapter = language
                // The order of R.array.language decides the sent code, because position 0 maps to
                // "EN" in requestStatement.
                val languages = resources.getStringArray(R.array.language)
                val spAdapter =
                    ArrayAdapter(context!!, R.layout.spinner_item, R.id.spinner_item, languages)
                spAdapter.setDropDownViewResource(R.layout.spinner_item1)
                val sp = requireView().findViewById<Spinner>(ViewIds.sp_language)
                sp.adapter = spAdapter
            }
        })
    }

    /**
     * This sets up the carousel horizontally. The centred item is drawn at full scale and
     * neighbours shrink to 0.9, pivoting on the bottom centre.
     */
    private fun setupAccountsList() {
        accountsAdapter = AccountAdapter()
        requireView().findViewById<DiscreteScrollView>(ViewIds.recyclerStatment).orientation =
            DSVOrientation.HORIZONTAL
        requireView().findViewById<DiscreteScrollView>(ViewIds.recyclerStatment).adapter =
            accountsAdapter
        requireView().findViewById<DiscreteScrollView>(ViewIds.recyclerStatment)
            .setItemTransformer(
                ScaleTransformer.Builder().setMaxScale(1f).setMinScale(0.9f)
                    .setPivotX(Pivot.X.CENTER).setPivotY(Pivot.Y.BOTTOM).build()
            )
    }

    private fun requestStatement() {
        // Both guards return before showProgress, so with no account or no account number nothing
        // visible happens.
        if (accountIndex == -1) return
        val accountNumber = accounts!![accountIndex].accountNumber ?: return
        showProgress()
        val fromDateValue = requireView().findViewById<TextView>(ViewIds.fromDate).text.toString()
        val toDateValue = requireView().findViewById<TextView>(ViewIds.toDate).text.toString()
        // The date strings go to the ViewModel exactly as displayed, alongside the branch code and
        // the language code chosen from _languageIndex.
        requestAccountStatementVM.fetchStatement(
            accountNumber, branchCode,
            fromDateValue, toDateValue, if (_languageIndex == 0) "EN" else "AR"
        ).observe(this, object : Observer<BaseResponse> {
            override fun onChanged(response: BaseResponse?) {
                if (response == null) {
                    dismissProgress()
                    return;
                }
                val responseObject = response.data
                // An errorCode of 0 is treated as success, and the server's Arabic and English
                // descriptions are shown in a success dialog.
                if (responseObject!!.header.result.errorCode == 0) {
                    dismissProgress()
                    showOkCancelDialog(
                        getString(R.string.success),
                        getString(R.string.close),
                        BilingualText.format(
                            responseObject.header.result.aDesc,
                            responseObject.header.result.eDesc
                        ),
                        NoArgAction
                    )
                } else if (responseObject.header.result.errorCode == 16) {
                    // Status 16 only hides the progress indicator, no dialog is shown
                    dismissProgress()
                } else {
                    // Any error code other than 0 or 16 shows the server's bilingual description
                    // in a failure dialog.
                    dismissProgress()
                    showOkCancelDialog(
                        getString(R.string.failed),
                        getString(R.string.close),
                        BilingualText.format(
                            responseObject.header.result.aDesc,
                            responseObject.header.result.eDesc
                        ),
                        NoArgAction
                    )
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupSpinners() {
        // Selecting a branch stores its code and position; onNothingSelected leaves the previous
        // values in place.
        requireView().findViewById<Spinner>(ViewIds.branchSpinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p: AdapterView<*>?) {
            }

            override fun onItemSelected(p: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                branchCode = perBranches[pos].code
                _branchIndex = pos
            }
        }
        requireView().findViewById<Spinner>(ViewIds.sp_language)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p: AdapterView<*>?) {
            }

            // Only the position is stored; requestStatement turns it into the language code.
            override fun onItemSelected(p: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                _languageIndex = pos
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the request button is handled; clicks from any other view id fall through with no
        // effect.
        when (v!!.id) {
            R.id.btn_request_statement -> {
                submitRequest()
            }
        }
    }
}

/*
 * Shows a form to request an ATM card, with a horizontal carousel of the user's accounts, spinners
 * for card type and daily limit, and a card holder name field. onViewCreated wires the views and
 * then loads the accounts. Only when that load returns data does it load the card types and limits
 * and attach the name watcher, so these steps run as a fixed chain. The centred carousel position,
 * the selected spinner texts and the name are kept in fields, and submitRequest combines them into
 * one request to RequestAtmVM. Results are shown in dialogs, and a successful request clears the
 * form.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import unnamed.AccountAdapter
import unnamed.BilingualText
import unnamed.AccountInfoViewModel
import unnamed.DialogHelper
import unnamed.RequestAtmVM

class RequestATMFragment : BaseFragment() {

    private lateinit var requestAtmVM: RequestAtmVM
    private lateinit var accountListVM: AccountInfoViewModel
    /**
     * These hold the formatted bilingual text of the chosen spinner entries, not an id. They stay
     * empty until a spinner reports a selection, which can only happen after observeRequestData
     * gives the spinners their adapters.
     */
    private var selectedCategory = ""
    private var selectedDailyLimit = ""

    private var categoryPosition: Int = 0
    private var dailyLimitPosition: Int = 0
    /**
     * This is the adapter position of the account centred in the carousel. It starts at 0, which
     * matches the first account until the scroll listener reports a change.
     */
    private var fromPosition: Int = 0

    private lateinit var accountsAdapter: AccountAdapter
    private lateinit var categories: ArrayList<String>
    private lateinit var dailyLimitList: ArrayList<String>
    /**
     * Holds account numbers in the same order as the list given to accountsAdapter, so one
     * carousel position indexes both. Only loadAccounts fills it.
     */
    private lateinit var AccountNumber: ArrayList<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both ViewModels are scoped to this fragment and are created before the view exists,
        // because the calls in onViewCreated use them.
        accountListVM = ViewModelProviders.of(this)[AccountInfoViewModel::class.java]
        requestAtmVM = ViewModelProviders.of(this)[RequestAtmVM::class.java]
        return inflater.inflate(R.layout.request_atm_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is created before loadAccounts so its observer has somewhere to append.
        // setupAccountsRecycler also has to run first, because that observer uses accountsAdapter.
        AccountNumber = ArrayList()
        setupAccountsRecycler()
        // The listeners are attached now, but the spinners get adapters only after the card types
        // load, so the listeners read categories and dailyLimitList only once those lists exist.
        setupSpinners()
        loadAccounts()
        setupAccountScroll()
        setHideKeyboardOnClick(requireView().findViewById<ConstraintLayout>(R.id.pratm))
        requireView().findViewById<Button>(R.id.btn_request_atm).setOnClickListener{
            // The length check counts the raw characters, spaces included. For example, "ab" shows
            // the error dialog, while "abc" goes on to submitRequest.
            val cardHolderName =
                requireView().findViewById<EditText>(R.id.et_holder_name_atm).text.toString().toUpperCase()
            if (cardHolderName.length >= 3){
                submitRequest()
            }else{
                DialogHelper.create(activity!!).showErrorDialog(getString(R.string.errorcard_holder_name))
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun addHolderNameWatcher(){
        // Each call adds one more watcher. The watcher restyles the submit button according to
        // whether the field is empty.
        requireView().findViewById<EditText>(R.id.et_holder_name_atm)?.run {
            this.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Non-empty text styles the button with true, the blue drawable and white
                    // text, and then applies the theme. Empty text styles it with false, the gray
                    // drawable and the inactive gray colour.
                    if (s!!.isNotEmpty()){
                        this@RequestATMFragment.context?.let{
                            BilingualText.styleButton(
                                requireView().findViewById<Button>(R.id.btn_request_atm),
                                it,
                                true,
                                R.drawable.shape_button_rounded_blue,
                                R.color.bso_white
                            )
                        }
                        this@RequestATMFragment.context?.let { applyThemeButton(requireView().findViewById<Button>(R.id.btn_request_atm), it) }

                    }else{
                        this@RequestATMFragment.context?.let{
                            BilingualText.styleButton(
                                requireView().findViewById<Button>(R.id.btn_request_atm),
                                it,
                                false,
                                R.drawable.shape_button_rounded_gray,
                                R.color.inactive_gray
                            )
                        }
                    }
                }
            })
        }
    }
    private fun setupAccountScroll() {
        requireView().findViewById<DiscreteScrollView>(R.id.recycler_atm).apply {
            // Every change of the centred item overwrites fromPosition, which submitRequest uses
            // to pick the account number.
            addOnItemChangedListener(object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
                override fun onCurrentItemChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    adapterPosition: Int
                ) {
                    fromPosition = adapterPosition
                }
            })
        }
    }

    private fun loadAccounts() {
        showProgress()
        // A null result only hides the progress. The spinners then stay without adapters, and the
        // name watcher is never attached.
        accountListVM.loadAccountInfo("ReqATMCard").observe(this, Observer {
            if (it == null) {
                dismissProgress()
            } else {
                dismissProgress()
                // A null accounts list gives zero iterations. The numbers are appended in order,
                // so they stay aligned with the adapter positions.
                for (i in 0 until (it.accounts?.size ?: 0)) {
                    AccountNumber.add(it?.accounts?.get(i)?.accountNumber!!)
                }
                accountsAdapter.setAccounts(it.accounts)
                // Card types are requested only after the accounts arrive, so the progress
                // indicator is shown for each load in turn.
                observeRequestData()
                addHolderNameWatcher()
            }
        })
    }


    private fun observeRequestData() {
        showProgress()
        requestAtmVM.loadCardTypes().observe(this, Observer {
            if (it == null) {
                dismissProgress()
            } else {
                dismissProgress()
                categories = ArrayList()
                dailyLimitList = ArrayList()

                // Each entry becomes one formatted text. The positions in categories and
                // dailyLimitList therefore match the positions that the spinner listeners report.
                it.cardTypes.forEach { cardtype ->
                    categories.add(
                        BilingualText.format(
                            cardtype.aDesc,
                            cardtype.eDesc
                        )
                    )
                }

                it.debitCardLimits.forEach { limits ->
                    dailyLimitList.add(
                        BilingualText.format(
                            limits.aDesc,
                            limits.eDesc
                        )
                    )
                }

                val adapterCategories =
                    ArrayAdapter<String>(
                        context!!,
                        R.layout.spinner_item,
                        R.id.spinner_item,
                        categories
                    )

                val adapterDailyLimitList =
                    ArrayAdapter<String>(
                        context!!,
                        R.layout.spinner_item,
                        R.id.spinner_item,
                        dailyLimitList
                    )

                adapterCategories.setDropDownViewResource(R.layout.spinner_item1)
                adapterDailyLimitList.setDropDownViewResource(R.layout.spinner_item1)
                // Setting an adapter normally makes the spinner select and report position 0. That
                // fills selectedCategory and selectedDailyLimit with the first entries without any
                // user action.
                requireView().findViewById<Spinner>(R.id.cardTypeSpinner).adapter = adapterCategories
                requireView().findViewById<Spinner>(R.id.et_daily_limit_atm).adapter =
                    adapterDailyLimitList
            }
        })
    }

    private fun setupAccountsRecycler() {
        accountsAdapter = AccountAdapter()

        requireView().findViewById<DiscreteScrollView>(R.id.recycler_atm).apply {
            setOrientation(DSVOrientation.HORIZONTAL)
            adapter = accountsAdapter
            // Items away from the centre shrink to 0.9 of their size, scaled about their bottom
            // centre, and the centred item stays at full size.
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.9f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.BOTTOM)
                    .build()
            )
        }
    }

    /**
     * Sends the request for the account centred in the scroller. fromPosition indexes
     * AccountNumber, which lists accounts in the same order the adapter shows them; the range
     * check skips submission when no account is at that position.
     */
    private fun submitRequest() {
        if (fromPosition in AccountNumber.indices) {
            showProgress()
            val name =
                requireView().findViewById<EditText>(R.id.et_holder_name_atm).text.toString().toUpperCase()
            val accountNumber = AccountNumber[fromPosition]

            // Sends the selected texts, the uppercased name and the chosen account number, and
            // observes the reply.
            requestAtmVM.requestCardLimit(selectedCategory, name, selectedDailyLimit, accountNumber)
                .observe(this, Observer {
                    dismissProgress()
                    // There are three outcomes. Error code 0 shows a success dialog with the
                    // server message and resets the form. A non-null response with any other code
                    // except 16 shows a failure dialog with the server message. Code 16, or no
                    // response at all, only hides the progress, with no dialog.
                    if (it != null && it.response?.header?.result?.errorCode == 0) {
                        dismissProgress()
                        showOkCancelDialog(
                            getString(R.string.success),
                            getString(R.string.close),
                            BilingualText.format(
                                it.response!!.header.result.aDesc,
                                it.response!!.header.result.eDesc
                            ),
                            { }
                        )
                        requireView().findViewById<EditText>(R.id.et_holder_name_atm).setText("")
                        // Resetting both spinners to position 0 puts the first entries back. The
                        // stored selections then match what the form shows after a success.
                        requireView().findViewById<Spinner>(R.id.cardTypeSpinner).setSelection(0)
                        requireView().findViewById<Spinner>(R.id.et_daily_limit_atm).setSelection(0)
                    }else if (it?.response != null && it.response?.header?.result?.errorCode != 16){
                        dismissProgress()
                        showOkCancelDialog(
                            getString(R.string.failed),
                            getString(R.string.close),
                            BilingualText.format(
                                it.response!!.header.result.aDesc,
                                it.response!!.header.result.eDesc
                            ),
                            { }
                        )
                    }
                    else {
                        dismissProgress()
                    }
                })
        }
    }


    private fun setupSpinners() {
        requireView().findViewById<Spinner>(R.id.cardTypeSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes categories directly. This relies on the spinner's
                    // adapter having been built from that same list in observeRequestData.
                    selectedCategory = categories[position]
                    categoryPosition = position

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

        requireView().findViewById<Spinner>(R.id.et_daily_limit_atm).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes dailyLimitList, which observeRequestData built in the
                    // same order as this spinner's adapter.
                    selectedDailyLimit = dailyLimitList[position]
                    dailyLimitPosition = position

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

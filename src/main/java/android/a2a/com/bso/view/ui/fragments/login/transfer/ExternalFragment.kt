/*
 * Runs the external transfer screen: it loads source accounts, then beneficiaries, then transfer
 * purposes, and each load starts only from the previous one's result. The user centres a source
 * account, picks beneficiaries in BulkExternalActivity (request 1) and types amounts into a list
 * built from them. That list's adapter reports back through onAmountsChanged, which enables or
 * greys the Transfer button. Tapping Transfer validates the shared selection fields and packs them
 * into an Intent for ConfirmationActivity (request 2); returning from it resets the form. View
 * models are created in onCreateView and adapters early in onViewCreated, both before any load
 * starts.
 */
package android.a2a.com.bso.view.ui.fragments.login.transfer

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.model.responses.Beneficiary
import android.a2a.com.bso.view.ui.activities.login.BulkExternalActivity
import android.a2a.com.bso.view.ui.activities.login.ConfirmationActivity
import android.a2a.com.bso.view.ui.activities.login.ReminderActivity
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.a2a.com.bso.view.ui.fragments.login.MainDashboard
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.AccountAdapter
import unnamed.BilingualText
import unnamed.AccountInfoViewModel
import unnamed.AccountListWrapper
import unnamed.AdapterChangeListener
import unnamed.BeneficiaryAdapter
import unnamed.BeneficiaryAmountAdapter
import unnamed.BeneficiaryList
import unnamed.BeneficiaryResponse
import unnamed.DialogHelper
import unnamed.ExternalViewModel
import unnamed.SecurePref
import unnamed.TransferPurpose
import unnamed.ViewIds

/**
 * Acts as the click listener for Transfer, the date label, the beneficiary picker link and the
 * reminder link, and as the AdapterChangeListener handed to BeneficiaryAmountAdapter in
 * setupAmountList.
 */
class ExternalFragment : BaseFragment(), View.OnClickListener, AdapterChangeListener {
    private lateinit var accountListVM:AccountInfoViewModel
    private lateinit var externalVM:ExternalViewModel
    private lateinit var accountsAdapter: AccountAdapter
    private lateinit var beneficiaryAdapter: BeneficiaryAdapter
    private lateinit var transferAmountAdapter: BeneficiaryAmountAdapter
    /**
     * Display labels for the reason spinner, built in observeReasons in the same order as
     * transferPurpose, so one spinner position indexes both lists.
     */
    private lateinit var reasons:ArrayList<String>
    /**
     * Purposes from the last load; the reason listener reads the code at the spinner's position,
     * and observeReasons assigns this list before giving the spinner its adapter.
     */
    private lateinit var transferPurpose:ArrayList<TransferPurpose>
    /**
     * Adapter position of the beneficiary card centred in rv_to; onClick reads the Trusted flag of
     * the beneficiary at this index.
     */
    private var selectedToPosition: Int = 0
    /**
     * Year, zero-based month and day read by setDefaultDate from calendar; showDatePicker uses its
     * own locals and does not update them.
     */
    private var year=0
    private var month=0
    private var day=0
    private  var reasonPosition=0
    /**
     * True while the recurring toggle is on; onClick takes the recurring validation path only when
     * it is set.
     */
    private var isRecurring:Boolean=false
    /**
     * Entries of R.array.recuring; setRecurringListener compares them by text with the weekly and
     * monthly strings.
     */
    private lateinit var recurringArray:Array<String>
    /**
     * Latest amounts reported by the amount adapter, replaced wholesale in onAmountsChanged and
     * sent as amountEx; an empty string means an amount was not entered.
     */
    private var transferAmounts: ArrayList<String> = ArrayList()
    private var accounts: ArrayList<Account> = ArrayList()
    private var beneficiaries: ArrayList<Beneficiary> = ArrayList()
    /**
     * Beneficiaries whose isSelected flag is set, cleared and refilled in place by
     * setSelectedBeneficiaries; a transfer needs it non-empty.
     */
    private var selectedBeneficiaries:ArrayList<Beneficiary> = ArrayList()
    /**
     * Index into accounts of the centred source card; stays -1 until rv_from first reports an
     * item, and Transfer does nothing while it is -1.
     */
    private var selectedPosition: Int = -1
    /**
     * Holds the weekly or monthly string, the none string when recurrence is off, or "" when
     * recurrence is on but no weekly or monthly entry has been picked, which onClick rejects.
     */
    private var recurringType: String = ""
    /**
     * Created once with the fragment instance and never changed, so setDefaultDate, including the
     * call from resetForm, always shows the date on which this instance was created.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Beneficiary id from the "pos1" argument, compared with each beneficiary's id to preselect
     * it; "-1" without arguments, and the text "null" when arguments lack the key, since toString
     * on a null String? yields "null".
     */
    private var accountPosition:String=""
    /**
     * Code of the chosen transfer purpose, sent as the "reason" extra; stays "" until the reason
     * spinner reports a selection.
     */
    private var reason:String=""
    /**
     * Empty until a radio in rg_f is checked, then the unlimited string or the "rb_nof" marker.
     */
    private var recurringCount: String = ""
    /**
     * Label sent as recurringEx: the type followed by the count in parentheses, or only the type
     * for a one-off transfer.
     */
    private var recurringDesc: String = ""

    /**
     * Replaces the reason spinner's listener; a selection stores the purpose code at the same
     * position, which matches because the spinner adapter is built from reasons in transferPurpose
     * order.
     */
    fun setReasonListener(){
        requireView().findViewById<Spinner>(ViewIds.reasonSpinnerTransfer)
            .onItemSelectedListener = object: AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
              reason= transferPurpose[position].getCode()

              reasonPosition=position


            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // With nothing selected, the first purpose's code is used.
                reason= transferPurpose[0].getCode()
            }
        }
    }

    /**
     * Runs when ConfirmationActivity returns (request 2), on any result code: clears the
     * beneficiary selection and amounts, restores the default date and empty note, switches
     * recurrence off and greys the Transfer button.
     */
    fun resetForm(){

        beneficiaryAdapter.clearSelection()
        transferAmountAdapter.clear()
        setDefaultDate()
        requireView().findViewById<EditText>(ViewIds.tv_note).setText("")
        //disable recurring
        recurringType=resources.getString(R.string.none)
        isRecurring=false
        requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer).visibility=View.GONE
        requireView().findViewById<RadioGroup>(ViewIds.rg_f).visibility=View.GONE
        requireView().findViewById<EditText>(ViewIds.et_no_of_trans).visibility=View.GONE
        // If the toggle was on, unchecking it also runs the toggle listener's off branch, which
        // repeats the settings above.
        requireView().findViewById<ToggleButton>(ViewIds.toggle_transfer).isChecked=false

        if (context!=null){
            // The button keeps the gray style until onAmountsChanged reports a list with no empty
            // amount.
            BilingualText.styleButton(requireView().findViewById<Button>(ViewIds.btn_transfer),context!!,false,R.drawable.shape_button_rounded_gray,R.color.inactive_gray)
        }

    }

    fun showSubscribedPopup() {
        // Shown when the account load returns no accounts; its single button leaves this screen
        // for MainDashboard.
        val dialogBuilder = AlertDialog.Builder(context!!).create()
        val dialogView = layoutInflater.inflate(R.layout.popup_message_subscribed, null)
        // The as cast throws if the inflated layout has no cancel_button view.
        val cancelButton = dialogView?.findViewById<View>(R.id.cancel_button) as Button
        dialogBuilder.setView(dialogView)
        cancelButton.setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View?) {

                // Swaps MainDashboard into contentLayout_home and retitles the toolbar before the
                // dialog closes.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.contentLayout_home, MainDashboard())
                    .commit()
                (requireActivity() as BaseActivity).setHomeTitle(getString(R.string.dashboard),false,0)
                dialogBuilder.dismiss()
            }
        })
        dialogBuilder.show()
    }
    /**
     * Installed each time the toggle turns on. Entries are matched by text: the weekly entry sets
     * the weekly string and the monthly entry the monthly string, while any other entry leaves
     * recurringType as it was, so the "" set by the toggle stays and Transfer reports
     * transfer_list.
     */
    private fun setRecurringListener(){

        requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer)
            .onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if(recurringArray[position]==resources.getString(R.string.weekly)){
                    recurringType=resources.getString(R.string.weekly)
                }
                if(recurringArray[position]==resources.getString(R.string.monthly)){
                    recurringType=resources.getString(R.string.monthly)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // A cleared type makes Transfer reject the recurring request until a weekly or
                // monthly entry is picked.
                recurringType=""
            }
        }
    }

    /**
     * Follows the centred beneficiary card; while beneficiaries is empty the position is not
     * recorded, so selectedToPosition keeps its previous value.
     */
    fun setToScrollListener() {

        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_to)
            .addOnItemChangedListener(object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
                override fun onCurrentItemChanged(currentItemHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
                    if(beneficiaries.size!=0) {
                        selectedToPosition=adapterPosition
                    }
                }
            })
    }

    /**
     * Writes calendar's date as dd/MM/yyyy, the pattern showDatePicker also uses. Calendar months
     * are zero-based, so month+1 is shown and month<9 means one digit: index 2 gives "03", index 9
     * gives "10"; day 5 gives "05".
     */
    fun setDefaultDate(){
        year=calendar.get(Calendar.YEAR)
        month=calendar.get(Calendar.MONTH)
        day=calendar.get(Calendar.DAY_OF_MONTH)
        var month_text=""
        var date_text=""
if (month<9) month_text="0${month+1}" else month_text=(month+1).toString()
        if (day<=9) date_text="0$day" else date_text=day.toString()

                requireView().findViewById<TextView>(ViewIds.tv_date_to).text = "${date_text}/${month_text}/$year"

    }

    /**
     * Turning the toggle on shows the spinner, radio group and count field and arms the recurrence
     * listener; turning it off hides them and marks the transfer as one-off.
     */
    fun setRecurringToggleListener(){

        requireView().findViewById<ToggleButton>(ViewIds.toggle_transfer)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {

                    // The type is cleared unless the spinner already shows weekly or monthly; an
                    // empty type is rejected when Transfer is tapped.
                    isRecurring=true
                    recurringType = ""
                    requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer).visibility=View.VISIBLE
                    requireView().findViewById<RadioGroup>(ViewIds.rg_f).visibility=View.VISIBLE
                    requireView().findViewById<EditText>(ViewIds.et_no_of_trans).visibility=View.VISIBLE

                    // Reinstalled on each switch-on; assigning onItemSelectedListener replaces the
                    // previous listener rather than adding another.
                    setRecurringListener()
                    // The spinner fires no selection for the type it already shows, so its
                    // listener is run for that type here.
                    val spinner = requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer)
                    if (spinner.selectedItemPosition >= 0) {
                        spinner.onItemSelectedListener?.onItemSelected(spinner, spinner.selectedView, spinner.selectedItemPosition, spinner.selectedItemId)
                    }

                } else {

                    isRecurring = false
                    // The none string is what a one-off transfer sends as recurringEx.
                    recurringType = resources.getString(R.string.none)
                    requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer).visibility=View.GONE
                    requireView().findViewById<RadioGroup>(ViewIds.rg_f).visibility=View.GONE
                    requireView().findViewById<EditText>(ViewIds.et_no_of_trans).visibility=View.GONE
                }
            }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Order matters: accountPosition and recurringArray are read by later steps, the adapters must
     * exist before observeAccounts because its observers fill them, and securePref must be set
     * before applyTheme dereferences it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { this.hideSoftKeyboard(it) }

        accountPosition = if (arguments!=null) arguments?.getString("pos1").toString() else  "-1"
        // Loaded before setupRecurringSpinner, which builds its adapter from this array.
        recurringArray = resources.getStringArray(R.array.recuring)
        // The screen starts as a one-off transfer.
        recurringType = resources.getString(R.string.none)
        requireView().findViewById<TextView>(ViewIds.tv_reason_transfer).visibility=View.VISIBLE
        requireView().findViewById<Spinner>(ViewIds.reasonSpinnerTransfer).visibility=View.VISIBLE

        setupAccountList()
        setupBeneficiaryList()
        setupAmountList()
        // Starts the chained loads: accounts, then beneficiaries, then purposes.
        observeAccounts()

        activity!!.findViewById<TextView>(ViewIds.toolbar_title_home).text=getString(R.string.external_transfer)

        // The reminder link, beneficiary picker link and date label all route taps to onClick.
        requireView().findViewById<TextView>(ViewIds.tv_set_reminder).setOnClickListener(this)

        requireView().findViewById<TextView>(ViewIds.tv_to_benef).setOnClickListener(this)

        requireView().findViewById<TextView>(ViewIds.tv_date_to).setOnClickListener(this)



        setupRecurringSpinner()
        setRecurringToggleListener()
        setFromScrollListener()
        setReasonListener()
        setToScrollListener()

        setHideKeyboardOnClick(requireView().findViewById<LinearLayout>(ViewIds.pexte))

        setupRadioButtons()

        // Fills tv_date_to, so the placeholder check in onClick passes without the user opening
        // the picker.
        setDefaultDate()

        securePref= SecurePref.getInstance(activity)
        applyTheme()


        requireView().findViewById<Button>(ViewIds.btn_transfer).setOnClickListener(this)
        var r = requireView().findViewById<RadioGroup>(ViewIds.rg_f).checkedRadioButtonId

        // Records the chosen count mode; onClick treats "" as no choice, the marker as "read the
        // typed number", and any other value as unlimited.
        requireView().findViewById<RadioGroup>(ViewIds.rg_f).setOnCheckedChangeListener(object  :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                r = checkedId
                when (checkedId) {
                    R.id.rb_unlimited -> {
                        recurringCount = resources.getString(R.string.unlimited)
                    }
                    // marker: the count is read from et_no_of_trans on transfer
                    R.id.rb_nof -> {
                        recurringCount = "rb_nof"
                    }
                }
            }
        })

    }

    /**
     * Called by BeneficiaryAmountAdapter, which received this fragment in setupAmountList; the
     * reported list becomes the one sent as amountEx, and the button state is recomputed from it.
     */
    override fun onAmountsChanged(position: Int, transferAmounts: java.util.ArrayList<String>) {
        this.transferAmounts= transferAmounts
        updateTransferButton(transferAmounts)
    }

    /**
     * Request 1 returns the full beneficiary list with isSelected flags from BulkExternalActivity;
     * request 2 is ConfirmationActivity, after which the form is reset whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode==1) {

            if (resultCode== Activity.RESULT_OK){
                // With RESULT_OK the "beneficiary" extra must be present; the !! throws otherwise.
                val bene:ArrayList<Beneficiary> = data?.getParcelableArrayListExtra("beneficiary")!!


                beneficiaries=bene
                beneficiaryAdapter.setBeneficiaries(bene)
                setSelectedBeneficiaries(beneficiaries)
                // The amount list is rebuilt only once a source account is selected; otherwise it
                // is left untouched here.
                if (accountsAdapter.getSelectedItem()!=null){
                    transferAmountAdapter.setItems(selectedBeneficiaries,accountsAdapter.getSelectedItem()!!)
                }
                // Scrolls rv_to to the first selected beneficiary only.
                for (i in 0 until beneficiaries.size){
                    if (beneficiaries[i].isSelected) {
                        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_to).scrollToPosition(i)

                        break
                    }
                }

            }
        }
        if (requestCode == 2) {
            resetForm()
        }
    }

    /**
     * Clears and refills selectedBeneficiaries in list order; an input with nothing selected
     * leaves it empty, which Transfer reports as select_to_accounts.
     */
    private fun setSelectedBeneficiaries(beneficiaries: ArrayList<Beneficiary>) {
        selectedBeneficiaries.clear()
        for (i in 0 until beneficiaries.size){
            if (beneficiaries[i].isSelected){
                selectedBeneficiaries.add(beneficiaries[i])

            }
        }

    }

    /**
     * Both view models are scoped to this fragment and created here, before onViewCreated starts
     * the observers that use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        accountListVM = ViewModelProviders.of(this).get(AccountInfoViewModel::class.java)
         externalVM = ViewModelProviders.of(this).get(ExternalViewModel::class.java)

        return inflater.inflate(R.layout.fragment_external, container, false)
    }

    /**
     * Greys the button first, then enables it only when no amount is the empty string. Example:
     * ["10", ""] stays gray and ["10", "5"] turns blue; an empty list also turns blue because the
     * loop finds nothing empty. Zero and lone-dot amounts are left to onClick.
     */
    fun updateTransferButton(transferAmounts: java.util.ArrayList<String>) {

        if (context!=null){
            BilingualText.styleButton(requireView().findViewById<Button>(ViewIds.btn_transfer),context!!,false,R.drawable.shape_button_rounded_gray,R.color.inactive_gray)
        }
        var isAllValid = true
        for (item in transferAmounts) {
            if (item == ""){
                isAllValid = false
            }
        }
        if (isAllValid) {
            if (context!=null){
                BilingualText.styleButton(requireView().findViewById<Button>(ViewIds.btn_transfer),context!!,true,R.drawable.shape_button_rounded_blue,R.color.bso_white)
            }
            // Theme styling is applied on top of the blue style.
            context?.let { applyThemeButton(requireView().findViewById(ViewIds.btn_transfer), it) }
        } else {
            if (context!=null){
                BilingualText.styleButton(requireView().findViewById<Button>(ViewIds.btn_transfer),context!!,false,R.drawable.shape_button_rounded_gray,R.color.inactive_gray)
            }
        }

    }


    /**
     * Loads accounts with the "ExtFund" argument. A null result only hides the progress; a
     * non-empty list fills the account adapter and starts the beneficiary load; a null or empty
     * list opens the subscribed popup instead, and beneficiaries are never loaded.
     */
    fun observeAccounts() {

        showProgress()
        accountListVM.loadAccountInfo("ExtFund").observe(this, object : Observer<AccountListWrapper> {

            override fun onChanged(wrapper: AccountListWrapper?) {

                if (wrapper == null) {
                    dismissProgress()
                    return
                } else {
                    dismissProgress()
                    if (wrapper.getAccounts() != null && wrapper.getAccounts()?.size != 0) {
                        accounts = wrapper.getAccounts()!!
                        accountsAdapter.setAccounts(accounts)




                        // Beneficiaries are requested only after accounts arrive.
                        observeBeneficiaries()

                    } else
                        showSubscribedPopup()
                }
            }
        })
    }

    /**
     * Starts the purpose load, stores the new beneficiaries, preselects the one matching the pos1
     * argument, then rebuilds the selection and the card list.
     */
    private fun observeBeneficiaries() {

        showProgress()
        externalVM.loadBeneficiaries().observe(this, object : Observer<BeneficiaryList> {


            override fun onChanged(wrapper: BeneficiaryList?) {

                if (wrapper == null) {
                    dismissProgress()
                    return
                } else {
                    dismissProgress()
                    // Purposes load once beneficiaries have arrived, even when that list is empty.
                    observeReasons()
                    beneficiaries = wrapper.getBeneficiaries()
                    // Every beneficiary whose id equals accountPosition is marked selected and
                    // scrolled to, so with duplicate ids the last match is centred.
                    if (accountPosition!="-1"){
                        for (j in 0 until beneficiaries.size){
                            if(accountPosition== beneficiaries[j].id){
                                beneficiaries[j].isSelected=true
                                requireView().findViewById<DiscreteScrollView>(ViewIds.rv_to)
                                    .scrollToPosition(j)
                            }
                        }
                    }
                    // The selected subset is rebuilt after marking, so a preselected beneficiary
                    // counts for Transfer.
                    setSelectedBeneficiaries(beneficiaries)
                    beneficiaryAdapter.setBeneficiaries(beneficiaries)

                    // An empty list still goes to the adapter, then an error dialog reports that
                    // there are no beneficiaries.
                    if (beneficiaries.size == 0) {
                        DialogHelper.create(activity).showErrorDialog(getString(R.string.dont_have_bene))
                    }
                }
            }
        })
    }

    /**
     * Builds one bilingual label per purpose and shows them in the reason spinner; the labels and
     * transferPurpose come from the same list, so positions line up.
     */
    private fun observeReasons() {

        showProgress()
        externalVM.loadTransferPurposes().observe(this, object : Observer<BeneficiaryResponse> {


            override fun onChanged(wrapper: BeneficiaryResponse?) {

                if (wrapper == null) {
                    dismissProgress()
                    return
                } else {
                    dismissProgress()
                    reasons=ArrayList()
                    for (item in wrapper.getPurposes()){
                        reasons.add(BilingualText.format(item.getPrimaryLabel(),item.getSecondaryLabel()))
                        // Assigned on each pass to the same list; after the loop it matches the
                        // labels.
                        transferPurpose=wrapper.getPurposes()
                    }


                    val adapter = ArrayAdapter(
                        context!!, R.layout.spinner_item,
                        R.id.spinner_item, reasons
                    )

                    adapter.setDropDownViewResource(R.layout.spinner_item1)
                    requireView().findViewById<Spinner>(ViewIds.reasonSpinnerTransfer).adapter=adapter

                }
            }
        })
    }
    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * The amount adapter gets this fragment as its change listener, which routes amount edits to
     * onAmountsChanged.
     */
    fun setupAmountList() {

        requireView().findViewById<RecyclerView>(ViewIds.rv_transfer_amount).layoutManager = LinearLayoutManager(activity)
        transferAmountAdapter = BeneficiaryAmountAdapter(this)
        requireView().findViewById<RecyclerView>(ViewIds.rv_transfer_amount).adapter = transferAmountAdapter

    }

    /**
     * Source accounts scroll horizontally; the centred card is shown at full size and the others
     * at 90%, scaled about their bottom centre. setupBeneficiaryList styles rv_to the same way.
     */
    fun setupAccountList() {
        accountsAdapter = AccountAdapter()
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_from).setOrientation(DSVOrientation.HORIZONTAL)
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_from).adapter = accountsAdapter
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_from).setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )
    }

    /**
     * Follows the centred source card: records its index for onClick, marks it in the account
     * adapter and, once accounts are loaded, tells the amount adapter which account pays.
     */
    fun setFromScrollListener() {

        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_from)
            .addOnItemChangedListener(object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
                override fun onCurrentItemChanged(currentItemHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
                    // Used as an index into accounts, the list the adapter was given in
                    // observeAccounts.
                    selectedPosition=adapterPosition
                    accountsAdapter.setSelectedPosition(adapterPosition)
                    if(accounts.size!=0) {
                        // The non-null assertion relies on setSelectedPosition having just marked an item
                        // while accounts is non-empty.
                        transferAmountAdapter.setAccountFrom(accountsAdapter.getSelectedItem()!!)
                    }
                }
            })
    }

    /**
     * Needs recurringArray, which onViewCreated loads before calling this.
     */
    fun setupRecurringSpinner() {

        val adapter = ArrayAdapter(
            context!!, R.layout.spinner_item,
            R.id.spinner_item, recurringArray
        )

        adapter.setDropDownViewResource(R.layout.spinner_item1)
        requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer).adapter=adapter
    }
    fun setupBeneficiaryList() {
        beneficiaryAdapter = BeneficiaryAdapter()
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_to).setOrientation(DSVOrientation.HORIZONTAL)
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_to).adapter = beneficiaryAdapter
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_to).setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )
    }

    /**
     * The count field is editable only while the fixed-count radio is checked: checking rb_nof
     * enables et_no_of_trans, and checking rb_unlimited disables it.
     */
    fun setupRadioButtons() {
        requireView().findViewById<RadioButton>(ViewIds.rb_unlimited).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<EditText>(ViewIds.et_no_of_trans).isEnabled = !isChecked
        }
        requireView().findViewById<RadioButton>(ViewIds.rb_nof).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<EditText>(ViewIds.et_no_of_trans).isEnabled = isChecked
        }
    }


    /**
     * Transfer checks in order: a source account (nothing happens without one), at least one
     * beneficiary, amounts other than "0" and ".", then for recurring transfers a type, a count
     * mode and, for a fixed count, a typed number. Every path also needs tv_date_to to differ from
     * the dd_mm_yyyy placeholder before ConfirmationActivity opens.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
                R.id.tv_date_to -> {
                    showDatePicker()
                }

                R.id.btn_transfer -> {
                    if (selectedPosition != -1) {

                        if (selectedBeneficiaries.size != 0) {
                            // Amounts are trimmed before the check, so " 0 " is rejected as well
                            // as "0" and ".".
                            if (transferAmounts.any { it.trim() == "0" || it.trim() == "." }) {
                                DialogHelper.create(activity).showErrorDialog(getString(R.string.amount_must_not_be_0))
                            } else {
                                // repeat interval in days sent as "Period"
                                var s = "0"
                                // Only recurring transfers pick a period; a one-off keeps "0".
                                if (isRecurring) {
                                    when {
                                        recurringType == "" -> DialogHelper.create(activity).showErrorDialog(
                                            resources.getString(
                                                R.string.transfer_list
                                            )
                                        )
                                        // A recurring transfer with neither radio checked stops
                                        // here.
                                        recurringCount == "" -> DialogHelper.create(activity).showErrorDialog(
                                            resources.getString(
                                                R.string.chosse_unlimited
                                            )
                                        )
                                        // The typed count is read into a local value, so
                                        // recurringCount keeps the "rb_nof" marker.
                                        recurringCount == "rb_nof" -> {
                                            // An empty count field is reported as chosse_number.
                                            if (requireView().findViewById<EditText>(ViewIds.et_no_of_trans).text.length != 0) {
                                                val typedCount =
                                                    requireView().findViewById<EditText>(ViewIds.et_no_of_trans).text.toString()

                                                // Example: weekly with 5 typed sends recurringEx as
                                                // the weekly string followed by "( 5 )", countEx "5"
                                                // and Period "7".
                                                recurringDesc = "$recurringType( $typedCount )"
                                                if (requireView().findViewById<TextView>(ViewIds.tv_date_to).text != getString(
                                                        R.string.dd_mm_yyyy
                                                    )
                                                ) {

                                                    // Maps the type to a period: none to "0", weekly to
                                                    // "7", monthly to "30"; any other text leaves "0".
                                                    if (recurringType == resources.getString(R.string.none))
                                                        s = "0"
                                                    else if (recurringType == resources.getString(R.string.weekly))
                                                        s = "7"
                                                    else if (recurringType == resources.getString(R.string.monthly))
                                                        s = "30"


                                                    // The three launch paths send the same keys and
                                                    // differ only in recurringEx, countEx and Period.
                                                    var inte_confirm = Intent(activity, ConfirmationActivity::class.java)
                                                    inte_confirm.putExtra("fromAccEx", accounts[selectedPosition])
                                                    inte_confirm.putParcelableArrayListExtra(
                                                        "toAccEx",
                                                        selectedBeneficiaries
                                                    )
                                                    inte_confirm.putStringArrayListExtra("amountEx", transferAmounts)
                                                    inte_confirm.putExtra(
                                                        "currencyISOCode",
                                                        accounts[selectedPosition].currencyISOCode
                                                    )
                                                    inte_confirm.putExtra("dateEx", requireView().findViewById<TextView>(ViewIds.tv_date_to).text.toString())
                                                    inte_confirm.putExtra("recurringEx", recurringDesc)
                                                    inte_confirm.putExtra("countEx", typedCount)
                                                    inte_confirm.putExtra("reason", reason)
                                                    // Trusted comes from the beneficiary at
                                                    // selectedToPosition in the full list, the card
                                                    // centred in rv_to.
                                                    inte_confirm.putExtra("Trusted", beneficiaries[selectedToPosition].trusted)
                                                    inte_confirm.putExtra("Period", s)

                                                    // Request 2 makes onActivityResult reset the form on
                                                    // return.
                                                    startActivityForResult(inte_confirm, 2)

                                                } else {
                                                    // The date check runs after the count check, so a
                                                    // missing count is reported first.
                                                    DialogHelper.create(activity).showErrorDialog(getString(R.string.check_dates))
                                                }
                                            } else
                                                DialogHelper.create(activity).showErrorDialog(resources.getString(R.string.chosse_number))

                                        }
                                        else -> {
                                            // Reached for the unlimited mode: the count text is
                                            // the unlimited string, and countEx is sent as "-1".
                                            recurringDesc = "$recurringType( $recurringCount )"

                                            if (requireView().findViewById<TextView>(ViewIds.tv_date_to).text != getString(
                                                    R.string.dd_mm_yyyy
                                                )
                                            ) {

                                                if (recurringType == resources.getString(R.string.none))
                                                    s = "0"
                                                else if (recurringType == resources.getString(R.string.weekly))
                                                    s = "7"
                                                else if (recurringType == resources.getString(R.string.monthly))
                                                    s = "30"

                                                var inte_confirm = Intent(activity, ConfirmationActivity::class.java)
                                                inte_confirm.putExtra("fromAccEx", accounts[selectedPosition])
                                                inte_confirm.putParcelableArrayListExtra(
                                                    "toAccEx",
                                                    selectedBeneficiaries
                                                )
                                                inte_confirm.putStringArrayListExtra("amountEx", transferAmounts)
                                                inte_confirm.putExtra(
                                                    "currencyISOCode",
                                                    accounts[selectedPosition].currencyISOCode
                                                )
                                                inte_confirm.putExtra("dateEx", requireView().findViewById<TextView>(ViewIds.tv_date_to).text.toString())
                                                inte_confirm.putExtra("recurringEx", recurringDesc)
                                                inte_confirm.putExtra("countEx", "-1")
                                                inte_confirm.putExtra("reason", reason)
                                                inte_confirm.putExtra("Trusted",  beneficiaries[selectedToPosition].trusted)
                                                inte_confirm.putExtra("Period", s)

                                                startActivityForResult(inte_confirm, 2)

                                        } else{
                                                DialogHelper.create(activity).showErrorDialog(getString(R.string.check_dates))
                                            }

                                        }
                                    }
                                } else {

                                        // One-off transfer: recurringEx is the none string and
                                        // Period stays "0".
                                        recurringDesc = "$recurringType"

                                        if (requireView().findViewById<TextView>(ViewIds.tv_date_to).text != getString(
                                                R.string.dd_mm_yyyy
                                            )
                                        ) {

                                            var inte_confirm = Intent(activity, ConfirmationActivity::class.java)
                                            inte_confirm.putExtra("fromAccEx", accounts[selectedPosition])
                                            inte_confirm.putParcelableArrayListExtra("toAccEx", selectedBeneficiaries)
                                            inte_confirm.putStringArrayListExtra("amountEx", transferAmounts)
                                            inte_confirm.putExtra(
                                                "currencyISOCode",
                                                accounts[selectedPosition].currencyISOCode
                                            )
                                            inte_confirm.putExtra("dateEx", requireView().findViewById<TextView>(ViewIds.tv_date_to).text.toString())
                                            inte_confirm.putExtra("recurringEx", recurringDesc)
                                            // A one-off transfer sends countEx "0".
                                            inte_confirm.putExtra("countEx", "0")
                                            inte_confirm.putExtra("reason", reason)
                                            inte_confirm.putExtra("Trusted",  beneficiaries[selectedToPosition].trusted)
                                            inte_confirm.putExtra("Period", s)

                                            startActivityForResult(inte_confirm, 2)

                                        } else{
                                            DialogHelper.create(activity).showErrorDialog(getString(R.string.check_dates))
                                        }

                                }
                            }
                        } else DialogHelper.create(activity).showErrorDialog(getString(R.string.select_to_accounts))
                    }

            }
                // Passes the full beneficiary list; the edited list comes back as request 1.
                R.id.tv_to_benef -> {
                    var inte = Intent(activity, BulkExternalActivity::class.java)
                    inte.putParcelableArrayListExtra("benef", beneficiaries)
                    startActivityForResult(inte, 1)
                }
                R.id.tv_set_reminder -> {
                    // Opened without a request code, so returning from it leaves the form as it
                    // was.
                    startActivity(Intent(activity, ReminderActivity::class.java))
                }

            }



    }

    /**
     * Picks the root background from the saved theme: 0 a colour, 1 a gradient, 2 another colour;
     * any other value keeps the layout's own background. securePref must be set first.
     */
    fun applyTheme() {

        if (securePref!!.getTheme()==0)
        {

            requireView().findViewById<android.widget.LinearLayout>(ViewIds.pexte).setBackgroundResource(R.color.theme_1)

        }
        else if (securePref!!.getTheme()==1)
        {
            requireView().findViewById<android.widget.LinearLayout>(ViewIds.pexte).setBackgroundResource(R.drawable.bg_gradient)
        }
        else if (securePref!!.getTheme()==2)
        {
            requireView().findViewById<android.widget.LinearLayout>(ViewIds.pexte).setBackgroundResource(R.color.theme_2)
        }

    }




    /**
     * Opens at the current date with earlier days blocked by minDate; the pick is written to
     * tv_date_to as dd/MM/yyyy, matching setDefaultDate, and the year, month and day fields are
     * not changed.
     */
    fun showDatePicker() {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(context!!, { view, year, monthOfYear, dayOfMonth ->
            var format: SimpleDateFormat
            // Locale.US gives ASCII digits, like the string built in setDefaultDate.
            format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // The lambda's year, month and day shadow the outer locals; they are set into c, which
            // then supplies the time to format.
            c.set(year, monthOfYear, dayOfMonth)
            val date = format.format(c.time)
            requireView().findViewById<TextView>(ViewIds.tv_date_to).text = date }, year, month, day)

        dpd.datePicker.minDate=System.currentTimeMillis()
        dpd.show()
        // Cancelling the picker goes through the shared DismissListener.
        dpd.setOnCancelListener (DismissListener)

    }
}

/*
 * Builds an internal transfer form in which the user centres a source account in one carousel,
 * picks destination accounts on a separate bulk-selection screen, enters one amount per
 * destination, may set up recurrence, and is then sent to a confirmation screen. onViewCreated
 * creates the adapters and listeners and then loads source accounts through the view model;
 * destination accounts are requested only after that data arrives. The selected destinations and
 * the source account feed TransferAmountAdapter, which reports each amount edit back through
 * onAmountsChanged, and that enables or disables the transfer button. The transfer click checks
 * the form in a fixed order before it packs the intent extras, and activity results either replace
 * the destination list (request 1) or reset the form (request 2).
 */
package android.a2a.com.bso.view.ui.fragments.login.transfer

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.view.ui.activities.login.BulkInternalActivity
import android.a2a.com.bso.view.ui.activities.login.ConfirmationActivity
import android.a2a.com.bso.view.ui.activities.login.ReminderActivity
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.a2a.com.bso.view.ui.fragments.login.MainDashboard
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import android.widget.ScrollView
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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.AccountAdapter
import unnamed.BilingualText
import unnamed.AccountInfoViewModel
import unnamed.AccountListWrapper
import unnamed.AdapterChangeListener
import unnamed.DialogHelper
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import unnamed.SecurePref
import unnamed.TransferAmountAdapter
import unnamed.ViewIds

/**
 * Acts as click listener for the transfer button and three text views, and as the
 * AdapterChangeListener that the amount list calls back with its current entries.
 */
class InternalFragment : BaseFragment(), View.OnClickListener, AdapterChangeListener {

    /**
     * Cancel handler that dismisses the dialog it is given; being an object, one instance serves
     * every date picker this fragment opens.
     */
    object DismissOnCancel : DialogInterface.OnCancelListener {
        override fun onCancel(di: DialogInterface) {
            di.dismiss()
        }

    }

    /**
     * Spinner entries loaded from R.array.recuring; setupSpinnerListener matches them by text
     * against the weekly and monthly strings, so those strings must appear in the array exactly.
     */
    lateinit var recurringOptions: Array<String>
    /**
     * One entry per selected destination, replaced wholesale by onAmountsChanged; sent as the
     * "amount" extra after onClick rejects entries that trim to "0" or ".".
     */
    var transferAmounts: ArrayList<String>? = arrayListOf()
    var accountsFrom: ArrayList<Account>? = arrayListOf()
    var accountsTo: ArrayList<Account>? = arrayListOf()
    /**
     * Subset of accountsTo flagged isSelected, rebuilt only by filterSelectedToAccounts after the
     * bulk screen returns; while it is empty the transfer click shows the select-account error.
     */
    private var selectedToAccounts: ArrayList<Account>? = arrayListOf()
    /**
     * -1 means the source carousel has not yet reported a centred item; the transfer click returns
     * without any message while it holds this value.
     */
    var fromPosition: Int = -1
    /**
     * Index of the centred destination card, updated only while accountsTo is non-empty.
     */
    private var toPosition: Int = 0
    private lateinit var accountListVM: AccountInfoViewModel
    private lateinit var accountsAdapter: AccountAdapter
    private lateinit var accountsToAdapter: AccountAdapter
    private lateinit var transferAmountAdapter: TransferAmountAdapter
    /**
     * Holds the "none" string while recurrence is off, "" right after the toggle turns on, or the
     * weekly or monthly string once one of them is selected in the spinner.
     */
    var recurringType: String = ""
    /**
     * Created once with the fragment, so setDefaultDate shows the date of that moment, including
     * on later resets.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Selects which validation branch the transfer click follows and whether count and period
     * extras carry recurrence values.
     */
    private var recurringEnabled = false
    /**
     * Stays "" until a radio button is checked; then holds the literal "rb_nof" for the
     * count-limited choice, which onClick compares against, or the localized unlimited text.
     */
    private var repeatMode: String = ""
    /**
     * Text sent as the "recurring" extra, rebuilt on every submit from recurringType plus the
     * count or repeat mode.
     */
    private var recurringSummary: String = ""
    /**
     * Copies of the fragment-level calendar fields; month is zero-based as Calendar returns it.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var dayOfMonth: Int = 0

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * The order matters: the adapters must exist before observeFromAccounts, whose callback hands
     * data to accountsAdapter, and before the carousel listeners, which call into both adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Init ViewModel and adapters
        accountListVM =
            ViewModelProviders.of(this).get(AccountInfoViewModel::class.java)

        // Loaded before setupRecurringSpinner, which builds its adapter from this array.
        recurringOptions = resources.getStringArray(R.array.recuring)
        // "none" is the non-recurring default; turning the recurring toggle on takes the type the
        // spinner shows.
        recurringType = resources.getString(R.string.none)

        // These three calls create the source, destination and amount adapters that every later
        // step and callback uses.
        setupFromAccounts()
        setupToAccounts()
        setupTransferAmountList()
        // Starts the chained loads: source accounts first, then destinations once the source data
        // has been delivered.
        observeFromAccounts()

        // 2. Listeners on the whole form
        requireView().findViewById<TextView>(ViewIds.tv_set_reminder).setOnClickListener(this)
        // Both views are handled in onClick: the first opens the bulk destination screen and the
        // second opens the date picker.
        requireView().findViewById<TextView>(ViewIds.tv_to_acc).setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIds.tv_date_to).setOnClickListener(this)

        // 3. Recurring
        setupRecurringSpinner()
        // Attaches only the toggle listener; the spinner and radio button listeners are attached
        // each time the toggle turns on.
        setupRecurringToggle()

        // 4. Carousels
        setupFromCarousel()
        // The destination carousel listener only tracks toPosition.
        setupToCarousel()

        // 5. Keyboard dismiss
        setHideKeyboardOnClick(requireView().findViewById<LinearLayout>(ViewIds.pin))

        // 6. Date default
        setDefaultDate()

        // 7. Load theme background
        securePref = SecurePref.getInstance(activity)
        // Reads securePref, so the assignment just above must come first.
        updateBackground()

        // 8. Transfer button
        requireView().findViewById<Button>(ViewIds.btn_transfer).setOnClickListener(this)

        // 9. Radio group
        var checkedId = requireView().findViewById<RadioGroup>(ViewIds.rg_f).checkedRadioButtonId
        // Maps the checked radio button to repeatMode; any other id leaves repeatMode unchanged,
        // and the two recognized ids drive the branches of the transfer click.
        requireView().findViewById<RadioGroup>(ViewIds.rg_f).setOnCheckedChangeListener { _, id ->
            checkedId = id
            when (id) {
                R.id.rb_nof -> repeatMode = "rb_nof"
                R.id.rb_unlimited -> repeatMode = resources.getString(R.string.unlimited)
            }
        }

    }

    /**
     * Called by TransferAmountAdapter; the amount argument is not used, and the full list replaces
     * transferAmounts before the button is restyled.
     */
    override fun onAmountsChanged(amount: Int, amounts: ArrayList<String>) {
        transferAmounts = amounts
        updateTransferButton(amounts)
    }

    /**
     * Clears the list in place and keeps the isSelected entries in their original order; for
     * example [A selected, B, C selected] gives [A, C].
     */
    private fun filterSelectedToAccounts(accounts: ArrayList<Account>?) {
        selectedToAccounts!!.clear()
        for (i in 0 until accounts!!.size) {
            if (accounts!!.get(i).isSelected) {
                selectedToAccounts!!.add(accounts!!.get(i))

            }
        }
    }

    /**
     * Styles the button gray first and then blue only if no entry is an empty string; for example
     * ["10", ""] stays gray, while ["10", "5"] turns blue and then takes the theme styling. An
     * empty list also counts as complete.
     */
    private fun updateTransferButton(amounts: ArrayList<String>) {
        context?.let {
            BilingualText.styleButton(
                requireView().findViewById<Button>(ViewIds.btn_transfer),
                it, false,
                R.drawable.shape_button_rounded_gray,
                R.color.inactive_gray
            )
        }
        // Only an exactly empty entry clears the flag; values such as "0" or "." pass here and are
        // caught in the transfer click.
        var flag = true
        for (i in 0 until amounts.size) {
            if (amounts.get(i) == "") {
                flag = false
            }
        }
        if (flag) {
            context?.let {
                BilingualText.styleButton(
                    requireView().findViewById<Button>(ViewIds.btn_transfer),
                    it, true,
                    R.drawable.shape_button_rounded_blue,
                    R.color.bso_white
                )
            }

            // Applied after the blue style, so the theme styling is what the user finally sees.
            context?.let { applyThemeButton(requireView().findViewById<Button>(ViewIds.btn_transfer), it) }
        } else {
            context?.let {
                BilingualText.styleButton(
                    requireView().findViewById<Button>(ViewIds.btn_transfer),
                    it, false,
                    R.drawable.shape_button_rounded_gray,
                    R.color.inactive_gray
                )
            }

        }
    }

    /**
     * Theme 0 gives color theme_1, 1 gives the gradient drawable and 2 gives theme_2, on both the
     * scroll view and the inner layout; any other value leaves the layout's own backgrounds.
     */
    private fun updateBackground() {
        val tempInt = securePref!!.getTheme()
        if (tempInt == 0) {
            requireView().findViewById<ScrollView>(ViewIds.intss).setBackgroundResource(R.color.theme_1)
            requireView().findViewById<LinearLayout>(ViewIds.pin).setBackgroundResource(R.color.theme_1)
        } else {
            if (tempInt == 1) {
                requireView().findViewById<ScrollView>(ViewIds.intss).setBackgroundResource(R.drawable.bg_gradient)
                requireView().findViewById<LinearLayout>(ViewIds.pin).setBackgroundResource(R.drawable.bg_gradient)
            } else {
                if (tempInt == 2) {
                    requireView().findViewById<ScrollView>(ViewIds.intss).setBackgroundResource(R.color.theme_2)
                    requireView().findViewById<LinearLayout>(ViewIds.pin).setBackgroundResource(R.color.theme_2)
                }
            }
        }
    }

    /**
     * Opens on today's date whatever tv_date_to currently shows, and minDate blocks earlier days.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The lambda's year and dayOfMonth shadow the outer values; it formats with Locale.US, so
        // day 5 with monthOfYear 2 becomes "05/03/" followed by the year.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            calendar.set(year, monthOfYear, dayOfMonth)
            val selectedDate = sdf.format(calendar.time)
            // Finds tv_date_to inside the internal_content container rather than from the root
            // view.
            val txt = requireView().findViewById<View>(ViewIds.internal_content).findViewById<TextView>(ViewIds.tv_date_to)
            txt.text = selectedDate
        }

        val datePickerDialog = DatePickerDialog(context!!, dateSetListener, year, month, day)
        // minDate is the current instant, so today stays selectable and only earlier days are
        // disabled.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        datePickerDialog.show()
        datePickerDialog.setOnCancelListener(DismissOnCancel)
    }

    /**
     * Request 1 comes from the bulk destination screen and request 2 from confirmation; other
     * codes and non-OK results change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        Log.d("requestCode_bso", requestCode.toString())
        if (requestCode == 1) {
            // Return to from BulkInternal
            if (resultCode == Activity.RESULT_OK) {
                // The returned list replaces accountsTo entirely, and both the destination
                // carousel and the amount rows are rebuilt from it, together with the source item
                // currently selected in accountsAdapter.
                accountsTo = data!!.getParcelableArrayListExtra("accounts")
                accountsToAdapter.setAccounts(accountsTo);
                filterSelectedToAccounts(accountsTo)
                transferAmountAdapter.setItems(selectedToAccounts!!, accountsAdapter.getSelectedItem()!!)
                // Scrolls the destination carousel to the first selected account and stops there.
                for (i in 0 until accountsTo!!.size) {
                    if (accountsTo!!.get(i).isSelected) {
                        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_to).scrollToPosition(i)
                        break
                    }
                }

            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // A confirmed transfer clears destinations, amounts, note and recurrence so the
                // user can start a new one.
                resetForm()

            }
        }
    }

    /**
     * Returns false as soon as any selected destination has the same accountNumber as the centred
     * source. An empty selection returns true. It relies on fromPosition being valid, which the -1
     * check in onClick ensures.
     */
    private fun isAccountDifferent(): Boolean {
        for (j in 0 until selectedToAccounts!!.size) {
            val s = accountsFrom!!.get(fromPosition).accountNumber
            val s1 = selectedToAccounts!!.get(j).accountNumber
            if (s.equals(s1)) {
                return false
            }
        }
        return true
    }

    /**
     * Each newly centred source updates fromPosition, the adapter highlight and the source account
     * the amount rows use; the size check skips the last step while no accounts are loaded.
     */
    private fun setupFromCarousel() {
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_from).addOnItemChangedListener(
            object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
                override fun onCurrentItemChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    position: Int
                ) {
                    fromPosition = position
                    accountsAdapter.setSelectedPosition(position)
                    if (accountsFrom!!.size != 0) {
                        transferAmountAdapter.setAccountFrom(accountsFrom!!.get(position))
                    }
                }
            }
        )
    }


    /**
     * A null wrapper only hides progress. A null or empty account list shows the subscription
     * popup but is still assigned, and each non-null emission starts observeToAccounts again.
     */
    private fun observeFromAccounts() {
        showProgress()
        accountListVM.loadAccountInfo("IntFund").observe(this, Observer<AccountListWrapper> { wrapper ->
            if (wrapper == null) {
                dismissProgress()
            } else {
                dismissProgress()
                if (wrapper.accounts != null) {
                    if (wrapper.accounts?.size == 0) {
                        showSubscribedPopup()
                    }
                } else {
                    showSubscribedPopup()
                }
                accountsFrom = wrapper.accounts
                accountsAdapter.setAccounts(accountsFrom)

                observeToAccounts()
            }
        })
    }

    /**
     * Replaces accountsTo with whatever the wrapper holds and shows it in the destination
     * carousel; a null wrapper only hides progress.
     */
    private fun observeToAccounts() {
        showProgress()
        accountListVM.loadAccountInfo("IntFundTo").observe(this, Observer<AccountListWrapper> { wrapper ->
            if (wrapper == null) {
                dismissProgress()
            } else {
                dismissProgress()
                accountsTo = wrapper.accounts
                accountsToAdapter.setAccounts(accountsTo);
            }
        })
    }


    /**
     * Vertical list of amount rows; the adapter receives this fragment so edits come back through
     * onAmountsChanged.
     */
    private fun setupTransferAmountList() {
        requireView().findViewById<RecyclerView>(ViewIds.rv_transfer_amount).layoutManager = LinearLayoutManager(activity)
        transferAmountAdapter = TransferAmountAdapter(this)
        requireView().findViewById<RecyclerView>(ViewIds.rv_transfer_amount).adapter = transferAmountAdapter
    }



    /**
     * Horizontal source carousel in which the centred card is drawn at full size and the others at
     * 90 percent, scaled around their bottom centre.
     */
    private fun setupFromAccounts() {
        accountsAdapter = AccountAdapter()
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_from)
            .setOrientation(DSVOrientation.HORIZONTAL)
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
     * Dispatches on view id; ids not listed are ignored.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {

            R.id.btn_transfer -> {
                // With no centred source the click is ignored without a message.
                if (fromPosition == -1) {
                    return
                }
                // A null selection counts as empty here.
                if ((selectedToAccounts?.size ?: 0) == 0) {
                    DialogHelper.create(activity)
                        .showErrorDialog(getString(R.string.select_to_account_please))
                    return
                }
                // Rejects any amount that trims to exactly "0" or "."; a value such as "0.00"
                // passes this check.
                for (i in transferAmounts!!.iterator()) {
                    if (i.trim().toString() == "0" || i.trim().toString() == ".") {
                        DialogHelper.create(activity)
                            .showErrorDialog(getString(R.string.amount_must_not_be_0))
                        return
                    }
                }
                // Checks run in this order: recurrence type, repeat mode, count (count-limited
                // only), date placeholder, then same account. The first one that fails shows its
                // error and nothing is sent.
                if (recurringEnabled) {
                    if (recurringType == "") {
                        DialogHelper.create(activity)
                            .showErrorDialog(getString(R.string.transfer_list))
                    } else {
                        if (repeatMode == "") {
                            DialogHelper.create(activity)
                                .showErrorDialog(getString(R.string.chosse_unlimited))
                        } else {
                            // Count-limited branch; the typed count is required and is sent as the
                            // "count" extra.
                            if (repeatMode == "rb_nof") {
                                if (requireView().findViewById<EditText>(ViewIds.et_no_of_trans).length() == 0) {
                                    DialogHelper.create(activity)
                                        .showErrorDialog(getString(R.string.chosse_number))
                                } else {
                                    // The summary carries the typed count, so it reads
                                    // like "<type>( 5 )".
                                    val count =
                                        requireView().findViewById<EditText>(ViewIds.et_no_of_trans).text.toString()
                                    recurringSummary = recurringType + "( " + count + " )"

                                    // Fails only while the date text still equals the placeholder
                                    // string; setDefaultDate fills in a real date on start and on
                                    // reset.
                                    if (requireView().findViewById<TextView>(ViewIds.tv_date_to).text == getString(R.string.dd_mm_yyyy)) {
                                        DialogHelper.create(activity)
                                            .showErrorDialog(getString(R.string.check_dates))
                                    } else {
                                        if (isAccountDifferent()) {
                                            // The period extra is "7" for weekly, "30" for monthly
                                            // and "0" for any other type.
                                            var period = "0"
                                            if (recurringType != resources.getString(R.string.none)) {
                                                if (recurringType == resources.getString(R.string.weekly)) {
                                                    period = "7";
                                                } else {
                                                    if (recurringType == resources.getString(R.string.monthly)) {
                                                        period = "30";
                                                    }
                                                }
                                            }
                                            val intent = Intent(
                                                activity,
                                                ConfirmationActivity::class.java
                                            )

                                            // The confirmation screen reads these keys: source
                                            // account, destination list, amounts, currency code,
                                            // date, recurrence summary, count and period.
                                            intent.putExtra("fromAcc", accountsFrom!!.get(fromPosition))
                                            intent.putParcelableArrayListExtra("toAcc", selectedToAccounts)
                                            intent.putStringArrayListExtra("amount", transferAmounts)
                                            intent.putExtra(
                                                "currencyISOCode",
                                                accountsFrom!!.get(fromPosition).currencyISOCode
                                            )
                                            intent.putExtra(
                                                "date",
                                                requireView().findViewById<TextView>(ViewIds.tv_date_to).text
                                                    .toString()
                                            )
                                            intent.putExtra("recurring", recurringSummary)
                                            // Carries the typed count here; the unlimited branch
                                            // sends "-1" and the one-off branch sends "0".
                                            intent.putExtra(
                                                "count",
                                                requireView().findViewById<EditText>(ViewIds.et_no_of_trans).text.toString()
                                            )
                                            intent.putExtra("Period", period)
                                            // Request code 2 links the result to resetForm in
                                            // onActivityResult.
                                            startActivityForResult(intent, 2)
                                        } else {
                                            DialogHelper.create(activity)
                                                .showErrorDialog(getString(R.string.same_account))
                                        }
                                    }
                                }
                            } else {
                                // Unlimited branch; the summary reads "<type>( <unlimited text> )"
                                // and no count is needed.
                                recurringSummary = recurringType + "( " + repeatMode + " )"

                                if (requireView().findViewById<TextView>(ViewIds.tv_date_to).text == getString(R.string.dd_mm_yyyy)) {
                                    DialogHelper.create(activity)
                                        .showErrorDialog(getString(R.string.check_dates))
                                } else {
                                    if (isAccountDifferent()) {
                                        var period = "0"
                                        if (recurringType != resources.getString(R.string.none)) {
                                            if (recurringType == resources.getString(R.string.weekly)) {
                                                period = "7";
                                            } else {
                                                if (recurringType == resources.getString(R.string.monthly)) {
                                                    period = "30";
                                                }
                                            }
                                        }
                                        val intent =
                                            Intent(activity, ConfirmationActivity::class.java)

                                        intent.putExtra("fromAcc", accountsFrom!!.get(fromPosition))
                                        intent.putParcelableArrayListExtra("toAcc", selectedToAccounts)
                                        intent.putStringArrayListExtra("amount", transferAmounts)
                                        intent.putExtra(
                                            "currencyISOCode",
                                            accountsFrom!!.get(fromPosition).currencyISOCode
                                        )
                                        intent.putExtra(
                                            "date",
                                            requireView().findViewById<TextView>(ViewIds.tv_date_to).text
                                                .toString()
                                        )
                                        intent.putExtra("recurring", recurringSummary)
                                        // -1 marks an unlimited series for the confirmation
                                        // screen.
                                        intent.putExtra("count", "-1")
                                        intent.putExtra("Period", period)
                                        startActivityForResult(intent, 2)
                                    } else {
                                        DialogHelper.create(activity)
                                            .showErrorDialog(getString(R.string.same_account))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // One-off branch; recurringType holds the "none" string here, so that is the
                    // whole summary.
                    recurringSummary = recurringType
                    if (requireView().findViewById<TextView>(ViewIds.tv_date_to).text == getString(R.string.dd_mm_yyyy)) {
                        DialogHelper.create(activity)
                            .showErrorDialog(getString(R.string.check_dates))
                    } else {
                        if (isAccountDifferent()) {
                            // A one-off transfer always sends period "0".
                            var period = "0"

                            val intent = Intent(activity, ConfirmationActivity::class.java)
                            intent.putExtra("fromAcc", accountsFrom!!.get(fromPosition))
                            intent.putParcelableArrayListExtra("toAcc", selectedToAccounts)
                            intent.putStringArrayListExtra("amount", transferAmounts)
                            // Non-recurring transfers take the currency code from the source
                            // account, as the recurring branches do.
                            intent.putExtra("currencyISOCode", accountsFrom!!.get(fromPosition).currencyISOCode)
                            intent.putExtra(
                                "date",
                                requireView().findViewById<TextView>(ViewIds.tv_date_to).text
                                    .toString()
                            )
                            intent.putExtra("recurring", recurringSummary)
                            // A count of "0" marks a one-off transfer.
                            intent.putExtra("count", "0")
                            intent.putExtra("Period", period)
                            startActivityForResult(intent, 2)
                        } else {
                            DialogHelper.create(activity)
                                .showErrorDialog(getString(R.string.same_account))
                        }
                    }
                }
            }

            // Opens the reminder screen with no result expected.
            R.id.tv_set_reminder -> {
                startActivity(Intent(activity, ReminderActivity::class.java))
            }

            R.id.tv_to_acc -> {
                // Sends the current accountsTo, including its isSelected flags, so the bulk screen
                // can show earlier choices; its result arrives with request code 1.
                val intent = Intent(activity, BulkInternalActivity::class.java)
                intent.putParcelableArrayListExtra("accounts", accountsTo)
                startActivityForResult(intent, 1)
            }

            R.id.tv_date_to -> showDatePicker()


        }
    }

    /**
     * Uses spinner_item for the closed spinner and spinner_item1 for the drop-down rows.
     */
    private fun setupRecurringSpinner() {
        val adapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item, R.id.spinner_item, recurringOptions
        )
        adapter.setDropDownViewResource(R.layout.spinner_item1)
        requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer).adapter = adapter
    }

    private fun setupToAccounts() {
        accountsToAdapter = AccountAdapter()
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_to)
            .setOrientation(DSVOrientation.HORIZONTAL)
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_to).adapter = accountsToAdapter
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
     * The count field is enabled only while the count-limited button is checked; checking
     * unlimited disables it. Reattached each time the toggle turns on, replacing the earlier
     * listeners.
     */
    private fun setupRadioButtons() {
        requireView().findViewById<RadioButton>(ViewIds.rb_unlimited).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<EditText>(ViewIds.et_no_of_trans).isEnabled = !isChecked
        }
        requireView().findViewById<RadioButton>(ViewIds.rb_nof).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<EditText>(ViewIds.et_no_of_trans).isEnabled = isChecked
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_internal, container, false)
    }


    /**
     * Clears both destination and amount adapters, restores the default date and empty note, turns
     * recurrence off and grays the button. If the toggle was on, unchecking it also runs the
     * toggle listener's off branch.
     */
    private fun resetForm() {
        accountsToAdapter.clear()
        transferAmountAdapter.clear();
        setDefaultDate()
        requireView().findViewById<EditText>(ViewIds.tv_note).setText("")
        // Recurring
        recurringType = resources.getString(R.string.none)
        recurringEnabled = false
        requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer).visibility = View.GONE
        requireView().findViewById<RadioGroup>(ViewIds.rg_f).visibility = View.GONE
        requireView().findViewById<EditText>(ViewIds.et_no_of_trans).visibility = View.GONE
        requireView().findViewById<ToggleButton>(ViewIds.toggle_transfer).isChecked = false

        // Transfer button
        context?.let {
            BilingualText.styleButton(
                requireView().findViewById<Button>(ViewIds.btn_transfer),
                it, false,
                R.drawable.shape_button_rounded_gray,
                R.color.inactive_gray
            )
        }


    }

    /**
     * Shown when the source account list is null or empty; its button swaps contentLayout_home for
     * MainDashboard, sets the dashboard title and then closes the dialog.
     */
    private fun showSubscribedPopup() {
        var alertDialog = AlertDialog.Builder(context!!).create()

        val view =
            layoutInflater.inflate(R.layout.popup_message_subscribed, null)


        // The layout's cancel_button serves as the popup's only button.
        val okButton = view?.findViewById<Button>(R.id.cancel_button) as Button


        alertDialog.setView(view)

        okButton.setOnClickListener {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.contentLayout_home, MainDashboard())
            transaction.commit()
            (requireActivity() as BaseActivity).setHomeTitle(getString(R.string.dashboard), false, 0)
            alertDialog.dismiss()
        }
        alertDialog.show()

    }


    /**
     * Only the weekly and monthly entries change recurringType; any other entry leaves it as it
     * was, such as "" right after the toggle turns on, which makes the transfer click show an
     * error.
     */
    fun setupSpinnerListener() {
        requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                if (recurringOptions[position] == resources.getString(R.string.weekly)) {
                    recurringType = resources.getString(R.string.weekly)
                }
                if (recurringOptions[position] == resources.getString(R.string.monthly)) {
                    recurringType = resources.getString(R.string.monthly)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No selection clears the type, so the transfer click reports it as missing.
                recurringType = ""

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Records the centred destination only while accountsTo has entries.
     */
    private fun setupToCarousel() {
        requireView().findViewById<DiscreteScrollView>(ViewIds.rv_to).addOnItemChangedListener(
            object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
                override fun onCurrentItemChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    position: Int
                ) {
                    if (accountsTo!!.size != 0) {
                        toPosition = position
                    }

                }
            }
        )
    }

    /**
     * Zero-pads day and month into dd/MM/yyyy. The check is month < 9 because Calendar months are
     * zero-based: month 8 becomes "09" and month 9 becomes "10". For example, day 5 with month 2
     * gives "05/03/" followed by the year.
     */
    private fun setDefaultDate() {
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        var dayMonth = ""
        if (month < 9) {
            dayMonth = "0" + (month + 1)
        } else {
            dayMonth = (month + 1).toString() + ""
        }
        var dayDayOfMonth = ""
        if (dayOfMonth < 10) {
            dayDayOfMonth = "0" + dayOfMonth
        } else {
            dayDayOfMonth = dayOfMonth.toString() + ""
        }


        val d = dayOfMonth.toString() + "/0" + (month + 1).toString() + "/" + year

        // Writes the padded date, which also replaces the placeholder that the transfer click
        // checks for.
        requireView().findViewById<TextView>(ViewIds.tv_date_to).text = dayDayOfMonth + "/" + dayMonth + "/" + year

    }

    /**
     * Turning the toggle on clears recurringType unless the spinner already shows weekly or
     * monthly, so a type must be chosen before submitting. It
     * also reattaches the spinner and radio listeners, each replacing the previous one. Turning it
     * off restores "none" and hides the recurring inputs.
     */
    private fun setupRecurringToggle() {
        requireView().findViewById<ToggleButton>(ViewIds.toggle_transfer).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                recurringEnabled = true
                recurringType = ""
                requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer).visibility =
                    View.VISIBLE
                requireView().findViewById<RadioGroup>(ViewIds.rg_f).visibility = View.VISIBLE
                requireView().findViewById<EditText>(ViewIds.et_no_of_trans).visibility =
                    View.VISIBLE
                setupSpinnerListener()
                // The spinner fires no selection for the type it already shows, so its listener
                // is run for that type here.
                val spinner = requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer)
                if (spinner.selectedItemPosition >= 0) {
                    spinner.onItemSelectedListener?.onItemSelected(spinner, spinner.selectedView, spinner.selectedItemPosition, spinner.selectedItemId)
                }
                // Attached after the spinner setup so that the count field's enabled state follows
                // the radio button checked from now on.
                setupRadioButtons()

            } else {
                // Turning recurrence off restores "none" so a later submit takes the one-off
                // branch.
                recurringType = resources.getString(R.string.none)
                recurringEnabled = false
                requireView().findViewById<Spinner>(ViewIds.sp_recurring_transfer).visibility =
                    View.GONE
                requireView().findViewById<RadioGroup>(ViewIds.rg_f).visibility = View.GONE
                requireView().findViewById<EditText>(ViewIds.et_no_of_trans).visibility = View.GONE
            }
        }
    }
}

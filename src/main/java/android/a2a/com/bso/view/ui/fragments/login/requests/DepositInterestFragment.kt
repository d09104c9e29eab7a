/*
 * Runs a deposit interest enquiry screen: it loads currencies and deposit periods from
 * DepositViewModel into two spinners, enables the enquire button only for a usable amount with a
 * period chosen, and sends the enquiry when the button is tapped. Data flows from the view model's
 * LiveData into parallel lists (display labels plus the matching items), and the spinner listeners
 * copy the chosen item's code and id into fields that submitEnquiry later reads. The amount
 * watchers and the period listener share selectedPeriod and apply the same enable rule. A
 * successful reply is parsed from JSON and its amount and rate are handed to
 * DepositInterestRateActivity as extras.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.activities.login.DepositInterestRateActivity
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_deposit_interest.*

import android.a2a.com.bso.model.BaseResponse
import unnamed.BilingualText
import unnamed.CurrencyInfo
import unnamed.CurrencyList
import unnamed.DepositResponse
import unnamed.DepositViewModel
import unnamed.DialogHelper
import com.google.gson.Gson
import unnamed.PeriodItem
import unnamed.PeriodList
import unnamed.setTextChangedListener

class DepositInterestFragment : BaseFragment(), View.OnClickListener {

    /**
     * Index of the last currency row picked in tv_currency.
     */
    var selectedPosition = 0
    /**
     * Index of the chosen period row; 0 stands for the "tap to choose" placeholder, so 0 means no
     * period is chosen and the button stays disabled.
     */
    var selectedPeriod = 0
    /**
     * Parallel to currencyNames: row i of the currency spinner shows currencyNames[i] and maps to
     * currencies[i].
     */
    lateinit var currencies: ArrayList<CurrencyInfo>
    /**
     * Parallel to periodLabels; index 0 holds a blank PeriodItem that stands for the placeholder
     * row.
     */
    lateinit var periods: ArrayList<PeriodItem>
    private lateinit var depositViewModel: DepositViewModel
    lateinit var currencyNames: ArrayList<String>
    lateinit var periodLabels: ArrayList<String>
    /**
     * An English-locale number format, so its symbols do not follow the device locale.
     */
    var numberFormat: NumberFormat
    var currencyCode = ""
    var periodId = ""
    var amount = ""
    var rate = ""

    init {
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
        val df = numberFormat as DecimalFormat
    }


    /**
     * Resets the form whenever the screen pauses: clears the amount and moves both spinners back
     * to row 0. For the period spinner, row 0 is the placeholder, so selectedPeriod returns to 0
     * and the button is greyed again.
     */
    override fun onPause() {
        super.onPause()
        et_amount.setText("")
        tv_currency.setSelection(0)
        tv_date_from.setSelection(0)
    }

    /**
     * Both loads start first, then the watchers and listeners are attached, so they are in place
     * before the user can edit the fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCurrencyObserver()
        setupPeriodObserver()
        setupAmountWatcher()
        setupSpinnerListeners()
        setHideKeyboardOnClick(pinterest)
        btn_enquire.setOnClickListener(this)
    }

    /**
     * Reads the amount as a BigDecimal string and sends it with the stored periodId and
     * currencyCode. Each call observes a fresh LiveData from fetchTransfer, and every outcome
     * dismisses the progress indicator.
     */
    private fun submitEnquiry() {
        showProgress()

        val amount = et_amount.getNumericValueBigDecimal().toString()

        depositViewModel.fetchTransfer(amount, periodId, currencyCode)
            .observe(this, Observer { response: BaseResponse? ->
                if (response == null) {
                    dismissProgress()

                } else {
                    // An errorCode of 0 means success. Any other code shows the server's Arabic
                    // and English descriptions in an error dialog.
                    if (response.response!!.header.result.errorCode == 0) {
                        dismissProgress()
                        val gson = Gson()

                        // The body is a JSON string that is parsed into DepositResponse with Gson.
                        val depositResponse = gson.fromJson(
                            response.response!!.body,
                            DepositResponse::class.java
                        )

                        // Stored on the fragment and then passed as the "amount" and "rate" extras
                        // that the result activity reads.
                        this.amount = depositResponse.amount
                        rate = depositResponse.rate

                        val intent = Intent(activity, DepositInterestRateActivity::class.java)
                        intent.putExtra("amount", this.amount)
                        intent.putExtra("rate", rate)
                        startActivity(intent)

                    } else {
                        dismissProgress()
                        DialogHelper.create(activity)?.showErrorDialog(BilingualText.format(response.response!!.header.result.aDesc, response.response!!.header.result.eDesc))
                    }
                }
            })

    }

    /**
     * Registers two text listeners on et_amount, and both apply one enable rule: the text is
     * non-empty, contains no "." or is longer than one character, and a period is chosen. For
     * example, "." alone keeps the button grey, ".5" enables it, and "100" stays grey while
     * selectedPeriod is 0.
     */
    fun setupAmountWatcher() {

        // The enquire button is enabled only for a usable amount with a period chosen
        et_amount.setTextChangedListener { text ->
            when {
                ((text.isNotEmpty() && (text.contains(".").not() || text.length > 1)
                        && selectedPeriod != 0)) -> {
                    context?.let { BilingualText.styleButton(btn_enquire, it, true,  R.drawable.shape_button_rounded_blue, R.color.bso_white) }

                    context?.let {
                        // Applied after the blue style so that the theme-specific look goes on top
                        // of it.
                        applyThemeButton(btn_enquire, it)
                    }
                }

                else -> {
                    context?.let { BilingualText.styleButton(btn_enquire, it, false,  R.drawable.shape_button_rounded_gray, R.color.inactive_gray) } ?: return@setTextChangedListener
                }
            }
        }

        // Repeats the same rule through a plain TextWatcher. Empty text always takes the grey
        // branch.
        et_amount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                when {
                    s!!.isNotEmpty() -> {
                        when {
                            (((s.contains(".").not()) || s.length > 1)
                                    && selectedPeriod != 0) -> {
                                context?.let { BilingualText.styleButton(btn_enquire, it, true,  R.drawable.shape_button_rounded_blue, R.color.bso_white) }

                                context?.let {
                                    applyThemeButton(btn_enquire, it)
                                }
                            }

                            else -> {
                                context?.let { BilingualText.styleButton(btn_enquire, it, false,  R.drawable.shape_button_rounded_gray, R.color.inactive_gray) } ?: return
                            }
                        }
                    }
                    else -> {
                        context?.let { BilingualText.styleButton(btn_enquire, it, false,  R.drawable.shape_button_rounded_gray, R.color.inactive_gray) } ?: return
                    }
                }
            }
        })

    }

    /**
     * Shows progress until the currency list arrives, then fills currencyNames and currencies in
     * the same order. There is no placeholder here, so a spinner position indexes currencies
     * directly.
     */
    private fun setupCurrencyObserver() {
        showProgress()
        depositViewModel.fetchCurrencyRates().observe(
            this, Observer { currencyList: CurrencyList? ->
                if (currencyList == null) {
                    dismissProgress()
                } else {
                    dismissProgress()
                    currencyNames = arrayListOf()
                    currencies = arrayListOf()

                    for (currency in currencyList.currencies) {
                        currencyNames.add(BilingualText.format(currency.aDesc, currency.eDesc))
                        currencies.add(currency)
                    }

                    // Uses spinner_item for the closed spinner and spinner_item1 for the dropdown
                    // rows.
                    ArrayAdapter(
                        context!!,
                        R.layout.spinner_item,
                        R.id.spinner_item,
                        currencyNames
                    ).also { adapter ->
                        adapter.setDropDownViewResource(R.layout.spinner_item1)
                        tv_currency.adapter = adapter
                    }
                }
            })
    }

    /**
     * Like the currency load, but it first inserts a placeholder label and a blank PeriodItem at
     * index 0, so every real period sits one position later. For example, the first server period
     * is at row 1.
     */
    private fun setupPeriodObserver() {
        showProgress()
        depositViewModel.fetchDepositPeriods().observe(
            this, Observer { periodList: PeriodList? ->

                Log.d("_it", periodList.toString())
                if (periodList == null) {
                    dismissProgress()
                } else {
                    dismissProgress()
                    periodLabels = arrayListOf()
                    periods = arrayListOf()

                    periodLabels.add(getString(R.string.tap_to_choose))
                    periods.add(PeriodItem("", "", "", ""))

                    for (period in periodList.periods) {
                        periodLabels.add(BilingualText.format(period.aDesc, period.eDesc))
                        periods.add(period)
                    }

                    ArrayAdapter(
                        context!!,
                        R.layout.spinner_item,
                        R.id.spinner_item,
                        periodLabels
                    ).also { adapter ->
                        adapter.setDropDownViewResource(R.layout.spinner_item1)
                        tv_date_from.adapter = adapter
                    }
                }
            })
    }

    /**
     * Attaches the selection listeners for the currency and period spinners. They keep
     * currencyCode, periodId and selectedPeriod in step with what is shown.
     */
    private fun setupSpinnerListeners() {

        tv_currency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Any currency change clears the typed amount, stores the currency code for the
            // request and shows the ISO code beside the amount field.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                et_amount.setText("")
                currencyCode = currencies[position].code
                selectedPosition = position
                mCurrencyTextView.text = currencies[position].isoCode

                et_amount.setCurrencySymbol("", true)


            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // Registers the amount watcher again and shows the first currency's ISO code.
                setupAmountWatcher()
                mCurrencyTextView.text = currencies[0].isoCode
            }
        }

        tv_date_from.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {

                // The placeholder row is recognised by its empty aDesc. Choosing it clears
                // selectedPeriod and greys the button without touching periodId.
                if (periods[position].aDesc == "") {
                    selectedPeriod = 0
                    context?.let { BilingualText.styleButton(btn_enquire, it, false,  R.drawable.shape_button_rounded_gray, R.color.inactive_gray) }
                    return
                } else {
                    // Stores the id that submitEnquiry sends as the period.
                    periodId = periods[position].id
                    selectedPeriod = position

                    // Applies the amount rule again here, because choosing a period can enable the
                    // button without any change to the text.
                    when {

                        (et_amount.text.toString().isNotEmpty() && (et_amount.text.toString().contains(".").not() || et_amount.text.toString().length > 1)
                                && selectedPeriod != 0) -> {
                            context?.let { BilingualText.styleButton(btn_enquire, it, true,  R.drawable.shape_button_rounded_blue, R.color.bso_white) }

                            context?.let {
                                applyThemeButton(btn_enquire, it)
                            }
                        }

                        else -> {
                            context?.let { BilingualText.styleButton(btn_enquire, it, false,  R.drawable.shape_button_rounded_gray, R.color.inactive_gray) }
                        }
                    }

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }


    /**
     * Only btn_enquire is routed through this listener, so its tap starts the enquiry.
     */
    override fun onClick(v: View?) {

        val id = v!!.id

        when (id) {
            R.id.btn_enquire -> submitEnquiry()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Creates the fragment-scoped view model before the view is inflated, so the loads started
        // in onViewCreated can use it.
        depositViewModel =
            ViewModelProviders.of(this).get(DepositViewModel::class.java)
        return inflater.inflate(R.layout.fragment_deposit_interest, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

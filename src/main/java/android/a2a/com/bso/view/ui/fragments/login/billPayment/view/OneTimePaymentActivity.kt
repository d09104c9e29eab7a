/*
 * Runs a one-time bill inquiry screen built from a chain of dependent spinners. The chain goes
 * from service providers, to the categories fetched for the chosen provider, to that category's
 * service types, and then to optional denominations. Picking a service type parses its XML config
 * into input views added to a container. The inquire button reads the shared selection fields, the
 * input views and the date flags, calls either a postpaid inquiry or a prepaid validation on the
 * view model, and opens a follow-up screen with the selections as extras. The lateinit selections
 * are assigned only inside spinner callbacks, so each spinner must have fired before the next step
 * reads them.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillerSrvType
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryEnumResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Denominations
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.InquireResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.ServiceProviderResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.ui.BsoEditText
import android.a2a.com.bso.view.ui.fragments.login.billPayment.ui.BsoFiled
import android.a2a.com.bso.view.ui.fragments.login.billPayment.ui.BsoSpinner
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

import unnamed.BilingualText
import unnamed.BillPaymentViewModel2
import unnamed.BillerDropDownAdapter
import unnamed.ButtonHelper
import unnamed.DialogHelper
import unnamed.InputConfig
import unnamed.UtilityCacheData
import com.stanfy.gsonxml.GsonXmlBuilder
import com.stanfy.gsonxml.XmlParserCreator

class OneTimePaymentActivity : BaseActivity(), View.OnClickListener {

    /**
     * Categories returned by fetchBillers for the current provider; billerSpinner positions index
     * straight into this list.
     */
    lateinit var enumsCategory: List<CategoryEnumResponse>
    /**
     * Providers returned by fetchCategories; category_spinner positions index into this list, so
     * it must stay parallel to serviceProviderNames.
     */
    lateinit var enums: List<ServiceProviderResponse>
    /**
     * Labels parallel to enums. loadBillers appends to this list without clearing it, and
     * loadBillers runs once from onCreate.
     */
    var serviceProviderNames: ArrayList<String> = ArrayList()
    /**
     * Cleared and refilled on each category fetch; the billerSpinner adapter is built from
     * enumsCategory, not from these labels.
     */
    var categoryNames: ArrayList<String> = ArrayList()
    /**
     * Labels for the service types of selectedCategory, rebuilt on each category selection so
     * positions match billerSrvType.
     */
    private var serviceTypeNames: ArrayList<String> = ArrayList()
    lateinit var selectedCategory: CategoryEnumResponse
    lateinit var selectedServiceProvider: ServiceProviderResponse
    /**
     * Labels parallel to the selected biller's denominations, rebuilt each time a
     * denomination-enabled service type is chosen.
     */
    private  var denominationNames: ArrayList<String> = ArrayList<String>()

    /**
     * Input views currently shown for the selected service type; the postpaid inquiry joins their
     * values in this list order.
     */
    var inputFields: ArrayList<BsoFiled> = ArrayList()
    /**
     * Parsed config of the selected service type; its section value is used as the separator when
     * joining field values.
     */
    var inputConfig: InputConfig? = null
    /**
     * Reset to null whenever the service type changes; the prepaid call sends an empty code while
     * it is null.
     */
    var selectedDenomination: Denominations? = null
    var selectedBiller: BillerSrvType? = null
    /**
     * Scratch values for the postpaid join; both are reset in populateInputFields and rebuilt on
     * every postpaid inquiry.
     */
    var fieldValue: String = ""
    var accumulatedValue: String = ""
    lateinit var rootView: View
    /**
     * "Y" or "N", mirroring ch_show_date; sent with the postpaid inquiry to say whether the date
     * range applies.
     */
    var showDateFlag: String = "N"
    /**
     * "Y" or "N", mirroring ch_Inc_payment; sent with the postpaid inquiry only.
     */
    var incPaymentFlag: String = "N"
    lateinit var billPaymentHomeVM: BillPaymentViewModel2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill_payment)

        // The view model must exist before loadBillers, which observes its fetch immediately.
        billPaymentHomeVM = ViewModelProviders.of(this).get(BillPaymentViewModel2::class.java)

        loadBillers()
        App.getInstance().setActivity(this);
        findViewById<TextView>(R.id.tv_date_to_value).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_date_from_value).setOnClickListener(this)
        setTitleActivity(true, R.drawable.arrow_back, getString(R.string.onetimepayment))
        findViewById<ImageView>(R.id.iv_activity).setOnClickListener(this)
        // Shows or hides both date labels and both date values together, and records the choice in
        // showDateFlag.
        findViewById<CheckBox>(R.id.ch_show_date).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (findViewById<CheckBox>(R.id.ch_show_date).isChecked()) {
                    findViewById<TextView>(R.id.tv_date_from).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_date_from_value).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_date_to).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_date_to_value).visibility = View.VISIBLE
                    showDateFlag = "Y"
                } else {
                    findViewById<TextView>(R.id.tv_date_from).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_date_from_value).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_date_to).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_date_to_value).visibility = View.GONE
                    showDateFlag = "N"
                }
            }
        })
        findViewById<CheckBox>(R.id.ch_Inc_payment).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (findViewById<CheckBox>(R.id.ch_Inc_payment).isChecked()) {
                    incPaymentFlag = "Y"
                } else {
                    incPaymentFlag = "N"
                }
            }
        })
        BilingualText.styleButton(
            findViewById<Button>(R.id.btnInquire),
            applicationContext,
            enabled = true,
            background = R.drawable.shape_button_rounded_blue,
            textColor = R.color.bso_white)
        findViewById<Button>(R.id.btnInquire).isEnabled = true

        // Branches on the selected service type: postpaid builds a joined field value plus a date
        // range, and prepaid validates with the reference number and denomination.
        findViewById<Button>(R.id.btnInquire).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both branches below assign these before they are used at the observe
                // call.
                lateinit var inquireloadBill: LiveData<InquireResponse>
                lateinit var observer: Observer<InquireResponse>

                // Nothing is sent until a service type has been selected.
                if (selectedBiller == null) return
                // isPostpaid is force-unwrapped, so a null result from it throws here.
                if (selectedBiller?.isPostpaid()!!) {
                    accumulatedValue = ""
                    // The separator is appended after every value, including the last. For
                    // example, fields "12" and "34" with separator "-" give "12-34-".
                    for (filed in inputFields) {
                        // The value is compared as text, so a null separator (which prints as
                        // "null") and a literal "null" string are both treated as no separator. In
                        // that case the field values are joined as they are.
                        if (inputConfig!!.section!!.value.toString() != "null") {
                            fieldValue =
                                filed.value + inputConfig!!.section!!.value.toString()
                            accumulatedValue = accumulatedValue + fieldValue
                        } else {
                            accumulatedValue += filed.value
                        }
                    }
                    showProgress()
                    // call postpaid
                    var formatedToDate: String =
                        findViewById<TextView>(R.id.tv_date_to_value).text.toString().replace("/", "")
                    var formatedFromDate: String =
                        findViewById<TextView>(R.id.tv_date_from_value).text.toString().replace("/", "")
                    // Sends the category code, the reference number, an empty third argument, the
                    // service type code, the joined field values, both dates and both flags.
                    inquireloadBill = billPaymentHomeVM.inquireBill(
                        selectedCategory.code,
                        findViewById<EditText>(R.id.eReferanceNumber).text.toString(),
                        "",
                        selectedBiller?.code!!,
                        accumulatedValue, formatedToDate, formatedFromDate, showDateFlag, incPaymentFlag
                    )
                    // A null result only dismisses the progress. A non-null result opens the
                    // postpaid inquiry screen with the response and all three selections, marked
                    // as not prepaid and not from registered bills.
                    observer = object : Observer<InquireResponse> {
                        override fun onChanged(result: InquireResponse?) {
                            dismissProgress()
                            if (result != null) {
                                val intent = Intent(applicationContext, PostpoidBulkInquierActivity::class.java)
                                intent.putExtra("DATA_PAYLOAD", result)
                                intent.putExtra("isFromRegBills", false)
                                intent.putExtra("cat", selectedCategory)
                                intent.putExtra("biller", selectedBiller)
                                intent.putExtra("service", selectedServiceProvider)
                                intent.putExtra("prepaid", false)
                                intent.putExtra("SEP_Desc", "")
                                intent.putExtra("refNo", findViewById<EditText>(R.id.eReferanceNumber).text.toString())
                                startActivity(intent)
                            }
                        }
                    }
                } else {
                    // The prepaid path also puts the inquire button into its loading state before
                    // the request starts.
                    showProgress()
                    // call prepaid
                    ButtonHelper.setLoading(findViewById<Button>(R.id.btnInquire))
                    // Passes "Y" and the selected denomination's code, or an empty string when the
                    // service type has no denominations or none was chosen.
                    inquireloadBill = billPaymentHomeVM.validatePrepaid(
                        selectedCategory.code,
                        findViewById<EditText>(R.id.eReferanceNumber).text.toString(),
                        selectedBiller?.code!!, "Y", selectedDenomination?.code ?: ""
                    )
                    // Opens the prepaid confirmation screen only for a non-null result, carrying
                    // the chosen denomination along with the other selections.
                    observer = object : Observer<InquireResponse> {
                        override fun onChanged(result: InquireResponse?) {
                            dismissProgress()
                            if (result != null) {
                                val intent = Intent(applicationContext, ConfirmationPreInquireActivity::class.java)
                                intent.putExtra("DATA_PAYLOAD", result)
                                intent.putExtra("prepaid", true)
                                intent.putExtra("cat", selectedCategory)
                                intent.putExtra("biller", selectedBiller)
                                intent.putExtra("service", selectedServiceProvider)
                                intent.putExtra("deno", selectedDenomination)
                                intent.putExtra("refNo", findViewById<EditText>(R.id.eReferanceNumber).text.toString())
                                startActivity(intent)
                            }
                        }
                    }
                }
                // The observer follows this activity's lifecycle, so the result is delivered while
                // the activity is started and the observer is removed when it is destroyed.
                inquireloadBill.observe(this@OneTimePaymentActivity, observer)
            }


        })
    }

    /**
     * Handles the back icon and the two date value views; v is force-unwrapped, so a null view
     * throws.
     */
    override fun onClick(v: View?) {
        when (v!!.getId()) {
            R.id.iv_activity -> {
                finish()
                Log.e("OneTimePaymentActivity", "DDVDVDV")
            }

            R.id.tv_date_from_value -> showDatePicker("From")
            R.id.tv_date_to_value -> showDatePicker("To")
        }
    }

    // ---------- Date Picker ----------
    private fun showDatePicker(which: String) {
        // The dialog opens on today's date; its month is zero-based, the same as Calendar's, so
        // the values pass straight through.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // Reuses the same calendar instance to turn the picked day into a Date for
                // formatting.
                calendar.set(selectedYear, selectedMonth, selectedDay)
                val date = sdf.format(calendar.time)
                if (which == "From") {
                    findViewById<TextView>(R.id.tv_date_from_value).text = date
                } else {
                    findViewById<TextView>(R.id.tv_date_to_value).text = date
                }
            },
            year, month, day
        )

        // No dates after today
        dialog.datePicker.maxDate = System.currentTimeMillis()

        dialog.show()
        // The cancel listener is attached after show(), but it still applies to later
        // cancellations of this dialog.
        dialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {
                dialog.dismiss()
            }

        });
    }

    /**
     * Must run only after selectedBiller is set, because isDenoFlag is force-unwrapped and throws
     * on a null biller.
     */
    fun setupDenominations() {

        if (selectedBiller?.isDenoFlag!!) {
            denominationNames.clear()
            // Labels are added in the order of getDenominations, so a spinner position maps to the
            // same index in that list.
            selectedBiller?.getDenominations()?.forEach { deno ->
                denominationNames.add(
                    BilingualText.format(
                        deno.getADesc(),
                        deno.getEDesc()
                    )
                )
            }
            findViewById<ConstraintLayout>(R.id.DenoimationCL).visibility = View.VISIBLE
            val adapter = ArrayAdapter(
                applicationContext,
                R.layout.spinner_item,
                R.id.spinner_item,
                denominationNames

            )
            adapter.setDropDownViewResource(R.layout.spinner_item1)
            findViewById<Spinner>(R.id.spinnerDenomination).setAdapter(adapter)
            // A spinner reports its initial selection after the adapter is set, so the first
            // denomination becomes selected without any user action.
            findViewById<Spinner>(R.id.spinnerDenomination).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedDenomination = selectedBiller?.getDenominations()?.get(position)!!
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing
                    }
                }
        } else {

            // With no denominations the section is hidden, and selectedDenomination stays null
            // from the reset in the service type callback.
            findViewById<ConstraintLayout>(R.id.DenoimationCL).visibility = View.GONE


        }

    }

    /**
     * Rebuilds the service type spinner from selectedCategory, which must already be assigned.
     */
    fun setupServiceTypeSpinner() {

        serviceTypeNames.clear()
        for (biller in selectedCategory.billerSrvType) {
            serviceTypeNames.add(BilingualText.format(biller.aDesc, biller.eDesc))
        }
        val adapter = ArrayAdapter(
            applicationContext,
            R.layout.spinner_item,
            R.id.spinner_item,
            serviceTypeNames
        )
        adapter.setDropDownViewResource(R.layout.spinner_item1)
        findViewById<Spinner>(R.id.serviceTypeSpinner).setAdapter(adapter)
        findViewById<Spinner>(R.id.serviceTypeSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Order matters here: the denomination is cleared first, then the input views
                    // are rebuilt from the new config, then the denomination section is set up for
                    // the new biller.
                    selectedBiller = selectedCategory.billerSrvType[position]
                    selectedDenomination = null;
                    selectedBiller?.let { biller ->
                        populateInputFields(
                            parseInputConfig(biller.srvTypeConfig)
                        )

                    }
                    setupDenominations()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            }

    }

    /**
     * Fetches the categories of selectedServiceProvider and rebinds billerSpinner. Its first-item
     * selection then cascades into setupServiceTypeSpinner.
     */
    fun loadCategories() {
        showProgress()
        billPaymentHomeVM.fetchBillers(selectedServiceProvider.code).observe(this) { response ->
            if (response == null) {
                dismissProgress();
            } else {
                dismissProgress()
                // An empty list clears the biller and service type spinners and the input
                // fields, so nothing is inquired for the previous provider.
                if (response.bill.enums.size!=0) {
                    // Handle the successful response here
                    enumsCategory = response.bill.enums
                    categoryNames.clear();
                    enumsCategory.forEach { biller ->
                        categoryNames.add(
                            BilingualText.format(
                                biller.aDesc, biller.eDesc
                            )
                        )
                    }
                    // The cast requires the response list to really be an ArrayList; any other
                    // List implementation throws a ClassCastException here.
                    val adapter = BillerDropDownAdapter(this@OneTimePaymentActivity, enumsCategory as ArrayList<CategoryEnumResponse>)
                    findViewById<Spinner>(R.id.billerSpinner).setAdapter(adapter)
                    findViewById<Spinner>(R.id.billerSpinner).onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Setting the category and rebuilding service types runs on every
                                // selection, including the automatic first one.
                                selectedCategory = enumsCategory[position]
                                setupServiceTypeSpinner();
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                // Do nothing
                            }
                        }
                } else {
                    // Clearing the adapters and resetting selectedBiller makes the inquire button
                    // return early until a new service type is chosen.
                    findViewById<Spinner>(R.id.billerSpinner).adapter = null
                    findViewById<Spinner>(R.id.serviceTypeSpinner).adapter = null
                    selectedBiller = null
                    inputConfig = null
                    inputFields.clear()
                    findViewById<LinearLayout>(R.id.ll_authoerFiled).removeAllViews()
                }
            }

        }
    }
        /**
         * Starts the selection chain. Without cached user info it shows an error dialog on the
         * current activity and fetches nothing.
         */
        private fun loadBillers() {
            showProgress()
            if(UtilityCacheData.userInfo==null){
                dismissProgress()
                DialogHelper.create(
                    AppController.getInstance().currentActivity
                ).showErrorDialog(
                    AppController.getInstance().currentActivity!!
                        .getString(R.string.something_went_wrong)
                );
            }
            else {
                // An empty or null provider list leaves the provider spinner unset, so the
                // selection chain never starts.
                billPaymentHomeVM.fetchCategories().observe(this) { response ->
                if (response == null) {
                    dismissProgress();
                } else {
                    dismissProgress()
                    if (response.bill.enums.size!=0) {
                        // Handle the successful response here
                        enums =  response.bill.enums;
                        enums.forEach { biller ->
                            serviceProviderNames.add(
                                BilingualText.format(
                                    biller.aDesc, biller.eDesc
                                )
                            )
                        }
                        // Binding the spinner triggers its initial selection, which calls
                        // loadCategories for the first provider.
                        setupServiceProviderSpinner();
                    }
                }
            }
        }
    }

    /**
     * Each provider selection, including the automatic first one, stores the provider and fetches
     * its categories.
     */
    fun setupServiceProviderSpinner() {

        val adapter = ArrayAdapter(
            applicationContext,
            R.layout.spinner_item,
            R.id.spinner_item,
            serviceProviderNames

        )
        adapter.setDropDownViewResource(R.layout.spinner_item1)
        findViewById<Spinner>(R.id.category_spinner).setAdapter(adapter)
        findViewById<Spinner>(R.id.category_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedServiceProvider = enums[position]
                    loadCategories();
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            }
    }

    /**
     * Replaces inputFields with a new list and the container's children with views built from
     * config. Any values typed into the previous views are discarded.
     */
    private fun populateInputFields(config: InputConfig) {
        // Loop through input elements based on the data structure
        inputFields = ArrayList<BsoFiled>()
        this.inputConfig = config
        // A null section or null field list produces no inputs, and the postpaid join then yields
        // an empty string.
        config.section?.fields?.forEach { field ->
            val fieldView: BsoFiled? = when (field.fieldType) {
                "TEXT" -> BsoEditText(this@OneTimePaymentActivity, field)
                "LIST" -> BsoSpinner(this@OneTimePaymentActivity, field)
                else -> {
                    null // Unknown field types are skipped
                }
            }
            fieldView?.let {
                inputFields.add(it)
            }
        }

        // Clears the old views and the join scratch values before adding the new inputs.
        findViewById<LinearLayout>(R.id.ll_authoerFiled).removeAllViews()
        fieldValue = ""
        accumulatedValue = ""

        for (inputElement in inputFields) {
            // A view can belong to only one parent, and addView throws if it already has one, so
            // it is detached first.
            if (inputElement.view.parent != null) {
                (inputElement.view.parent as ViewGroup).removeView(inputElement.view)
            }
            findViewById<LinearLayout>(R.id.ll_authoerFiled).addView(inputElement.view)
        }
    }

    /**
     * Parses the service type's XML into InputConfig with a mapper that reads repeated same-name
     * elements (the fields) as lists and uses the pull parser provider below.
     */
    fun parseInputConfig(xml: String): InputConfig {
        val instance = GsonXmlBuilder()
        instance.setXmlParserCreator(XmlPullParserFactoryProvider())
        instance.setSameNameLists(true)
        return instance.create().fromXml(xml, InputConfig::class.java)
    }


    /**
     * Creates a new pull parser from a new factory on each call, and rethrows any creation failure
     * unchecked so it fits the creator interface.
     */
    class XmlPullParserFactoryProvider : XmlParserCreator {
        override fun createParser(): XmlPullParser {
            try {
                return XmlPullParserFactory.newInstance().newPullParser()
            } catch (e: java.lang.Exception) {
                throw RuntimeException(e)
            }
        }
    }

}

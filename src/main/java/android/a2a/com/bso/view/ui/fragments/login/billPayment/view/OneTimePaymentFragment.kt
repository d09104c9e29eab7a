/*
 * Runs a one-time bill payment screen built as a chain of spinners. Choosing a provider fetches
 * its billers, choosing a biller lists its service types, and choosing a service type parses that
 * type's XML input config into dynamic input fields and an optional denomination spinner. The
 * inquire button sends postpaid types to inquireBill, with the joined field values, date range and
 * flags. It sends other types to validatePrepaid. Either way a follow-up activity starts with the
 * response. The selected provider, biller, service type, inputConfig and fields live in fragment
 * fields shared by these steps. The postpaid path builds string accumulators and resets them after
 * each response.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view

import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.R
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillPaymentResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillerSrvType
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryEnumResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryResponse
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.HashMap
import java.util.Locale
import unnamed.BilingualText
import unnamed.BillerDropDownAdapter
import unnamed.BillPaymentViewModel2
import unnamed.ButtonHelper
import unnamed.ClickBinder
import unnamed.ClickGate
import unnamed.DialogHelper
import unnamed.FieldSchema
import unnamed.InputConfig
import unnamed.ValueEntry
import unnamed.UtilityCacheData
import com.stanfy.gsonxml.GsonXmlBuilder
import com.stanfy.gsonxml.XmlParserCreator

/**
 * Acts as the click listener for the two date value views, which are routed through onClick to
 * showDatePicker.
 */
class OneTimePaymentFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so it is ready before onViewCreated calls loadServiceProviders.
     */
    lateinit var billPaymentHomeVM: BillPaymentViewModel2
    /**
     * Set only when fetchCategories returns a non-empty list, in the same order as categoryNames,
     * so a category_spinner position indexes both.
     */
    lateinit var enums: List<ServiceProviderResponse>
    /**
     * Holds the current provider's billers in billerSpinner order; reassigned on each non-empty
     * fetchBillers response.
     */
    lateinit var enumsCategory: List<CategoryEnumResponse>
    var categoryNames = ArrayList<String>()
    var categoryDisplayNames = ArrayList<String>()
    var serviceTypeNames = ArrayList<String>()
    var denominationNames = ArrayList<String>()
    /**
     * Passed to ClickBinder.bind together with the inquire button.
     */
    val actionHelper = ClickGate()
    /**
     * Stays null until a service type is picked, and is reset to null when a provider has no
     * billers; the inquire handler returns early while it is null.
     */
    var serviceType: BillerSrvType? = null
    /**
     * Cleared on every service type selection and set only by the denomination spinner; when null,
     * validatePrepaid receives "".
     */
    var selectedDenomination: Denominations? = null
    /**
     * Set by buildFields and read with !! on the postpaid inquire path, which is safe to reach
     * only after a service type was chosen.
     */
    var inputConfig: InputConfig? = null
    /**
     * Replaced by buildFields with one entry per TEXT or LIST schema field, in schema order.
     */
    var fields = ArrayList<BsoFiled>()

    /**
     * Scratch value for the current field while the postpaid loop builds paymentValue; both are
     * emptied by buildFields and after each inquire response.
     */
    var fieldValue: String = ""
    var paymentValue: String = ""

    /**
     * Sent to inquireBill as "Y" or "N" and driven by the ch_show_date checkbox.
     */
    var showDateFlag = "N"
    /**
     * Sent to inquireBill as "Y" or "N" and driven by the ch_Inc_payment checkbox.
     */
    var includePaymentFlag = "N"

    /**
     * Accumulates each field's content followed by "-", and selectionText copies it. After the
     * response, selectionText is split on "-" so that part i belongs to the i-th TEXT or LIST
     * schema field.
     */
    var fieldPrefix = ""
    var selectionText = ""

    /**
     * Keys are englishLabel + "::" and values are the matching selectionText part + "##"; it is
     * cleared after a successful postpaid inquire.
     */
    var keyValueMap: HashMap<String, String> = HashMap()
    var items = ArrayList<FieldSchema>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the chain provider → biller → service type; the view model must already exist
        // from onCreateView.
        loadServiceProviders()
        App.getInstance().setActivity(activity)
        requireView().findViewById<TextView>(R.id.tv_date_to_value).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_date_from_value).setOnClickListener(this)
        // Checking shows the date rows. Unchecking hides them and empties both values, so an
        // unchecked box sends empty dates with flag "N".
        requireView().findViewById<CheckBox>(R.id.ch_show_date)
            .setOnCheckedChangeListener { _, checked ->


                if (checked) {

                    requireView().findViewById<TextView>(R.id.tv_date_from).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.tv_date_from_value).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.tv_date_to).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.tv_date_to_value).setVisibility(View.VISIBLE)
                    showDateFlag = "Y"
                } else {

                    requireView().findViewById<TextView>(R.id.tv_date_from_value).text = ""
                    requireView().findViewById<TextView>(R.id.tv_date_to_value).text = ""
                    requireView().findViewById<TextView>(R.id.tv_date_from).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.tv_date_from_value).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.tv_date_to).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.tv_date_to_value).setVisibility(View.GONE)
                    showDateFlag = "N"
                }
            }
        requireView().findViewById<CheckBox>(R.id.ch_Inc_payment)
            .setOnCheckedChangeListener { _, checked ->

                if (checked) {

                    includePaymentFlag = "Y"
                } else {

                    includePaymentFlag = "N"
                }
            }


        // Styles the inquire button with a rounded blue background and white text through
        // BilingualText; activity!! throws if the fragment is detached.
        BilingualText.styleButton(requireView().findViewById<Button>(R.id.btnInquire), activity!!.applicationContext,true, R.drawable.shape_button_rounded_blue, R.color.bso_white)
        requireView().findViewById<Button>(R.id.btnInquire).isEnabled = true
        ClickBinder.bind(requireView().findViewById<Button>(R.id.btnInquire), actionHelper) {

            // Nothing is sent until a service type has been selected. Postpaid goes through
            // inquireBill, everything else through validatePrepaid.
            if (serviceType == null) return@bind
            // isPostpaid!! throws if the selected service type carries no postpaid flag.
            if (serviceType?.isPostpaid!!) {

                // For example, take fields (value "12", content "a") and (value "34", content "b")
                // with a section value of "/". The loop gives paymentValue "12/34", and
                // fieldPrefix and selectionText become "a-b-". These values are appended, not
                // assigned, so they rely on being empty beforehand.
                for ((index, field) in fields.withIndex()) {


                    // toString() of a null value yields "null", so this checks whether the section
                    // has a value to place between field values.
                    if (inputConfig!!.section!!.value.toString() != "null") {
                        // The last field gets no separator after it, so the separator only appears
                        // between values.
                        if (index + 1 < fields.size) {
                            fieldValue = field.value + inputConfig!!.section!!.value.toString()
                            fieldPrefix += field.content + "-"
                            selectionText = fieldPrefix
                        } else {
                            fieldValue = field.value
                            fieldPrefix += field.content + "-"
                            selectionText = fieldPrefix
                        }

                        paymentValue += fieldValue

                    } else {
                        // Without a default value the field values are joined as they are.
                        paymentValue += field.value
                        fieldPrefix += field.content + "-"
                        selectionText = fieldPrefix
                    }
                }

                showProgress()
                ButtonHelper.setLoading(requireView().findViewById<Button>(R.id.btnInquire))
                // Slashes are stripped, turning dd/MM/yyyy into ddMMyyyy. newStartDate is read
                // from the "to" view and newEndDate from the "from" view, and newEndDate is passed
                // first.
                val newStartDate =
                    requireView().findViewById<TextView>(R.id.tv_date_to_value).text.toString()
                        .replace("/", "")
                val newEndDate =
                    requireView().findViewById<TextView>(R.id.tv_date_from_value).text.toString()
                        .replace("/", "")
                // The third argument is always sent empty; the reference number comes straight
                // from the EditText, and the flags are the checkbox states.
                billPaymentHomeVM.inquireBill(
                    selectedCategory.code,
                    requireView().findViewById<EditText>(R.id.eReferanceNumber).text.toString(),
                    "",
                    serviceType?.code!!,
                    paymentValue,
                    newEndDate,
                    newStartDate,
                    showDateFlag,
                    includePaymentFlag
                )
                    .observe(viewLifecycleOwner, object : Observer<InquireResponse> {
                        // A null response only resets the accumulators, so the next tap builds
                        // paymentValue and selectionText from scratch.
                        override fun onChanged(response: InquireResponse?) {

                            dismissProgress()
                            if (response != null) {

                                // Each schema label is paired with its "-"-separated part of selectionText
                                inputConfig!!.section?.fields?.filter { it.fieldType == "TEXT" || it.fieldType == "LIST" }?.forEachIndexed { i, r ->

                                    if (Locale.getDefault().language == "en") {

                                        // If selectionText is "Al-x-y-", the first put removes
                                        // every "Al-", leaving "x-y-", so part 0 maps to "x##".
                                        // Indices stay in range because fields came from the same
                                        // TEXT/LIST filter in schema order, and each field added
                                        // one part. Both language branches store identical
                                        // entries.
                                        keyValueMap.put(
                                            r.englishLabel + "::",
                                            if (selectionText.startsWith("Al-", false)) {

                                                selectionText = selectionText.replace("Al-", "")

                                                (selectionText.split("-")).get(i)
                                                    .plus("##")
                                            }
                                            else{
                                                (selectionText.split("-")).get(i).plus("##")
                                            }
                                        )

                                    } else {

                                        keyValueMap.put(
                                            r.englishLabel + "::",
                                            if (selectionText.startsWith("Al-", false)) {

                                                selectionText = selectionText.replace("Al-", "")

                                                (selectionText.split("-")).get(i)
                                                    .plus("##")
                                            }
                                            else{
                                                (selectionText.split("-")).get(i).plus("##")
                                            }
                                        )
                                    }
                                }

                                // items holds every schema field, including types other than TEXT
                                // and LIST, which simply find no key in keyValueMap below.
                                items = inputConfig!!.section?.fields!!

                                // Cleared here so a later inquire does not append to this
                                // request's payment value.
                                fieldValue = ""
                                paymentValue = ""

                                var Description = ""
                                var Des = ""

                                var serv = ""
                                var servArr = ""

                                // Both language branches build the same header, for example
                                // "Category::P##Biller Name::B## Service Type::S##". Here P is the
                                // provider's eDesc, B the biller's eDesc and S the service type's
                                // eDesc.
                                if (Locale.getDefault().language == "ar") {
                                    serv = selectedServiceProvider.eDesc
                                    servArr = selectedCategory.eDesc
                                    Des = serviceType?.eDesc.toString()

                                    Description =
                                        "Category" + "::" + serv + "##" + "Biller Name" + "::" + servArr + "##" + " Service Type" + "::" + Des
                                    Description += "##"


                                } else {
                                    serv = selectedServiceProvider.eDesc
                                    servArr = selectedCategory.eDesc
                                    Des = serviceType?.eDesc.toString()

                                    Description =
                                        "Category" + "::" + serv + "##" + "Biller Name" + "::" + servArr + "##" + " Service Type" + "::" + Des
                                    Description += "##"


                                }

                                // Each schema item whose englishLabel key is in keyValueMap
                                // becomes one ValueEntry carrying that item's order. The nested
                                // loop scans the whole map once per item.
                                val listx: ArrayList<ValueEntry> = ArrayList<ValueEntry>()

                                items.forEachIndexed { index, it ->

                                    keyValueMap.forEach {

                                        var s = ValueEntry()

                                        if (Locale.getDefault().language == "en") {

                                            if (it.key == items.get(index).englishLabel + "::") {

                                                s.key = it.key
                                                s.value = it.value
                                                s.order = items.get(index).order.toString()
                                                listx.add(s)
                                            }
                                        }
                                        else {

                                            if (it.key == items.get(index).englishLabel + "::") {

                                                s.key = it.key
                                                s.value = it.value
                                                s.order = items.get(index).order.toString()
                                                listx.add(s)
                                            }
                                        }


                                    }
                                }


                                // Sorts by the order text kept in order.
                                listx.sortWith(NameComparator())

                                // Concatenates each entry as key + value, for example "Area::x##".
                                // A value starting with "Suwayda##" (ignoring case) gets "Al-" put
                                // back in front of it, because that prefix was stripped from
                                // selectionText above.
                                var sdfasf = ""
                                var Description2 = ""


                                listx.forEach {

                                    if (it.value.startsWith("Suwayda##", true)) {

                                        sdfasf += it.key + "Al-" + it.value

                                    } else {

                                        sdfasf += it.key + it.value

                                    }


                                }

                                // The header followed by the ordered label/value pairs becomes the
                                // "SEP_Desc" extra.
                                Description2 = Description + sdfasf

                                selectionText = ""
                                fieldPrefix = ""

                                // The follow-up activity gets the response, the selected provider,
                                // biller and service type, the reference number and prepaid=false.
                                var intent = Intent(activity, PostpoidBulkInquierActivity::class.java)
                                intent.putExtra("DATA_PAYLOAD", response)
                                intent.putExtra("isFromRegBills", false)
                                intent.putExtra("cat", selectedCategory)
                                intent.putExtra("biller", serviceType)
                                intent.putExtra("service", selectedServiceProvider)
                                intent.putExtra("prepaid", false)
                                intent.putExtra(
                                    "refNo",
                                    requireView().findViewById<EditText>(R.id.eReferanceNumber).text.toString()
                                )
                                intent.putExtra("SEP_Desc", Description2)

                                Log.d("sepDesc", Description2)
                                selectionText = ""
                                fieldPrefix = ""
                                // Cleared after every successful postpaid inquire, so labels from
                                // this request are not reused for the next one.
                                keyValueMap.clear()

                                startActivity(intent)

                            }
                            else{
                                fieldValue = ""
                                paymentValue = ""

                                selectionText = ""
                                fieldPrefix = ""
                            }


                        }

                    })

            } else {



                // Prepaid and other non-postpaid types skip the field accumulation and date range,
                // and always pass "Y" as the fourth argument.
                showProgress()
                ButtonHelper.setLoading(requireView().findViewById<Button>(R.id.btnInquire))
                // A biller without denominations sends an empty denomination.
                billPaymentHomeVM.validatePrepaid(
                    selectedCategory.code,
                    requireView().findViewById<EditText>(R.id.eReferanceNumber).text.toString(),
                    serviceType?.code!!,
                    "Y",
                    selectedDenomination?.code ?: ""
                )
                    .observe(viewLifecycleOwner, object : Observer<InquireResponse> {
                        override fun onChanged(response: InquireResponse?) {

                            dismissProgress()
                            // On a non-null response the confirmation activity also receives the
                            // chosen denomination, which may be null; a null response just hides
                            // the progress.
                            if (response != null) {
                                var intent =
                                    Intent(activity, ConfirmationPreInquireActivity::class.java)
                                intent.putExtra("DATA_PAYLOAD", response)
                                intent.putExtra("prepaid", true)
                                intent.putExtra("cat", selectedCategory)
                                intent.putExtra("biller", serviceType)
                                intent.putExtra("service", selectedServiceProvider)
                                intent.putExtra("deno", selectedDenomination)
                                intent.putExtra(
                                    "refNo",
                                    requireView().findViewById<EditText>(R.id.eReferanceNumber).text.toString()
                                )
                                startActivity(intent)

                            }

                        }

                    })

            }


        }

    }


    lateinit var selectedServiceProvider: ServiceProviderResponse
    lateinit var selectedCategory: CategoryEnumResponse

    /**
     * Opens a date picker on today's date and writes the choice as dd/MM/yyyy; "From" targets
     * tv_date_from_value and any other pos targets tv_date_to_value.
     */
    fun showDatePicker(pos: String) {
        val calendar = Calendar.getInstance()

        // on below line we are getting
        // our day, month and year.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // on below line we are creating a
        // variable for date picker dialog.
        val datePickerDialog = DatePickerDialog(
            activity!!,
            { view, year, monthOfYear, dayOfMonth ->
                // on below line we are setting
                // date to our text view.

                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // Reuses the same Calendar instance only to format the chosen day; the
                // SimpleDateFormat uses Locale.US, so digits stay Latin in every locale.
                calendar.set(year, monthOfYear, dayOfMonth)

                val currentDate = sdf.format(calendar.time)

                val tvAppointmentDate  : TextView
                if(pos=="From") {
                    tvAppointmentDate = requireView().findViewById(R.id.tv_date_from_value)
                }
                else{
                    tvAppointmentDate = requireView().findViewById(R.id.tv_date_to_value)
                }
                tvAppointmentDate.text = currentDate

            },
            // on below line we are passing year, month
            // and day for the selected date in our date picker.
            year,
            month,
            day
        )

        // Setting the max date to now keeps future days from being picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // at last we are calling show
        // to display our date picker dialog.
        datePickerDialog.show()

        // The cancel listener is attached after show(), and cancelling leaves the text view
        // unchanged.
        datePickerDialog.setOnCancelListener(DismissOnCancel)


    }


    /**
     * Shared by every picker; it only dismisses the dialog that was cancelled.
     */
    object DismissOnCancel : DialogInterface.OnCancelListener {
        override fun onCancel(di: DialogInterface) {
            di.dismiss()
        }
    }

    /**
     * isDenoFlag!! throws when the service type has no flag. Denominations are shown only when the
     * flag is true; otherwise their row is hidden and selectedDenomination stays null.
     */
    fun setupDenominationSpinner() {
        if (serviceType?.isDenoFlag!!) {
            // Cleared so that only the current service type's denominations appear in the list.
            denominationNames.clear()
            serviceType?.denominations?.let {

                for (item in it) {
                    denominationNames.add(BilingualText.format(item.aDesc, item.eDesc))
                }

            }
            requireView().findViewById<ConstraintLayout>(R.id.DenoimationCL).visibility =
                View.VISIBLE
            val adapter = ArrayAdapter<String>(
                activity!!.applicationContext,
                R.layout.spinner_item,
                R.id.spinner_item,
                denominationNames
            )
            adapter.setDropDownViewResource(R.layout.spinner_item1)

            requireView().findViewById<Spinner>(R.id.spinnerDenomination).adapter = adapter
            requireView().findViewById<Spinner>(R.id.spinnerDenomination)
                .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        i: Int,
                        l: Long
                    ) {
                        // Spinner position i maps to denominations[i], because denominationNames
                        // was filled in that same order.
                        selectedDenomination = serviceType?.denominations?.get(i)!!
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                })

        } else {
            requireView().findViewById<ConstraintLayout>(R.id.DenoimationCL).visibility =
                View.GONE
        }


    }

    /**
     * Observes with the fragment itself as the lifecycle owner, and each provider selection starts
     * a fresh fetch.
     */
    fun loadCategories() {
        showProgress()
        billPaymentHomeVM.fetchBillers(selectedServiceProvider.code)
            .observe(this, object : Observer<CategoryResponse> {
                override fun onChanged(response: CategoryResponse?) {
                    if (response == null) {
                        dismissProgress()

                    } else {
                        dismissProgress()

                        // An empty list clears the biller and service type spinners and the
                        // input fields, so nothing is inquired for the previous provider.
                        if (response.bill.enums.size != 0) {
                            // The cast needs the response list to be an ArrayList at runtime, or
                            // it throws ClassCastException.
                            enumsCategory = response.bill.enums
                            categoryDisplayNames.clear()
                            for (item in enumsCategory) {
                                categoryDisplayNames.add(BilingualText.format(item.aDesc, item.eDesc))
                            }
                            var adapter = BillerDropDownAdapter(
                                activity!!.applicationContext,
                                enumsCategory as ArrayList<CategoryEnumResponse>
                            )
                            requireView().findViewById<Spinner>(R.id.billerSpinner)?.adapter =
                                adapter

                            requireView().findViewById<Spinner>(R.id.billerSpinner)
                                ?.setOnItemSelectedListener(object :
                                    AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        adapterView: AdapterView<*>?,
                                        view: View?,
                                        i: Int,
                                        l: Long
                                    ) {

                                        // Picking a biller rebuilds the service type spinner, and
                                        // that in turn rebuilds the fields for its first selected
                                        // type.
                                        selectedCategory = enumsCategory[i]


                                        setupServiceTypeSpinner()

                                    }

                                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

                                })


                        } else {
                            // With no billers, every downstream selection and dynamic field is
                            // dropped, so the inquire handler returns early.
                            requireView().findViewById<Spinner>(R.id.billerSpinner).adapter = null
                            requireView().findViewById<Spinner>(R.id.serviceTypeSpinner).adapter = null
                            serviceType = null
                            inputConfig = null
                            fields.clear()
                            requireView().findViewById<LinearLayout>(R.id.ll_authoerFiled).removeAllViews()
                        }
                    }

                }

            })

    }

    /**
     * Spinner positions index enums, because categoryNames was filled in the same order.
     */
    fun setupCategorySpinner() {
        val adapter = ArrayAdapter<String>(
            activity!!.applicationContext,
            R.layout.spinner_item,
            R.id.spinner_item,
            categoryNames
        )
        adapter.setDropDownViewResource(R.layout.spinner_item1)

        requireView().findViewById<Spinner>(R.id.category_spinner).adapter = adapter
        requireView().findViewById<Spinner>(R.id.category_spinner)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    // A provider selection triggers loadCategories, which refreshes the biller
                    // spinner.
                    selectedServiceProvider = enums[i]

                    loadCategories()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            })
    }

    /**
     * Without cached user info, an error dialog is shown on the current activity and nothing is
     * fetched.
     */
    fun loadServiceProviders() {
        showProgress()
        if (UtilityCacheData.userInfo == null) {
            dismissProgress()
            DialogHelper.create(AppController.getInstance().currentActivity)
                .showErrorDialog(


                    AppController.getInstance().currentActivity!!.getString(
                        R.string.something_went_wrong
                    )
                )

        } else {
            billPaymentHomeVM.fetchCategories()
                .observe(this, object : Observer<BillPaymentResponse> {
                    override fun onChanged(response: BillPaymentResponse?) {
                        if (response == null) {
                            dismissProgress()

                        } else {
                            dismissProgress()

                            // An empty or null provider list leaves category_spinner without an
                            // adapter, so the selection chain never starts.
                            if (response.bill.enums.size != 0) {
                                enums = response.bill.enums
                                for (item in enums) {
                                    categoryNames.add(BilingualText.format(item.aDesc, item.eDesc))
                                }

                                setupCategorySpinner()

                            }
                        }

                    }

                })
        }


    }

    /**
     * Lists the selected biller's service types; serviceTypeNames is cleared first so it matches
     * billerSrvType position for position.
     */
    fun setupServiceTypeSpinner() {
        serviceTypeNames.clear()
        for (item in selectedCategory.billerSrvType) {
            serviceTypeNames.add(BilingualText.format(item.aDesc, item.eDesc))
        }
        val adapter = ArrayAdapter<String>(
            activity!!.applicationContext,
            R.layout.spinner_item,
            R.id.spinner_item,
            serviceTypeNames
        )
        adapter.setDropDownViewResource(R.layout.spinner_item1)

        requireView().findViewById<Spinner>(R.id.serviceTypeSpinner).adapter = adapter
        requireView().findViewById<Spinner>(R.id.serviceTypeSpinner)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    // selectedDenomination is reset so that a denomination from the previous type
                    // is never sent.
                    serviceType = selectedCategory.billerSrvType[i]
                    selectedDenomination = null
                    if (serviceType != null) {
                        // srvTypeConfig!! throws when a service type has no config XML. The parsed
                        // config replaces inputConfig and the dynamic fields before the
                        // denomination spinner is set up.
                        val parsed = parseInputConfig(serviceType?.srvTypeConfig!!)
                        buildFields(parsed)
                    }
                    setupDenominationSpinner()

                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            })
    }

    /**
     * view!! throws on a null view. Only the two date value views have this fragment as their
     * listener in the code here.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_activity -> {
                Log.e("OneTimePaymentFragment", "DDVDVDV")
            }
            R.id.tv_date_from_value -> {
                showDatePicker("From")
            }
            R.id.tv_date_to_value -> {
                showDatePicker("To")
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v = inflater.inflate(R.layout.activity_bill_payment, container, false)
        // The view model is scoped to this fragment and must exist before onViewCreated starts
        // loading.
        billPaymentHomeVM = ViewModelProviders.of(this).get(BillPaymentViewModel2::class.java)

        return v
    }

    /**
     * Rebuilds the input area from the config. Schema fields of any type other than TEXT or LIST
     * produce no input and are left out of fields.
     */
    fun buildFields(config: InputConfig) {
        fields = ArrayList<BsoFiled>()
        inputConfig = config

        for (schemaa: FieldSchema in config.section?.fields.orEmpty()) {
            var fd: BsoFiled? = null
            when (schemaa.fieldType) {
                "TEXT" -> {
                    // TEXT fields become EditTexts, LIST fields become spinners
                    fd = BsoEditText(activity!!.applicationContext, schemaa!!)
                }

                "LIST" -> {
                    fd = BsoSpinner(activity!!.applicationContext, schemaa!!)
                }

            }
            if (fd != null) {
                fields.add(fd)
            }
        }

        // Clears previously added field views and the payment accumulators, so no old input
        // survives a service type change.
        requireView().findViewById<LinearLayout>(R.id.ll_authoerFiled).removeAllViews()
        fieldValue = ""
        paymentValue = ""

        for (filed in fields!!) {

            // A view can have only one parent, and addView throws IllegalStateException if the
            // child is already attached. So any field view that is still attached is detached
            // first.
            if (filed!!.view.parent != null) {
                (filed!!.view.parent as ViewGroup).removeView(filed!!.view)
            }

            requireView().findViewById<LinearLayout>(R.id.ll_authoerFiled)?.addView(filed!!.view)
        }


    }


    /**
     * Creates a new GsonXmlBuilder on each call and maps the XML onto InputConfig; malformed XML
     * makes fromXml throw.
     */
    fun parseInputConfig(xml: String): InputConfig {
        val mapper = GsonXmlBuilder().apply {
            setXmlParserCreator(PullParserProvider())
            // Repeated same-name elements (the section's fields) are read as lists.
            setSameNameLists(true)
        }
        val xmlMapper = mapper.create()
        return xmlMapper.fromXml(xml, InputConfig::class.java)
    }

    /**
     * Wraps any failure from XmlPullParserFactory in a RuntimeException, because the createParser
     * override declares no checked exception.
     */
    class PullParserProvider : XmlParserCreator {
        override fun createParser(): org.xmlpull.v1.XmlPullParser {
            try {
                return org.xmlpull.v1.XmlPullParserFactory.newInstance()
                    .newPullParser()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Compares by order as a number, so "2" sorts before "10"; passing anything other than ValueEntry throws ClassCastException.
     */
    class NameComparator<T> : Comparator<T> {
        /**
         * compareValues orders null before any number, so an order that is missing or not numeric
         * sorts ahead of every numeric one.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as ValueEntry).order?.toIntOrNull(), (o2 as ValueEntry).order?.toIntOrNull())
        }
    }
}

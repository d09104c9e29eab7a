/*
 * Runs the add-bill screen as a chain of dependent dropdowns, then sends the entered bill fields
 * to the view model. Loading the top-level list fills the first spinner; each selection loads or
 * filters the next list, ending with a service type whose XML config is parsed into an InputConfig
 * that builds the input views. The add button requires that config, joins the field values into
 * one account string and one "-" joined billerCode, and turns them into English and local
 * label::value summaries ordered by field order. The label lists and entity lists are kept in
 * parallel, so a spinner position indexes the matching entity.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillPaymentResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillerSrvType
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryEnumResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Denominations
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.ServiceProviderResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.ui.BsoEditText
import android.a2a.com.bso.view.ui.fragments.login.billPayment.ui.BsoFiled
import android.a2a.com.bso.view.ui.fragments.login.billPayment.ui.BsoSpinner
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import unnamed.BilingualText
import android.a2a.com.bso.model.BaseResponse
import unnamed.BillPaymentViewModel
import unnamed.DialogHelper
import unnamed.FieldSchema
import unnamed.InputConfig
import unnamed.UtilityCacheData
import unnamed.ValueEntry
import com.stanfy.gsonxml.XmlParserCreator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.stanfy.gsonxml.GsonXmlBuilder

class AddNewBillActivity : BaseActivity() {

    lateinit var addBillVM: BillPaymentViewModel
    /**
     * Filled by loadBillPaymentData; categoryNames holds one label per entry in the same order, so
     * spinner positions index this list.
     */
    lateinit var enums: MutableList<ServiceProviderResponse>
    val categoryNames = ArrayList<String>()
    /**
     * Filled by loadCategories; categoryLabels is kept parallel to it in the same way.
     */
    lateinit var enumsCategory: MutableList<CategoryEnumResponse>
    val categoryLabels = ArrayList<String>()

    /**
     * Lateinit: set only by a spinner selection. The add button can read it safely because
     * inputConfig stays null until a service type under a selected provider and biller has been
     * chosen.
     */
    lateinit var selectedServiceProvider: ServiceProviderResponse
    lateinit var selectedCategory: CategoryEnumResponse
    /**
     * Null until a service type is picked, and reset to null when a biller list comes back empty.
     */
    var selectedServiceType: BillerSrvType? = null

    var selectedDenomination: Denominations? = null

    /**
     * Gate for the add button: it stays null until buildFields stores a parsed config.
     */
    var inputConfig: InputConfig? = null

    /**
     * Labels for postpaid service types only, in the order of selectedCategory.billerSrvType.
     */
    val serviceTypeLabels = ArrayList<String>()
    companion object {
        // Passes the config to the private buildFields, which a companion object can reach.
        fun applyConfig(
            activity: AddNewBillActivity,
            inputConfig: InputConfig
        ) {
            activity.buildFields(inputConfig)

        }

    }

    /**
     * One view per TEXT or LIST field of the current config, in config order; the click handler
     * walks this list.
     */
    var bsoFields=ArrayList<BsoFiled>()
    var fieldValue=""
    /**
     * Built up on each click and sent as the account value; cleared by buildFields and in the
     * addBill observer.
     */
    var accumulatedValues=""
    /**
     * Both flags stay "N" here and are sent to addBill unchanged.
     */
    var confirmFlag="N"
    var bypassFlag="N"
    /**
     * Collects each field's content followed by "-"; reset to "" just before addBill so the next
     * click starts fresh.
     */
    var nameKey=""
    /**
     * Maps keyed by englishLabel + "::" with values ending "##". They are never cleared, so keys
     * from earlier configs remain, but only labels of the current fields are read back.
     */
    val fieldItems = HashMap<String, String>()
    val fieldItemsAr = HashMap<String, String>()
    var fieldItemList=ArrayList<FieldSchema>()
    var billerCode=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addbills_confirmation)

        addBillVM = ViewModelProviders.of(this).get(BillPaymentViewModel::class.java)
        App.getInstance().activity = this
        // Starts the dropdown chain; each later list is loaded from a spinner selection.
        loadBillPaymentData()

        val addBillBtn = findViewById<Button>(R.id.addBillBtn)
        addBillBtn.isEnabled = true
        BilingualText.styleButton(
            findViewById(R.id.addBillBtn),
            this,
            true,
            R.drawable.shape_button_rounded_blue,
            R.color.bso_white
        )

        findViewById<Button>(R.id.addBillBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                // No service type has produced a config yet, so there are no fields to read.
                if (inputConfig == null) return


                showProgress()
                // go through fields list to check user input fields
                var itemNum=0


                // itemNum is bumped before the check, so itemNum < size holds for every field but
                // the last, which never gets the separator appended.
                for (filed in bsoFields) {
                    itemNum++


                if(inputConfig!!.section!!.value.toString() !="null") {


                    if(itemNum<bsoFields.size) {
                    fieldValue = filed.value + inputConfig!!.section!!.value.toString()
                    nameKey= nameKey + filed.content+"-"

                    billerCode=nameKey
                    accumulatedValues += fieldValue}else{
                        fieldValue =filed.value
                        nameKey= nameKey + filed.content+"-"

                    billerCode=nameKey
                    accumulatedValues += fieldValue
                    }
                }
                else {

                    // With no separator, the field values are joined as they are.
                    if(itemNum<bsoFields.size) {
                    accumulatedValues += filed.value
                        nameKey= nameKey + filed.content+"-"

                    billerCode=nameKey
                }
                    else{
                    accumulatedValues += filed.value
                    nameKey= nameKey + filed.content+"-"

                    billerCode=nameKey
                    }




                }

            }
                // index counts the TEXT and LIST entries of section.fields, while billerCode has one
                // part per entry in bsoFields. The two line up, because buildFields keeps only those
                // types. Example: contents "12" and "7" give billerCode
                // "12-7-", so index 1 reads "7".
                inputConfig!!.section?.fields?.filter { it.fieldType == "TEXT" || it.fieldType == "LIST" }?.forEachIndexed { index, itemTest ->

                    val locale = Locale.getDefault()
                    // The default locale decides which map is written first, but the entry is then
                    // copied into the other map, so both maps end up with the same value for each
                    // label.
                    val currentLang = locale.language

                    // Pick the right map


                    // Pick the right map
                    val currentMap = if (currentLang == "en") {
                        fieldItems
                    } else {
                        fieldItemsAr
                    }


            // billerCode holds the field contents joined by "-", one part per field
            currentMap.put(itemTest.englishLabel + "::",
            if (billerCode.startsWith("Al-")) {
            // replace drops every "Al-", not only the leading one, and billerCode is overwritten,
            // so later indexes read the stripped string. Example: "Al-12-7-" becomes "12-7-" and
            // index 0 reads "12".
            billerCode = billerCode.replace("Al-", "")
            billerCode.split("-")[index] + "##"} else {
            billerCode.split(
            "-"
            )[index] + "##"
            }
            )
            (if (currentLang == "en") fieldItemsAr else fieldItems).put(itemTest.englishLabel + "::", currentMap.getValue(itemTest.englishLabel + "::"))


             }


                // Throws if the config has no field list.
                fieldItemList =inputConfig!!.section?.fields!!
               val categoryName = selectedServiceProvider.eDesc
            val billerName = selectedCategory.eDesc
            val serviceTypeName = selectedServiceType?.eDesc
            // Uses eDesc only, so both summaries share this English header. Each part ends "##",
            // which trimTrailingDelimiter later strips from the final part.
            val confirmationHeader =
                "Category::" + categoryName + "##" +
                      "Biller Name" + "::" + billerName + "##" +
                        "Service Type" + "::" + serviceTypeName + "##"
         // translation
                    val allItemsFromMap = mutableListOf<ValueEntry>()
                    val allItemsFromMapAr = mutableListOf<ValueEntry>()

                // For each field, adds the map entry whose key matches that field's label and tags
                // it with the field's order for sorting. A field type other than TEXT or LIST has
                // no entry, so it adds nothing.
                fieldItemList.forEachIndexed { index, itemTest ->
                fieldItems.entries.forEach { (key, value) ->
               // We manually construct the label you used in fieldItems to ensure the match is 100%
                val keyToMatch = itemTest.englishLabel + "::"

                if (key == keyToMatch) {
                val item = ValueEntry().apply {
               this.key = key
                this.value = value
                 this.order = itemTest.order.toString()
               }
                allItemsFromMap.add(item)
            }
        }
    }

                // Same matching as above, done on the local-language map.
                fieldItemList.forEachIndexed { index, itemTest ->
               fieldItemsAr.entries.forEach { (key, value) ->
               // We manually construct the label you used in fieldItems to ensure the match is 100%
              val keyToMatch = itemTest.englishLabel + "::"

                if (key == keyToMatch) {
                val item = ValueEntry().apply {
                this.key = key
                 this.value = value
                this.order = itemTest.order.toString()
              }
                allItemsFromMapAr.add(item)
            }
        }
    }

                // sort by field order
                allItemsFromMap.sortWith(ItemKeyComparatorEn())

                // sort by field order
                allItemsFromMapAr.sortWith(ItemKeyComparatorLocal())
                // Entries are joined in sorted order. Example: "Account::12##" and "Area::7##"
                // give "Account::12##Area::7##".
                var shortDescEn = ""

                allItemsFromMap.forEach { item ->

                    shortDescEn += item.key + item.value

                }



                var shortDescAr = ""

                allItemsFromMapAr.forEach { item ->

                    shortDescAr += item.key + item.value

                }
                val confirmationValues = confirmationHeader + shortDescEn
                val confirmationValuesAr = confirmationHeader + shortDescAr
         // The header always ends in "##", so this drops exactly that last "##" and the strings
         // are never empty.
         val finalShortDesp = trimTrailingDelimiter(confirmationValues)
        val finalShortAr = trimTrailingDelimiter(confirmationValuesAr)
              nameKey=""
                // Throws if no service type is selected. The reference number is read straight
                // from its EditText.
                addBillVM.addBill(
                    selectedCategory.code,
                    findViewById<EditText>(R.id.eReferanceNumber).text.toString(),
                    "",
                    selectedServiceType?.code!!,
                    accumulatedValues,
                    "",
                    "",
                    confirmFlag,
                    bypassFlag,
                    finalShortDesp!!,
                    finalShortAr!!
                ).observe(this@AddNewBillActivity, object : Observer<BaseResponse> {
                    // accumulatedValues is reset on every callback, so a retry rebuilds it from
                    // the fields.
                    override fun onChanged(response: BaseResponse?) {
                        dismissProgress()
                        if(response!=null)
                            fieldValue=""
                         accumulatedValues=""
                        val body = response?.response
                        val result = body?.header?.result
                        // A zero errorCode means success: the message is shown and the screen
                        // finishes. Any other code, or a missing header, shows the close dialog
                        // with whatever descriptions are present.
                        if (result != null && result.errorCode == 0) {
                            DialogHelper.create(this@AddNewBillActivity).showSuccessAndFinish(
                                BilingualText.format(result.aDesc, result.eDesc), this@AddNewBillActivity
                            )
                        } else {
                            DialogHelper.create(this@AddNewBillActivity).showCloseDialog(BilingualText.format(result?.aDesc, result?.eDesc),
                                    this@AddNewBillActivity)
                        }
                    }
                })
            }
        })

    }

    /**
     * Loads the second-level list using the code of the selected first-level entry; that list
     * fills billerSpinner.
     */
    fun loadCategories() {
        showProgress()
        addBillVM.loadBillers(selectedServiceProvider.code)
            .observe(this, object : Observer<CategoryResponse?> {
                override fun onChanged(response: CategoryResponse?) {
                    if (response == null) {
                        // A null response only hides progress and leaves the current spinners as
                        // they are.
                        dismissProgress()
                        return
                    }

                    dismissProgress()

                    // An empty list clears the biller and service type spinners and the input
                    // fields.
                    if (response.bill.enums.size != 0) {
                        enumsCategory = response.bill.enums
                        // Cleared before refilling so labels stay parallel to the new
                        // enumsCategory.
                        categoryLabels.clear()
                        for (item in enumsCategory) {
                            categoryLabels.add(
                                BilingualText.format(
                                    item.aDesc,
                                    item.eDesc
                                )
                            )
                        }

                        val adapter = ArrayAdapter(
                            this@AddNewBillActivity,
                            R.layout.spinner_item,
                            R.id.spinner_item,
                            categoryLabels
                        )
                        adapter.setDropDownViewResource(
                            R.layout.spinner_item1
                        )
                        findViewById<Spinner>(R.id.billerSpinner).adapter = adapter
                        // Android reports the initial selection after an adapter is set, so the
                        // first entry's service types are loaded without any tap.
                        findViewById<Spinner>(R.id.billerSpinner)
                            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The position is valid because categoryLabels was built from
                                // enumsCategory in the same order.
                                selectedCategory = enumsCategory.get(position)
                                setupServiceTypeSpinner()
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }
                    } else {
                        // Clearing the dependent spinners and inputConfig keeps the add button
                        // from using fields from the previous biller.
                        categoryLabels.clear()
                        findViewById<Spinner>(R.id.billerSpinner).adapter = ArrayAdapter(
                            this@AddNewBillActivity, R.layout.spinner_item, R.id.spinner_item, categoryLabels
                        )
                        serviceTypeLabels.clear()
                        findViewById<Spinner>(R.id.serviceTypeSpinner).adapter = ArrayAdapter(
                            this@AddNewBillActivity, R.layout.spinner_item, R.id.spinner_item, serviceTypeLabels
                        )
                        selectedServiceType = null
                        inputConfig = null
                        bsoFields.clear()
                        findViewById<LinearLayout>(R.id.ll_authoerFiled_addbills).removeAllViews()
                    }
                }
            })
    }

    /**
     * Binds categoryNames to the top spinner; choosing an entry loads its second-level list.
     */
    fun setupCategorySpinner() {

        val adapter = ArrayAdapter(this, R.layout.spinner_item, R.id.spinner_item, categoryNames)
        adapter.setDropDownViewResource(R.layout.spinner_item1)
        findViewById<Spinner>(R.id.category_spinner).adapter = adapter
        findViewById<Spinner>(R.id.category_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Valid because categoryNames was built from enums in the same order.
                    selectedServiceProvider = enums.get(position)
                    loadCategories()

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }


    }

    /**
     * Entry point of the dropdown chain. It needs cached user info and loads the top-level list.
     */
    fun loadBillPaymentData() {
        showProgress()

        // Without user info, an error dialog is shown on the current activity and nothing is
        // loaded.
        if (UtilityCacheData.userInfo == null) {
            dismissProgress()
            DialogHelper.create(AppController.getInstance().currentActivity)
                .showErrorDialog(
                    AppController.getInstance().currentActivity!!.getString(R.string.something_went_wrong)
                )
            return
        }
        addBillVM.loadCategories().observe(this, object : Observer<BillPaymentResponse?> {
            override fun onChanged(response: BillPaymentResponse?) {
                if (response == null) {
                    dismissProgress()
                    return
                }
                dismissProgress()
                // Labels are appended without clearing first. An empty list leaves the top spinner
                // without an adapter, so nothing further loads.
                if (response.bill.enums.size != 0) {
                    enums = response.bill.enums
                    for (item in enums) {
                        categoryNames.add(
                            BilingualText.format(
                                item.aDesc,
                                item.eDesc
                            )
                        )
                    }
                    setupCategorySpinner()
                }
            }
        })

    }

    /**
     * Lists only the postpaid service types of the selected biller. Picking one parses its XML
     * config and rebuilds the input fields.
     */
    fun setupServiceTypeSpinner() {
        serviceTypeLabels.clear()

        selectedCategory.billerSrvType.forEach {
            // Non-postpaid types are left out of the labels, so the selection handler filters the
            // same way to map the position back.
            if (it.isPostpaid) {
                serviceTypeLabels.add(
                    BilingualText.format(it.aDesc, it.eDesc)
                )
            }
        }

        val adapter = ArrayAdapter(
            this,
            R.layout.spinner_item,
            R.id.spinner_item,
            serviceTypeLabels
        )
        adapter.setDropDownViewResource(R.layout.spinner_item1)
        findViewById<Spinner>(R.id.serviceTypeSpinner).adapter = adapter
        findViewById<Spinner>(R.id.serviceTypeSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // the spinner lists only the postpaid types
                    selectedServiceType =
                        selectedCategory.billerSrvType.filter { it.isPostpaid }[position]

                    // reset dependent selections
                    selectedDenomination = null


                    // Each new selection parses the chosen type's XML and rebuilds the field
                    // views.
                    selectedServiceType?.let {



                            applyConfig(
                                this@AddNewBillActivity,
                                parseInputConfig(it.srvTypeConfig)
                            )


                    }

                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Replaces the field list and the views in the container with one view per TEXT or LIST field,
     * and stores the config so the add button is enabled.
     */
    private fun buildFields(
         inputConfig: InputConfig
    ) {
        // A new list is used rather than clearing the old one, so fields from the previous config
        // are dropped.
        bsoFields=ArrayList<BsoFiled>()
        this.inputConfig = inputConfig

        // Other field types get no view, so bsoFields, and the billerCode parts built from it,
        // line up with only the TEXT and LIST entries.
        val Definedfields=inputConfig.section?.fields?.mapNotNull { itemTypeConfig  ->
            when (itemTypeConfig.fieldType) {
                "TEXT" -> BsoEditText(this,itemTypeConfig)
                "LIST" -> BsoSpinner(this,itemTypeConfig)
                else -> null // skip unsupported fields
            }
        }
        Definedfields?.forEach { filed ->
            this.bsoFields?.add(filed)
        }

        findViewById<LinearLayout>(R.id.ll_authoerFiled_addbills).removeAllViews()
        // Clears leftover values from earlier clicks so the next submit starts empty.
        fieldValue=""
        accumulatedValues=""
        for (filed in bsoFields) {


            // A View can have only one parent, and addView throws if it is still attached
            // somewhere else.
            if (filed.view.parent != null)
                (filed.view.parent as ViewGroup).removeView(filed.view)
          findViewById<LinearLayout>(R.id.ll_authoerFiled_addbills).addView(filed.view)

        }

    }

    /**
     * Builds an InputConfig from the service type's XML through gson-xml. Malformed XML makes the
     * parser throw here, inside the spinner callback.
     */
    fun parseInputConfig(xml: String): InputConfig {
        val mapper = GsonXmlBuilder()
        mapper.setXmlParserCreator(XmlParserProvider())
        // Lets repeated sibling elements with one name be read into a list field.
        mapper.setSameNameLists(true)

        return mapper.create().fromXml(xml, InputConfig::class.java)
    }

    /**
     * Supplies gson-xml with a standard XmlPullParser.
     */
    class XmlParserProvider : XmlParserCreator {
        override fun createParser(): XmlPullParser {
            return try {
                val factory = XmlPullParserFactory.newInstance()
                factory.newPullParser()
            } catch (e: Exception) {
                // Any factory failure is rethrown unchecked, because createParser declares no
                // checked exceptions.
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Cuts the last two characters, meant to be the trailing "##". Null or empty input is returned
     * as it is.
     */
    fun trimTrailingDelimiter(value: String?): String? {
        return if (!value.isNullOrEmpty()) {
            value.substring(0, value.length - 2)
        } else {
            value
        }
    }

    /**
     * order is compared as a number, so "2" sorts before "10". An element that isn't a ValueEntry
     * throws ClassCastException.
     */
    class ItemKeyComparatorEn<T> : Comparator<T> {

        override fun compare(o1: T, o2: T): Int {
            val a = o1 as ValueEntry
            val b = o2 as ValueEntry
            // Orders that are not numeric become null, and compareValues sorts null before any
            // number.
            return compareValues(a.order.toString().toIntOrNull(), b.order.toString().toIntOrNull())
        }
    }

    /**
     * Same ordering as ItemKeyComparatorEn: numeric order, with non-numeric orders first. It is
     * used for the local-language list.
     */
    class ItemKeyComparatorLocal<T> : Comparator<T> {

        override fun compare(o1: T, o2: T): Int {
            val a = o1 as ValueEntry
            val b = o2 as ValueEntry
            return compareValues(a.order.toString().toIntOrNull(), b.order.toString().toIntOrNull())
        }
    }



}

/*
 * Shows the outcome of a batch of transfers that were already submitted, and lets the user
 * resubmit that batch with text typed into a dialog. onCreate binds the layout and
 * TransferViewModel. readIntentExtras then picks Internal, External or Quick mode from which
 * intent extras are present and calls the matching show method, which fills rv_confirmation with
 * an adapter and writes the total. The list fields are paired by index with serverMessages, which
 * holds one server result per transfer. The quick-transfer button opens showSaveTemplateDialog in
 * Internal or External mode only, and that dialog calls submitInternal or submitExternal with the
 * entered text.
 */
package android.a2a.com.bso.view.ui.activities.login

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.model.responses.AccountX
import android.a2a.com.bso.model.responses.Beneficiary
import android.a2a.com.bso.model.responses.TransTemplate
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import java.text.DecimalFormat
import java.util.Locale

import kotlinx.android.synthetic.main.activity_summary.*

import unnamed.ConfirmationAdapter
import unnamed.DialogHelper
import unnamed.InternalConfirmationAdapter
import unnamed.QuickConfirmationAdapter
import unnamed.TransferViewModel
import unnamed.isEmptyText

class SummaryActivity : BaseActivity() {

    /**
     * Set only when the intent has a "fromAcc" extra, so reading it in another mode throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fromAcc: Account
    /**
     * Set only in Quick mode, from the "toAccQuick" extra.
     */
    lateinit var transTemplate: TransTemplate

    lateinit var summaryVM: TransferViewModel

    lateinit var confirmationQuickAdapter: QuickConfirmationAdapter

    /**
     * Set only when the intent has a "fromAccEx" extra, and read only by the External-mode
     * methods.
     */
    lateinit var fromAccEx: Account
    /**
     * The formatted total of the successful transfers, written by showInternalSummary or
     * showExternalSummary; it stays empty in Quick mode.
     */
    var totalAmount: String = ""

    var toAccounts: ArrayList<Account>? = ArrayList()
    var amounts: ArrayList<String> = ArrayList()
    var date: String = ""
    var recurring: String = ""
    var period: String = ""
    var count: String ?= ""
    var countEx: String ?= ""

    var periodEx: String = ""
    var toBeneficiaries: ArrayList<Beneficiary>? = ArrayList()
    var amountsEx: ArrayList<String> = ArrayList()
    var dateEx: String = ""
    var recurringEx: String = ""

    /**
     * The server results, one per transfer, read by index alongside amounts or amountsEx;
     * readIntentExtras appends to this list rather than replacing it.
     */
    var serverMessages: java.util.ArrayList<AccountX>? = ArrayList()

    /**
     * Holds "", "Internal", "External" or "Quick"; it decides the button visibility and which
     * submit method the dialog calls.
     */
    var transferType: String = ""


    /**
     * Sends one call per beneficiary, with the same period, count and entered text s, pairing
     * toBeneficiaries[i] with amountsEx[i] and that beneficiary's currency, account number and
     * trusted flag. Each call returns its own LiveData, so every finished transfer dismisses the
     * progress and may show its own dialog.
     */
    fun submitExternal(s: String){
        showProgress()

        for (i in 0 until  toBeneficiaries!!.size) {
            summaryVM.submitTrustedTransfer(periodEx,countEx,s, amountsEx[i], toBeneficiaries!![i].curr!!, fromAccEx.accountNumber!!,  toBeneficiaries!![i].accNo!!,  "2", toBeneficiaries!![i].trusted)
                .observe(this@SummaryActivity, androidx.lifecycle.Observer { response ->
                 Log.d("SummaryActivity", response?.response.toString())
                    // errorCode 0 shows a success dialog, a null response or errorCode 16 only
                    // dismisses the progress, and any other code shows a failure dialog.
                    if (response?.response?.header?.result?.errorCode  == 0)
                    {

                        dismissProgress()

                        var msg =response.response!!.header.result.eDesc
                        if ( Locale.getDefault().language == "ar") {
                            msg =response.response!!.header.result.aDesc
                        }

                        showConfirmDialog(
                            /* title = */ this@SummaryActivity.getString(R.string.success),
                            /* stringPositive = */this@SummaryActivity.getString(R.string.close),
                            response.response!!.header.result.eDesc.isEmptyText(response.response!!.header.result.aDesc)!!
                        )
                        { }

                    }
                    else if (response == null || response?.response?.header?.result?.errorCode  == 16){
                        dismissProgress()
                    }
                    else{

                        dismissProgress()
                        showConfirmDialog(
                            /* title = */ this@SummaryActivity.getString(R.string.failed),
                            /* stringPositive = */this@SummaryActivity.getString(R.string.close),
                            response.response!!.header.result.eDesc.isEmptyText(
                                response.response!!.header.result.aDesc
                            ) ?:""
                        )
                        { }
                    }

                })

        }
    }

    /**
     * Follows the same flow as submitExternal, but walks toAccounts and amounts, uses each
     * account's currencyCode and sends from fromAcc.
     */
    fun submitInternal(s: String){
        showProgress()
        for (i in 0 until  toAccounts!!.size) {
            summaryVM.submitTransfer(period, count, s, amounts[i], toAccounts!![i].currencyCode!!, fromAcc.accountNumber!!,  toAccounts!![i].accountNumber!! ,  "1")
                .observe(this@SummaryActivity, androidx.lifecycle.Observer { response ->

                    if (response?.response?.header?.result?.errorCode  == 0)
                    {
                        dismissProgress()

                        var msg =response.response!!.header.result.eDesc
                        // When the device language is Arabic, the success dialog shows aDesc;
                        // otherwise it shows eDesc.
                        if ( Locale.getDefault().language == "ar") {
                            msg =response.response!!.header.result.aDesc
                        }

                        showConfirmDialog(
                            /* title = */ this@SummaryActivity.getString(R.string.success),
                            /* stringPositive = */this@SummaryActivity.getString(R.string.close),
                            msg
                        )
                        { }
                    }
                    else if (response == null || response?.response?.header?.result?.errorCode  == 16){
                        // A null response or errorCode 16 closes the progress without showing any
                        // dialog.
                        dismissProgress()
                    }
                    else{

                        dismissProgress()
                        showConfirmDialog(
                            /* title = */ this@SummaryActivity.getString(R.string.failed),
                            /* stringPositive = */this@SummaryActivity.getString(R.string.close),
                            response.response!!.header.result.eDesc.isEmptyText(
                                response.response!!.header.result.aDesc
                            ) ?:""
                        )
                        { }
                    }

                })

        }
    }

    /**
     * The three checks are independent. Each group that is present fills its fields, appends its
     * results to serverMessages and renders its list, so if several groups are present the last
     * one sets transferType. Every extra inside a group is asserted non-null, so a group with a
     * missing key throws.
     */
    fun readIntentExtras() {

        if (intent.hasExtra("fromAcc")) {
            fromAcc = intent.getParcelableExtra("fromAcc")!!
            toAccounts = intent.getParcelableArrayListExtra("toAcc")
            amounts = intent.getStringArrayListExtra("amount")!!
            date = intent.getStringExtra("date")!!
            recurring = intent.getStringExtra("recurring")!!
            count = intent.getStringExtra("count")!!
            period = intent.getStringExtra("Period")!!
            serverMessages!!.addAll(intent.getParcelableArrayListExtra("srvMsg")!!)

            transferType = "Internal"
            showInternalSummary()
        }

        if (intent.hasExtra("fromAccEx")) {
            fromAccEx = intent.getParcelableExtra("fromAccEx")!!
            toBeneficiaries = intent.getParcelableArrayListExtra("toAccEx")
            amountsEx = intent.getStringArrayListExtra("amountEx")!!
            dateEx = intent.getStringExtra("dateEx")!!
            recurringEx = intent.getStringExtra("recurringEx")!!
            countEx = intent.getStringExtra("countEx")!!
            // External mode reads the same "Period" key as Internal mode.
            periodEx = intent.getStringExtra("Period")!!
            serverMessages!!.addAll(intent.getParcelableArrayListExtra("srvMsgEx")!!)
            transferType = "External"

            showExternalSummary()
        }

        if (intent.hasExtra("toAccQuick")) {
            transTemplate = intent.getParcelableExtra("toAccQuick")!!
            serverMessages!!.addAll(intent.getParcelableArrayListExtra("srvMsgQuick")!!)
            transferType = "Quick"
            showQuickSummary()
        }

    }

    /**
     * Builds the list from the internal fields in "summary" mode and totals only the transfers
     * whose server result has errorCode 0. serverMessages needs at least as many entries as
     * amounts, or the index lookup throws.
     */
    fun showInternalSummary(){
        val confirmationInternalAdapter =
            InternalConfirmationAdapter(fromAcc, toAccounts!!, amounts, fromAcc.currencyISOCode!!, date,recurring, serverMessages!!, "summary")
        rv_confirmation.layoutManager = LinearLayoutManager(this)
        rv_confirmation.adapter = confirmationInternalAdapter

        var sum = 0.0


        // Failed transfers are left out of the total
        for (i in 0 until  amounts.size) {
            if (serverMessages!![i].result == null || serverMessages!![i].result!!.errorCode != 0){
                sum -= amounts[i].toDouble()

            }
            sum += amounts[i].toDouble()
        }
        // "#0.00" with grouping of 3 gives 1234.5 -> "1,234.50", with separators from the default
        // locale. A zero total prints "0.00", because the integer part has one required digit.
        val m = DecimalFormat("#0.00")
        m.setGroupingUsed(true)
        m.setGroupingSize(3)
        totalAmount = m.format(sum)
        // The currency code follows the number after one space.
        tv_total_amount.text = "$totalAmount " + fromAcc.currencyISOCode


    }

    /**
     * Quick mode shows the template and its results. The total is the template amount with "SYP"
     * appended directly, not a sum over a list.
     */
    fun showQuickSummary(){

        confirmationQuickAdapter =
            QuickConfirmationAdapter(serverMessages!!, transTemplate)
        rv_confirmation.layoutManager = LinearLayoutManager(this)
        rv_confirmation.adapter = confirmationQuickAdapter

        tv_total_amount.text = transTemplate.amount.toString() + "SYP"


    }

    /**
     * Mirrors showInternalSummary over the beneficiary list, so the same index pairing with
     * serverMessages and the same netting of failed amounts apply.
     */
    fun showExternalSummary(){
        val confirmationExternalAdapter =
            ConfirmationAdapter(fromAccEx, toBeneficiaries!!, amountsEx, fromAccEx.currencyISOCode!!, dateEx,recurringEx, serverMessages!!, "summary")
        rv_confirmation.layoutManager = LinearLayoutManager(this@SummaryActivity)
        rv_confirmation.adapter = confirmationExternalAdapter


        var sum = 0.0


        // Failed transfers are left out of the total
        for (j in 0 until  amountsEx.size) {
            if (serverMessages!![j].result == null || serverMessages!![j].result!!.errorCode != 0){
                sum -= amountsEx[j].toDouble()

            }
            sum += amountsEx[j].toDouble()
        }
        val m = DecimalFormat("#0.00")
        m.setGroupingUsed(true)
        m.setGroupingSize(3)
        totalAmount = m.format(sum)
        tv_total_amount.text = "$totalAmount " + fromAccEx.currencyISOCode

    }

    /**
     * An empty name leaves the dialog open and shows an error; any other text submits the whole
     * batch and closes the dialog. Any transferFrom other than "Internal" goes to submitExternal.
     */
    fun showSaveTemplateDialog(activity: Activity, transferFrom: String) {
        val dialog = AlertDialog.Builder(this).create()
        val view = activity.layoutInflater.inflate(R.layout.popup_quick_transfer, null)
        val templateName = view.findViewById<View>(R.id.templete_name) as EditText

        val cancelButton = view.findViewById<View>(R.id.cancel_button) as Button
        val verifyButton = view.findViewById<View>(R.id.verify_button) as Button

        dialog.setView(view)


        cancelButton.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        verifyButton.setOnClickListener(View.OnClickListener {


            if (templateName.text == null || templateName.text.length == 0) {

                val dialogHelper = DialogHelper.create(activity)
                dialogHelper.showErrorDialog(activity.getString(R.string.please_enter_the_template_name))
            }
            else{

                if (transferFrom == "Internal")
                {
                    submitInternal(templateName.text.toString())
                }
                else{
                    submitExternal(templateName.text.toString())

                }
                dialog.dismiss()
            }

        })

        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_summary)
        App.getInstance().setActivity(this)
        // The view model is obtained before readIntentExtras, so it is already set when any submit
        // method runs.
        summaryVM = ViewModelProviders.of(this).get(TransferViewModel::class.java)
        var title = getString(R.string.summary)
        setTitleActivity(
            false,
            0,
            title
        )

        // Must run after setContentView, because the show methods write into rv_confirmation and
        // tv_total_amount.
        readIntentExtras()
        // Saving the batch is offered only for Internal and External; INVISIBLE keeps the button's
        // space in the layout.
        if (transferType == "Internal" || transferType == "External")
        findViewById<Button>(R.id.btn_quick_transfer).visibility = View.VISIBLE
        else
            findViewById<Button>(R.id.btn_quick_transfer).visibility = View.INVISIBLE

        applyThemeBackground(findViewById<LinearLayout>(R.id.ssll),findViewById<View>(R.id.divider))


        findViewById<Button>(R.id.btn_quick_transfer).setOnClickListener(){

            // Checked again here, so a click in Quick mode or with no mode set does nothing.
            if (transferType == "Internal" || transferType == "External")
                showSaveTemplateDialog(this, transferType)
        }

        // finish() closes this summary after HomeDrawerActivity starts, so it is not left on the
        // back stack.
        findViewById<Button>(R.id.ok_summary_transfer).setOnClickListener {
            val builder = Intent(this, HomeDrawerActivity::class.java)
            startActivity(builder)
            finish()
        }


    }



}

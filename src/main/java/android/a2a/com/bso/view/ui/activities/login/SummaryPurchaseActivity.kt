/*
 * Shows a summary of internal, external or quick transfers passed in through intent extras, and
 * can resubmit the internal or external set under a template name. readIntentExtras fills the
 * fields for each extra group that is present, sets source, and builds a RecyclerView adapter and
 * a total for that group. The quick-transfer button opens showTemplateNameDialog, whose verify
 * button passes the typed name to submitInternalTransfers or submitExternalTransfers. Those
 * methods send one view-model request per destination, observe each result on this activity's
 * lifecycle and report it in a dialog. The OK button returns to HomeDrawerActivity.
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
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.util.Locale
import unnamed.DialogHelper
import unnamed.ConfirmationAdapter
import unnamed.InternalConfirmationAdapter
import unnamed.QuickConfirmationAdapter
import unnamed.TransferViewModel
import unnamed.ViewIds
import unnamed.isEmptyText

class SummaryPurchaseActivity : BaseActivity() {
    /**
     * Set only when the intent carries the internal extras; reading it otherwise throws because it
     * is lateinit.
     */
    lateinit var fromAcc : Account
    var toAcc: ArrayList<Account>? = ArrayList()
    var amounts : ArrayList<String> = ArrayList()
    var date = ""
    var recurring=""
    var period=""
    var count=""
    var countEx=""
    var periodEx=""
    lateinit var fromAccEx : Account
    var toAccEx: ArrayList<Beneficiary>? = ArrayList()
    var amountsEx : ArrayList<String> = ArrayList()
    var dateEx = ""
    var recurringEx =""
    /**
     * Holds one result per transfer, in the same order as the amounts, and each setup method reads
     * entry i for amount i. Extras from more than one group are appended to this single list.
     */
    var serviceMessages: ArrayList<AccountX>  = ArrayList()
    lateinit var quickTemplate : TransTemplate
    /**
     * Holds "Internal", "External" or "Quick", or stays empty. It decides whether the
     * quick-transfer button is visible and which submit path the template dialog takes.
     */
    var source : String = ""
    lateinit var quickAdapter : QuickConfirmationAdapter

    /**
     * Holds the formatted total written by the internal or external setup.
     */
    var totalAmount :String = ""
    lateinit var summaryVM : TransferViewModel

    private fun submitExternalTransfers(description: String) {

        // Progress is shown once for the whole loop, and each callback below dismisses it, so it
        // closes on whichever result arrives first.
        showProgress()
        // Walks toAccEx and indexes amountsEx with the same i, so both lists must match in length
        // and order. Each curr and accNo must be non-null because of !!.
        for(i in 0 until toAccEx!!.size) {
            // Passes the literal "2" and the beneficiary's trusted flag, where the internal path
            // passes "1". Each call returns its own LiveData, which is observed separately.
            summaryVM.submitTrustedTransfer(periodEx, countEx, description,
                amountsEx[i], toAccEx!![i].curr!!, fromAccEx.accountNumber!!, toAccEx!![i].accNo!!,"2",toAccEx!![i].trusted)
                .observe(this, Observer {
                    Log.d("SummaryPurchaseActivity", it?.response.toString())
                    if (it!=null) {
                        // Error code 0 shows the success dialog. Code 16 only dismisses the
                        // progress with no dialog, and any other code shows the failure dialog.
                        if(it.response?.header?.result?.errorCode==0){
                            dismissProgress()
                            var desc = it.response!!.header.result.eDesc
                            val lang=Locale.getDefault()
                            if(lang.language=="ar"){
                                desc = it.response!!.header.result.aDesc
                            }

                            // The message is eDesc.isEmptyText(aDesc). A null result throws here
                            // because of !!, whereas the failure branch falls back to an empty
                            // string.
                            showConfirmDialog(
                                getString(R.string.success),
                                getString(R.string.close),
                                it.response!!.header.result.eDesc.isEmptyText(
                                    it.response!!.header.result.aDesc
                                )!!,
                            ) {}

                    }else if(it.response?.header?.result?.errorCode==16){
                            dismissProgress()
                    }
                        else{
                            dismissProgress()
                            showConfirmDialog(
                                getString(R.string.failed),
                                getString(R.string.close),
                                it.response!!.header.result.eDesc.isEmptyText(
                                    it.response!!.header.result.aDesc
                                ) ?: "",
                            ) {}
                        }
                }else{
                        // A null response only closes the progress and shows no message.
                        dismissProgress()


                    }
                })

        }


    }

    private fun submitInternalTransfers(description: String) {
        showProgress()
        // Follows the same parallel-list rule as the external loop: amounts[i] belongs to
        // toAcc[i].
        for(i in 0 until toAcc!!.size) {
            summaryVM.submitTransfer(period, count, description, amounts[i]
                , toAcc!![i].currencyCode!!, fromAcc.accountNumber!!, toAcc!![i].accountNumber!!,"1")
                .observe(this, Observer {
                    if (it!=null) {
                        if (it.response?.header?.result?.errorCode==0) {
                            dismissProgress()
                            // Uses aDesc when the device language is "ar" and eDesc otherwise; a
                            // French locale, for example, shows eDesc.
                            var msg = it.response!!.header.result.eDesc
                            val lang=Locale.getDefault()
                            if(lang.language=="ar"){
                                msg = it.response!!.header.result.aDesc
                            }


                            showConfirmDialog(
                                getString(R.string.success),
                                getString(R.string.close),
                                msg,
                            ) {}

                        }else if(it.response?.header?.result?.errorCode==16){
                            dismissProgress()
                        }
                        else{
                            dismissProgress()
                            showConfirmDialog(
                                getString(R.string.failed),
                                getString(R.string.close),
                                it.response!!.header.result.eDesc.isEmptyText(
                                    it.response!!.header.result.aDesc
                                ) ?: "",
                            ) {}
                        }
                    }else{
                        dismissProgress()
                    }
                })

        }

    }

    private fun readIntentExtras() {
        // Each of the three extra groups is checked on its own. If more than one is present, all
        // of them are read, source ends as the last group matched, and every setup fills the same
        // RecyclerView.
        if(intent.hasExtra("fromAcc")) {
            // Every !! in this group throws on a missing key, so the sender must supply all of
            // these keys together.
            fromAcc = intent.getParcelableExtra("fromAcc")!!
            toAcc = intent.getParcelableArrayListExtra("toAcc")
            amounts = intent.getStringArrayListExtra("amount")!!
            date = intent.getStringExtra("date")!!
            recurring = intent.getStringExtra("recurring")!!
            count = intent.getStringExtra("count")!!
            // The internal and external groups both read the same "Period" key.
            period = intent.getStringExtra("Period")!!
            serviceMessages.addAll(intent.getParcelableArrayListExtra("srvMsg")!!)
            source= "Internal"
            // Runs only after every field above is set, because the adapter and the total read
            // those fields.
            setupInternalSummary()
        }

        if(intent.hasExtra("fromAccEx")) {
            fromAccEx = intent.getParcelableExtra("fromAccEx")!!
            toAccEx = intent.getParcelableArrayListExtra("toAccEx")
            amountsEx = intent.getStringArrayListExtra("amountEx")!!
            dateEx = intent.getStringExtra("dateEx")!!
            recurringEx = intent.getStringExtra("recurringEx")!!
            countEx = intent.getStringExtra("countEx")!!
            periodEx = intent.getStringExtra("Period")!!
            serviceMessages.addAll(intent.getParcelableArrayListExtra("srvMsgEx")!!)
            source= "External"
            setupExternalSummary()

        }

        if(intent.hasExtra("toAccQuick")) {
            quickTemplate = intent.getParcelableExtra("toAccQuick")!!
            serviceMessages.addAll(intent.getParcelableArrayListExtra("srvMsgQuick")!!)
            source= "Quick"
            setupQuickSummary()
        }
    }


    private fun setupInternalSummary() {
        val rvConfirmation = findViewById<RecyclerView>(ViewIds.rv_confirmation)
        // fromAcc.currencyISOCode and toAcc must be non-null, and the adapter receives the literal
        // "summary".
        val adapter = InternalConfirmationAdapter(fromAcc, toAcc!!, amounts, fromAcc.currencyISOCode!!,date,recurring,serviceMessages,"summary")
        rvConfirmation.setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(ViewIds.rv_confirmation).adapter = adapter
        var sumOfAmounts = 0.0
        // amounts of transfers without a successful result are left out of the total
        for (i in  0 until amounts.size) {
            if(serviceMessages[i].result?.errorCode!=0){
                sumOfAmounts -= amounts[i].toDouble()
            }
            sumOfAmounts += amounts[i].toDouble()
        }
        // With grouping every 3 digits, 1234.5 formats as "1,234.50" under an English locale, and
        // 0 prints as "0.00". The separator follows the default locale.
        val decimalFormat = DecimalFormat("#0.00")
        decimalFormat.isGroupingUsed = true
        decimalFormat.groupingSize = 3
        val formattedValue: String = decimalFormat.format(sumOfAmounts)
        totalAmount = formattedValue
        findViewById<TextView>(ViewIds.tv_total_amount).text = totalAmount+ " "+ fromAcc.currencyISOCode

    }

    private fun setupQuickSummary() {

        // The quick adapter gets only the result list and the template, and no total is summed
        // here.
        quickAdapter = QuickConfirmationAdapter(serviceMessages,quickTemplate)
        val rvQuickConfirmation = findViewById<RecyclerView>(ViewIds.rv_confirmation)
        rvQuickConfirmation.setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(ViewIds.rv_confirmation).adapter = quickAdapter
        // Shows the template's amount followed directly by "SYP", with no space and no formatting.
        findViewById<TextView>(ViewIds.tv_total_amount).text = quickTemplate.amount.toString() + "SYP"

    }

    private fun setupExternalSummary() {
        val rvConfirmation = findViewById<RecyclerView>(ViewIds.rv_confirmation)
        val adapter = ConfirmationAdapter(fromAccEx, toAccEx!!, amountsEx, fromAccEx.currencyISOCode!!,dateEx,recurringEx,serviceMessages,"summary")
        rvConfirmation.setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(ViewIds.rv_confirmation).adapter = adapter
        var sumOfAmounts =0.0
        // amounts of transfers without a successful result are left out of the total
        for (i in  0 until amountsEx.size) {
            // Nets out failed entries the same way as the internal total: a failed amount is
            // subtracted and then re-added, so it contributes nothing.
            if(serviceMessages[i].result?.errorCode!=0){
                sumOfAmounts -=amountsEx[i].toDouble()
            }
            sumOfAmounts += amountsEx[i].toDouble()
        }

        val decimalFormat = DecimalFormat("#0.00")
        decimalFormat.isGroupingUsed = true
        decimalFormat.groupingSize = 3
        val formattedValue: String = decimalFormat.format(sumOfAmounts)
        totalAmount = formattedValue
        findViewById<TextView>(ViewIds.tv_total_amount).text = totalAmount+" "+ fromAccEx.currencyISOCode

    }


     /**
      * Builds the template-name popup against the given activity. The from argument picks the
      * submit path, and any value other than "Internal" goes to the external one.
      */
     fun showTemplateNameDialog(activity: Activity,from:String) {
        val alertDialog = AlertDialog.Builder(this).create()
        val layoutInflater = activity.layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.popup_message_subscribed, null)

            val templateName = dialogView.findViewById<View>(R.id.templete_name) as EditText
            val cancelButton = dialogView.findViewById<View>(R.id.cancel_button) as Button
            val verifyButton = dialogView.findViewById<View>(R.id.verify_button) as Button


        alertDialog.setView(dialogView)

        // Cancel only dismisses the popup and sends nothing.
        cancelButton.setOnClickListener(
            DismissDialogClickListener(
            alertDialog
        ))
        verifyButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The safe call makes length null when text is null, so the null check after ||
                // covers that case. An empty name shows an error and keeps the popup open.
                if (templateName.text?.length==0 ||templateName.text ==null) {
                    (DialogHelper.create(activity)).showErrorDialog(activity.getString(R.string.please_enter_the_template_name))
                }
                else {

                    // The typed name becomes the description argument of every transfer request.
                    if(from=="Internal"){
                        submitInternalTransfers(templateName.text.toString())

                    }else{
                        submitExternalTransfers(templateName.text.toString())
                    }
                    // The popup closes as soon as the requests are started, not after their
                    // results arrive.
                    alertDialog.dismiss()
                }

            }
        })

        alertDialog.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before readIntentExtras, because the setup methods look up its
        // views.
        setContentView(R.layout.activity_summary_purchase)
        App.getInstance().setActivity(this)
        summaryVM = ViewModelProviders.of(this)[TransferViewModel::class.java]
        setTitleActivity(false, 0, getString(R.string.summary))
        readIntentExtras()
        // Only internal and external summaries can be saved as a template. INVISIBLE hides the
        // button but keeps its space in the layout.
        if(source=="Internal" || source=="External"){
            findViewById<Button>(ViewIds.btn_quick_transfer).visibility = View.VISIBLE
        }else{
            findViewById<Button>(ViewIds.btn_quick_transfer).visibility = View.INVISIBLE
        }
        applyThemeBackground(findViewById<LinearLayout>(ViewIds.ssll),findViewById<View>(ViewIds.divider))

        findViewById<Button>(ViewIds.btn_quick_transfer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Rechecks source, so a click does nothing for quick or empty summaries.
                if(source=="Internal" || source=="External"){
                    showTemplateNameDialog(this@SummaryPurchaseActivity,if(source=="Internal")"Internal" else "External")
                }

             }
        })

        findViewById<Button>(ViewIds.ok_summary_transfer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens HomeDrawerActivity and finishes this activity, removing it from the back
                // stack.
                val intent = Intent(this@SummaryPurchaseActivity, HomeDrawerActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }
}

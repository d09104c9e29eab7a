/*
 * Shows a stop-cheque screen with an account carousel, a page-count spinner and a date field that
 * opens a date picker. onViewCreated sets up the carousel and spinner, then seeds year, month and
 * day from calendar and displays them as month-day-year. The picker opens at those stored values,
 * and onDateSet writes the picked date back into the same text field. The stop button goes through
 * onClick, which shows a dialog with fixed texts.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProviders
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.transform.Pivot
import kotlinx.android.synthetic.main.stop_cheque.*
import unnamed.AccountAdapter
import unnamed.AccountInfoViewModel
import unnamed.ChequeBookRequestVM
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance

class StopChequeRequest : BaseFragment(), DatePickerDialog.OnDateSetListener,
    View.OnClickListener {
    /**
     * Only btn_stop_cheque is handled; the dialog's close action does nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_stop_cheque -> {
                showOkCancelDialog(
                    "Success!!",
                    "close",
                    "Your Card Has been stopped Successfully"
                ) {

                }
            }
        }
    }

    private lateinit var accountsAdapter: AccountAdapter
    private lateinit var pageNumbers: ArrayList<String>

    var selectedPages: String? = null

    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    /**
     * Captured when the fragment is constructed, so the initial date shown is the date of
     * construction, not of view creation.
     */
    internal val calendar = getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCardsRecycler()
        setupExtras()
        setupPageSpinner()
        btn_stop_cheque.setOnClickListener(this)
        year = calendar.get(YEAR)
        month = calendar.get(MONTH)
        day = calendar.get(DAY_OF_MONTH)
        // Calendar months are zero-based, hence the +1. Example: MONTH 2 with day 5 displays as
        // "3-5-" followed by the year.
        stopDate.text = "${month + 1}-$day-$year"

        stopDate.setOnClickListener {
            showDatePickerDialog()
        }
    }

    private fun showDatePickerDialog() {
        // DatePickerDialog takes a zero-based month, so the stored month is passed without the +1.
        DatePickerDialog(context!!, this, year, month, day).show()
    }

    private fun setupExtras() {
    }

    private fun setupCardsRecycler() {
        accountsAdapter = AccountAdapter()
        // Accounts scroll horizontally, unlike the vertical card list in the ATM screen, and use
        // the same 90%-to-100% scaling.
        recycler.setOrientation(DSVOrientation.HORIZONTAL)

        recycler.adapter = accountsAdapter

        recycler.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )
    }

    fun setupPageSpinner() {
        NumberOfPageSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes pageNumbers directly, so its order must match the
                    // spinner's entries.
                    selectedPages = pageNumbers[position]
                }

            }

    }


    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The picker reports a zero-based month, so +1 keeps the same month-day-year format as the
        // initial text.
        stopDate.text = "${month + 1}-$dayOfMonth-$year"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Obtains fragment-scoped view models, creating them on the first request.
        ViewModelProviders.of(this).get(AccountInfoViewModel::class.java)
        ViewModelProviders.of(this).get(ChequeBookRequestVM::class.java)

        return inflater.inflate(
            R.layout.stop_cheque,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}

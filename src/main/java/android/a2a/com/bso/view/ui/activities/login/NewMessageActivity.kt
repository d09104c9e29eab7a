/*
 * Lets the user compose a new message or a reply and send it through NewMsgVM. Categories and
 * branches arrive from the view model's observable and fill the spinners. Subcategories come from
 * a string resource. The spinner listeners record the chosen positions and switch which fields are
 * visible. On send, buildSubject joins the visible selections into one slash-separated subject. A
 * reply launched with the "reply" extra hides the category picker and prefills the subject and
 * description.
 */
package android.a2a.com.bso.view.ui.activities.login

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Inbox
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import kotlinx.android.synthetic.main.activity_new_message.*

import unnamed.BilingualText
import unnamed.DialogHelper
import unnamed.NewMsgVM
import unnamed.ViewIds
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

class NewMessageActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any observer or click can use it.
     */
    private lateinit var newMsgVM: NewMsgVM
    /**
     * Filled only when the categories observer gets non-null data, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var categories: ArrayList<String>
    /**
     * Must be assigned before observeCategories runs, because its callback builds an adapter from
     * this array; onCreate keeps that order.
     */
    private lateinit var subcategories: Array<String>
    private lateinit var branches: ArrayList<String>
    /**
     * Positions start at 0, so buildSubject uses the first entry of each list until a listener
     * reports another selection.
     */
    private var categoryPos = 0
    private var subcategoryPos = 0
    private var branchPos = 0
    private var composedSubject = ""

    private fun observeCategories() {
        showProgress()
        // A null emission only dismisses the progress indicator, leaving the spinners empty and
        // the lateinit lists unassigned.
        newMsgVM.getCategories().observe(this, Observer { s ->
            if (s == null) {
                dismissProgress()
            } else {
                dismissProgress()
                // Fresh lists on each emission, so a repeated emission replaces the old entries
                // instead of appending duplicates.
                categories = ArrayList()
                branches = ArrayList()
                for (h in s.categories) {
                    categories.add(BilingualText.format(h.nameAr, h.nameEn))
                }
                for (u in s.branches) {
                    branches.add(BilingualText.format(u.nameAr, u.nameEn))
                }
                // Creating adapter for spinner
                val dataAdapter =
                    ArrayAdapter(this, R.layout.spinner_item, R.id.spinner_item, categories)
                val dataAdapterBranches =
                    ArrayAdapter(this, R.layout.spinner_item, R.id.spinner_item, branches)
                val dataAdapterSubCategories =
                    ArrayAdapter(this, R.layout.spinner_item, R.id.spinner_item, subcategories)
                // Drop down layout style
                dataAdapter.setDropDownViewResource(R.layout.spinner_item1)
                dataAdapterBranches.setDropDownViewResource(R.layout.spinner_item1)
                dataAdapterSubCategories.setDropDownViewResource(R.layout.spinner_item1)
                // attaching data adapter to spinner
                val spinner =
                    this.findViewById<View>(ViewIds.sp_category) as Spinner
                spinner.adapter = dataAdapter
                val branchSpinner =
                    this.findViewById<View>(ViewIds.sp_branches) as Spinner
                branchSpinner.adapter = dataAdapterBranches
                val subCatSpinner =
                    this.findViewById<View>(ViewIds.sp_sub_category) as Spinner
                subCatSpinner.adapter = dataAdapterSubCategories
            }
        })
    }

    /**
     * Picks the first matching visibility pattern, so the order of the checks matters. For
     * example, "Suggestion" hides the subcategory spinner and shows et_subject, giving "<typed
     * text>/Suggestion". "Complaint" with subcategory index 1 and branches hidden gives
     * "Complaint/<sub_cat[1]>".
     */
    private fun buildSubject() {
        // The most specific visible combination wins
        if (sp_category.visibility == View.VISIBLE && sp_sub_category.visibility == View.VISIBLE && sp_branches.visibility == View.VISIBLE) {
            composedSubject =
                categories.get(categoryPos) + "/" + subcategories.get(subcategoryPos) + "/" + branches.get(
                    branchPos
                )
        } else if (sp_category.visibility == View.VISIBLE && sp_sub_category.visibility == View.VISIBLE && et_subject.visibility == View.VISIBLE) {
            composedSubject =
                et_subject.text.toString() + "/" + categories.get(categoryPos) + "/" + subcategories.get(
                    subcategoryPos
                )
        } else if (sp_category.visibility == View.VISIBLE && sp_sub_category.visibility == View.VISIBLE) {
            composedSubject =
                categories.get(categoryPos) + "/" + subcategories.get(subcategoryPos)
        } else if (sp_category.visibility == View.VISIBLE && et_subject.visibility == View.VISIBLE) {
            composedSubject = et_subject.text.toString() + "/" + categories.get(categoryPos)
        } else if (intent.hasExtra("reply")) {
            composedSubject = et_subject.text.toString()
        } else {
            // Fallback when only the category spinner is visible.
            composedSubject = categories.get(categoryPos)
        }
    }

    /**
     * The listeners are attached before the observer delivers data, so they only fire once
     * adapters exist.
     */
    private fun setupSpinnerListeners() {
        val branchSpinner = this.findViewById<View>(ViewIds.sp_branches) as Spinner
        branchSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Only records the index; visibility of the branch row is driven by the
                // subcategory listener.
                branchPos = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        val subCatSpinner = this.findViewById<View>(ViewIds.sp_sub_category) as Spinner
        subCatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                subcategoryPos = position

                // Compared against the raw resource string, since subcategories are not passed
                // through BilingualText.
                if (subcategories[position] == "Branch Employee") {
                    // Showing the branch spinner here is what lets buildSubject take its
                    // three-part category/subcategory/branch form.
                    sp_branches.visibility = View.VISIBLE
                    tv_branches.visibility = View.VISIBLE
                } else {
                    sp_branches.visibility = View.GONE
                    tv_branches.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        val categorySpinner =
            this.findViewById<View>(ViewIds.sp_category) as Spinner
        categorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Stored before the visibility checks so buildSubject sees the same index the
                // checks used.
                categoryPos = position
                // These compare against the entries produced by BilingualText.format, so a
                // category whose displayed text differs from these literals changes no visibility.
                if (categories.get(position) == "Suggestion") {
                    sp_sub_category.visibility = View.GONE
                    tv_sub_category.visibility = View.GONE
                    sp_branches.visibility = View.GONE
                    tv_branches.visibility = View.GONE
                    et_subject.visibility = View.VISIBLE
                    tv_subject.visibility = View.VISIBLE
                }
                if (categories.get(position) == "Complaint") {
                    sp_sub_category.visibility = View.VISIBLE
                    tv_sub_category.visibility = View.VISIBLE
                    sp_branches.visibility = View.GONE
                    sp_branches.visibility = View.GONE
                    et_subject.visibility = View.GONE
                    tv_subject.visibility = View.GONE
                }
                if (categories.get(position) == "FeedBack") {
                    sp_sub_category.visibility = View.VISIBLE
                    tv_sub_category.visibility = View.VISIBLE
                    sp_branches.visibility = View.GONE
                    tv_branches.visibility = View.GONE
                    et_subject.visibility = View.GONE
                    tv_subject.visibility = View.GONE
                }

                if (categories.get(position) == "Complaint") {
                    sp_sub_category.visibility = View.VISIBLE
                    tv_sub_category.visibility = View.VISIBLE
                    sp_branches.visibility = View.GONE
                    tv_branches.visibility = View.GONE
                    et_subject.visibility = View.GONE
                    tv_subject.visibility = View.GONE
                }
                // Same layout as "Suggestion": a free-text subject with no subcategory or branch.
                if (categories.get(position) == "Need Help") {
                    sp_sub_category.visibility = View.GONE
                    tv_sub_category.visibility = View.GONE
                    sp_branches.visibility = View.GONE
                    tv_branches.visibility = View.GONE
                    et_subject.visibility = View.VISIBLE
                    tv_subject.visibility = View.VISIBLE
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Builds the subject first so it reflects the current selections and visibilities at the
     * moment of sending.
     */
    private fun sendMessage() {
        buildSubject()
        Log.d("send_subject", composedSubject)
        // An empty description shows an error dialog and sends nothing; the subject is not
        // checked.
        if (et_description.text.length > 0) {
            showProgress()
            newMsgVM.sendMessage(composedSubject, et_description.text.toString())
                .observe(this, Observer { s ->
                    if (s == null) {
                        dismissProgress()
                    } else {
                        dismissProgress()
                        // Shows the server's result description in both languages; `!!` throws if
                        // the response body is missing.
                        showConfirmDialog(
                            getString(R.string.success),
                            getString(R.string.close),
                            BilingualText.format(
                                s.response!!.header.result.aDesc,
                                s.response!!.header.result.eDesc
                            )
                        ) {
                            // Closes the screen only after the user dismisses the success dialog.
                            finish()
                        }
                    }
                })
        } else DialogHelper.create(this).showErrorDialog(
            getString(R.string.please_fill_msg_body)
        )
    }

    override fun onClick(v: View?) {
        // `!!` throws if the click arrives with no view; ids other than the two handled are
        // ignored.
        when (v!!.id) {
            R.id.tv_send_message -> sendMessage()
            R.id.iv_close_message -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_message)
        // Registers this activity with the app-wide helper before any dialogs or progress are
        // shown.
        App.getInstance().setActivity(this)
        // Scoped to this activity, so the same NewMsgVM instance is kept across configuration
        // changes.
        newMsgVM = ViewModelProviders.of(this).get(NewMsgVM::class.java)
        // Reply mode hides the category row, which makes buildSubject return the prefilled,
        // editable subject.
        if (intent.hasExtra("reply")) {
            tv_title_activity.text = getString(R.string.reply)
            val inbox = intent.getParcelableExtra("reply") as Inbox
            sp_category.visibility = View.GONE
            tv_category.visibility = View.GONE
            tv_subject.visibility = View.VISIBLE
            et_subject.visibility = View.VISIBLE
            et_subject.setText(inbox.subject)
            // Appends the quoted original text to the existing description label rather than to
            // the editable body.
            tv_description.append(
                "\n"
                        + inbox.text
            )
        }
        // Set before observeCategories so its adapter can be built from this array.
        subcategories = resources.getStringArray(R.array.sub_cat)
        observeCategories()
        setupSpinnerListeners()
        hideKeyboard(pnewmsg)
        tv_send_message.setOnClickListener(this)
        iv_close_message.setOnClickListener(this)
        applyThemeBackground(pnewmsg, tv_services)
    }
}

/*
 * Runs the add-beneficiary or edit-beneficiary screen, choosing the mode from the "type" string
 * extra. onCreate binds the view model and reads the intent, which in edit mode prefills the
 * fields and locks some of them. It then wires three text watchers and the trust checkbox. Each of
 * these reapplies one rule to the request button, choosing blue active styling or gray inactive
 * styling. Pressing the button sends the form to the add or edit call for the current mode, shows
 * progress while the view model's LiveData is pending, and closes from a result dialog. trustFlag
 * is the state shared by the checkbox, the edit prefill and both submissions.
 */
package android.a2a.com.bso.view.ui.activities.login

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Beneficiary
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kotlinx.android.synthetic.main.activity_add_beneficiaries.*
import unnamed.AddBeneficiariesVM
import androidx.lifecycle.Observer
import unnamed.BilingualText
import androidx.lifecycle.ViewModelProviders

class AddBeneficiariesActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Obtained in onCreate before any listener is attached, so both submit methods can rely on it
     * being initialized.
     */
    private lateinit var addBeneficiariesVM: AddBeneficiariesVM
    /**
     * Holds 1 while the trust checkbox is checked and 0 otherwise. It starts at 0 and is set to 1
     * during edit prefill for a trusted beneficiary, then sent with either request.
     */
    var trustFlag = 0
    /**
     * Set in loadIntentData. A missing extra becomes an empty string, which matches neither "add"
     * nor "edit", so pressing the button does nothing.
     */
    private lateinit var type: String
    /**
     * Initialized only in edit mode, and submitEditBeneficiary reads its id, so the edit path must
     * never run unless type is "edit".
     */
    private lateinit var beneficiary: Beneficiary

    /**
     * Sends the current text of the three fields plus trustFlag. The reply is handled by an
     * observer tied to this activity's lifecycle, and each button press registers a new observer.
     */
    private fun submitAddBeneficiary() {
        showProgress()
        val name = textInputLayout_beneficiaries_name.editText!!.text.toString()
        val nickname = textInputLayout_beneficiaries__nick_name.editText!!.text.toString()
        val acct = textInputLayout_beneficiaries__acc_num.editText!!.text.toString()
        addBeneficiariesVM.addBeneficiary(name, nickname, acct, trustFlag).observe(this, Observer {
            // A null emission only hides the progress indicator and leaves the screen open.
            if (it == null) {
                dismissProgress()
                return@Observer
            }
            // Error code 0 counts as success. The dialog text comes from BilingualText.format over
            // aDesc and eDesc, and closing the dialog finishes the activity.
            if (it.response!!.header.result.errorCode == 0 ) {
                dismissProgress()
                showConfirmDialog(getString(R.string.success), getString(R.string.close),
                    BilingualText.format(it.response!!.header.result.aDesc, it.response!!.header.result.eDesc)){
                    val intent = Intent(this,
                        HomeDrawerActivity::class.java) .putExtra("bene",1)
                    finish()
                } } else if(it.response!!.header.result.errorCode == 16){
                dismissProgress()
            } else {
                // Any other code shows the failure dialog with the server's description, and
                // closing it also finishes the activity.
                dismissProgress()
                showConfirmDialog(getString(R.string.failed), getString(R.string.close),
                    BilingualText.format(it.response!!.header.result.aDesc, it.response!!.header.result.eDesc)){
                    val intent = Intent(this,
                        HomeDrawerActivity::class.java).putExtra("bene",1)
                    finish()
                }
            }
        })

    }

    /**
     * Same flow as the add path, but it passes beneficiary.id and reads the reply through safe
     * calls. A missing response, header or result therefore falls through to the null-result
     * branch instead of the failure dialog.
     */
    private fun submitEditBeneficiary() {
        showProgress()
        val name = textInputLayout_beneficiaries_name.editText!!.text.toString()
        val nickname = textInputLayout_beneficiaries__nick_name.editText!!.text.toString()
        val acct = textInputLayout_beneficiaries__acc_num.editText!!.text.toString()
        val status = trustFlag
        addBeneficiariesVM.editBeneficiary(name, nickname, acct, status, beneficiary.id).observe(this, Observer {
            if (it == null) {
                dismissProgress()
                return@Observer
            }
            // If any link in the chain is null, the comparison is null == 0, which is false, so
            // evaluation moves on to the later branches.
            if (it.response?.header?.result?.errorCode == 0) {
                dismissProgress()
                showConfirmDialog(getString(R.string.success), getString(R.string.close),
                    BilingualText.format(it!!.response!!.header.result.aDesc, it!!.response!!.header.result.eDesc)){
                    finish()
                }
            } else if(it.response?.header?.result?.errorCode == 16){
                dismissProgress()
            } else if (it.response?.header?.result == null) {
                dismissProgress()
            } else {
                dismissProgress()
                showConfirmDialog(getString(R.string.failed), getString(R.string.close),
                    BilingualText.format(it!!.response!!.header.result.aDesc, it!!.response!!.header.result.eDesc)){
                    finish()
                }
            }
        })
    }

    /**
     * Dispatches on the mode read from the intent. Any other value, including the empty default,
     * is ignored.
     */
    private fun submitByType(){
        when(type){
            "add" ->{
                submitAddBeneficiary()
            }
            "edit" ->{
                submitEditBeneficiary()
            }
        }
    }

    /**
     * All three watchers apply the same rule: account number exactly 16 characters, and name and
     * nickname at least two characters each. Each watcher takes its own new text from p0 and reads
     * the other two fields directly. Example: name "Al" (2), nickname "Bo" (2) and a 16-digit
     * account give blue styling; a 15-digit account gives gray.
     */
    private fun addTextWatchers() {
        textInputLayout_beneficiaries_name.editText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // p0.length >= 2 is the same bound as the > 1 checks used on the other two fields.
                if (p0!!.length >= 2 && textInputLayout_beneficiaries__acc_num.editText!!.text.length == 16
                    && textInputLayout_beneficiaries__nick_name.editText!!.text.length > 1){
                    BilingualText.styleButton(
                        btn_request,
                        this@AddBeneficiariesActivity,
                        true,
                        R.drawable.shape_button_rounded_blue,
                        R.color.bso_white
                    )
                    applyThemeButton(btn_request)
                }else{
                    BilingualText.styleButton(
                        btn_request,
                        this@AddBeneficiariesActivity,
                        false,
                        R.drawable.shape_button_rounded_gray,
                        R.color.inactive_gray
                    )
                }
            }
        })
        textInputLayout_beneficiaries__nick_name.editText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0!!.length >= 2&& textInputLayout_beneficiaries__acc_num.editText!!.text.length == 16
                    && textInputLayout_beneficiaries_name.editText!!.text.length > 1){
                    BilingualText.styleButton(
                        btn_request,
                        this@AddBeneficiariesActivity,
                        true,
                        R.drawable.shape_button_rounded_blue,
                        R.color.bso_white
                    )
                    applyThemeButton(btn_request)
                }else{
                    BilingualText.styleButton(
                        btn_request,
                        this@AddBeneficiariesActivity,
                        false,
                        R.drawable.shape_button_rounded_gray,
                        R.color.inactive_gray
                    )
                }
            }
        })
        textInputLayout_beneficiaries__acc_num.editText!!.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Uses a safe call, so a null p0 compares as null == 16, which is false, and the
                // button falls back to gray styling.
                if (p0?.length == 16 && textInputLayout_beneficiaries__nick_name.editText!!.text.length > 1
                 && textInputLayout_beneficiaries_name.editText!!.text.length > 1){
                    BilingualText.styleButton(
                        btn_request,
                        this@AddBeneficiariesActivity,
                        true,
                        R.drawable.shape_button_rounded_blue,
                        R.color.bso_white
                    )
                    applyThemeButton(btn_request)
                }else{
                    BilingualText.styleButton(
                        btn_request,
                        this@AddBeneficiariesActivity,
                        false,
                        R.drawable.shape_button_rounded_gray,
                        R.color.inactive_gray
                    )
                }
            }
        })
    }

    /**
     * Called before the watchers and the checkbox listener are attached. The setText and isChecked
     * calls here therefore trigger no restyling, which is why trustFlag is set directly.
     */
    private fun loadIntentData(){
        type = intent.getStringExtra("type") ?: ""
        when(type){
            "add" ->{
                setTitleActivity(false, 0, getString(R.string.add_benef))
                btn_request.text = resources.getString(R.string.request)
            }
            "edit" ->{
                // Edit mode expects a Beneficiary parcelable under "editBene", because the cast
                // fails if the extra is absent.
                beneficiary = intent.getParcelableExtra("editBene") as Beneficiary
                btn_request.text = resources.getString(R.string.submit)
                setTitleActivity(false, 0, getString(R.string.edit_benef))
                if (beneficiary.trusted){
                    cv_trust_beneficiaries.isChecked = true
                    trustFlag = 1
                }else{
                    cv_trust_beneficiaries.isChecked = false
                }
                // The fields are mapped as accNo to account number, aDesc to nickname and eDesc to
                // name. Name and account are then disabled, leaving only the nickname and trust
                // choice editable.
                textInputLayout_beneficiaries__acc_num.editText!!.setText(beneficiary.accNo)
                textInputLayout_beneficiaries__nick_name.editText!!.setText(beneficiary.aDesc)
                textInputLayout_beneficiaries_name.editText!!.setText(beneficiary.eDesc)
                textInputLayout_beneficiaries_name.editText!!.isEnabled = false
                textInputLayout_beneficiaries__acc_num.editText!!.isEnabled = false
            }
        }
    }

    /**
     * Toggling the checkbox updates trustFlag and re-evaluates the same 16/2/2 length rule, so the
     * button styling stays consistent with the fields.
     */
    private fun setupTrustCheckbox(){
        cv_trust_beneficiaries.setOnCheckedChangeListener { _, isChecked ->
            trustFlag = if (isChecked){
                1
            }else{
                0
            }
            if (textInputLayout_beneficiaries__acc_num.editText!!.text.length == 16
                && textInputLayout_beneficiaries_name.editText!!.text.length > 1
                && textInputLayout_beneficiaries__nick_name.editText!!.text.length > 1){
                BilingualText.styleButton(
                    btn_request,
                    this@AddBeneficiariesActivity,
                    true,
                    R.drawable.shape_button_rounded_blue,
                    R.color.bso_white
                )
                applyThemeButton(btn_request)
            }else{
                BilingualText.styleButton(
                    btn_request,
                    this@AddBeneficiariesActivity,
                    false,
                    R.drawable.shape_button_rounded_gray,
                    R.color.inactive_gray
                )
            }
        }
    }


    /**
     * Only btn_request is handled; clicks from any other view with this listener are ignored.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btn_request ->
                submitByType()
        }
    }

    /**
     * Order matters here. The layout must be set before any synthetic view is touched, and the
     * view model must exist before a submit can happen. Prefill runs before the listeners are
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_beneficiaries)
        // Passes this activity to the App singleton's setActivity.
        App.getInstance().setActivity(this)
        addBeneficiariesVM = ViewModelProviders.of(this).get(AddBeneficiariesVM::class.java)
        applyThemeBackground(paddbene, divider)
        loadIntentData()
        addTextWatchers()
        btn_request.setOnClickListener(this)
        setupTrustCheckbox()
        hideKeyboard(paddbene)
        // Focus changes on b_account_number drive the hint swap in onFocusChange.
        b_account_number.onFocusChangeListener = this
    }

    /**
     * p1 is true while the view has focus. In that state the account layout shows the
     * beneficiaries_account_number_h hint, and otherwise the beneficiaries_account_number hint.
     */
    override fun onFocusChange(view: View?, p1: Boolean) {
        textInputLayout_beneficiaries__acc_num.hint = if (p1){
            resources.getText(R.string.beneficiaries_account_number_h)
        }else{
            resources.getText(R.string.beneficiaries_account_number)
        }
    }
}

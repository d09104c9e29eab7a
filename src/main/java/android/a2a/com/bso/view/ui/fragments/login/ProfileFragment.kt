/*
 * Shows the signed-in customer's profile read-only, lets the user unlock a few fields, and sends
 * the edited profile back. onCreateView obtains the ProfileVM. onViewCreated observes
 * fetchProfile, fills the fields, then loads the occupation and marital-status look-ups into
 * locked spinners. The spinner listeners record the chosen display text, and the shared codes map
 * turns that text back into a code at submit time; the car-ownership radio group writes straight
 * into cust. The edit button enables fields and reveals the request button; the request button
 * validates the email, copies the fields into cust, observes submitProfile and ends in a success
 * or failure dialog that removes the fragment.
 */
package android.a2a.com.bso.view.ui.fragments.login

import android.a2a.com.bso.R
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.floatingactionbutton.FloatingActionButton

import unnamed.BilingualText
import unnamed.DialogHelper
import unnamed.ProfileResponse
import unnamed.ProfileVM

class ProfileFragment : BaseFragment(), View.OnClickListener {
    /**
     * Label of the occupation the spinner last reported; while it is empty, submitting keeps the
     * profile's existing occupation code.
     */
    var selectedOccupation = ""
    var selectedMaritalStatus = ""
    /**
     * Occupation code from the loaded profile, compared against each look-up entry's code to
     * choose the preselected item.
     */
    var occupationCode = ""
    /** The look-ups' codes by the text the spinners show: the profile holds codes. */
    private val codes = HashMap<String, String>()




    /**
     * Set only when fetchProfile delivers a non-null result, which is why the radio listener and
     * onClick check isInitialized first. Edits are written into this object, and this same object
     * is passed to submitProfile.
     */
    lateinit var cust: ProfileResponse
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var profileVM: ProfileVM
    /**
     * Built only when some look-up code matches the profile's occupation; its order equals the
     * adapter's, so the spinner listener can index it by position.
     */
    lateinit var occupation: ArrayList<String>
    /**
     * Same rule as occupation, for marital statuses: built only on a code match and indexed by
     * spinner position.
     */
    lateinit var martialStatus: ArrayList<String>
    /**
     * The request button stays hidden until the edit button is pressed, and the spinner listeners
     * are attached before any adapter is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btn_request_profile).visibility = View.GONE
        setupSpinnerListeners()

        context?.let { applyThemeButton(requireView().findViewById<Button>(R.id.btn_request_profile), it) }
        showProgress()
        // A null profile only dismisses the progress, so the fields stay empty and cust stays
        // uninitialized.
        profileVM.fetchProfile().observe(this, androidx.lifecycle.Observer {
            it ?: run {
                dismissProgress()
                return@Observer
            }
            dismissProgress()
            cust = it
            view.findViewById<EditText>(R.id.et_email).setText(cust.custProfile.eMail)
            view.findViewById<EditText>(R.id.et_id).setText(cust.custProfile.nationalityID)
            view.findViewById<EditText>(R.id.et_ar_name).setText(cust.custProfile.aName)
            view.findViewById<EditText>(R.id.et_en_name).setText(cust.custProfile.eName)
            view.findViewById<EditText>(R.id.et_iv_branch).setText(cust.custProfile.branch)
            view.findViewById<EditText>(R.id.et_phone).setText(cust.custProfile.mobileNumber)
            // Every BilingualText.format call in this file passes the Arabic text first and the
            // English second, so address2 takes the Arabic slot here.
            view.findViewById<EditText>(R.id.et_post_box).setText(
                BilingualText.format(
                    cust.custProfile.address2,
                    cust.custProfile.address1
                )
            )
            view.findViewById<TextView>(R.id.tv_nationality).setText(
                BilingualText.format(
                    cust.custProfile.aNationality,
                    cust.custProfile.eNationality
                )
            )
            view.findViewById<EditText>(R.id.et_nationality).setText(
                BilingualText.format(
                    cust.custProfile.aNationality,
                    cust.custProfile.eNationality
                )
            )
            view.findViewById<EditText>(R.id.et_child).setText(cust.custProfile.childNo)
            // dateOnly turns the stored birth date into the text shown in the field.
            view.findViewById<EditText>(R.id.et_dob)
                .setText(profileVM.dateOnly(cust.custProfile.birthDate))

            // Stored before the look-ups load, because their callback compares entry codes against
            // it.
            occupationCode = cust.custProfile.occupation
            profileVM.fetchOccupations().observe(this, androidx.lifecycle.Observer {
                // Maps every entry's label to its code so the submit step can reverse the spinner
                // text; two entries with the same label overwrite each other and the last code
                // wins.
                it.occupations?.forEach { o -> codes[BilingualText.format(o.arName, o.enName)] = o.code }


                // The adapter is built only inside the match branch: if no entry's code equals the
                // profile's occupation, the spinner gets no adapter. Example: codes A, B, C with
                // profile code B give a three-label list with index 1 selected.
                it.occupations?.forEachIndexed { i, t ->
                    if (occupationCode == t.code) {
                        occupation = ArrayList()
                        for (t in it.occupations) {
                            occupation.add(BilingualText.format(t.arName, t.enName))
                        }

                        // Throws if the fragment is no longer attached to a context when the
                        // look-up arrives.
                        val occupationSA = ArrayAdapter(
                            context ?: throw NullPointerException(),
                            R.layout.spinner_item, R.id.spinner_item, occupation
                        )

                        occupationSA.setDropDownViewResource(R.layout.spinner_item1)
                        requireView().findViewById<Spinner>(R.id.et_occupation).adapter =
                            occupationSA
                        // getPosition searches by label, so with duplicate labels the first
                        // occurrence is selected.
                        val a =
                            occupationSA.getPosition(BilingualText.format(t.arName, t.enName))
                        requireView().findViewById<Spinner>(R.id.et_occupation).setSelection(a)
                        // Locked until the edit button re-enables it in onClick.
                        requireView().findViewById<Spinner>(R.id.et_occupation).isEnabled = false
                        requireView().findViewById<Spinner>(R.id.et_occupation).isClickable =
                            false

                    }

                }
            })
            // The profile's marital status code, compared with each entry's statusCode below.
            val s = cust.custProfile.maritalStatus


            // Here a null look-up result shows a generic error dialog instead of filling the
            // spinner.
            profileVM.fetchMaritalStatuses().observe(this, androidx.lifecycle.Observer {
                if (it != null) {
                    it.maritalStatuses?.forEach { m -> codes[BilingualText.format(m.arName, m.enName)] = m.statusCode }


                    it.maritalStatuses?.forEachIndexed { i, t ->
                        if (s == t.statusCode) {
                            // Rebuilt from the full list on each matching entry, so the spinner
                            // always lists every status, not only the matched one.
                            martialStatus = ArrayList()
                            for (t in it.maritalStatuses) {
                                martialStatus.add(BilingualText.format(t.arName, t.enName))
                            }

                            val maritalSA = ArrayAdapter(
                                context ?: throw NullPointerException(),
                                R.layout.spinner_item, R.id.spinner_item, martialStatus
                            )

                            maritalSA.setDropDownViewResource(R.layout.spinner_item1)
                            requireView().findViewById<Spinner>(R.id.et_material_status).adapter =
                                maritalSA
                            val a = maritalSA.getPosition(BilingualText.format(t.arName, t.enName))
                            requireView().findViewById<Spinner>(R.id.et_material_status)
                                .setSelection(a)
                            requireView().findViewById<Spinner>(R.id.et_material_status).isEnabled =
                                false
                            requireView().findViewById<Spinner>(R.id.et_material_status).isClickable =
                                false


                        }
                    }
                } else {
                    // The dialog is built on AppController's current activity; if that activity is
                    // null, the getString chain throws NullPointerException.
                    DialogHelper.create(AppController.getInstance().currentActivity)
                        .showErrorDialog(
                            AppController.getInstance().currentActivity?.getString(
                                R.string.something_went_wrong
                            ) ?: throw NullPointerException()
                        )
                }

            })
            // A true isGender shows the male label, anything else the female label.
            if (cust.custProfile.isGender)
                requireView().findViewById<EditText>(R.id.et_gender).setText(
                    getString(R.string.male)
                )
            else requireView().findViewById<EditText>(R.id.et_gender).setText(
                getString(R.string.female)
            )
            // Exactly one of the two radio buttons is checked to mirror the stored car-ownership
            // flag.
            if (cust.custProfile.isCarOwnerShip)
                requireView().findViewById<RadioButton>(R.id.radio_yes2).isChecked = true
            else requireView().findViewById<RadioButton>(R.id.radio_no2).isChecked = true


        })


        // Writes car ownership into cust on every change, not only at submit; changes before the
        // profile loads are ignored.
        requireView().findViewById<RadioGroup>(R.id.number_radio2)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    if (::cust.isInitialized) cust.custProfile.isCarOwnerShip = checkedId == R.id.radio_yes2
                }
            })

        // Both clicks are routed to onClick, which dispatches on the view id.
        requireView().findViewById<FloatingActionButton>(R.id.fab_edit).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_request_profile).setOnClickListener(this)

    }

    /**
     * Stores only the display label of the chosen item; the code lookup happens when the request
     * is submitted.
     */
    fun setupSpinnerListeners() {
        requireView().findViewById<Spinner>(R.id.et_occupation).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes the same list handed to the adapter, so the stored
                    // label is the one on screen.
                    selectedOccupation =
                        occupation[position]
                }
            }
        requireView().findViewById<Spinner>(R.id.et_material_status).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Indexes martialStatus, the list given to the marital adapter, in the same
                    // way.
                    selectedMaritalStatus = martialStatus[position]

                }
            }
    }

    /**
     * Edit unlocks the form; request validates and submits it.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Only the fields named below become editable; every other field keeps the state the
            // layout gives it.
            R.id.fab_edit -> {
                requireView().findViewById<Button>(R.id.btn_request_profile).visibility =
                    View.VISIBLE
                requireView().findViewById<EditText>(R.id.et_email).isEnabled = true
                requireView().findViewById<EditText>(R.id.et_phone).isEnabled = true
                requireView().findViewById<EditText>(R.id.et_post_box).isEnabled = true
                requireView().findViewById<EditText>(R.id.et_child).isEnabled = true
                requireView().findViewById<Spinner>(R.id.et_material_status).isEnabled = true
                requireView().findViewById<Spinner>(R.id.et_material_status).isClickable = true
                requireView().findViewById<Spinner>(R.id.et_occupation).isEnabled = true
                requireView().findViewById<Spinner>(R.id.et_occupation).isClickable = true
                requireView().findViewById<RadioButton>(R.id.radio_yes2).isEnabled = true
                requireView().findViewById<RadioButton>(R.id.radio_no2).isEnabled = true


                // Throws if the fragment has no activity or the service is not an
                // InputMethodManager.
                val inputManager: InputMethodManager =
                    (activity ?: throw NullPointerException()).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        ?: throw NullPointerException()
                // SHOW_IMPLICIT is only a request, so the keyboard may not appear.
                inputManager.showSoftInput(
                    requireView().findViewById<EditText>(R.id.et_email),
                    InputMethodManager.SHOW_IMPLICIT
                );

            }
            R.id.btn_request_profile -> {
                // Nothing can be submitted before the profile has loaded.
                if (!::cust.isInitialized) return
                // Only the email is validated; an invalid one shows the check_email dialog and
                // leaves cust unchanged.
                if (profileVM.isValidEmail(requireView().findViewById<EditText>(R.id.et_email).text.toString())) {
                    cust.custProfile.eMail =
                        requireView().findViewById<EditText>(R.id.et_email).text.toString()
                    cust.custProfile.mobileNumber =
                        requireView().findViewById<EditText>(R.id.et_phone).text.toString()
                    // The spinners show display text; the profile gets the code behind it.
                    if (selectedOccupation.isNotEmpty()) cust.custProfile.occupation = codes[selectedOccupation] ?: selectedOccupation
                    if (selectedMaritalStatus.isNotEmpty()) cust.custProfile.maritalStatus = codes[selectedMaritalStatus] ?: selectedMaritalStatus
                    cust.custProfile.childNo =
                        requireView().findViewById<EditText>(R.id.et_child).text.toString()
                    val postBox = requireView().findViewById<EditText>(R.id.et_post_box).text.toString()
                    // The post box text goes into one address field chosen by the current
                    // language, following the Arabic-then-English argument order used when the
                    // field was filled.
                    if (BilingualText.isArabic()) cust.custProfile.Address2 = postBox else cust.custProfile.Address1 = postBox
                    // The progress is shown here, and every branch of the observer below dismisses
                    // it.
                    showProgress()
                    profileVM.submitProfile(cust)
                        .observe(this, androidx.lifecycle.Observer {

                            // A null wrapper or a null apiResponse dismisses the progress and
                            // shows an error dialog.
                            if (it?.apiResponse == null) {
                                dismissProgress()
                                DialogHelper.create(activity).showErrorDialog(getString(R.string.something_went_wrong))
                                return@Observer
                            }
                            // The error code is logged before any branch runs, even when it is
                            // null.
                            val errorCode = it.apiResponse?.header?.result?.errorCode
                            Log.d("it_profile", errorCode.toString())
                            // An errorCode of 16 dismisses the progress and returns with no
                            // dialog, so the form stays on screen.
                            if (it.apiResponse?.header?.result?.errorCode == 16) {
                                dismissProgress()
                                return@Observer
                            }
                            // Only an errorCode of exactly 0 counts as success; a missing header
                            // or result, or any other code such as 5, takes the failure branch.
                            if (it.apiResponse != null &&
                                it.apiResponse?.header != null &&
                                it.apiResponse?.header?.result != null &&
                                it.apiResponse?.header?.result!!.errorCode == 0
                            ) {
                                Log.e("responce", it.apiResponse!!.header!!.result!!.toString())
                                dismissProgress()
                                // Takes the title, the button label, the message and an action run
                                // from the dialog, so the fragment closes only through that
                                // action.
                                showOkCancelDialog(
                                    getString(R.string.success),
                                    getString(R.string.close),
                                    BilingualText.format(
                                        "تم إرسال طلبك بنجاح",
                                        "Your Request has been Successfully Submitted"
                                    )
                                ) {
                                    // The dialog action removes this fragment through its fragment
                                    // manager.
                                    val fragmentManager: FragmentManager = fragmentManager!!
                                    val fragmentTransaction: FragmentTransaction =
                                        fragmentManager.beginTransaction()
                                    fragmentTransaction.remove(this)
                                    fragmentTransaction.hide(this)

                                    fragmentTransaction.commit()
                                }


                            } else {
                                // Failure also closes the fragment, so the user's unsent edits are
                                // not kept on screen.
                                dismissProgress()
                                showOkCancelDialog(
                                    getString(R.string.failed),
                                    getString(R.string.close),
                                    BilingualText.format(
                                        " لم يتم إرسال طلبك ",
                                        "Your Request Failed"
                                    )
                                ) {
                                    // Same removal as in the success branch, run from the failure
                                    // dialog's action.
                                    val fragmentManager: FragmentManager = fragmentManager!!
                                    val fragmentTransaction: FragmentTransaction =
                                        fragmentManager.beginTransaction()
                                    fragmentTransaction.remove(this)
                                    fragmentTransaction.hide(this)

                                    fragmentTransaction.commit()
                                }
                            }
                        })

                } else DialogHelper.create(activity).showErrorDialog(
                    getString(R.string.check_email)
                )
            }
        }
    }

    /**
     * The ViewModel is created here so it exists before onViewCreated observes it; it is scoped to
     * this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        profileVM = ViewModelProviders.of(this).get(ProfileVM::class.java)

        // The view is inflated without attaching it to the container, as a fragment's onCreateView
        // requires.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }


    /**
     * No extra cleanup; the observers were registered with the fragment as their lifecycle owner.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}

/*
 * Shows a screen where the user picks an account from a horizontal carousel and chequebook options
 * from four spinners, then submits a chequebook request. onViewCreated builds the carousel and
 * starts loadAccounts, whose observer always goes on to loadChequeOptions, so the spinners are
 * filled after the account list arrives. Carousel and spinner listeners copy each selection into
 * the fragment's fields, and submitChequeRequest reads those fields when the request button is
 * clicked. The server's result code decides whether a success dialog, a failure dialog or no
 * dialog follows.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import kotlinx.android.synthetic.main.request_chequebook.*
import unnamed.AccountAdapter
import unnamed.AccountInfoViewModel
import unnamed.AccountListWrapper
import android.a2a.com.bso.model.BaseResponse
import unnamed.BilingualText
import unnamed.BranchLookupResponse
import unnamed.ChequeBookRequestVM
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

class ChequebookRequest : BaseFragment(), View.OnClickListener {

    lateinit var accountsAdapter: AccountAdapter

    lateinit var accountListVM: AccountInfoViewModel
    lateinit var chequeBookRequestVM: ChequeBookRequestVM
    lateinit var languages : Array<out String>
    lateinit var categories : ArrayList<String>
    lateinit var categoriesCode : ArrayList<String>
    lateinit var numOfPagesOptions : ArrayList<String>
    lateinit var numOfBooksOptions : ArrayList<String>
    /**
     * Replaced by the list from loadAccounts; submitChequeRequest indexes it with the carousel
     * position, so its order must match the adapter's.
     */
    var accounts: ArrayList<Account>? = ArrayList<Account>()
    // -1 means no account has been selected in the carousel yet
    var accountPosition:Int = -1
    var numOfPagesPosition:Int = 0
    var numOfBooksPosition:Int = 0
    var branchPosition:Int = 0
    /**
     * These hold the exact text of the chosen spinner entries and stay empty until a spinner
     * reports a selection; submitChequeRequest sends whatever they hold at click time.
     */
    var branchCode:String = ""
    var numOfPages:String = ""
    var numOfBooks:String = ""
    var language:String = ""




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProviders.of(this) scopes both view models to this fragment, so they are kept
        // across configuration changes of the same fragment.
        accountListVM = ViewModelProviders.of(this).get(AccountInfoViewModel::class.java)
        chequeBookRequestVM = ViewModelProviders.of(this).get(ChequeBookRequestVM::class.java)

        return inflater.inflate(R.layout.request_chequebook, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The carousel must be built first, because the accounts observer calls
        // accountsAdapter.setAccounts and would throw on an uninitialised lateinit adapter.
        setupAccountsCarousel()
        loadAccounts()
        setupCarouselListener()
        // The listeners index the option lists, which are assigned only in loadChequeOptions; they
        // only fire after an adapter is attached, which happens after those lists exist.
        setupSpinnerListeners()
        context?.let {
            val btn: Button = btn_request_cheque
            applyThemeButton(btn, it)
        }
        btn_request_cheque.setOnClickListener(this)
        super.onViewCreated(view, savedInstanceState)
    }


    private fun loadChequeOptions() {

        showProgress()
            chequeBookRequestVM.getBranchLookup().observe(this, Observer { response: BranchLookupResponse? ->
                if (response == null) {
                    dismissProgress()
                    return@Observer
                }
                dismissProgress()

                // The lists are rebuilt on every emission, so a repeated lookup result replaces
                // the entries instead of appending duplicates.
                numOfBooksOptions = ArrayList()
                numOfPagesOptions = ArrayList()
                categories = ArrayList()
                categoriesCode = ArrayList()
                for(op in response.numOfBooks)
                {
                    numOfBooksOptions.add(BilingualText.format(op.ar, op.en))
                }
                for(op in response.numOfPages)
                {
                    numOfPagesOptions.add(BilingualText.format(op.ar, op.en))
                }
                for(op in response.branches)
                {
                    categories.add(BilingualText.format(op.nameAr, op.nameEn))
                    // The branch code is passed as both variants, so the entry is the code in
                    // either language; categoriesCode[i] stays aligned with categories[i], which
                    // lets the branch spinner position pick the code.
                    categoriesCode.add(BilingualText.format(op.code, op.code))
                }

                // The language listener maps position 0 to "EN" and every other position to "AR",
                // so the order of this array decides the code sent.
                languages = resources.getStringArray(R.array.languageCheq)
                // context!! throws if the response arrives after the fragment has been detached.
                val noOfPagesAdapter = ArrayAdapter(context!!, R.layout.spinner_item, R.id.spinner_item, numOfPagesOptions)
                val noOfBooksAdapter = ArrayAdapter(context!!, R.layout.spinner_item, R.id.spinner_item, numOfBooksOptions)
                val branchAdapter = ArrayAdapter(context!!, R.layout.spinner_item, R.id.spinner_item, categories)
                val languageAdapter = ArrayAdapter(context!!, R.layout.spinner_item, R.id.spinner_item, languages)


                noOfPagesAdapter.setDropDownViewResource(R.layout.spinner_item1)
                noOfBooksAdapter.setDropDownViewResource(R.layout.spinner_item1)
                NumberOfBooksSpinner.adapter = noOfBooksAdapter
                NumberOfPageSpinner.adapter = noOfPagesAdapter
                languageAdapter.setDropDownViewResource(R.layout.spinner_item1)
                sp_language.adapter = languageAdapter
                branchAdapter.setDropDownViewResource(R.layout.spinner_item1)
                sp_branch.adapter = branchAdapter

            })
    }

    private fun loadAccounts() {

        showProgress()
        // The returned LiveData is observed with the fragment as owner, so callbacks stop when the
        // fragment's lifecycle ends.
        accountListVM.loadAccountInfo("ChqReq")
            .observe(this, Observer { response: AccountListWrapper? ->
                if (response == null) {
                    // Cheque options are loaded even without accounts, so the spinners still fill
                    // when the account call gives nothing.
                    dismissProgress()
                    loadChequeOptions()

                    return@Observer
                }
                dismissProgress()
                accounts = response.accounts
                accountsAdapter.setAccounts(accounts)

                loadChequeOptions()



        })
    }


    private fun setupAccountsCarousel() {
        accountsAdapter = AccountAdapter()
        val recycler = recycler_cheque_book
        recycler.setOrientation(DSVOrientation.HORIZONTAL)

        recycler.adapter = accountsAdapter

        // The centred account is drawn at full size and neighbours shrink to 90%, scaling around
        // their bottom centre.
        val transformer: ScaleTransformer = ScaleTransformer.Builder()
            .setMaxScale(1.0f)
            .setMinScale(0.9f)
            .setPivotX(Pivot.X.CENTER)
            .setPivotY(Pivot.Y.BOTTOM)
            .build()
        recycler.setItemTransformer(transformer)
    }

    private fun submitChequeRequest() {

        showProgress()


        // No account centred yet: the request is dropped silently after hiding the progress shown
        // above.
        if (accountPosition == -1) {
            dismissProgress()
            return
        }
        // accountPosition is the carousel adapter position; for example position 2 selects the
        // third account of the loaded list.
        val account = accounts!![accountPosition]

        // The displayed spinner text is sent as the number of pages, not the spinner position.
        val reqNo = numOfPages as String
        val numberOfBooks = numOfBooks
        val branch = branchCode
        val lang = language


        // Arguments go in the order language, account number, pages, books, branch code;
        // account.accountNumber!! throws if the account has no number.
        chequeBookRequestVM.submitRequest(lang, account.accountNumber!!, reqNo, numberOfBooks, branch).observe(this, Observer { resp: BaseResponse? ->

            if (resp == null) {
                dismissProgress()
                return@Observer
            }

            // resp.response!! throws if the wrapper comes back without a response body.
            val data = resp.response!!

            // Error code 0 is success and shows the server's bilingual description under a success
            // title; any code other than 0 and 16 shows the same description under a failure
            // title.
            if (data.header.result.errorCode == 0) {

                dismissProgress()

                val title = getString(R.string.success)
                val yesLabel = getString(R.string.close)
                val msg = BilingualText.format(data.header.result.aDesc, data.header.result.eDesc)

                // The empty lambda means closing the dialog triggers nothing further.
                showOkCancelDialog(title, yesLabel, msg) { }
            }
            else if (data.header.result.errorCode==16) {
                // Code 16 only hides the progress, no dialog is shown
                dismissProgress()
            }
            else {
                dismissProgress()

                val title = getString(R.string.failed)
                val yesLabel = getString(R.string.close)
                val msg = BilingualText.format(data.header.result.aDesc, data.header.result.eDesc)

                showOkCancelDialog(title, yesLabel, msg) { }
 }

        })

    }

    override fun onClick(view: View?) {

        // view!! throws on a null view; only the request button registers this fragment as its
        // click listener.
        when (view!!.id) {
            R.id.btn_request_cheque -> {
                submitChequeRequest()
            }

        }
    }

    private fun setupCarouselListener() {
        val recycler = recycler_cheque_book
        recycler.addOnItemChangedListener(object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder?> {
            override fun onCurrentItemChanged(
                viewHolder: RecyclerView.ViewHolder?,
                adapterPosition: Int
            ) {
                // Tracks which account is centred; submitChequeRequest reads it as the selected
                // account.
                accountPosition = adapterPosition

            }
        })
    }

    private fun setupSpinnerListeners() {

        val noOfBooksSpinner: Spinner = NumberOfBooksSpinner
        noOfBooksSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position indexes the same list given to its adapter, so the stored
                // text is the one shown.
                numOfBooks = numOfBooksOptions[position]
                numOfBooksPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        val noOfPagesSpinner: Spinner = NumberOfPageSpinner
        noOfPagesSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                numOfPages = numOfPagesOptions[position]
                numOfPagesPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        val categorySpinner: Spinner = sp_branch
        categorySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the code aligned with the chosen branch name, not the displayed name
                // itself.
                branchCode = categoriesCode[position]
                branchPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        val languageSpinner: Spinner = sp_language
        languageSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Any position other than 0 is treated as Arabic.
                language = if (position == 0) "EN" else "AR"
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Lets the user stop one of their active credit cards. Once the view exists, the card list is
 * fetched and filtered into a vertical card carousel. Only after that list arrives are the stop
 * reasons fetched into a spinner and the spinner's listener attached. The carousel and spinner
 * listeners record the chosen card position and reason in fields that onClick and submitStopCredit
 * read later. The view models must be obtained in onCreateView before onViewCreated observes them.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Card
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import kotlinx.android.synthetic.main.stop_credit_card.*
import unnamed.BilingualText
import unnamed.CardAdapter
import unnamed.CardListVM
import unnamed.DebitCardStopViewModel
import unnamed.DialogHelper
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class StopCreditFragment : BaseFragment(), View.OnClickListener {
    /**
     * Holds the spinner's display text for the chosen reason, and that text is what gets sent as
     * the reason.
     */
    var selectedReason = ""
    /**
     * Holds only cards whose sign is Cr and status is Active, and is indexed by selectedPosition
     * from the carousel.
     */
    var cards = ArrayList<Card>()
    lateinit var cardListVM: CardListVM
    lateinit var reasons: ArrayList<String>
    /**
     * Stays at 0, the first card, until the carousel reports a change.
     */
    var selectedPosition = 0
    /**
     * Stays at 0, the prompt, until the spinner reports a selection, so onClick refuses until
     * then.
     */
    var reasonPosition = 0
    lateinit var cardsAdapter: CardAdapter
    lateinit var stopCreditVM: DebitCardStopViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupCardListObserver, because the lateinit cardsAdapter is created here
        // and the observer hands cards to it.
        setupCardRecycler()
        setupCardListObserver()
        setupCardScrollListener()
        context?.let { applyThemeButton(btn_stop_credit, it) }
        btn_stop_credit.setOnClickListener(this)
    }

    private fun setupCardListObserver() {
        // For a non-null list this progress is not dismissed in this observer;
        // setupStopCreditObserver shows it again and dismisses it once the reasons arrive.
        showProgress()
        cardListVM.fetchCardList().observe(this, Observer {
            if (it == null) {
                dismissProgress()
            } else {
                // An empty list gives no iterations. For example, three cards of which one is Cr
                // and Active leave one entry in cards.
                for (i in 0..it.cards.size - 1) {
                    if (it.cards[i].sign.equals("Cr") && it.cards[i].eStatus.equals("Active")) {
                        cards.add(it.cards[i])
                    }

                }
                // When nothing passes the filter, the adapter is left unset and the stop button is
                // styled with enabled set to false after the error dialog.
                if (cards.size!=0) {
                    cardsAdapter.setCards(cards)
                } else {
                    unnamed.DialogHelper(activity)
                        .showErrorDialog(getString(R.string.dont_have_credit))
                    context?.let {
                        BilingualText.styleButton(
                            button = btn_stop_credit,
                            context = it,
                            enabled = false,
                            background = R.drawable.shape_button_rounded_gray,
                            textColor = R.color.inactive_gray
                        )
                    }
                }

            }
            // Runs for every card-list emission, null included, so the reasons load even when the
            // card list failed.
            setupStopCreditObserver()
            setupReasonListener()

        })


    }

    private fun setupStopCreditObserver() {
        showProgress()
        stopCreditVM.fetchDebitCardStopReason().observe(this, Observer {
            if (it == null) {
                dismissProgress()
            } else {
                dismissProgress()
                // Rebuilt from scratch on each result, so the spinner adapter and the selection
                // listener's lookups use the same list.
                reasons = ArrayList()
                // Position 0 is the prompt that onClick refuses, as on the ATM card screen.
                reasons.add(getString(R.string.select_reason))
                it.stopReasons.forEach {
                    reasons.add(
                        BilingualText.format(
                            it.firstDescription,
                            it.secondDescription
                        )
                    )
                }
                val adapterStatus = ArrayAdapter(
                    context!!,
                    R.layout.spinner_item,
                    R.id.spinner_item,
                    reasons
                )
                // The open dropdown uses a different row layout from the closed spinner.
                adapterStatus.setDropDownViewResource(R.layout.spinner_item1)

                reasonSpinner.adapter = adapterStatus
            }
        })
    }

    private fun setupCardRecycler() {
        cardsAdapter = CardAdapter("stop credit")
        card_recycler.orientation = DSVOrientation.VERTICAL
        card_recycler.adapter = cardsAdapter
        // The centred card is drawn at full size and its neighbours at 0.9, scaled about their
        // bottom centre.
        card_recycler.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )
    }

    private fun setupCardScrollListener() {
        card_recycler.addOnItemChangedListener(object :
            DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
            override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, p1: Int) {
                // p1 is the adapter position of the newly centred card, which submitStopCredit
                // uses to pick from cards.
                selectedPosition = p1
            }
        })
    }

    private fun setupReasonListener() {
        reasonSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Position lines up with the reasons index because this list backs the spinner
                // adapter.
                selectedReason = reasons[position]
                reasonPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    private fun submitStopCredit() {
        showProgress()
        // Nothing is requested when the selected card has no number, and the progress closes.
        cards[selectedPosition].cardNumber?.let {
            // The reason is sent as its displayed bilingual text, not as an identifier.
            stopCreditVM.requestCardStatusChange(it, selectedReason)
                .observe(this, Observer {
                    // Closes the progress for every response, null included.
                    dismissProgress()
                    if (it != null) {
                        // Error code 0 is success, and the dialog shows the header's two
                        // descriptions combined by BilingualText.
                        if (it.response!!.header.result.errorCode == 0) {
                            showOkCancelDialog(
                                getString(R.string.success),
                                getString(R.string.close),
                                BilingualText.format(
                                    it.response!!.header.result.aDesc,
                                    it.response!!.header.result.eDesc
                                ),
                                {}
                            )
                        } else if (it.response!!.header.result.errorCode == 16) {
                            // Code 16 needs no dialog
                        } else {
                            // Any code other than 0 or 16 is shown as a failure with the same
                            // bilingual description.
                            showOkCancelDialog(
                                getString(R.string.failed),
                                getString(R.string.close),
                                BilingualText.format(
                                    it.response!!.header.result.aDesc,
                                    it.response!!.header.result.eDesc
                                ),
                                {}
                            )
                        }

                    }
                })
        } ?: dismissProgress()
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btn_stop_credit -> {

                // Position 0 is the prompt: no choice made.
                if (reasonPosition != 0) {
                    // Asks for confirmation first, and submitStopCredit runs only from this
                    // dialog's callback.
                    showMessageDialog(
                        "Success!!",
                        getString(R.string.msg_Proceed_chargabel)
                    ) {
                        submitStopCredit()
                    }
                } else {
                    // Shown while the spinner is still on the prompt at position 0.
                    unnamed.DialogHelper(activity)
                        .showErrorDialog(getString(R.string.please_select_reason))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both view models are scoped to this fragment and must exist before onViewCreated
        // observes them.
        cardListVM = ViewModelProviders.of(this).get(CardListVM::class.java)
        stopCreditVM =
            ViewModelProviders.of(this).get(DebitCardStopViewModel::class.java)
        return inflater.inflate(R.layout.stop_credit_card, container, false)
    }

    override fun onDestroyView() {
        // Does nothing beyond the default teardown.
        super.onDestroyView()
    }
}

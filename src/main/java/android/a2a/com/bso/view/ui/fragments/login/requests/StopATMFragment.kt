/*
 * Lets the user pick one of their cards marked "Dr" and "Active" and a stop reason, then sends a
 * stop request for that card. onCreateView obtains both view models before onViewCreated uses
 * them. onViewCreated wires the card carousel and the reason spinner, then observeCards loads the
 * cards and calls loadReasons from its observer, so the reason request starts after the card list
 * arrives. Scroll and spinner listeners keep the selection fields current. The button's
 * confirmation dialog runs submitStopRequest, which reads those fields and branches on the
 * returned error code.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Card
import android.a2a.com.bso.view.ui.activities.preLogin.OTPActivity
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.content.Intent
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
import kotlinx.android.synthetic.main.stop_atm_card.*
import unnamed.CardAdapter
import unnamed.CardListVM
import unnamed.DialogHelper
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import unnamed.StopAtmVM
import unnamed.BilingualText

/**
 * Acts as its own click listener; onClick reacts to btn_stop_atm alone.
 */
class StopATMFragment : BaseFragment(), View.OnClickListener {

    lateinit var stopAtmVM: StopAtmVM
    private lateinit var cardsAdapter: CardAdapter
    lateinit var cardListVM: CardListVM
    private lateinit var reasons: ArrayList<String>

    /**
     * Holds the filtered cards and is the list passed to cardsAdapter.setCards, so
     * selectedCardIndex is used to index into it.
     */
    var cards = arrayListOf<Card>()
    var selectedReason = ""
    var selectedCardIndex = 0
    /**
     * Index 0 is the "select reason" prompt, so a value of 0 means no real reason has been chosen,
     * and submitStopRequest refuses it.
     */
    var selectedReasonIndex = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCardsRecycler()
        setupReasonSpinner()
        setupCardsListener()

        observeCards()
        // The theme is applied only while the fragment has a context.
        context?.let { applyThemeButton(btn_stop_atm, it) }
        btn_stop_atm.setOnClickListener(this)
    }

    private fun observeCards() {
        showProgress()
        // A null emission is treated as a failed load: progress is hidden and nothing else runs,
        // so loadReasons is not called.
        cardListVM.fetchCardList().observe(this, Observer { wrCards ->
            if (wrCards == null) {
                dismissProgress()
                return@Observer
            }
            dismissProgress()
            for (i in 0 until wrCards.cards.size) {
                // Example: for cards (Dr, Active), (Cr, Active) and (Dr, Blocked), only the first
                // is added, so cards.size becomes 1.
                if (wrCards.cards[i].sign == "Dr" && wrCards.cards[i].eStatus == "Active") {
                    cards.add(wrCards.cards[i])
                }
            }
            if (cards.size != 0)
                cardsAdapter.setCards(cards)
            else {
                DialogHelper.create(activity).showErrorDialog(getString(R.string.dont_have_atm))
                context?.let {
                    BilingualText.styleButton(
                        btn_stop_atm,
                        it,
                        false,
                        R.drawable.shape_button_rounded_gray,
                        R.color.inactive_gray
                    )
                }
            }
            // Called inside the card observer so the reasons are fetched after the card result.
            loadReasons()
        })
    }

    fun loadReasons() {
        showProgress()
        stopAtmVM.fetchStopReasons().observe(this, Observer { w ->
            if (w == null) {
                dismissProgress()
                return@Observer
            }
            dismissProgress()
            // The list is rebuilt on each emission with the prompt at position 0, so spinner
            // positions line up with reasons indices. Example: two descriptions give three
            // entries, and picking position 2 selects the second reason.
            reasons = arrayListOf<String>()
            reasons.add(getString(R.string.select_reason))
            for (d in w.reasonDescriptions) {
                reasons.add("${BilingualText.format(d.firstDescription, d.secondDescription)}")
            }
            // Uses context!!, which throws if the fragment is detached when the result arrives.
            val languageAdapter = ArrayAdapter<String>(
                this.context!!,
                R.layout.spinner_item,
                R.id.spinner_item,
                reasons
            )
            languageAdapter.setDropDownViewResource(R.layout.spinner_item1)

            cardTypeSpinner.adapter = languageAdapter
        })
    }

    private fun setupCardsRecycler() {
        cardsAdapter = CardAdapter("stop atm")
        card_recycler.setOrientation(DSVOrientation.VERTICAL)
        card_recycler.adapter = cardsAdapter
        // The centered card is drawn at full size and cards farther from the center shrink toward
        // 90%, scaling about the bottom center.
        card_recycler.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )
    }

    private fun setupCardsListener() {
        card_recycler.addOnItemChangedListener(object :
            DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

            override fun onCurrentItemChanged(
                viewHolder: RecyclerView.ViewHolder?,
                adapterPosition: Int
            ) {
                // Tracks the card currently centered in the carousel; it stays 0 until the
                // carousel reports a change.
                selectedCardIndex = adapterPosition
            }
        })
    }

    private fun setupReasonSpinner() {
        cardTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner position indexes reasons directly, so the prompt at position 0
                    // is also recorded, with index 0.
                    selectedReason = reasons[position]
                    selectedReasonIndex = position
                }

            }
    }

    private fun submitStopRequest() {
        // Proceeds only when a real reason is selected; otherwise the else branch shows an error.
        if (selectedReasonIndex != 0) {
            showProgress()
            // Sends the masked card number; !! throws if the selected card has none.
            var cardNumber: String = cards[selectedCardIndex].cardNumberMasked!!
            stopAtmVM.stopCard(
                cardNumber,
                selectedReason
            ).observe(this, Observer { w ->

                if (w == null) {
                    dismissProgress()
                    return@Observer
                }
                dismissProgress()

                // errorCode -2 opens OTPActivity; 0 is success; 16 only hides progress; any other
                // code shows a failure dialog with the server's bilingual description.
                if (w.apiResponse!!.header.result.errorCode == -2) {
                    startActivity(Intent(activity, OTPActivity::class.java))
                } else if (w.apiResponse?.header?.result?.errorCode == 0) {
                    showOkCancelDialog(
                        getString(R.string.success),
                        getString(R.string.close),
                        "${BilingualText.format(
                            w.apiResponse!!.header.result.aDesc,
                            w.apiResponse!!.header.result.eDesc
                        )}"
                    ) {

                        // Closing the success dialog leaves this screen.
                        activity!!.onBackPressed()
                    }
                } else {
                    if (w.apiResponse?.header?.result?.errorCode != 16) {
                        showOkCancelDialog(
                            getString(R.string.failed),
                            getString(R.string.close),
                            "${BilingualText.format(
                                w.apiResponse!!.header.result.aDesc,
                                w.apiResponse!!.header.result.eDesc
                            )}"
                        ) {

                        }
                    } else {
                        dismissProgress()
                    }
                }
            })
        } else {
            DialogHelper.create(activity)
                .showErrorDialog(getString(R.string.please_select_reason))
        }
    }

    override fun onClick(v: View?) {

        when (v!!.id) {
            R.id.btn_stop_atm -> {
                // Asks for confirmation first; the request is sent only from the dialog's action.
                showMessageDialog(
                    getString(R.string.success), getString(R.string.msg_Proceed)
                ) {
                    submitStopRequest()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view models are fragment-scoped and created here because the setup in onViewCreated
        // needs them.
        cardListVM = ViewModelProviders.of(this).get(CardListVM::class.java)
        stopAtmVM = ViewModelProviders.of(this).get(StopAtmVM::class.java)
        return inflater.inflate(R.layout.stop_atm_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}

/*
 * Lets the user choose one of their active cards and a limit option, mark the change as an
 * increase or a decrease, and submit it. onCreateView creates both ViewModels. onViewCreated
 * builds a vertical card carousel, starts the card fetch, and wires the spinner, carousel, radio
 * group and submit button. Loading is chained: cards arrive first and are filtered to status "A",
 * and only then are the limit options requested and placed in the spinner behind a prompt entry.
 * The listeners copy the centred card index, the chosen limit's eValue and the change type into
 * fields, and submitCardLimitChange reads those fields.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Card
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import android.a2a.com.bso.model.BaseResponse
import unnamed.BilingualText
import unnamed.CardAdapter
import unnamed.CardLimitModel
import unnamed.CardListVM
import unnamed.ChangeCardLimitVM
import unnamed.DebitCardLimitX
import androidx.lifecycle.ViewModelProviders
import unnamed.WRCardsList
import androidx.lifecycle.Observer
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class ChangeCardLimitFragment: BaseFragment(), View.OnClickListener {
    private lateinit var cardsAdapter: CardAdapter
    private lateinit var changeCardLimitVM: ChangeCardLimitVM
    private var spinnerPosition: Int = 0
    /**
     * Raw limit options behind the spinner; the entry at index i is shown at spinner position i +
     * 1.
     */
    private lateinit var cardLimitt: ArrayList<DebitCardLimitX>
    /**
     * Holds only active cards, in carousel order, so a carousel position indexes this list
     * directly.
     */
    private var cards = arrayListOf<Card>()
    private lateinit var cardLimit : ArrayList<String>
    /**
     * eValue of the chosen limit; stays "" until a non-prompt option is picked, and is sent as it
     * stands.
     */
    private var selectedLimit: String = ""
    private var selectedCardPosition = -1 // -1 while no card is selected
    /**
     * Set to "Increase" or "Decrease" by the radio group; stays "" until one of them is checked.
     */
    var changeType: String = ""
    private lateinit var cardListVM: CardListVM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCardsAdapter()

        // The card fetch starts before the spinner listener is attached, but the spinner gets its
        // adapter only later, inside loadCardLimits.
        observeCards()

        setupCardTypeSpinner()

        setupCardListener()

        requireView().findViewById<Button>(R.id.btn_card_limit).setOnClickListener(this)

        context?.let {
            applyThemeButton(
                requireView().findViewById<Button>(R.id.btn_card_limit)!!, it
            )
        }

        // Compares the view for the checked id against the two buttons. Any other id, such as -1
        // when the group is cleared (findViewById then returns null), leaves changeType unchanged.
        requireView().findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, i ->
            when {
                view.findViewById<RadioButton>(i) == requireView().findViewById<RadioButton>(R.id.rd_inc) -> {
                    changeType = "Increase"
                    Log.d("rd_inc", changeType)
                }
                view.findViewById<RadioButton>(i) == requireView().findViewById<RadioButton>(R.id.rd_dec) -> {
                    changeType = "Decrease"
                    Log.d("rd_dec", changeType)
                }

                else -> return@setOnCheckedChangeListener
            }
        }
    }


    fun setupCardListener() {

        requireView().findViewById<DiscreteScrollView>(R.id.card_recycler_limit)!!.addOnItemChangedListener(object :
            DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
            override fun onCurrentItemChanged(v: RecyclerView.ViewHolder?, s: Int) {
                selectedCardPosition = s
            }
        })
    }

    /**
     * Shows progress and observes the limit list. On null it only dismisses progress; otherwise it
     * rebuilds the spinner labels and sets a new adapter.
     */
    fun loadCardLimits() {
        showProgress()
        changeCardLimitVM.getCardLimits().observe(this, object : Observer<CardLimitModel> {
            override fun onChanged(it: CardLimitModel?) {
                if (it == null) {
                    dismissProgress()
                    return
                }

                dismissProgress()
                cardLimit = ArrayList<String>()
                // Position 0 is a prompt: the spinner listener reads limit position - 1.
                cardLimit.add(getString(R.string.tap_to_choose))
                // Labels and cardLimitt come from the same list, offset by one. For limits [A, B],
                // the labels are [prompt, A, B], and spinner position 2 reads cardLimitt[1], which
                // is B.
                cardLimitt = it!!.limits as ArrayList<DebitCardLimitX>
                for (i in  it!!.limits as ArrayList<DebitCardLimitX>) {
                    cardLimit.add(BilingualText.format(i.aDesc, i.eDesc))
                }
                // create an adapter to describe how the items are displayed, adapters are used in several places in android.
                // There are multiple variations of this, but this is the basic variant.
                val aa = ArrayAdapter<String>(
                    context!!,
                    R.layout.spinner_item,
                    R.id.spinner_item,
                    cardLimit
                )
                aa.setDropDownViewResource(R.layout.spinner_item1)
                val sItems = requireView().findViewById<Spinner>(R.id.cardTypeSpinner)
                sItems.adapter = aa
            }
        })

    }

    /**
     * On each non-null emission the card list is rebuilt from scratch, passed to the adapter, and
     * then used to trigger the limit load; a null emission stops after dismissing progress.
     */
    fun observeCards () {
        showProgress()
        cardListVM.fetchCardList().observe(this, object : Observer<WRCardsList> {
            override fun onChanged(it: WRCardsList?) {
                if (it == null) {
                    dismissProgress()
                    return
                }

                dismissProgress()

                cards = arrayListOf()

                // For statuses [A, B, A], cards gets two entries, and carousel positions 0 and 1
                // map to the first and third cards.
                for (i in 0 until it.cards.size) {
                    if (it.cards[i].status == "A")
                        cards.add(it.cards[i])
                }

                cardsAdapter.setCards(cards)
                loadCardLimits()
            }
        })
    }

    /**
     * Vertical carousel using a "limit" CardAdapter. The centred card is drawn at full size, and
     * cards further away shrink down to 0.9x around the bottom centre.
     */
    fun setupCardsAdapter() {
        cardsAdapter = CardAdapter("limit")
        requireView().findViewById<DiscreteScrollView>(R.id.card_recycler_limit)!!.apply {
            orientation = DSVOrientation.VERTICAL
        }
        requireView().findViewById<DiscreteScrollView>(R.id.card_recycler_limit)!!.apply {
            setAdapter(cardsAdapter)
        }

        requireView().findViewById<DiscreteScrollView>(R.id.card_recycler_limit)!!.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )
    }

    fun submitCardLimitChange() {
        // Nothing happens, not even a progress indicator, until the carousel has reported a
        // centred card.
        if (selectedCardPosition == -1)
            return
        showProgress()
        val cardNumber = cards[selectedCardPosition].cardNumberMasked
        changeCardLimitVM.changeCardLimit(cardNumber!!,  selectedLimit, changeType).observe(this, object : Observer<BaseResponse> {
            override fun onChanged(it: BaseResponse?) {
                // errorCode 0 shows the server's success text. Any other code except 16 shows it
                // as a failure. A null response or code 16 only dismisses progress.
                if (it != null && it.apiResponse!!.header.result.errorCode == 0) {
                    dismissProgress()
                    showOkCancelDialog(
                        getString(R.string.success), getString(R.string.close),
                        BilingualText.format(
                            it.apiResponse!!.header.result.aDesc,
                            it.apiResponse!!.header.result.eDesc
                        ),
                        {})
                } else if (it != null && it.apiResponse!!.header.result.errorCode != 16) {
                    dismissProgress()
                    showOkCancelDialog(
                        getString(R.string.failed), getString(R.string.close),
                        BilingualText.format(
                            it.apiResponse!!.header.result.aDesc,
                            it.apiResponse!!.header.result.eDesc
                        ),
                        {})
                } else {
                    dismissProgress()
                }
            }
        })

    }

    fun setupCardTypeSpinner () {
        // When selecting Item in Spinner
        val s = requireView().findViewById<Spinner>(R.id.cardTypeSpinner)
        s!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the prompt, so choosing it keeps the previously selected limit.
                // For example, position 3 reads cardLimitt[2].eValue.
                if (position != 0) {
                    selectedLimit = cardLimitt[position -1].eValue

                }
                spinnerPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    override fun onClick(v: View?) {
        // Only the submit button is registered with this listener; other ids fall through the when
        // without effect.
        when (v!!.id) {
            R.id.btn_card_limit -> submitCardLimitChange()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both ViewModels are created here, before onViewCreated and the loaders use them.
        cardListVM = ViewModelProviders.of(this).get(CardListVM::class.java)
        changeCardLimitVM = ViewModelProviders.of(this).get(ChangeCardLimitVM::class.java)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_change_card_limit, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

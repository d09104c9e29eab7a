/*
 * Shows a dashboard of two pie charts, one slicing the user's accounts and one their cards, with a
 * radio pair switching which chart, total and summary panel are visible. loadDashboardData
 * observes the profile from DashBoardVM and filters accounts and cards with a balance above zero
 * into positiveAccounts and activeCards. It then rebuilds both charts from those lists and caches
 * the formatted account and card totals as text. Each pie entry carries an index into one of those
 * lists, so a tapped slice maps back to its item and fills the account or card summary. The
 * end-home icon in the activity's layout pops this fragment while it is shown, and onDestroyView
 * hands it back to the CardsDashboardFragment underneath.
 */
package android.a2a.com.bso.view.ui.fragments.login

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.model.responses.Card
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.charts.PieChart

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import unnamed.BilingualText
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import androidx.core.content.ContextCompat
import unnamed.DashBoardVM
import unnamed.DialogHelper
import com.github.mikephil.charting.highlight.Highlight
import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.PieData
import unnamed.UtilityCacheData
import unnamed.ViewIds
import androidx.lifecycle.ViewModelProviders

/**
 * Acts as the slice-selection listener for both charts and as the click listener for the
 * activity's end-home icon; which chart a selection came from is read from the cards radio button,
 * not from the chart itself.
 */
class ChartDashboard : BaseFragment(), OnChartValueSelectedListener, View.OnClickListener {
    private lateinit var viewModel: DashBoardVM
    /**
     * Formatted card total built by loadDashboardData; it stays empty until the first profile
     * arrives, so tapping the cards radio earlier shows only the currency suffix.
     */
    private var cardBalanceText: String = ""
    /**
     * Found in the activity's layout, not this fragment's view, so its listener outlives this
     * fragment unless onDestroyView reassigns it.
     */
    private lateinit var endHomeIcon: ImageView
    /**
     * Sum of availableBalanceFC over type-A accounts; reset to zero on each profile emission
     * before summing.
     */
    private var totalAccountBalance = BigDecimal("0.0")
    /**
     * Sum of availableBalance over cards with distinct cardAccountNumber; also reset on each
     * emission.
     */
    private var totalCardBalance = BigDecimal("0.0")
    private var accountBalanceText: String = ""
    /**
     * Last account list received; positiveAccounts is derived from it.
     */
    var allAccounts: ArrayList<Account> = arrayListOf()
    var allCards: ArrayList<Card> = arrayListOf()
    /**
     * Accounts whose availableBalance parses above zero. Account pie entries store their index in
     * this list, so it must not change between drawing the chart and a slice tap.
     */
    val positiveAccounts: ArrayList<Account> = arrayListOf()
    /**
     * Cards with a balance above zero and status A; the indexes stored in card pie entries point
     * into this list.
     */
    val activeCards: ArrayList<Card> = arrayListOf()

    /**
     * Checks the account radio first, so onValueSelected treats slices as accounts by default,
     * then starts loading and wires the radios. LiveData delivers to a lifecycle owner only once
     * it is started, so the chart setup below runs before the first draw.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        endHomeIcon = activity!!.findViewById(R.id.iv_end_home)
        // Clicks now go to onClick, which pops the back stack.
        endHomeIcon.setOnClickListener(this)
        requireView().findViewById<RadioButton>(ViewIds.account_dashboard).isChecked = true
        loadDashboardData()
        // Account view: shows the account chart and total and hides the card chart and card
        // summary. The account summary keeps whatever visibility it already had.
        requireView().findViewById<RadioButton>(ViewIds.account_dashboard).setOnClickListener {
            requireView().findViewById<TextView>(ViewIds.balance_value).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.total_balance_tv).visibility =
                View.VISIBLE
            requireView().findViewById<PieChart>(ViewIds.account_chart).visibility =
                View.VISIBLE
            requireView().findViewById<PieChart>(ViewIds.card_chartt).visibility =
                View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(ViewIds.cards_sammery).visibility =
                View.INVISIBLE

            // Shows the cached account total with the currency string appended.
            requireView().findViewById<TextView>(ViewIds.total_balance_tv)
                .text = resources.getString(R.string.total_account_balance)
            requireView().findViewById<TextView>(ViewIds.balance_value).text =
                "$accountBalanceText ${getString(R.string.syp)}"

        }

        // Cards view: hides the account chart and both summary panels and shows the card chart.
        // Unlike the account branch, it leaves the visibility of total_balance_tv untouched.
        requireView().findViewById<RadioButton>(ViewIds.cards_dashboard).setOnClickListener {
            requireView().findViewById<PieChart>(ViewIds.account_chart).visibility =
                View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(ViewIds.account_sammery).visibility =
                View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(ViewIds.cards_sammery).visibility =
                View.INVISIBLE
            requireView().findViewById<PieChart>(ViewIds.card_chartt).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.balance_value).visibility =
                View.VISIBLE

            requireView().findViewById<TextView>(ViewIds.total_balance_tv)
                .text = resources.getString(R.string.total_card_balance)
            requireView().findViewById<TextView>(ViewIds.balance_value).text =
                "$cardBalanceText ${getString(R.string.syp)}"
        }

        // Both charts get their styling and this fragment as selection listener; their data is set
        // later by drawAccountChart and drawCardChart.
        setupAccountChart()
        setupCardChart()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so a new fragment instance gets a new view model, while this
        // one survives configuration changes.
        viewModel =
            ViewModelProviders.of(this).get(DashBoardVM::class.java)
        return inflater.inflate(R.layout.chart_dashboard, container, false)
    }


    /**
     * The as? cast makes this a no-op when dashboard_container holds any other fragment or none.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // the dashboard beneath takes its chart icon back, or the next tap would reach this removed fragment
        (activity!!.supportFragmentManager.findFragmentById(R.id.dashboard_container) as? CardsDashboardFragment)?.let {
            endHomeIcon.setOnClickListener(it)
            endHomeIcon.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_chart_dashboard))
        }
    }


    /**
     * Builds one slice per account in positiveAccounts whose availableBalanceFC is also above
     * zero. The slice size comes from the digit count of the balance, not from the amount.
     */
    private fun createAccountPieData(): PieData {
        val filteredAccounts = arrayListOf<Account>()
        positiveAccounts.forEach {
            // Grouping commas are removed so BigDecimal can parse "1,234.5" as 1234.5. An account
            // without a balance is left out; non-numeric text throws here.
            val availableBal = it.availableBalanceFC?.replace(",", "") ?: return@forEach
            val availableBalString = BigDecimal(availableBal)

            if (availableBalString > BigDecimal.ZERO) {
                filteredAccounts.add(it)
            }
        }
        val filteredEntries = ArrayList<PieEntry>()
        for (i in filteredAccounts.indices) {
            // Size uses availableBalance, while the filter above uses availableBalanceFC; the !!
            // throws for an account that lacks it.
            val a = filteredAccounts[i].availableBalance!!
            val d = BigDecimal(a.replace(",", ""))

            val valueA = filteredAccounts[i].aAccountType!!
            val valueE = filteredAccounts[i].eAccountType!!
            val value = BilingualText.format(valueA, valueE)

            // slice size follows the number of digits of the balance
            var x = d.toInt().toString().length
            // Example: 1,234.5 becomes 1234, which has four digits, giving size 40; 98765.0 gives
            // 50.
            x *= 10

            // A balance below 10 has one digit and gives 10, which is shrunk to 3, so it is
            // clearly smaller than any two-digit balance at 20.
            if (x < 11)
                x = 3

            // The entry's data is the item's index in positiveAccounts. onValueSelected casts it
            // back to Int to find the item.
            filteredEntries.add(PieEntry(x.toFloat(), value, null, positiveAccounts.indexOf(filteredAccounts[i])))
            val df = NumberFormat.getNumberInstance(Locale.US)
            df.maximumFractionDigits = 3
            df.minimumFractionDigits = 3
        }

        val piedataSet = PieDataSet(filteredEntries, "")

        // Six colors; the library reuses them in order when there are more slices, so a seventh
        // slice repeats yellow.
        val pieColors = ArrayList<Int>()
        pieColors.add(ContextCompat.getColor(activity!!, R.color.yellow_chart))
        pieColors.add(ContextCompat.getColor(activity!!, R.color.green_chart))
        pieColors.add(ContextCompat.getColor(activity!!, R.color.light_blue))
        pieColors.add(ContextCompat.getColor(activity!!, R.color.dark_blue))
        pieColors.add(ContextCompat.getColor(activity!!, R.color.gray))
        pieColors.add(Color.CYAN)
        piedataSet.colors = pieColors
        piedataSet.sliceSpace = 2f
        piedataSet.valueTextColor = Color.WHITE
        // A text size of zero hides the value labels on the slices.
        piedataSet.valueTextSize = 0f
        val pieChartData = PieData(piedataSet)
        // Loaded from the app's assets; createFromAsset fails if the file is absent there.
        pieChartData.setValueTypeface(Typeface.createFromAsset(activity?.assets, "OpenSans-Light.ttf"))
        return pieChartData
    }

    /**
     * Same scheme as the account data, built from activeCards. activeCards already holds only
     * cards with a balance above zero, so this filter keeps every card and i equals the card's
     * index in activeCards, which onValueSelected relies on.
     */
    private fun createCardPieData(): PieData {
        val filteredAccounts = arrayListOf<Card>()
        activeCards.forEach {
            // The !! holds because loadDashboardData skipped cards without a balance before adding
            // them to activeCards.
            val availableBal = it.availableBalance!!.replace(",", "")
            val availableBalString = BigDecimal(availableBal)

            if (availableBalString > BigDecimal.ZERO) {
                filteredAccounts.add(it)
            }
        }
        val filteredEntries = ArrayList<PieEntry>()
        for (i in filteredAccounts.indices) {
            val a = filteredAccounts[i].availableBalance!!
            val d = BigDecimal(a.replace(",", ""))

            val valueA = filteredAccounts[i].aCardType!!
            val valueE = filteredAccounts[i].eCardType!!
            val value = BilingualText.format(valueA, valueE)

            // slice size follows the length of the balance text
            var x = d.toString().length
            // BigDecimal keeps the parsed scale, so "1,234.50" gives "1234.50", seven characters,
            // size 70. Trailing zeros and the point count, and no minimum is applied here.
            x *= 10

            filteredEntries.add(PieEntry(x.toFloat(), value, null, i))
            val df = NumberFormat.getNumberInstance(Locale.US)
            df.maximumFractionDigits = 3
            df.minimumFractionDigits = 3
        }

        val piedataSet = PieDataSet(filteredEntries, "")

        val pieColors = ArrayList<Int>()
        pieColors.add(ContextCompat.getColor(activity!!, R.color.yellow_chart))
        pieColors.add(ContextCompat.getColor(activity!!, R.color.green_chart))
        pieColors.add(ContextCompat.getColor(activity!!, R.color.light_blue))
        pieColors.add(ContextCompat.getColor(activity!!, R.color.dark_blue))
        pieColors.add(ContextCompat.getColor(activity!!, R.color.gray))
        pieColors.add(Color.CYAN)
        piedataSet.colors = pieColors
        piedataSet.sliceSpace = 2f
        piedataSet.valueTextColor = Color.WHITE
        piedataSet.valueTextSize = 0f
        val pieChartData = PieData(piedataSet)
        pieChartData.setValueTypeface(Typeface.createFromAsset(activity?.assets, "OpenSans-Light.ttf"))
        return pieChartData
    }


    /**
     * Runs when a highlighted slice is deselected. Both summaries are hidden with GONE, whereas
     * the radio listeners use INVISIBLE, which keeps their space.
     */
    override fun onNothingSelected() {
        requireView().findViewById<ConstraintLayout>(ViewIds.account_sammery).visibility = View.GONE

        requireView().findViewById<ConstraintLayout>(ViewIds.cards_sammery).visibility = View.GONE
    }


    /**
     * Picks the list by the cards radio state, since both charts share this listener. The entry's
     * data must be the Int index stored when the pie data was built; a null entry makes the cast
     * throw.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val rb = requireView().findViewById<RadioButton>(ViewIds.cards_dashboard)
        val cardsDash = rb.isChecked
        if (cardsDash) {
            val index = e?.data as Int
            val selectedCard = this.activeCards[index]
            showCardDetails(selectedCard)

        } else {
            val index = e?.data as Int
            val selectedAccount = this.positiveAccounts[index]
            showAccountDetails(selectedAccount)
        }
    }

    /**
     * Shows progress, then either reports missing user info and stops, or observes the profile.
     * Each emission rebuilds lists, charts and totals from scratch; a null emission only dismisses
     * progress and leaves earlier data on screen.
     */
    private fun loadDashboardData() {
        showProgress()

        // Without cached user info no request is made; the error dialog is shown on the app's
        // current activity.
        if (UtilityCacheData.userInfo == null) {
            DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(
                AppController.getInstance().currentActivity!!
                    .getString(
                        R.string.something_went_wrong
                    )
            )
            dismissProgress()
            return
        } else {
            // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
            // destroyed.
            viewModel.loadProfile().observe(this, Observer {
                it ?: run {
                    dismissProgress()

                    return@Observer
                }
                dismissProgress()

                allAccounts = it.accounts
                // Cleared before refilling so that a later emission does not duplicate items or
                // stack onto old totals.
                positiveAccounts.clear()
                activeCards.clear()
                totalAccountBalance = BigDecimal("0.0")
                totalCardBalance = BigDecimal("0.0")
                for (i in 0 until allAccounts.size) {
                    // Accounts without availableBalance are skipped; a non-numeric balance throws
                    // NumberFormatException.
                    val availableBal = allAccounts[i].availableBalance?.replace(",", "") ?: continue
                    val availableBalString = BigDecimal(availableBal)

                    if (availableBalString > BigDecimal.ZERO) {
                        positiveAccounts.add(allAccounts[i])
                    }
                }
                allCards = it.cards
                for (i in 0 until allCards.size) {
                    val availableBal = allCards[i].availableBalance?.replace(",", "") ?: continue
                    val availableBalString = BigDecimal(availableBal)

                    // Both conditions are needed, so a card with funds but any status other than A
                    // is left out.
                    if (availableBalString > BigDecimal.ZERO && allCards[i].status == "A") {
                        Log.d("cardFrom_Responce", "${allCards[i]}")
                        activeCards.add(allCards[i])
                    }
                }


                // Drawn only after both lists are filled, since the pie builders read them.
                drawAccountChart()
                drawCardChart()
                // The total counts only accounts whose type equals A, ignoring case, and sums
                // availableBalanceFC. It does not use the positive filter, so negative balances
                // lower the total.
                for (account in it.accounts) {
                    if (!account.type.equals("A", true))
                        continue

                    val availableBal = account.availableBalanceFC?.replace(",", "") ?: continue
                    val availableBalString = BigDecimal(availableBal)
                    totalAccountBalance += availableBalString

                }
                // The pattern #.000 always prints three decimals and no forced integer digit. With
                // grouping every three digits, 1234567.5 prints as 1,234,567.500 and 0.5 as .500;
                // the separators follow the default locale.
                val formatter = DecimalFormat("#.000")
                formatter.isGroupingUsed = true
                formatter.groupingSize = 3
                accountBalanceText = formatter.format(totalAccountBalance.toDouble())
                // total cards balance, each card account counted once
                var allCards = arrayListOf<Card>()
                allCards.addAll(it.cards)
                val set = HashSet<String?>()
                val filteredCards = ArrayList<Card>()
                for (card in allCards) {
                    if (set.add(card.cardAccountNumber)) {
                        filteredCards.add(card)
                    }
                }
                // Unlike activeCards, neither status nor sign is checked for this total.
                filteredCards.forEach { card ->
                    val availableBal = card.availableBalance?.replace(",", "") ?: return@forEach
                    val availableBalString = BigDecimal(availableBal)
                    totalCardBalance += availableBalString

                }

                val cardsFormatter = DecimalFormat("#.000")
                cardsFormatter.isGroupingUsed = true
                cardsFormatter.groupingSize = 3
                cardBalanceText = cardsFormatter.format(totalCardBalance.toDouble())
                // With no positive account the balance text is left unchanged, though both cached
                // texts are already updated for the radio listeners.
                if (positiveAccounts.size == 0)
                    return@Observer
                requireView().findViewById<TextView>(ViewIds.balance_value).text =
                    "$accountBalanceText ${getString(R.string.syp)}"
            })
        }
}


    /**
     * Pops the top back-stack entry; when that entry is this fragment, onDestroyView then returns
     * the icon to the dashboard below.
     */
    fun onHomeIconClicked() {
        activity!!.supportFragmentManager.popBackStack()
    }

    /**
     * Styles the account chart with a transparent hole, rotation enabled, a wrapped white legend
     * and an empty description, so no caption is drawn.
     */
    private fun setupAccountChart() {

        requireView().findViewById<PieChart>(ViewIds.account_chart).setUsePercentValues(false)
        requireView().findViewById<PieChart>(ViewIds.account_chart).setCenterTextTypeface(
            Typeface.createFromAsset(
                activity?.assets,
                "OpenSans-Light.ttf"
            )
        )
        requireView().findViewById<PieChart>(ViewIds.account_chart).isDrawHoleEnabled = true
        requireView().findViewById<PieChart>(ViewIds.account_chart).setTransparentCircleColor(
            Color.TRANSPARENT
        )
        requireView().findViewById<PieChart>(ViewIds.account_chart).setHoleColor(Color.TRANSPARENT)
        requireView().findViewById<PieChart>(ViewIds.account_chart).holeRadius = 58f
        requireView().findViewById<PieChart>(ViewIds.account_chart).transparentCircleRadius = 61f
        requireView().findViewById<PieChart>(ViewIds.account_chart).setDrawCenterText(true)
        requireView().findViewById<PieChart>(ViewIds.account_chart).rotationAngle = 0f
        requireView().findViewById<PieChart>(ViewIds.account_chart).isRotationEnabled = true
        requireView().findViewById<PieChart>(ViewIds.account_chart).setOnChartValueSelectedListener(
            this
        )

        val l = requireView().findViewById<PieChart>(ViewIds.account_chart).legend
        l.direction = Legend.LegendDirection.LEFT_TO_RIGHT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.textSize = 14f
        l.textColor = Color.WHITE
        l.isWordWrapEnabled = true
        // These override the 58 and 61 set above, so the hole ends up at 45 percent of the radius
        // and the transparent circle at 50.
        requireView().findViewById<PieChart>(ViewIds.account_chart).holeRadius = 45f
        requireView().findViewById<PieChart>(ViewIds.account_chart).transparentCircleRadius = 50f
        val d = Description()
        d.text = ""

        requireView().findViewById<PieChart>(ViewIds.account_chart).description = d

    }

    /**
     * Same styling for the card chart, with the same later radii in effect.
     */
    private fun setupCardChart() {

        requireView().findViewById<PieChart>(ViewIds.card_chartt).setUsePercentValues(false)
        requireView().findViewById<PieChart>(ViewIds.card_chartt).setCenterTextTypeface(
            Typeface.createFromAsset(
                activity?.assets,
                "OpenSans-Light.ttf"
            )
        )
        requireView().findViewById<PieChart>(ViewIds.card_chartt).isDrawHoleEnabled = true
        requireView().findViewById<PieChart>(ViewIds.card_chartt).setTransparentCircleColor(
            Color.TRANSPARENT
        )
        requireView().findViewById<PieChart>(ViewIds.card_chartt).setHoleColor(Color.TRANSPARENT)
        requireView().findViewById<PieChart>(ViewIds.card_chartt).holeRadius = 58f
        requireView().findViewById<PieChart>(ViewIds.card_chartt).transparentCircleRadius = 61f
        requireView().findViewById<PieChart>(ViewIds.card_chartt).setDrawCenterText(true)
        requireView().findViewById<PieChart>(ViewIds.card_chartt).rotationAngle = 0f
        requireView().findViewById<PieChart>(ViewIds.card_chartt).isRotationEnabled = true
        requireView().findViewById<PieChart>(ViewIds.card_chartt).setOnChartValueSelectedListener(
            this
        )

        val l = requireView().findViewById<PieChart>(ViewIds.card_chartt).legend
        l.direction = Legend.LegendDirection.LEFT_TO_RIGHT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.textSize = 14f
        l.textColor = Color.WHITE
        l.isWordWrapEnabled = true
        requireView().findViewById<PieChart>(ViewIds.card_chartt).holeRadius = 45f
        requireView().findViewById<PieChart>(ViewIds.card_chartt).transparentCircleRadius = 50f
        val d = Description()
        d.text = ""

        requireView().findViewById<PieChart>(ViewIds.card_chartt).description = d

    }

    /**
     * Fills the account summary. account_b and tv_account_b belong to the card view and are hidden
     * here, and showCardDetails shows them again. Both bilingual pairs use !!, so an account
     * missing either text throws.
     */
    private fun showAccountDetails(account: Account) {
        requireView().findViewById<TextView>(ViewIds.account_b).visibility =
            View.INVISIBLE
        requireView().findViewById<TextView>(ViewIds.tv_account_b).visibility =
            View.INVISIBLE

        requireView().findViewById<ConstraintLayout>(ViewIds.account_sammery).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.account_type_value).text =
            BilingualText.format(account.aAccountType!!, account.eAccountType!!)
        requireView().findViewById<TextView>(ViewIds.account_number).text = account.accountNumber
        requireView().findViewById<TextView>(ViewIds.available_bal_tv).text =
            account.availableBalance
        requireView().findViewById<TextView>(ViewIds.acc_total_balance_tv).text =
            account.currentBalance
        requireView().findViewById<TextView>(ViewIds.curr_type_tv).text =
            BilingualText.format(account.aCurrency!!, account.eCurrency!!)
        // The equivalent value is availableBalanceFC, the same field the account total sums.
        requireView().findViewById<TextView>(ViewIds.equivalent_balance_value).text =
            "${account.availableBalanceFC} ${getString(R.string.syp)}"
    }

    /**
     * Fills the card summary and reuses tv_account_b for the card's available balance.
     */
    private fun showCardDetails(card: Card) {

        requireView().findViewById<TextView>(ViewIds.account_b).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.tv_account_b).visibility =
            View.VISIBLE
        requireView().findViewById<ConstraintLayout>(ViewIds.cards_sammery).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.account_number_card).text =
            card.cardNumberMasked
        requireView().findViewById<TextView>(ViewIds.card_holder_name_value).text =
            card.cardHolderName
        requireView().findViewById<TextView>(ViewIds.card_holder_name_value).text =
            card.cardHolderName

        requireView().findViewById<TextView>(ViewIds.tv_account_b).text =
            card.availableBalance
        requireView().findViewById<TextView>(ViewIds.card_type_value).text =
            BilingualText.format(card.aCardType!!, card.eCardType!!)
        requireView().findViewById<TextView>(ViewIds.tv_card_limit_value).text =
            card.amountLimit
        requireView().findViewById<TextView>(ViewIds.tv_curr_type_card_value).text =
            BilingualText.format(card.aCurrency!!, card.eCurrency!!)
        requireView().findViewById<TextView>(ViewIds.tv_expiry_date_card_value).text =
            card.expiryDate
    }

    /**
     * Sets fresh data, clears any highlight so that no slice stays selected with an index from the
     * old lists, and redraws. It must run after positiveAccounts is filled.
     */
    private fun drawAccountChart() {
        requireView().findViewById<PieChart>(ViewIds.account_chart).animateXY(700, 700)
        requireView().findViewById<PieChart>(ViewIds.account_chart).setDrawSliceText(false)
        requireView().findViewById<PieChart>(ViewIds.account_chart).data = createAccountPieData()
        val df = NumberFormat.getNumberInstance(Locale.ENGLISH)
        df.maximumFractionDigits = 3
        df.minimumFractionDigits = 3
        requireView().findViewById<PieChart>(ViewIds.account_chart).setDrawCenterText(false)
        // undo all highlights
        requireView().findViewById<PieChart>(ViewIds.account_chart).highlightValues(null)
        requireView().findViewById<PieChart>(ViewIds.account_chart).invalidate()
    }

    /**
     * Card counterpart of drawAccountChart, reading activeCards.
     */
    private fun drawCardChart() {
        requireView().findViewById<PieChart>(ViewIds.card_chartt).animateXY(700, 700)
        requireView().findViewById<PieChart>(ViewIds.card_chartt).setDrawSliceText(false)
        requireView().findViewById<PieChart>(ViewIds.card_chartt).data = createCardPieData()
        val df = NumberFormat.getNumberInstance(Locale.ENGLISH)
        df.maximumFractionDigits = 3
        df.minimumFractionDigits = 3
        requireView().findViewById<PieChart>(ViewIds.card_chartt).setDrawCenterText(false)
        // undo all highlights
        requireView().findViewById<PieChart>(ViewIds.card_chartt).highlightValues(null)
        requireView().findViewById<PieChart>(ViewIds.card_chartt).invalidate()
    }

    /**
     * Only the end-home icon is handled; clicks from other views do nothing, and a null view
     * throws.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_end_home -> onHomeIconClicked()


        }
    }

}

/*
 * Shows the dashboard of accounts and cards that arrive as fragment arguments. It has a horizontal
 * DiscreteScrollView of accounts, a vertical one of cards, and balance totals in headers.
 * onViewCreated first builds both adapters, then wires the host activity's end icon, then calls
 * updateBalances. updateBalances reads the "accounts" and "cards" argument lists, hands them to
 * the adapters, and sums balances parsed from their comma-grouped text. Tapping the icon stacks a
 * chart dashboard over this screen. Views are found through findCachedView, whose cache is cleared
 * when the view is destroyed.
 */
package android.a2a.com.bso.view.ui.fragments.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.model.responses.Card;
import android.a2a.com.bso.view.ui.activities.login.AccountHistoryActivity;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountsAdapter;
import unnamed.CardAdapter;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import unnamed.ViewIds;

public final class CardsDashboardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * This icon belongs to the hosting activity's layout, not to this fragment's view.
     */
    public ImageView ivIcon;
    public AccountsAdapter accountAdapter;
    public ArrayList<Account> accounts = new ArrayList<>();
    public CardAdapter cardsAdapter;
    public ArrayList<Card> cards = new ArrayList<>();
    public HashMap viewCache;
    /**
     * The three totals are kept as already formatted strings, and they stay empty until
     * updateBalances sets them.
     */
    public String totalCardBalance = "";
    public String totalAccountBalance = "";
    public String totalDebtorBalance = "";

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The adapters must exist before updateBalances runs, because it calls setAccounts and
        // setCards on them.
        setupCardList();
        setupAccountList();
        Activity activity = getActivity();
        // The icon is looked up in the activity because R.id.iv_end_home is part of the host's
        // layout. The chart drawable offers the switch to the chart view.
        View findViewById = activity.findViewById(R.id.iv_end_home);
        ImageView imageView = (ImageView) findViewById;
        this.ivIcon = imageView;
        imageView.setOnClickListener(this);
        ImageView icon = this.ivIcon;
        FragmentActivity fragmentActivity = getActivity();
        icon.setImageDrawable(ContextCompat.getDrawable(fragmentActivity, R.drawable.ic_chart_dashboard));
        updateBalances();
        super.onViewCreated(view, bundle);
    }

    /**
     * Caches each lookup by id. It returns null without caching while the fragment has no view.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    public final void updateBalances() {
        Bundle arguments = getArguments();
        // Without arguments nothing changes: the adapters stay empty and the headers keep their
        // layout text.
        if (arguments != null) {
            this.accounts = arguments.getParcelableArrayList("accounts");
            this.cards = arguments.getParcelableArrayList("cards");
            this.accountAdapter.setAccounts(this.accounts);
            BigDecimal totalBalances = new BigDecimal("0.0");
            BigDecimal totalDebtor = new BigDecimal("0.0");
            for (Account account : this.accounts) {
                // Accounts of type "A", in any letter case, add to the total balance. Type "L"
                // adds to the debtor total in the next loop.
                if (StringsKt.equals(account.getType(), "A", true)) {
                    String availableBalanceFC = account.getAvailableBalanceFC();
                    String plainBalance;
                    BigDecimal balance;
                    // Thousands separators are stripped before parsing
                    if (availableBalanceFC != null && (plainBalance = StringsKt.replace(availableBalanceFC, ",", "", false)) != null) {
                        // Example: "12,500.750" becomes 12500.750. Text that is still not a number
                        // makes the BigDecimal constructor throw, and a null balance is skipped.
                        balance = new BigDecimal(plainBalance);
                    } else {
                        balance = null;
                    }
                    if (balance != null) {
                        totalBalances = totalBalances.add(balance);
                    }
                }
            }
            for (Account account2 : this.accounts) {
                if (StringsKt.equals(account2.getType(), "L", true)) {
                    String availableBalanceFC2 = account2.getAvailableBalanceFC();
                    String plainBalance2;
                    BigDecimal balance2;
                    // Uses the same parsing as the first loop, but adds the result to totalDebtor.
                    if (availableBalanceFC2 != null && (plainBalance2 = StringsKt.replace(availableBalanceFC2, ",", "", false)) != null) {
                        balance2 = new BigDecimal(plainBalance2);
                    } else {
                        balance2 = null;
                    }
                    if (balance2 != null) {
                        totalDebtor = totalDebtor.add(balance2);
                    }
                }
            }
            // "#.000" always prints three decimals, and grouping adds a separator every three
            // integer digits. For example, 1234567.5 prints as "1,234,567.500" in a locale that
            // uses comma and dot. The sums pass through double before formatting.
            DecimalFormat decimalFormat = new DecimalFormat("#.000");
            decimalFormat.setGroupingUsed(true);
            decimalFormat.setGroupingSize(3);
            String format = decimalFormat.format(totalBalances.doubleValue());
            this.totalAccountBalance = format;
            // The debtor line appears only for a positive sum. INVISIBLE, unlike GONE, keeps the
            // line's space in the layout.
            if (totalDebtor.compareTo(BigDecimal.ZERO) > 0) {
                String format2 = decimalFormat.format(totalDebtor.doubleValue());
                this.totalDebtorBalance = format2;
                ((TextView) findCachedView(ViewIds.total_depitor_balance)).setText(this.totalDebtorBalance + ' ' + getString(R.string.syp));
                TextView debtorLabel = (TextView) findCachedView(ViewIds.total_depitor);
                debtorLabel.setVisibility(View.VISIBLE);
                TextView debtorBalance = (TextView) findCachedView(ViewIds.total_depitor_balance);
                debtorBalance.setVisibility(View.VISIBLE);
            } else {
                TextView debtorLabel = (TextView) findCachedView(ViewIds.total_depitor);
                debtorLabel.setVisibility(View.INVISIBLE);
                TextView debtorBalance = (TextView) findCachedView(ViewIds.total_depitor_balance);
                debtorBalance.setVisibility(View.INVISIBLE);
            }
            // With no accounts the total label keeps its layout visibility and the header text is
            // not set.
            if (this.accounts.size() != 0) {
                TextView totalBalanceLabel = (TextView) findCachedView(ViewIds.total_balance);
                totalBalanceLabel.setVisibility(View.VISIBLE);
                TextView balanceHeader = (TextView) findCachedView(ViewIds.balance_header);
                balanceHeader.setText(this.totalAccountBalance + ' ' + getString(R.string.syp));
            }
            this.cardsAdapter.setCards(this.cards);
            BigDecimal totalBalancesCard = new BigDecimal("0.0");
            ArrayList allCards = new ArrayList();
            allCards.addAll(this.cards);
            ArrayList activeCards = new ArrayList();
            for (Object next : allCards) {
                // Only cards with status exactly "A" count toward the card total; unlike account
                // types, this match is case-sensitive.
                if ("A".equals(((Card) next).getStatus())) {
                    activeCards.add(next);
                }
            }
            // LinkedHashMap keeps the groups in the order their account numbers first appear among
            // active cards.
            Map cardsByAccount = new LinkedHashMap();
            for (Object card : activeCards) {
                String cardAccountNumber = ((Card) card).getCardAccountNumber();
                Object group = cardsByAccount.get(cardAccountNumber);
                if (group == null) {
                    group = new ArrayList();
                    cardsByAccount.put(cardAccountNumber, group);
                }
                ((List) group).add(card);
            }
            // Each card account is counted once, using the balance of its first active card
            Iterator iterator = MapsKt.toMap(cardsByAccount).values().iterator();
            while (iterator.hasNext()) {
                // Example: two cards on account 1 each showing "100.000" and one card on account 2
                // showing "50.000" add up to 150.000, not 250.000.
                String availableBalance = ((Card) CollectionsKt.first((List) iterator.next())).getAvailableBalance();
                String plainBalance3;
                BigDecimal balance3;
                if (availableBalance != null && (plainBalance3 = StringsKt.replace(availableBalance, ",", "", false)) != null) {
                    balance3 = new BigDecimal(plainBalance3);
                } else {
                    balance3 = null;
                }
                if (balance3 != null) {
                    totalBalancesCard = totalBalancesCard.add(balance3);
                }
            }
            // This checks the full card list, so if all cards are inactive the header still
            // appears, showing a zero total.
            if (this.cards.size() != 0) {
                TextView cardTotalLabel = (TextView) findCachedView(ViewIds.total_balance2);
                cardTotalLabel.setVisibility(View.VISIBLE);
                DecimalFormat decimalFormat2 = new DecimalFormat("#.000");
                decimalFormat2.setGroupingUsed(true);
                decimalFormat2.setGroupingSize(3);
                String format3 = decimalFormat2.format(totalBalancesCard.doubleValue());
                this.totalCardBalance = format3;
                TextView cardBalanceHeader = (TextView) findCachedView(ViewIds.balance_header2);
                cardBalanceHeader.setText(this.totalCardBalance + ' ' + getString(R.string.syp));
            }
        }
    }

    /**
     * Sets up a horizontal list whose items scale from 1.0 at the centre down to 0.9, pivoting at
     * the bottom centre.
     */
    public final void setupAccountList() {
        this.accountAdapter = new AccountsAdapter(this);
        ((DiscreteScrollView) findCachedView(ViewIds.recycler)).setOrientation(DSVOrientation.HORIZONTAL);
        DiscreteScrollView accountList = (DiscreteScrollView) findCachedView(ViewIds.recycler);
        accountList.setAdapter(this.accountAdapter);
        DiscreteScrollView transformedList = (DiscreteScrollView) findCachedView(ViewIds.recycler);
        ScaleTransformer.Builder itemTransformerBuilder = new ScaleTransformer.Builder();
        itemTransformerBuilder.setMaxScale(1.0f);
        itemTransformerBuilder.setMinScale(0.9f);
        itemTransformerBuilder.setPivotX(Pivot.X.CENTER);
        itemTransformerBuilder.setPivotY(Pivot.Y.BOTTOM);
        transformedList.setItemTransformer(itemTransformerBuilder.build());
    }

    /**
     * Sets up a vertical list with the same scale range, pivoting at the item centre. The string
     * "dashboard" is handed to CardAdapter as it stands.
     */
    public final void setupCardList() {
        this.cardsAdapter = new CardAdapter("dashboard");
        ((DiscreteScrollView) findCachedView(ViewIds.card_recycler)).setOrientation(DSVOrientation.VERTICAL);
        DiscreteScrollView cardList = (DiscreteScrollView) findCachedView(ViewIds.card_recycler);
        cardList.setAdapter(this.cardsAdapter);
        DiscreteScrollView transformedList = (DiscreteScrollView) findCachedView(ViewIds.card_recycler);
        ScaleTransformer.Builder itemTransformerBuilder = new ScaleTransformer.Builder();
        itemTransformerBuilder.setMaxScale(1.0f);
        itemTransformerBuilder.setMinScale(0.9f);
        itemTransformerBuilder.setPivotX(Pivot.X.CENTER);
        itemTransformerBuilder.setPivotY(Pivot.Y.CENTER);
        transformedList.setItemTransformer(itemTransformerBuilder.build());
    }

    /**
     * Passes the whole account list, plus the chosen index under "pos", to AccountHistoryActivity.
     */
    public void openAccountHistory(int i, String type) {
        Intent intent = new Intent(getActivity(), AccountHistoryActivity.class);
        intent.putParcelableArrayListExtra("accounts", this.accounts);
        intent.putExtra("pos", i);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar icon is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.iv_end_home) {
            FragmentActivity activity = getActivity();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // add keeps this fragment underneath the chart, and addToBackStack lets Back remove
            // the chart. Afterward the icon switches to the card-view drawable.
            transaction.add(R.id.dashboard_container, new ChartDashboard(), "chart");
            transaction.addToBackStack(null);
            transaction.commit();
            ImageView imageView = this.ivIcon;
            FragmentActivity activity2 = getActivity();
            imageView.setImageDrawable(ContextCompat.getDrawable(activity2, R.drawable.ic_cardview));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_cards_dashboard, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing them forces fresh lookups
        // for the next one.
        clearViewCache();
    }
}

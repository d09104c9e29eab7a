/*
 * Turns user input into a statement request. onCreate fills the account spinner from the passed
 * accounts and routes clicks on the two date fields and the apply button to onClick. onClick
 * either opens showDatePicker or runs applyFilter. applyFilter checks the dates, takes the account
 * at the spinner's position and the code from selectedType, then observes the LiveData returned by
 * AccountStatementViewModel. findCachedView looks each view up once and keeps it in viewCache.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.model.responses.AccountTransaction;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AccountStatementViewModel;
import unnamed.DialogHelper;
import unnamed.TransactionsResponse;
import unnamed.ViewIds;

/**
 * Filter form of the account history. It takes the accounts in the "accounts" extra (and the
 * account to start on in "pos"), lets the user pick an account, a from and a to date and the
 * transaction type, fetches that statement and shows it in AfterHistoryFilterActivity under
 * "trans".
 */
public final class AccountHistoryFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Maps a view id to its view and is created on first use. A lookup that found nothing is
     * stored as null, and a null hit is treated as a miss, so that id is looked up again next
     * time.
     */
    public HashMap viewCache;
    public AccountStatementViewModel viewModel;
    /**
     * onCreate replaces this list with the extra, which may be null. Spinner position i stands for
     * accounts.get(i).
     */
    public ArrayList<Account> accounts = new ArrayList<>();
    /**
     * The picker writes text in this format and applyFilter parses it back, so both sides agree on
     * dd/MM/yyyy. Locale.US keeps the digits ASCII whatever the device language.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Opens a date picker starting at today; the pick is written as dd/MM/yyyy into dateView.
     * Dates after today cannot be picked.
     */
    public final void showDatePicker(final TextView dateView) {
        // Today's year, month and day are where the dialog opens.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                Calendar picked = Calendar.getInstance();
                // Like Calendar.set, DatePicker reports the month zero-based. For example, day 5
                // with month index 2 is written as 05/03 followed by the year.
                picked.set(year, month, day);
                dateView.setText(dateFormat.format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * "A" for all transactions, "Dr" for debits and "Cr" for credits, as fetchStatement expects.
     */
    public final String selectedType() {
        // Any other id falls through to "A". This includes -1, which RadioGroup returns when no
        // button is checked.
        int checked = ((RadioGroup) this.findCachedView(ViewIds.rg_trans_type)).getCheckedRadioButtonId();
        if (checked == R.id.rb_debtit_type) {
            return "Dr";
        } else if (checked == R.id.rb_credit_type) {
            return "Cr";
        }
        return "A";
    }

    /**
     * Both dates must be picked and the from date must not be after the to date; otherwise the
     * check-dates error is shown and nothing is fetched.
     */
    public final void applyFilter() {
        // Both dates are read back as the text the views show right now. That text is what gets
        // parsed and then sent unchanged.
        String fromDate = ((TextView) this.findCachedView(ViewIds.tv_from)).getText().toString();
        String toDate = ((TextView) this.findCachedView(ViewIds.tv_to)).getText().toString();
        boolean valid;
        try {
            // Only a from date later than the to date fails, so equal dates pass. For example,
            // 10/01 to 10/01 is accepted and 11/01 to 10/01 is rejected. Text that does not parse
            // throws ParseException and counts as invalid.
            valid = !dateFormat.parse(fromDate).after(dateFormat.parse(toDate));
        } catch (ParseException e) {
            valid = false;
        }
        if (!valid) {
            DialogHelper.create(this).showErrorDialog(this.getString(R.string.check_dates));
            return;
        }

        // The spinner was filled from accounts in the same order, so its selected position picks
        // the matching account.
        int position = ((Spinner) this.findCachedView(ViewIds.from_account_sppiner)).getSelectedItemPosition();
        String accountNumber = accounts.get(position).getAccountNumber();
        // onChanged dismisses this progress on every response, including null.
        this.showProgress();
        // The code from selectedType is the fourth argument, and the last two arguments are fixed.
        // With this activity as the lifecycle owner, delivery stops once the activity is
        // destroyed.
        this.viewModel.fetchStatement(fromDate, toDate, accountNumber, this.selectedType(), "A", "0").observe(this, new Observer<TransactionsResponse>() {
            @Override
            public void onChanged(TransactionsResponse response) {
                dismissProgress();
                // A null response only hides the progress. No dialog is shown for it.
                if (response == null) {
                    return;
                }
                ArrayList<AccountTransaction> transactions = response.getTransactions();
                // Both a missing list and an empty list end in the no-transaction dialog instead
                // of an empty next screen.
                if (transactions == null || transactions.isEmpty()) {
                    DialogHelper.create(AccountHistoryFilterActivity.this).showErrorDialog(getString(R.string.no_transaction));
                    return;
                }
                Intent intent = new Intent(AccountHistoryFilterActivity.this, AfterHistoryFilterActivity.class);
                // Sending the list as a parcelable extra requires AccountTransaction to be
                // Parcelable.
                intent.putParcelableArrayListExtra("trans", transactions);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both date fields share one picker, and the clicked view is the one that receives the
        // text.
        if (id == R.id.tv_from || id == R.id.tv_to) {
            this.showDatePicker((TextView) view);
        } else if (id == R.id.btn_apply_history) {
            this.applyFilter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_account_history_filter);
        App.Companion.getInstance().setActivity(this);
        this.viewModel = ViewModelProviders.of(this).get(AccountStatementViewModel.class);
        this.setTitleActivity(false, 0, this.getString(R.string.account_history));
        // This is null when the extra is missing, and the loop below then leaves the spinner
        // empty.
        this.accounts = this.getIntent().getParcelableArrayListExtra("accounts");

        ArrayList<String> accountNumbers = new ArrayList<>();
        if (this.accounts != null) {
            for (Account account : this.accounts) {
                accountNumbers.add(account.getAccountNumber());
            }
        }
        // Rows come from spinner_item, with the account number in its spinner_item text view. The
        // open list uses spinner_item1.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinner_item, accountNumbers);
        adapter.setDropDownViewResource(R.layout.spinner_item1);
        Spinner accountSpinner = (Spinner) this.findCachedView(ViewIds.from_account_sppiner);
        accountSpinner.setAdapter(adapter);
        int position = this.getIntent().getIntExtra("pos", 0);
        // A position that is not smaller than the list size is ignored, so the spinner keeps its
        // default selection. For example, pos 3 with two accounts is ignored.
        if (position < accountNumbers.size()) {
            accountSpinner.setSelection(position);
        }

        this.findCachedView(ViewIds.tv_from).setOnClickListener(this);
        this.findCachedView(ViewIds.tv_to).setOnClickListener(this);
        Button applyButton = (Button) this.findCachedView(ViewIds.btn_apply_history);
        applyButton.setOnClickListener(this);
        this.applyThemeButton(applyButton);
        this.applyThemeBackground(this.findCachedView(ViewIds.filterhistorydash), this.findCachedView(ViewIds.divider));
    }
}

/*
 * Screen for picking an account, a date range and a language, then fetching a statement and saving
 * it as a PDF in the public Downloads folder before opening a viewer activity. onCreateView
 * obtains two view models. onViewCreated wires the scroll view, click and selection listeners,
 * starts loading accounts and prefills the date labels from the calendar captured when the
 * fragment was built. Clicks go through onClick to the date picker or to validateDates, which
 * calls downloadStatement only for a valid range. Missing storage permission defers the download
 * behind a flag that onRequestPermissionsResult consumes, and views are found through a
 * per-fragment id cache that onDestroyView empties.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests;

import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.view.ui.activities.login.EStatementActivity;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AccountAdapter;
import unnamed.AccountInfoViewModel;
import unnamed.AccountListWrapper;
import unnamed.DialogHelper;
import unnamed.EStatementViewModel;
import unnamed.TransactionsResponse;
import unnamed.ViewIds;

public final class EStatementFragment extends BaseFragment implements View.OnClickListener {
        /**
         * Replaced by each account list the observer receives; indexed by selectedAccountIndex
         * when a download starts.
         */
        public ArrayList<Account> accounts = new ArrayList<>();

        /**
         * Position of the centred item in the scroll view; stays -1 until the scroll view reports
         * an item, and downloadStatement returns early while it is -1.
         */
        public int selectedAccountIndex = -1;

        /**
         * Spinner position of the chosen language; position 0 maps to "EN" in the request and any
         * other position to "AR".
         */
        public int languageIndex;

        public EStatementViewModel eStatementViewModel;

        public AccountInfoViewModel accountListViewModel;

        public AccountAdapter accountsAdapter;

        /**
         * Captured once when the fragment is constructed, so the prefilled dates reflect that
         * moment, not the time of later resumes.
         */
        public Calendar cal = Calendar.getInstance();

        /**
         * day, month and year are copied from cal in onViewCreated; month is 0-based as Calendar
         * returns it, so the display adds 1.
         */
        public int day;

        public int month;

        public int year;

        /**
         * Ties the request made in requestStoragePermissions to its result in
         * onRequestPermissionsResult.
         */
        public final int permissionRequestCode = 0x1;

        /**
         * Maps view ids to views of the current hierarchy; created lazily and emptied when the
         * view is destroyed.
         */
        public HashMap viewCache;

        /**
         * Set when downloadStatement had to ask for permissions, so a later grant can resume the
         * download.
         */
        private boolean downloadRequested;

        @Override
        public void clearViewCache() {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }

        public EStatementFragment() {
            super();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == permissionRequestCode) {
                // The flag is read and cleared before the result is examined, so a denial or a
                // dismissed dialog never leaves a download pending for a later result.
                boolean resumeDownload = this.downloadRequested;
                this.downloadRequested = false;
                // An empty result array means the dialog closed without a decision. Indices 0 and
                // 1 follow the read, write order of requestStoragePermissions, and the download
                // resumes only when both are granted and one was pending.
                if (grantResults.length == 0) {
                    Log.i("EStatementFragment", "User interaction was cancelled.");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED && resumeDownload) {
                    downloadStatement();
                }
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // Rewrites the labels from the stored fields exactly as onViewCreated does, so a date
            // chosen in the picker is replaced by the defaults on each resume, and the language
            // spinner returns to position 0.
            TextView textView = (TextView) findCachedView(ViewIds.tv_date_to);
            textView.setText(this.day + "/" + (this.month + 1) + "/" + this.year);
            // January has no earlier month in the same year, so the from date becomes the same day
            // in December of the previous year, e.g. day 15 gives "15/12/" followed by the year
            // minus one.
            if (this.month == 0) {
                textView = (TextView) findCachedView(ViewIds.tv_date_from);
                textView.setText(this.day + "/12/" + (this.year - 1));
            } else {
                textView = (TextView) findCachedView(ViewIds.tv_date_from);
                // The same day one month earlier, limited to that month's last day.
                Calendar previous = (Calendar) this.cal.clone();
                previous.add(Calendar.MONTH, -1);
                // this.month is 0-based, so printed unchanged it is the 1-based number of the
                // previous month; e.g. day 31 with month index 2 clones to the last day of month
                // index 1, giving "28/2/" or "29/2/" plus the year.
                textView.setText(previous.get(Calendar.DAY_OF_MONTH) + "/" + this.month + "/" + this.year);
            }
            Context context = this.getContext();
            if (context != null) {
                Button button = (Button) findCachedView(ViewIds.btn_save_estatement);
                this.applyThemeButton(button, context);
            }
            Spinner spinner = (Spinner) findCachedView(ViewIds.sp_language);
            spinner.setSelection(0);
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
            // setupAccountsList must run before observeAccounts because the observer hands
            // accounts to the adapter it creates; the view models used here were obtained in
            // onCreateView.
            this.setupAccountsList();
            this.setClickListeners();
            this.setupItemSelectionListener();
            this.observeAccounts();
            this.setupLanguageSpinner();
            // Asks for storage access as soon as the view exists; downloadStatement checks again
            // before saving.
            this.requestStoragePermissions();
            // The fields come from cal, not from the current time, and onResume reuses them.
            this.year = this.cal.get(Calendar.YEAR);
            this.month = this.cal.get(Calendar.MONTH);
            this.day = this.cal.get(Calendar.DAY_OF_MONTH);
            TextView textView = (TextView) findCachedView(ViewIds.tv_date_to);
            textView.setText(this.day + "/" + (this.month + 1) + "/" + this.year);
            if (this.month == 0) {
                textView = (TextView) findCachedView(ViewIds.tv_date_from);
                textView.setText(this.day + "/12/" + (this.year - 1));
            } else {
                textView = (TextView) findCachedView(ViewIds.tv_date_from);
                // The same day one month earlier, limited to that month's last day.
                Calendar previous = (Calendar) this.cal.clone();
                previous.add(Calendar.MONTH, -1);
                textView.setText(previous.get(Calendar.DAY_OF_MONTH) + "/" + this.month + "/" + this.year);
            }
            Context context = this.getContext();
            if (context != null) {
                Button button = (Button) findCachedView(ViewIds.btn_save_estatement);
                this.applyThemeButton(button, context);
            }
            super.onViewCreated(view, bundle);
        }

        /**
         * Looks each id up in getView() once and caches the result; returns null without caching
         * while the fragment has no view. A lookup that finds nothing stores null, so it is
         * retried on the next call.
         */
        public View findCachedView(int n) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            Object v = this.viewCache.get(n);
            if (v == null) {
                View view = this.getView();
                if (view == null) {
                    return null;
                }
                v = view.findViewById(n);
                this.viewCache.put(n, v);
            }
            return (View) v;
        }

        public final boolean isToDateSet() {
            TextView textView = (TextView) findCachedView(ViewIds.tv_date_to);
            // The label counts as set when its text differs from the "dd/mm/yyyy" placeholder; the
            // defaults written in onViewCreated already pass this check.
            return !textView.getText().equals("dd/mm/yyyy");
        }

        public final void showDatePicker(final String dateField) {
            // The picker opens on today's date, and the same Calendar instance later receives the
            // chosen date in the listener.
            final Calendar calendar = Calendar.getInstance();
            int n = calendar.get(Calendar.YEAR);
            int n2 = calendar.get(Calendar.MONTH);
            int n3 = calendar.get(Calendar.DAY_OF_MONTH);
            Context context = this.getContext();
            DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

                @Override
                public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                    // Output is zero padded (e.g. "05/03/..."), unlike the unpadded defaults from
                    // onViewCreated; Locale.US keeps the digits ASCII.
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    // The month is turned into text with a leading zero and parsed back to the
                    // same int, so Calendar.set still gets the 0-based month the picker reports
                    // and the format prints it 1-based, e.g. month 2 becomes "03".
                    String monthText = month < 10 ? "0" + month : String.valueOf(month);
                    calendar.set(year, Integer.parseInt(monthText), dayOfMonth);
                    String date = format.format(calendar.getTime());
                    int color;
                    TextView dateView;
                    // Any field name other than "From" updates the to label.
                    if ("From".equals(dateField)) {
                        TextView textView = (TextView) findCachedView(ViewIds.tv_date_from);
                        textView.setText(date);
                        Context context1 = getContext();
                        // If the fragment has detached, the text is still set but the colour
                        // change is skipped.
                        if (context1 == null) {
                            return;
                        }
                        color = ContextCompat.getColor(context1, android.R.color.black);
                        dateView = (TextView) findCachedView(ViewIds.tv_date_from);
                    } else {
                        TextView textView = (TextView) findCachedView(ViewIds.tv_date_to);
                        textView.setText(date);
                        Context context1 = getContext();
                        if (context1 == null) {
                            return;
                        }
                        color = ContextCompat.getColor(context1, android.R.color.black);
                        dateView = (TextView) findCachedView(ViewIds.tv_date_to);
                    }
                    // Black text marks a date the user picked.
                    dateView.setTextColor(color);
                }
            };
            DatePickerDialog dialog = new DatePickerDialog(context, onDateSetListener, n, n2, n3);
            DatePicker datePicker = dialog.getDatePicker();
            // Dates after the current moment cannot be chosen.
            datePicker.setMaxDate(System.currentTimeMillis());
            dialog.show();
            // The cancel listener is attached after show; cancelling only dismisses the dialog.
            dialog.setOnCancelListener(DismissOnCancelListener.instance);
        }

        public final void validateDates() {
            DialogHelper dialogHelper;
            int messageId;
            // Three outcomes: a to date still showing the placeholder gives select_date, a range
            // the view model rejects gives wrong_date, and a valid range starts the download.
            if (this.isToDateSet()) {
                TextView fromView = (TextView) findCachedView(ViewIds.tv_date_from);
                String from = fromView.getText().toString();
                TextView toView = (TextView) findCachedView(ViewIds.tv_date_to);
                if (this.eStatementViewModel.validateDateRange(from, toView.getText().toString())) {
                    this.downloadStatement();
                    return;
                }
                dialogHelper = DialogHelper.create(this.getActivity());
                messageId = R.string.wrong_date;
            } else {
                dialogHelper = DialogHelper.create(this.getActivity());
                messageId = R.string.select_date;
            }
            dialogHelper.showErrorDialog(this.getString(messageId));
        }

        public final void observeAccounts() {
            // The progress indicator is dismissed in the observer for both null and non-null
            // results.
            this.showProgress();
            this.accountListViewModel.loadAccountInfo("LastNTrans").observe(this, new Observer<AccountListWrapper>() {

                @Override
                public final void onChanged(AccountListWrapper accountListWrapper) {
                    // A null wrapper leaves the previous account list in place.
                    if (accountListWrapper == null) {
                        dismissProgress();
                    } else {
                        dismissProgress();
                        accounts = accountListWrapper.getAccounts();
                        accountsAdapter.setAccounts(accounts);
                    }
                    // The language adapter is built inside the account observer, so the spinner
                    // stays empty until the first account result arrives and is rebuilt on each
                    // later one.
                    String[] languages = getResources().getStringArray(R.array.language);
                    Context context = getContext();
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, R.id.spinner_item, languages);
                    adapter.setDropDownViewResource(R.layout.spinner_item1);
                    Spinner spinner = (Spinner) findCachedView(ViewIds.sp_language);
                    spinner.setAdapter(adapter);
                }
            });
        }

        public final void downloadStatement() {
            // Without both permissions the work is deferred: downloadRequested is set below, and
            // the permission callback calls this method again after a grant.
            if (this.hasReadPermission() && this.hasWritePermission()) {
                // With no account centred yet the call returns silently, without progress or
                // message.
                if (this.selectedAccountIndex == -1) {
                    return;
                }
                this.showProgress();
                String language = this.languageIndex == 0 ? "EN" : "AR";
                TextView fromView = (TextView) findCachedView(ViewIds.tv_date_from);
                String from = fromView.getText().toString();
                TextView toView = (TextView) findCachedView(ViewIds.tv_date_to);
                String to = toView.getText().toString();
                // Account number and currency come from the current accounts list at the selected
                // position.
                String accountNumber = this.accounts.get(this.selectedAccountIndex).getAccountNumber();
                String currencyISOCode = this.accounts.get(this.selectedAccountIndex).getCurrencyISOCode();
                this.eStatementViewModel.requestStatement(language, from, to, accountNumber, currencyISOCode).observe(this, new Observer<TransactionsResponse>() {

                    @Override
                    public final void onChanged(TransactionsResponse transactionsResponse) {
                        try {
                            if (transactionsResponse == null) {
                                dismissProgress();
                            } else {
                                dismissProgress();
                                // Null or empty statement data falls through to the
                                // no_transaction_found dialog.
                                if (!"".equals(transactionsResponse.getStatementData()) && transactionsResponse.getStatementData() != null) {
                                    // Fixed file name; each download overwrites the previous file
                                    // because the stream is opened with append set to false.
                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/E_statement.pdf");
                                    if (transactionsResponse.getStatementData() != null && !"".equals(transactionsResponse.getStatementData())) {
                                        // If read permission was lost meanwhile, permissions are
                                        // requested again without setting downloadRequested, so a
                                        // later grant does not resume this download.
                                        if (hasReadPermission()) {
                                            // The statement arrives as Base64 text that decodes to
                                            // the PDF bytes.
                                            byte[] bytes = Base64.decode(transactionsResponse.getStatementData(), Base64.DEFAULT);
                                            FileOutputStream stream = new FileOutputStream(file, false);
                                            try {
                                                stream.write(bytes);
                                                stream.flush();
                                            } finally {
                                                // The stream is closed even when write or flush
                                                // fails; the IOException then reaches the catch
                                                // below.
                                                stream.close();
                                            }
                                            // The viewer activity starts only after the file has
                                            // been fully written and closed.
                                            Intent intent = new Intent(getActivity(), EStatementActivity.class);
                                            startActivity(intent);
                                            return;
                                        }
                                        requestStoragePermissions();
                                        return;
                                    }
                                }
                                DialogHelper.create(getActivity()).showErrorDialog(getString(R.string.no_transaction_found));
                            }
                        } catch (IOException e) {
                            // Any failure while writing the file shows the generic
                            // something_went_wrong dialog.
                            DialogHelper.create(getActivity()).showErrorDialog(getString(R.string.something_went_wrong));
                        }
                    }
                });
                return;
            }
            this.downloadRequested = true;
            this.requestStoragePermissions();
        }

        public final boolean hasReadPermission() {
            Context context = this.getContext();
            // False when the fragment has no context, which makes downloadStatement treat
            // permissions as missing.
            return context != null && ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        }

        public final boolean hasWritePermission() {
            Context context = this.getContext();
            return context != null && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        }

        public final void setClickListeners() {
            this.findCachedView(ViewIds.tv_date_from).setOnClickListener(this);
            this.findCachedView(ViewIds.tv_date_to).setOnClickListener(this);
            this.findCachedView(ViewIds.btn_save_estatement).setOnClickListener(this);
        }

        public final void setupAccountsList() {
            this.accountsAdapter = new AccountAdapter();
            // The scroll view is fetched three times through the cache, which returns the same
            // instance each time.
            DiscreteScrollView discreteScrollView = (DiscreteScrollView) findCachedView(ViewIds.rv_e_statement);
            discreteScrollView.setOrientation(DSVOrientation.HORIZONTAL);
            discreteScrollView = (DiscreteScrollView) findCachedView(ViewIds.rv_e_statement);
            discreteScrollView.setAdapter(this.accountsAdapter);
            discreteScrollView = (DiscreteScrollView) findCachedView(ViewIds.rv_e_statement);
            ScaleTransformer.Builder transformerBuilder = new ScaleTransformer.Builder();
            // Side items shrink to 90% around their bottom centre while the centred item stays
            // full size.
            transformerBuilder.setMinScale(0.9f);
            transformerBuilder.setMaxScale(1.0f);
            transformerBuilder.setPivotX(Pivot.X.CENTER);
            transformerBuilder.setPivotY(Pivot.Y.BOTTOM);
            discreteScrollView.setItemTransformer(transformerBuilder.build());
        }

        public final void requestStoragePermissions() {
            // Below Lollipop no request is made.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }
            if (this.hasReadPermission() && this.hasWritePermission()) {
                return;
            }
            // Both permissions are requested together; this order fixes the indices checked in
            // onRequestPermissionsResult.
            this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.permissionRequestCode);
        }

        public final void setupItemSelectionListener() {
            ((DiscreteScrollView) this.findCachedView(ViewIds.rv_e_statement)).addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {

                @Override
                public final void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int n) {
                    // n is the adapter position of the newly centred account, later used to index
                    // accounts.
                    EStatementFragment.this.selectedAccountIndex = n;
                }
            });
        }

        public final void setupLanguageSpinner() {
            Spinner spinner = (Spinner) findCachedView(ViewIds.sp_language);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int n, long l) {
                    EStatementFragment.this.languageIndex = n;
                }
            });
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The save button starts validation; each date label opens the picker for its own
            // field.
            if (id == R.id.btn_save_estatement) {
                validateDates();
            } else if (id == R.id.tv_date_from) {
                showDatePicker("From");
            } else if (id == R.id.tv_date_to) {
                showDatePicker("To");
            }
        }

        @Override
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            // Both view models are scoped to this fragment and created before onViewCreated, which
            // needs accountListViewModel.
            this.accountListViewModel = ViewModelProviders.of(this).get(AccountInfoViewModel.class);
            this.eStatementViewModel = ViewModelProviders.of(this).get(EStatementViewModel.class);
            return layoutInflater.inflate(R.layout.fragment_e_statement, viewGroup, false);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Emptying the cache drops views of the destroyed hierarchy, so a recreated view is
            // looked up afresh.
            this.clearViewCache();
        }

}

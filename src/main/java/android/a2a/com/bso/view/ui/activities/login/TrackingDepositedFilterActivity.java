/*
 * Lets the user filter deposited cheques through three date fields filled by date pickers,
 * currency and status spinners, and cheque number and amount fields whose contents decide how the
 * search button is styled. onCreate wires all listeners, starts the currency load and writes
 * today's date into the to field and into selectedDate. Pressing search runs placeholder checks
 * and view-model date checks. submitFilter then searches by the from and to dates, returns the
 * cheques under the Cheques extra with RESULT_OK and finishes. Every view is fetched through
 * findCachedView, so setContentView must run before any lookup.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ApiResponse;
import android.a2a.com.bso.model.BaseResponse;
import unnamed.BilingualText;
import unnamed.ChequeList;
import unnamed.CurrencyInfo;
import unnamed.CurrencyList;
import unnamed.DialogHelper;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import unnamed.SecurePref;
import unnamed.TrackingDepositedViewModel;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

public final class TrackingDepositedFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Lazily created map from view id (autoboxed to Integer) to the view found for it; see
     * findCachedView.
     */
    public HashMap viewCache;
    /**
     * Set in onCreate from ViewModelProviders; each method that reads it throws if it is still
     * unset, so onCreate assigns it before populateSpinners runs.
     */
    public TrackingDepositedViewModel viewModel;
    /**
     * Today's date as dd/MM/yyyy, written by initDefaultDates and used by onClick as the reference
     * in its date checks; the date picker's local variable of the same name never changes it.
     */
    public String selectedDate;
    /**
     * Captured once when the activity is constructed, so initDefaultDates reports the day of
     * construction, not the moment it is called.
     */
    public Calendar calendar;
    /**
     * Year, zero-based month and day read from calendar by initDefaultDates.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Display names for the currency spinner; index i names the element at index i of currencyy
     * because populateSpinners fills both lists in the same loop.
     */
    public ArrayList<String> currency;
    /**
     * The currency objects behind the spinner, read by position in the currency selection
     * listener.
     */
    public ArrayList<CurrencyInfo> currencyy;
    /**
     * Position last chosen in the currency spinner, set by setupSpinnerListeners.
     */
    public int currencyIndex;
    /**
     * Position last chosen in the status spinner.
     */
    public int statusIndex;
    /**
     * Code of the currency at the chosen spinner position; null until a selection is made.
     */
    public String currencyCode;

    public TrackingDepositedFilterActivity() {
        this.calendar = Calendar.getInstance();
        this.selectedDate = "";
    }

    /**
     * Opens a date picker starting at today and writes the chosen day into the text view named by
     * the key ("from", "to" or "currency"); any other key leaves every view unchanged.
     */
    public final void showDatePicker(final String field) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int dataYear, int dataMonth, int dataDay) {
                // Locale.US keeps the digits ASCII whatever the device locale, and the pattern
                // matches the text initDefaultDates writes.
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                // The picker reports a zero-based month, as Calendar expects, so month index 2
                // with day 5 formats as 05/03 followed by the four-digit year.
                calendar.set(dataYear, dataMonth, dataDay);
                String selectedDate = format.format(calendar.getTime());
                // The switch dispatches on the key's hash code, and each case then confirms the
                // exact string with equals, returning without any update when only the hash
                // matches.
                switch (field.hashCode()) {
                    case 3151786:
                        if (!field.equals("from")) {
                            return;
                        }

                        TextView dateView = (TextView) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.tv_from_value);
                        Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_from_value");
                        dateView.setText(selectedDate);
                        break;
                    case 3707:
                        if (!field.equals("to")) {
                            return;
                        }

                        dateView = (TextView) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.tv_to_value);
                        Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_to_value");
                        dateView.setText(selectedDate);
                        break;
                    case 575402001:
                        if (!field.equals("currency")) {
                            return;
                        }

                        dateView = (TextView) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.tv_date_currency_value);
                        Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_date_currency_value");
                        dateView.setText(selectedDate);
                }

            }
        }, year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePicker.datePicker");
        // Caps the picker at the current moment so no future day can be chosen.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        // The cancel listener is attached after show(); cancelling only dismisses the dialog and
        // leaves the field text as it was.
        datePickerDialog.setOnCancelListener(DismissOnCancelListener.INSTANCE);
    }

    // Looks views up by id once and keeps them in a cache
    @Override
    public View findCachedView(int id) {
        // Created on first use, so any method may call this first without setup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A missing view is stored as null, and because a null result counts as a miss, it is
        // searched for again on every later call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Adds matching watchers to the cheque number and amount fields so the search button takes the
     * enabled look only while both are non-empty; each watcher reads the other field's current
     * text. A field that is not found gets no watcher.
     */
    public final void setupTextWatchers() {
        EditText chequeInput = (EditText) this.findCachedView(ViewIds.tv_cheque_no_value);
        if (chequeInput != null) {
            chequeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // A null text raises a NullPointerException instead of being treated as empty.
                    if (charSequence == null) {
                        throw new NullPointerException();
                    }
                    // The amount field is read only when the cheque number is non-empty, so an
                    // empty cheque number alone selects the gray style.
                    boolean searchEnabled = charSequence.length() > 0;
                    if (searchEnabled) {
                        EditText amountText = (EditText) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.tv_amount_value);
                        Intrinsics.checkExpressionValueIsNotNull(amountText, "tv_amount_value");
                        CharSequence amount = amountText.getText();
                        Intrinsics.checkExpressionValueIsNotNull(amount, "tv_amount_value.text");
                        searchEnabled = amount.length() > 0;
                    }

                    if (searchEnabled) {
                        Button searchButton = (Button) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.btn_search);
                        Intrinsics.checkExpressionValueIsNotNull(searchButton, "btn_search");
                        // Enabled look: blue rounded background with white text, after which
                        // applyThemeButton runs on the same button.
                        BilingualText.INSTANCE.styleButton(searchButton, TrackingDepositedFilterActivity.this, true, R.drawable.shape_button_rounded_blue, R.color.bso_white);
                        Button themedButton = (Button) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.btn_search);
                        Intrinsics.checkExpressionValueIsNotNull(themedButton, "btn_search");
                        TrackingDepositedFilterActivity.this.applyThemeButton(themedButton);
                    } else {
                        Button searchButton = (Button) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.btn_search);
                        Intrinsics.checkExpressionValueIsNotNull(searchButton, "btn_search");
                        // Disabled look: gray rounded background with the inactive text color; no
                        // theme call follows here.
                        BilingualText.INSTANCE.styleButton(searchButton, TrackingDepositedFilterActivity.this, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

        EditText amountInput = (EditText) this.findCachedView(ViewIds.tv_amount_value);
        if (amountInput != null) {
            amountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    if (charSequence == null) {
                        throw new NullPointerException();
                    }
                    // From this field the amount needs one character, as in the cheque watcher, so
                    // the button state does not depend on which field changed last.
                    boolean amountLengthValid = charSequence.length() > 0;
                    EditText chequeText;
                    // The cheque text is consulted only when the amount is non-empty, so typing an
                    // amount while the cheque number is empty still yields the gray style.
                    if (amountLengthValid) {
                        chequeText = (EditText) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.tv_cheque_no_value);
                        Intrinsics.checkExpressionValueIsNotNull(chequeText, "tv_cheque_no_value");
                        CharSequence chequeNumber = chequeText.getText();
                        Intrinsics.checkExpressionValueIsNotNull(chequeNumber, "tv_cheque_no_value.text");
                        amountLengthValid = chequeNumber.length() > 0;
                    }

                    if (amountLengthValid) {
                        Button searchButton = (Button) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.btn_search);
                        Intrinsics.checkExpressionValueIsNotNull(searchButton, "btn_search");
                        BilingualText.INSTANCE.styleButton(searchButton, TrackingDepositedFilterActivity.this, true, R.drawable.shape_button_rounded_blue, R.color.bso_white);
                        Button themedButton = (Button) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.btn_search);
                        Intrinsics.checkExpressionValueIsNotNull(themedButton, "btn_search");
                        TrackingDepositedFilterActivity.this.applyThemeButton(themedButton);
                    } else {
                        Button searchButton = (Button) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.btn_search);
                        Intrinsics.checkExpressionValueIsNotNull(searchButton, "btn_search");
                        BilingualText.INSTANCE.styleButton(searchButton, TrackingDepositedFilterActivity.this, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

    }

    /**
     * Shows progress and observes the view model's currency data, binding the currency spinner in
     * the observer callback. The status spinner is bound right after from the depositstatus string
     * array.
     */
    public final void populateSpinners() {
        this.showProgress();
        TrackingDepositedViewModel filterViewModel = this.viewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingDepositedFilterVM");
        }

        filterViewModel.loadCurrencies().observe(this, new Observer<CurrencyList>() {
            @Override
            public final void onChanged(CurrencyList currencyList) {
                // A null list only hides the progress indicator and leaves the currency spinner
                // without an adapter, so no currency can be selected and currencyCode stays null.
                if (currencyList == null) {
                    TrackingDepositedFilterActivity.this.dismissProgress();
                } else {
                    TrackingDepositedFilterActivity.this.dismissProgress();
                    // Both lists are replaced rather than appended to, so a later emission
                    // rebuilds the spinner instead of duplicating entries.
                    currency = new ArrayList<>();
                    currencyy = new ArrayList<>();

                    for (CurrencyInfo item : currencyList.getCurrencies()) {
                        ArrayList<String> currencyNames = TrackingDepositedFilterActivity.this.currency;
                        if (TrackingDepositedFilterActivity.this.currency == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currency");
                        }

                        // The shown name comes from BilingualText.format applied to the item's two
                        // descriptions; the item itself goes into currencyy at the same index.
                        currencyNames.add(BilingualText.INSTANCE.format(item.getADesc(), item.getEDesc()));
                        ArrayList<CurrencyInfo> currencyItems = TrackingDepositedFilterActivity.this.currencyy;
                        if (TrackingDepositedFilterActivity.this.currencyy == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currencyy");
                        }

                        currencyItems.add(item);
                    }

                    ArrayAdapter currencyAdapter = new ArrayAdapter(TrackingDepositedFilterActivity.this, R.layout.spinner_item, R.id.spinner_item, TrackingDepositedFilterActivity.this.currency);
                    // spinner_item draws the closed spinner and spinner_item1 draws each drop-down
                    // row, and the status spinner uses the same pair.
                    currencyAdapter.setDropDownViewResource(R.layout.spinner_item1);
                    Spinner currencySpinner = (Spinner) TrackingDepositedFilterActivity.this.findCachedView(ViewIds.tv_currency_1_value);
                    Intrinsics.checkExpressionValueIsNotNull(currencySpinner, "tv_currency_1_value");
                    currencySpinner.setAdapter(currencyAdapter);
                }
            }
        });
        // The status entries come from resources and do not wait for the currency load, so this
        // spinner is filled even when currency data never arrives.
        String[] statusList = this.getResources().getStringArray(R.array.depositstatus);
        Intrinsics.checkExpressionValueIsNotNull(statusList, "resources.getStringArray(R.array.depositstatus)");
        ArrayAdapter statusAdapter = new ArrayAdapter(this, R.layout.spinner_item, R.id.spinner_item, statusList);
        statusAdapter.setDropDownViewResource(R.layout.spinner_item1);
        Spinner statusSpinner = (Spinner) this.findCachedView(ViewIds.sp_status);
        Intrinsics.checkExpressionValueIsNotNull(statusSpinner, "sp_status");
        statusSpinner.setAdapter(statusAdapter);
    }

    /**
     * Sends the from and to texts to the view model's deposited-cheque search and, on each
     * emission of the result, hides progress, sets RESULT_OK (the -1) and finishes.
     */
    public final void submitFilter() {
        this.showProgress();
        TrackingDepositedViewModel filterViewModel = this.viewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingDepositedFilterVM");
        }

        TextView dateView = (TextView) this.findCachedView(ViewIds.tv_from_value);
        Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_from_value");
        String fromDate = dateView.getText().toString();
        dateView = (TextView) this.findCachedView(ViewIds.tv_to_value);
        Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_to_value");
        filterViewModel.searchDepositedCheques(fromDate, dateView.getText().toString()).observe(this, new Observer<BaseResponse>() {
            @Override
            public final void onChanged(BaseResponse baseResponse) {
                Intent output;
                // A null response still finishes with RESULT_OK, but the intent carries no Cheques
                // extra, so a caller reading that key finds nothing.
                if (baseResponse == null) {
                    TrackingDepositedFilterActivity.this.dismissProgress();
                    output = new Intent();
                    TrackingDepositedFilterActivity.this.setResult(-1, output);
                } else {
                    TrackingDepositedFilterActivity.this.dismissProgress();
                    output = new Intent();
                    Gson gson = new Gson();
                    ApiResponse responseData = baseResponse.getResponse();
                    // A response without its inner response object stops here with a
                    // NullPointerException before any result is set.
                    if (responseData == null) {
                        Intrinsics.throwNpe();
                    }

                    // The data payload is parsed by Gson into a ChequeList, whose cheques are
                    // passed back as a parcelable list under the key Cheques.
                    ChequeList chequeList = gson.fromJson(responseData.getData(), ChequeList.class);
                    output.putParcelableArrayListExtra("Cheques", chequeList.getCheques());
                    TrackingDepositedFilterActivity.this.setResult(-1, output);
                }

                // Runs on both branches, so the screen closes after the first result whatever it
                // holds.
                TrackingDepositedFilterActivity.this.finish();
            }
        });
    }

    /**
     * Records the user's choices: the currency listener stores the position and the matching code,
     * and the status listener stores only the position.
     */
    public final void setupSpinnerListeners() {
        Spinner spinner = (Spinner) this.findCachedView(ViewIds.tv_currency_1_value);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "tv_currency_1_value");
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                currencyIndex = position;
                ArrayList<CurrencyInfo> currencyItems = TrackingDepositedFilterActivity.this.currencyy;
                if (TrackingDepositedFilterActivity.this.currencyy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currencyy");
                }

                // The position indexes currencyy, which lines up with the adapter's names, so
                // position 0 gives the code of the first currency the view model returned.
                currencyCode = currencyItems.get(position).getCode();
                currencyIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner = (Spinner) this.findCachedView(ViewIds.sp_status);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "sp_status");
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                statusIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fills the to field with the construction-time date and stores the same text in selectedDate
     * for the checks in onClick.
     */
    public final void initDefaultDates() {
        this.year = this.calendar.get(Calendar.YEAR);
        this.month = this.calendar.get(Calendar.MONTH);
        this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, hence the +1 for display.
        String finalM = Integer.toString(this.month + 1);
        String finalD = Integer.toString(this.day);
        // A month index below 9 means a displayed month from 1 to 9, which gets a leading zero,
        // while index 9 shows as 10 unpadded; a day below 10, such as 7, becomes 07 in the same
        // way.
        if (this.month < 9) {
            finalM = "0" + (this.month + 1);
        }

        if (this.day < 10) {
            finalD = "0" + this.day;
        }

        String todayDate = this.day + "/0" + (this.month + 1) + '/' + this.year;
        // Month index 2 and day 7 give 07/03/ followed by the year, the same dd/MM/yyyy shape that
        // showDatePicker writes.
        this.selectedDate = finalD + '/' + finalM + '/' + this.year;
        TextView toView = (TextView) this.findCachedView(ViewIds.tv_to_value);
        Intrinsics.checkExpressionValueIsNotNull(toView, "tv_to_value");
        toView.setText(this.selectedDate);
    }

    @Override
    public void onClick(View v) {
        // A null view raises a NullPointerException.
        if (v == null) {
            Intrinsics.throwNpe();
        }

        // Only the search button is handled; clicks from any other view do nothing here.
        if (v.getId() == R.id.btn_search) {
            TextView dateView;
            // All dates must be picked and pass the view model's date checks before searching
            validation:
            {
                dateView = (TextView) this.findCachedView(ViewIds.tv_date_currency_value);
                Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_date_currency_value");
                // Each of the three date fields is compared with the dd_mm_yyyy placeholder text,
                // and any field still showing it skips every later check and leads to the error
                // dialog.
                if (!Intrinsics.areEqual(dateView.getText(), this.getString(R.string.dd_mm_yyyy))) {
                    dateView = (TextView) this.findCachedView(ViewIds.tv_from_value);
                    Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_from_value");
                    if (!Intrinsics.areEqual(dateView.getText(), this.getString(R.string.dd_mm_yyyy))) {
                        dateView = (TextView) this.findCachedView(ViewIds.tv_to_value);
                        Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_to_value");
                        if (!Intrinsics.areEqual(dateView.getText(), this.getString(R.string.dd_mm_yyyy))) {
                            // The flow continues if isDateOrderValid accepts the from date against
                            // selectedDate or, failing that, the to date against selectedDate; if
                            // neither passes, the labeled break jumps to the error dialog.
                            TrackingDepositedViewModel filterViewModel = this.viewModel;
                            if (this.viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("trackingDepositedFilterVM");
                            }

                            dateView = (TextView) this.findCachedView(ViewIds.tv_from_value);
                            Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_from_value");
                            if (!filterViewModel.isDateOrderValid(dateView.getText().toString(), this.selectedDate)) {
                                filterViewModel = this.viewModel;
                                if (this.viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("trackingDepositedFilterVM");
                                }

                                dateView = (TextView) this.findCachedView(ViewIds.tv_to_value);
                                Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_to_value");
                                if (!filterViewModel.isDateOrderValid(dateView.getText().toString(), this.selectedDate)) {
                                    break validation;
                                }
                            }

                            filterViewModel = this.viewModel;
                            if (this.viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("trackingDepositedFilterVM");
                            }

                            dateView = (TextView) this.findCachedView(ViewIds.tv_from_value);
                            Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_from_value");
                            String fromDate = dateView.getText().toString();
                            dateView = (TextView) this.findCachedView(ViewIds.tv_to_value);
                            Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_to_value");
                            // Last, the from date must pass isDateOrderValid against the to date;
                            // only then is the search submitted, and the return skips the error
                            // dialog.
                            if (filterViewModel.isDateOrderValid(fromDate, dateView.getText().toString())) {
                                this.submitFilter();
                                return;
                            }
                        }
                    }
                }
            }

            // Reached through the labeled break or through any failed placeholder or ordering
            // check.
            DialogHelper.create(this).showErrorDialog(this.getString(R.string.check_dates));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, or the lookups return null and
        // the listener calls below throw.
        this.setContentView(R.layout.activity_tracking_deposited_filter);
        App.Companion.getInstance().setActivity(this);
        ViewModel providedViewModel = ViewModelProviders.of(this).get(TrackingDepositedViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(providedViewModel, "ViewModelProviders.of(th\u2026itedFilterVM::class.java)");
        // Assigned before populateSpinners, which throws if the view model is missing.
        this.viewModel = (TrackingDepositedViewModel) providedViewModel;
        String title = this.getString(R.string.tracking_deposited_cheque);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.tracking_deposited_cheque)");
        this.setTitleActivity(false, 0, title);
        Intrinsics.checkExpressionValueIsNotNull(SecurePref.getInstance(this), "SecurePref.getInstance(this)");
        ((Button) this.findCachedView(ViewIds.btn_search)).setOnClickListener(this);
        ((TextView) this.findCachedView(ViewIds.tv_date_currency_value)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each date field's click passes its own key to showDatePicker, and the key
                // selects the view that receives the picked date.
                TrackingDepositedFilterActivity.this.showDatePicker("currency");
            }
        });
        ((TextView) this.findCachedView(ViewIds.tv_from_value)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TrackingDepositedFilterActivity.this.showDatePicker("from");
            }
        });
        ((TextView) this.findCachedView(ViewIds.tv_to_value)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TrackingDepositedFilterActivity.this.showDatePicker("to");
            }
        });
        // populateSpinners starts the currency load with progress shown, and the remaining setup
        // continues without waiting for the result.
        this.populateSpinners();
        this.setupSpinnerListeners();
        this.setupTextWatchers();
        ConstraintLayout trackingLayout = (ConstraintLayout) this.findCachedView(ViewIds.ptracking);
        Intrinsics.checkExpressionValueIsNotNull(trackingLayout, "ptracking");
        this.hideKeyboard(trackingLayout);
        // Sets the default to date and selectedDate, which onClick later uses as its reference
        // date.
        this.initDefaultDates();
        ConstraintLayout layout = (ConstraintLayout) this.findCachedView(ViewIds.ptracking);
        Intrinsics.checkExpressionValueIsNotNull(layout, "ptracking");
        View divider = this.findCachedView(ViewIds.divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
        this.applyThemeBackground(layout, divider);
    }
}

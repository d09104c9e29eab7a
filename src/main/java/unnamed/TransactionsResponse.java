package unnamed;

import android.a2a.com.bso.model.responses.AccountTransaction;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "LastNTrans": the account's transactions with their debit and credit totals, and for an e-statement the PDF as Base64 text.
 */
public final class TransactionsResponse {
    @SerializedName("Transactions")
    private ArrayList<AccountTransaction> transactions;
    @SerializedName("TotalDebit")
    private String totalDebit;
    @SerializedName("TotalCredit")
    private String totalCredit;
    @SerializedName("StatementData")
    private String statementData;

    public ArrayList<AccountTransaction> getTransactions() {
        return transactions;
    }

    public String getTotalDebit() {
        return totalDebit;
    }

    public String getTotalCredit() {
        return totalCredit;
    }

    public String getStatementData() {
        return statementData;
    }
}

package unnamed

import androidx.lifecycle.LiveData
import java.text.SimpleDateFormat
import java.util.Locale

class EStatementViewModel : BaseViewModel() {
    private val repository = ApiRepository()

    /** True when both dates parse as dd/MM/yyyy and from is not after to. */
    fun validateDateRange(from: String, to: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            sdf.parse(from)!! <= sdf.parse(to)!!
        } catch (e: Exception) {
            false
        }
    }

    /** "LastNTrans" for the period as a statement; the reply carries the PDF in StatementData. */
    fun requestStatement(language: String, from: String, to: String, accountNumber: String, currencyISOCode: String): LiveData<TransactionsResponse> {
        val params = RequestParams2()
        val account = RequestParams2()
        account.addProperty("AccountNumber", accountNumber)
        account.addProperty("DateFrom", from)
        account.addProperty("DateTo", to)
        account.addProperty("ISOCode", currencyISOCode)
        account.addProperty("Language", language)
        account.addProperty("Type", "E")
        params.add("Account", account)
        params.add("CustProfile", sessionProfile())
        return repository.getLastTransactions(params)
    }
}

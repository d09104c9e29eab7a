/*
 * Supports an account statement request. loadBranches fetches the branch lookup, and
 * isValidDateRange compares two user-entered dates. fetchStatement sends account, branch, date
 * range and language together with the session's customer profile. fetchStatement does not call
 * isValidDateRange, so the range check is left to the caller. Each load method replaces the
 * LiveData held in its field before returning it.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData
import java.text.SimpleDateFormat
import java.util.Locale

class RequestAccountStatementVM : BaseViewModel() {

    private var repository = ApiRepository()

    var statementData: LiveData<BaseResponse>? = null
    var branchesData: LiveData<BranchLookupResponse>? = null

    // Helper for date validation
    fun isValidDateRange(date1: String, date2: String): Boolean {
        // Both strings are parsed as dd/MM/yyyy with Locale.US. Equal dates give compareTo 0 and
        // pass, a later first date fails, and any parse exception yields false. SimpleDateFormat
        // is lenient by default, so an out-of-range day or month rolls over instead of failing,
        // and text after a valid date is ignored.
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val d1 = sdf.parse(date1)
            val d2 = sdf.parse(date2)
            d1.compareTo(d2) <= 0
        } catch (e: Exception) {
            false
        }
    }

    fun loadBranches(): LiveData<BranchLookupResponse> {
        val params = RequestParams2()
        params.add("LookUpName", "Branch")
        branchesData = repository.getBranchLookUpResponse(params)
        return branchesData as LiveData<BranchLookupResponse>
    }

    fun fetchStatement(
        accNo: String,
        branch: String,
        dateFrom: String,
        dateTo: String,
        language: String
    ): LiveData<BaseResponse> {
        val requestJson = RequestParams2()
        val custProfileParams = RequestParams2()
        val requestParams = RequestParams2()
        // The dates are passed through as given, in whatever format the caller used.
        requestParams.add("AccountNumber", accNo)
        requestParams.add("Branch", branch)
        requestParams.add("DateFrom", dateFrom)
        requestParams.add("DateTo", dateTo)
        requestParams.add("Language", language)
        // Each !! throws when SessionHolder holds no customer profile.
        custProfileParams.add("CustID", SessionHolder.getCustProfile()!!.getCustID())
        custProfileParams.add("CID", SessionHolder.getCustProfile()!!.getCID())
        custProfileParams.add("CustMnemonic", SessionHolder.getCustProfile()!!.getCustMnemonic())
        custProfileParams.add("SrvID", SessionHolder.getCustProfile()!!.getSrvID())
        custProfileParams.add("RID", SessionHolder.getCustProfile()!!.getRID())
        custProfileParams.add("CustType", SessionHolder.getCustProfile()!!.getCustType())
        custProfileParams.add("CustStatus", SessionHolder.getCustProfile()!!.getCustStatus())
        custProfileParams.add("RepID", SessionHolder.getCustProfile()!!.getRepID())
        requestJson.add("Request", requestParams)
        requestJson.add("CustProfile", custProfileParams)

        statementData = repository.requestAccountStatement(requestJson)
        return statementData as LiveData<BaseResponse>
    }
}

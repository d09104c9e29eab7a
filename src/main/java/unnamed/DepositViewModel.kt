/*
 * Builds request parameter objects and passes them to ApiRepository, keeping each returned
 * LiveData in a public field and also returning it to the caller. fetchTransfer nests the session
 * customer profile under CustProfile, next to the amount, period and currency. The two lookups
 * send only a LookUpName and SrvID pair.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class DepositViewModel : BaseViewModel() {
    private val repository = ApiRepository()
    var transferResult: LiveData<BaseResponse>? = null
    var currencyRates: LiveData<CurrencyList>? = null
    var depositPeriods: LiveData<PeriodList>? = null

    fun fetchTransfer(amount: String, period: String, curr: String) : LiveData<BaseResponse>{
        var jsonObject = RequestParams2()

        var sessionjsonObject = RequestParams2()
        // Each field is read from SessionHolder's customer profile; every !! throws if no profile
        // is held, so this needs a signed-in session.
        sessionjsonObject.put("CustID", SessionHolder.getCustProfile()!!.custID)
        sessionjsonObject.put("CID", SessionHolder.getCustProfile()!!.cid)
        sessionjsonObject.put(
            "CustMnemonic",
            SessionHolder.getCustProfile()!!.custMnemonic
        )
        sessionjsonObject.put("SrvID", SessionHolder.getCustProfile()!!.srvID)
        sessionjsonObject.put("RID", SessionHolder.getCustProfile()!!.rid)
        sessionjsonObject.put("CustType", SessionHolder.getCustProfile()!!.custType)
        sessionjsonObject.put("CustStatus",
            SessionHolder.getCustProfile()!!.custStatus
        )
        sessionjsonObject.put("RepID", SessionHolder.getCustProfile()!!.repID)

        jsonObject.put("Amount", amount)
        jsonObject.put("Period", period)
        jsonObject.put("Curr", curr)
        jsonObject.put("StepNumber", 2)

        jsonObject.put("CustProfile", sessionjsonObject)
        // Every call replaces the stored LiveData with a new one, so observers of an earlier
        // instance do not receive this result.
        transferResult = repository.getInterestRates(jsonObject)
        return transferResult as LiveData<BaseResponse>
    }

    fun fetchCurrencyRates(): LiveData<CurrencyList> {
        var jsonObject = RequestParams2()
        jsonObject.put("LookUpName", "Currency")
        jsonObject.put("SrvID", "InterestRate")
        currencyRates = repository.getCurrencyLookUp(jsonObject)
        return currencyRates as LiveData<CurrencyList>
    }

    fun fetchDepositPeriods(): LiveData<PeriodList> {
        var jsonObject = RequestParams2()
        jsonObject.put("LookUpName", "IntRatePeriod")
        jsonObject.put("SrvID", "GetLookUp")
        // Periods are fetched through getCountryLookUp with the IntRatePeriod lookup name.
        depositPeriods = repository.getCountryLookUp(jsonObject)
        return depositPeriods as LiveData<PeriodList>
    }
}

/*
 * Builds a last-transactions request from the caller's filters and the session's customer profile,
 * passes it to the repository, and keeps the LiveData it returns. fetchStatement fills an
 * "Account" parameter object from its arguments. It then fills a "CustProfile" object from
 * SessionHolder.getCustProfile(), nests both in one RequestParams2, and stores the repository
 * result in statementData before returning it. A customer profile must already be in the session,
 * or the call throws a NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

public final class AccountStatementViewModel extends BaseViewModel {
   /**
    * Stays null until the first fetchStatement call, and each call replaces it with the
    * repository's new LiveData.
    */
   public LiveData<TransactionsResponse> statementData;
   public ApiRepository repository = new ApiRepository();

   /**
    * All six arguments must be non-null or checkParameterIsNotNull throws, and the returned
    * LiveData is the same object now held in statementData.
    */
   public final LiveData<TransactionsResponse> fetchStatement(String dateFrom, String toDate, String accountNo, String type, String accatt, String numOfTrans) {
      Intrinsics.checkParameterIsNotNull(dateFrom, "dateFrom");
      Intrinsics.checkParameterIsNotNull(toDate, "toDate");
      Intrinsics.checkParameterIsNotNull(accountNo, "accountNo");
      Intrinsics.checkParameterIsNotNull(type, "type");
      Intrinsics.checkParameterIsNotNull(accatt, "accatt");
      Intrinsics.checkParameterIsNotNull(numOfTrans, "numOfTrans");
      RequestParams2 request = new RequestParams2();
      RequestParams2 profileParams = new RequestParams2();
      RequestParams2 accountParams = new RequestParams2();
      accountParams.put("AccountNumber", accountNo);
      accountParams.put("DateFrom", dateFrom);
      accountParams.put("DateTo", toDate);
      // TransCount is always sent empty, and the caller's numOfTrans goes to IndexTo instead.
      accountParams.put("TransCount", "");
      accountParams.put("AccAttr", accatt);
      String transType;
      // Maps type to a one-letter TransType: "Dr" gives "D", "Cr" gives "C", and any other value,
      // including "A", gives "A".
      if(type.equals("Dr")) {
         transType = "D";
         accountParams.put("TransType", transType);
      } else if(type.equals("Cr")) {
         transType = "C";
         accountParams.put("TransType", transType);
      } else {
         accountParams.put("TransType", "A");
      }

      accountParams.put("IndexTo", numOfTrans);
      // Type carries the raw type unless it is exactly "A". For example, "Dr" sends Type "Dr" and
      // "A" sends Type "". An unlisted value such as "X" sends TransType "A" with Type "X".
      if(!type.equals("A")) {
         accountParams.put("Type", type);
      } else {
         accountParams.put("Type", "");
      }

      // Each profile field is read from a fresh getCustProfile call, and each call is null-checked
      // on its own.
      UserInfo.CustomerProfile profile = SessionHolder.getCustProfile();
      if(profile == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         profileParams.put("CustID", profile.getCustID());
         profile = SessionHolder.getCustProfile();
         if(profile == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         profileParams.put("CID", profile.getCID());
         profile = SessionHolder.getCustProfile();
         if(profile == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         profileParams.put("CustMnemonic", profile.getCustMnemonic());
         profile = SessionHolder.getCustProfile();
         if(profile == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         profileParams.put("SrvID", profile.getSrvID());
         profile = SessionHolder.getCustProfile();
         if(profile == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         profileParams.put("RID", profile.getRID());
         profile = SessionHolder.getCustProfile();
         if(profile == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         profileParams.put("CustType", profile.getCustType());
         profile = SessionHolder.getCustProfile();
         if(profile == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         profileParams.put("CustStatus", profile.getCustStatus());
         profile = SessionHolder.getCustProfile();
         if(profile == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            profileParams.put("RepID", profile.getRepID());
            // The final request has the shape {"Account": {...}, "CustProfile": {...}}.
            request.putObject("Account", accountParams);
            request.putObject("CustProfile", profileParams);
            this.statementData = this.repository.getLastTransactions(request);
            LiveData<TransactionsResponse> data = this.statementData;
            // A null result from the repository throws instead of being returned.
            if(data == null) {
               Intrinsics.throwNpe();
               throw null;
            } else {
               return data;
            }
         }
      }
   }
}

/*
 * Holds a response's account groups and accounts and compares them by value; equals and hashCode
 * use both fields, and two null fields count as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.a2a.com.bso.model.responses.Account;

import java.util.ArrayList;
import java.util.List;

public final class AccountListWrapper {
    public final ArrayList<Account> getAccounts() {
        return this.Accounts;
    }

    public List<Object> AccGroups;
    public ArrayList<Account> Accounts;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AccountListWrapper) {
                AccountListWrapper other = (AccountListWrapper) obj;
                if (Intrinsics.areEqual(this.AccGroups, other.AccGroups) && Intrinsics.areEqual(this.Accounts, other.Accounts)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<Object> accGroups = this.AccGroups;
        int accountsHash = 0;
        int accGroupsHash = accGroups != null ? accGroups.hashCode() : 0;
        ArrayList<Account> accounts = this.Accounts;
        if (accounts != null) {
            accountsHash = accounts.hashCode();
        }

        // Groups hash times 31 plus accounts hash, with null counting as 0. With both fields null
        // the result is 0; with only Accounts set it is just the accounts hash.
        return accountsHash + accGroupsHash * 31;
    }

    @Override
    public String toString() {
        return "WRAccList(AccGroups=" + this.AccGroups + ", Accounts=" + this.Accounts + ")";
    }
}

/*
 * Data holder for a dashboard response: account groups, accounts, cards and a
 * ServiceConfiguration, with value-based equals, hashCode and toString over all four fields. Only
 * accounts and cards have getters; the other fields are read directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.model.responses.Card;

import java.util.ArrayList;

public final class Dashboard {

    public final ArrayList<Account> getAccounts() {
        return this.Accounts;
    }

    public final ArrayList<Card> getCards() {
        return this.Cards;
    }

    public ArrayList<Object> AccGroups;
    public ArrayList<Account> Accounts;
    public ArrayList<Card> Cards;
    public ServiceConfiguration ServiceConfiguration;

    /**
     * Wraps one int flag. Two instances are equal when PWDFlag matches, and the flag itself is the
     * hash, so PWDFlag 1 hashes to 1.
     */
    public static final class ServiceConfiguration {
        @Override
        public boolean equals(Object obj) {
            if(this == obj) {
                return true;
            } else {
                if(obj instanceof ServiceConfiguration) {
                    ServiceConfiguration other = (ServiceConfiguration)obj;
                    if(this.PWDFlag == other.PWDFlag) {
                        return true;
                    }
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            return this.PWDFlag;
        }

        @Override
        public String toString() {
            return "ServiceConfiguration1(PWDFlag=" + this.PWDFlag + ")";
        }

        public int PWDFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof Dashboard) {
                Dashboard other = (Dashboard)obj;
                if(Intrinsics.areEqual(this.AccGroups, other.AccGroups) && Intrinsics.areEqual(this.Accounts, other.Accounts) && Intrinsics.areEqual(this.Cards, other.Cards) && Intrinsics.areEqual(this.ServiceConfiguration, other.ServiceConfiguration)) {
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
        ArrayList<Object> accGroups = this.AccGroups;
        // Folds the four hashes as ((groups*31 + accounts)*31 + cards)*31 + configuration, with
        // nulls as 0. For example, all three lists null and PWDFlag 1 give 1.
        int result = (accGroups != null?accGroups.hashCode():0) * 31;
        ArrayList<Account> accounts = this.Accounts;
        result = (result + (accounts != null?accounts.hashCode():0)) * 31;
        ArrayList<Card> cards = this.Cards;
        result = (result + (cards != null?cards.hashCode():0)) * 31;
        ServiceConfiguration configuration = this.ServiceConfiguration;
        return result + (configuration != null?configuration.hashCode():0);
    }

    @Override
    public String toString() {
        return "DashBoard(AccGroups=" + this.AccGroups + ", Accounts=" + this.Accounts + ", Cards=" + this.Cards + ", ServiceConfiguration=" + this.ServiceConfiguration + ")";
    }
}

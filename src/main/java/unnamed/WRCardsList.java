/*
 * Holds a list of Card objects together with a nested ServiceConfiguration that carries one
 * integer flag. Both classes define value equality, hashing and a readable toString over all their
 * fields; two null fields count as equal and a null field hashes to 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.a2a.com.bso.model.responses.Card;

import java.util.ArrayList;

public final class WRCardsList {
    public ArrayList<Card> Cards;
    public ServiceConfiguration ServiceConfiguration;

    public final ArrayList<Card> getCards() {
        return this.Cards;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WRCardsList) {
                WRCardsList list = (WRCardsList) other;
                // The card lists are compared element by element, in order, through
                // ArrayList.equals, and the configurations through their own equals.
                if (Intrinsics.areEqual(this.Cards, list.Cards) && Intrinsics.areEqual(this.ServiceConfiguration, list.ServiceConfiguration)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines as cardsHash * 31 + configurationHash, so with both fields null the result is 0.
     */
    public int hashCode() {
        ArrayList<Card> cards = this.Cards;
        int configurationHash = 0;
        int cardsHash;
        if (cards != null) {
            cardsHash = cards.hashCode();
        } else {
            cardsHash = 0;
        }

        int result = cardsHash * 31;
        ServiceConfiguration configuration = this.ServiceConfiguration;
        if (configuration != null) {
            configurationHash = configuration.hashCode();
        }

        return result + configurationHash;
    }

    public String toString() {
        return "WRCardsList(Cards=" + this.Cards + ", ServiceConfiguration=" + this.ServiceConfiguration + ")";
    }

    public static final class ServiceConfiguration {
        public int PWDFlag;

        public boolean equals(Object other) {
            // Two configurations are equal exactly when their flags match.
            if (this != other) {
                if (other instanceof ServiceConfiguration) {
                    ServiceConfiguration configuration = (ServiceConfiguration) other;
                    if (this.PWDFlag == configuration.PWDFlag) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // The flag value serves as its own hash, so a flag of 3 hashes to 3.
            return this.PWDFlag;
        }

        public String toString() {
            return "Serviceconfiguration(PWDFlag=" + this.PWDFlag + ")";
        }
    }
}

/*
 * Gson target for the deposit-period look-up. periods stays null when the reply has no
 * "IntRatePeriod" array, and toString prints the list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the "IntRatePeriod" look-up: the deposit periods.
 */
public final class PeriodList {
    @SerializedName("IntRatePeriod")
    private ArrayList<PeriodItem> periods;

    public ArrayList<PeriodItem> getPeriods() {
        return periods;
    }

    @Override
    public String toString() {
        return "PeriodList(periods=" + periods + ")";
    }
}

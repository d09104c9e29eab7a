/*
 * Gson fills cheques from the reply's "Cheques" array, and it stays null when the reply has no
 * such key.
 */
package unnamed;

import android.a2a.com.bso.model.responses.Cheque;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the deposited-cheques search reply.
 */
public final class ChequeList {
    @SerializedName("Cheques")
    private ArrayList<Cheque> cheques;

    public ArrayList<Cheque> getCheques() {
        return cheques;
    }
}

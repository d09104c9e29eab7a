/*
 * Gson fills templates from the reply's TransTemplates array; getTemplates returns that list as
 * is, or null when the key is absent.
 */
package unnamed;

import android.a2a.com.bso.model.responses.TransTemplate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "TransTemp": the saved quick-transfer templates.
 */
public final class TransactionTemplateList {
    @SerializedName("TransTemplates")
    private ArrayList<TransTemplate> templates;

    public ArrayList<TransTemplate> getTemplates() {
        return templates;
    }
}

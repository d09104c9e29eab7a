/*
 * Gson target for the occupation and marital-status look-ups. Each list is filled from its own
 * JSON key and stays null when the reply lacks that key. Both item types carry a code with Arabic
 * and English names, read back unchanged through their getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the "Occupation" and "MaritalStatus" look-ups of the profile screen.
 */
public final class OptionsResponse2 {
    @SerializedName("Occupation")
    private ArrayList<Occupation> occupations;
    @SerializedName("MaritalStatus")
    private ArrayList<MaritalStatus> maritalStatuses;

    /**
     * Returns null, not an empty list, when the reply had no "Occupation" array.
     */
    public ArrayList<Occupation> getOccupations() {
        return occupations;
    }

    public ArrayList<MaritalStatus> getMaritalStatuses() {
        return maritalStatuses;
    }

    public static final class Occupation {
        @SerializedName("Code")
        private String code;
        @SerializedName("AName")
        private String arName;
        @SerializedName("EName")
        private String enName;

        public String getCode() {
            return code;
        }

        public String getArName() {
            return arName;
        }

        public String getEnName() {
            return enName;
        }
    }

    /**
     * Uses the same three JSON keys as Occupation, but the code is exposed through getStatusCode.
     */
    public static final class MaritalStatus {
        @SerializedName("Code")
        private String statusCode;
        @SerializedName("AName")
        private String arName;
        @SerializedName("EName")
        private String enName;

        public String getStatusCode() {
            return statusCode;
        }

        public String getArName() {
            return arName;
        }

        public String getEnName() {
            return enName;
        }
    }
}

/*
 * Holds a list of NewsItem entries and gives both classes value equality. equals and hashCode
 * cover every field, and null fields count as well, so two instances filled with the same data are
 * equal and hash alike. All fields are public and mutable. Changing one after it has been hashed
 * into a set or map means later lookups use a hash that no longer matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BankInfo {
    /**
     * May be null. equals treats two null lists as equal, and hashCode then returns 0.
     */
    public ArrayList<NewsItem> News;

    public final ArrayList<NewsItem> getNews() {
        return this.News;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BankInfo) {
                BankInfo other = (BankInfo) o;
                // Intrinsics.areEqual is null-safe and otherwise calls ArrayList.equals. That
                // compares sizes, then calls NewsItem.equals pair by pair in list order.
                if (Intrinsics.areEqual(this.News, other.News)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<NewsItem> list = this.News;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BankInfo(News=" + this.News + ")";
    }

    public static final class NewsItem {
        public String ADesc;
        public String AValue;
        public String EDesc;
        public String EValue;
        public int ID;

        public final String getAValue() {
            return this.AValue;
        }

        public final String getEValue() {
            return this.EValue;

        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof NewsItem) {
                    NewsItem other = (NewsItem) o;
                    // All five fields must match. The strings go through null-safe areEqual, and
                    // ID is compared as a primitive.
                    if (Intrinsics.areEqual(this.ADesc, other.ADesc) && Intrinsics.areEqual(this.AValue, other.AValue)
                            && Intrinsics.areEqual(this.EDesc, other.EDesc)
                            && Intrinsics.areEqual(this.EValue, other.EValue) && this.ID == other.ID) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null strings add 0, and each step multiplies by 31 in int arithmetic. Example: ADesc
            // "A" (hash 65), other strings null, ID 1 gives 65, then 2015, 62465, 1936415, and
            // finally 60028865 + 1 = 60028866.
            int result = this.ADesc != null ? this.ADesc.hashCode() : 0;
            result = result * 31 + (this.AValue != null ? this.AValue.hashCode() : 0);
            result = result * 31 + (this.EDesc != null ? this.EDesc.hashCode() : 0);
            result = result * 31 + (this.EValue != null ? this.EValue.hashCode() : 0);
            return result * 31 + this.ID;
        }

        @Override
        public String toString() {
            return "New(ADesc=" + this.ADesc + ", AValue=" + this.AValue + ", EDesc=" + this.EDesc + ", EValue="
                    + this.EValue + ", ID=" + this.ID + ")";
        }
    }
}

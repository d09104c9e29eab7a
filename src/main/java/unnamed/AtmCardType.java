package unnamed;

/**
 * One entry of the "AtmCardType" look-up: a card type with its Arabic and English descriptions.
 */
public final class AtmCardType {
    public String ADesc;
    public String EDesc;

    public final String getADesc() {
        return this.ADesc;
    }

    public final String getEDesc() {
        return this.EDesc;
    }
}

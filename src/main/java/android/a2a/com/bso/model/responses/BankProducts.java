package android.a2a.com.bso.model.responses;

/**
 * A bank product from the "BankProducts" look-up: title and description in English (title,
 * description) and Arabic (the secondary ones), and its picture as Base64 image text.
 */
public final class BankProducts {
    public String ETitle;
    public String ATitle;
    public String EDesc;
    public String ADesc;
    public String Image;

    public String getTitle() {
        return ETitle;
    }

    public String getTitleSecondary() {
        return ATitle;
    }

    public String getDescription() {
        return EDesc;
    }

    public String getDescriptionSecondary() {
        return ADesc;
    }

    public String getImage() {
        return Image;
    }
}

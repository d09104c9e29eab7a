package android.a2a.com.bso.model.responses;

/**
 * One bank product of the products list: bilingual title and HTML description (primary and
 * secondary language) and a Base64-encoded image.
 */
public final class BankProducts {
    public String title;
    public String titleSecondary;
    public String description;
    public String descriptionSecondary;
    public String image;

    public final String getTitle() {
        return title;
    }

    public final String getTitleSecondary() {
        return titleSecondary;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDescriptionSecondary() {
        return descriptionSecondary;
    }

    public final String getImage() {
        return image;
    }
}

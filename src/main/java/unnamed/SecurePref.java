package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (SharedPreferences): colour theme 0..2, card style, home page, side-menu
 * order (a JSON array text) and the token.
 */
public final class SecurePref {
    private static final String FILE = "secure_pref";
    private final SharedPreferences prefs;

    private SecurePref(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SecurePref getInstance(Context context) {
        return new SecurePref(context);
    }

    public int getTheme() {
        return prefs.getInt("theme", 0);
    }

    public void setTheme(int theme) {
        prefs.edit().putInt("theme", theme).apply();
    }

    public Integer getCardStyle() {
        return prefs.getInt("card_style", 0);
    }

    /**
     * The page the home screen opens on; the dashboard (0) until the customer picks another.
     */
    public Integer getHomePage() {
        return prefs.getInt("home_page", 0);
    }

    public void setHomePage(Integer homePage) {
        if (homePage == null) {
            prefs.edit().remove("home_page").apply();
        } else {
            prefs.edit().putInt("home_page", homePage).apply();
        }
    }

    public String getMenuOrder() {
        return prefs.getString("menu_order", "");
    }

    public void setMenuOrder(String menuOrder) {
        prefs.edit().putString("menu_order", menuOrder).apply();
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}

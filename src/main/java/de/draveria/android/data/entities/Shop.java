/*
 * Immutable description of one shop: a title string resource, an icon drawable resource, a locale
 * code and an item ID, all fixed at construction. Real shops use short codes such as "de" or "ch".
 * The extra shop codes are built by prefixing English, so every one of them is recognised by
 * hasEnglish.
 */
package de.draveria.android.data.entities;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

public class Shop {
    public final static String DE = "de";
    public final static String AT = "at";
    public final static String EN = "en";
    public final static String FR = "fr";
    public final static String NL = "nl";
    public final static String ES = "es";
    public final static String IT = "it";
    public final static String PL = "pl";
    public final static String CS = "cs";
    public final static String SK = "sk";
    public final static String RU = "ru";
    public final static String KZ = "kz";
    public final static String BR = "br";
    public final static String CH = "ch";
    public final static String BE = "be";

    /**
     * Runs during class initialisation; EN is a compile-time constant, so it is already set and
     * MOB_1 becomes "en-mob1".
     */
    public final static String MOB_1 = fakeLocale("mob1");
    public final static String MOB_2 = fakeLocale("mob2");
    public final static String CAP_1 = fakeLocale("cap1");
    public final static String CAP_2 = fakeLocale("cap2");
    public final static String NUTS = fakeLocale("nuts");
    public final static String RELEASE = fakeLocale("release");
    public final static String CUSTOM = fakeLocale("custom");


    private final int titleRes;
    private final int iconRes;
    private final String locale;
    private final int itemID;

    /**
     * Stores the values as given; the resource annotations only guide lint and nothing is checked
     * at runtime.
     */
    public Shop(@StringRes int titleRes, String locale, @DrawableRes int iconRes, int itemID) {
        this.titleRes = titleRes;
        this.locale = locale;
        this.iconRes = iconRes;
        this.itemID = itemID;
    }

    /**
     * Builds a fake locale of the form "en-&lt;fakeShop&gt;".
     */
    public static String fakeLocale(String fakeShop) {
        // Example: "nuts" gives "en-nuts"; a null argument gives "en-null".
        return String.format("%s-%s", EN, fakeShop);
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLocale() {
        return locale;
    }

    public int getTitleID() {
        return titleRes;
    }

    public int getItemID() {
        return itemID;
    }

    /**
     * Null or empty returns false through TextUtils.isEmpty. Otherwise it tests with contains
     * rather than startsWith, so "en-release" and "en" both give true, "de" gives false, and "en"
     * appearing anywhere in the string also counts.
     */
    public static boolean hasEnglish(String locale) {
        if (TextUtils.isEmpty(locale)) {
            return false;
        } else {
            return locale.contains(EN);
        }
    }

}

// Stand-in for the Stripe Android SDK: card brands, told apart by the number's leading digits.
package com.stripe.android.model;

import androidx.annotation.Nullable;

public enum CardBrand {
    AmericanExpress("American Express", 15, 4, "34", "37"),
    Discover("Discover", 16, 3, "60", "64", "65"),
    JCB("JCB", 16, 3, "35"),
    DinersClub("Diners Club", 14, 3, "300", "301", "302", "303", "304", "305", "309", "36", "38", "39"),
    Visa("Visa", 16, 3, "4"),
    MasterCard("Mastercard", 16, 3, "2221-2720", "51-55"),
    UnionPay("UnionPay", 16, 3, "62"),
    Unknown("Unknown", 16, 3);

    private final String displayName;
    private final int maxLength;
    private final int cvcLength;
    private final String[] prefixes;

    CardBrand(String displayName, int maxLength, int cvcLength, String... prefixes) {
        this.displayName = displayName;
        this.maxLength = maxLength;
        this.cvcLength = cvcLength;
        this.prefixes = prefixes;
    }

    public String getDisplayName() { return displayName; }
    public int getMaxLength() { return maxLength; }
    public int getCvcLength() { return cvcLength; }

    /** The brand icon: a platform drawable, as the SDK's own drawables are not bundled. */
    public int getIcon() {
        // Every brand gets the same platform gallery icon in this stub, whereas the Stripe SDK
        // gives each brand its own icon.
        return android.R.drawable.ic_menu_gallery;
    }

    public static CardBrand fromCardNumber(@Nullable String cardNumber) {
        if (cardNumber == null) return Unknown;
        String digits = cardNumber.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return Unknown;
        for (CardBrand brand : values()) {
            for (String prefix : brand.prefixes) {
                if (matches(digits, prefix)) return brand;
            }
        }
        return Unknown;
    }

    private static boolean matches(String digits, String prefix) {
        int dash = prefix.indexOf('-');
        if (dash < 0) return digits.startsWith(prefix);
        String low = prefix.substring(0, dash);
        String high = prefix.substring(dash + 1);
        if (digits.length() < low.length()) return false;
        int head = Integer.parseInt(digits.substring(0, low.length()));
        return head >= Integer.parseInt(low) && head <= Integer.parseInt(high);
    }
}

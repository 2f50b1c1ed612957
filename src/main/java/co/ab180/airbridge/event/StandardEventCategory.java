/*
 * Enumerates the predefined event categories, each paired with the category string it reports. The
 * from method maps a string back to its constant and returns null when none matches.
 */
package co.ab180.airbridge.event;

import kotlin.jvm.internal.Intrinsics;

public enum StandardEventCategory {
    SIGN_UP("airbridge.user.signup"),
    SIGN_IN("airbridge.user.signin"),
    SIGN_OUT("airbridge.user.signout"),
    HOME_VIEW("airbridge.ecommerce.home.viewed"),
    SEARCH_RESULT_VIEW("airbridge.ecommerce.searchResults.viewed"),
    PRODUCT_LIST_VIEW("airbridge.ecommerce.productList.viewed"),
    PRODUCT_DETAILS_VIEW("airbridge.ecommerce.product.viewed"),
    ADD_TO_CART("airbridge.ecommerce.product.addedToCart"),
    ORDER_COMPLETED("airbridge.ecommerce.order.completed");

    public static final Companion Companion = new Companion();
    /**
     * Cached once because values() returns a fresh array copy on every call, which from would
     * otherwise allocate on each lookup.
     */
    private static final StandardEventCategory[] ALL = values();

    /**
     * @param name standard category
     * @return the matching {@link StandardEventCategory}, or null if none matches
     */
    public static final StandardEventCategory from(String name) {
        return Companion.from(name);
    }

    private final String category;

    StandardEventCategory(String category) {
        this.category = category;
    }

    public final String getCategory() {
        return category;
    }

    public static final class Companion {
        /**
         * Scans the constants in declaration order and returns the first whose string equals the
         * argument, e.g. airbridge.user.signin yields SIGN_IN. Unknown strings yield null.
         */
        public final StandardEventCategory from(String standardCategory) {
            for (StandardEventCategory category: StandardEventCategory.ALL) {
                if (Intrinsics.areEqual(category.getCategory(), standardCategory)) {
                    return category;
                }
            }
            return null;
        }
        private Companion() { }
    }
}

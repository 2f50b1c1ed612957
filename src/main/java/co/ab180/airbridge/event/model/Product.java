/*
 * Holds one product's optional fields and converts them to and from a string-keyed map that uses
 * the KEY_ constants as keys. Each shorter constructor passes nulls for the trailing fields to the
 * six-argument constructor. The map constructor accepts loosely typed values: it keeps a text
 * field only if its value is a String and a numeric field only if it is a Number, and sets
 * anything else to null. toMap writes back only the non-null fields, so a map built by toMap and
 * passed to the map constructor gives a product with the same field values.
 */
package co.ab180.airbridge.event.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Product {

    public static final String KEY_ID = "productID";
    public static final String KEY_NAME = "name";
    public static final String KEY_CURRENCY = "currency";
    public static final String KEY_PRICE = "price";
    public static final String KEY_QUANTITY = "quantity";
    public static final String KEY_POSITION = "position";

    /**
     * Companion declares no members, so this instance carries no behavior.
     */
    public static final Companion Companion = new Companion();

    private String productId;
    private String productName;
    private String currency;
    /**
     * Price stays whatever Number subtype was supplied, unlike quantity and position, which are
     * held as Integer.
     */
    private Number price;
    private Integer quantity;
    private Integer position;

    public final String getId() {
        return productId;
    }

    public final void setId(String productId) {
        this.productId = productId;
    }

    public final String getName() {
        return productName;
    }

    public final void setName(String productName) {
        this.productName = productName;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final Number getPrice() {
        return price;
    }

    public final void setPrice(Number price) {
        this.price = price;
    }

    public final Integer getQuantity() {
        return quantity;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public final Integer getPosition() {
        return position;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public Product() {
        this(null, null, null, null, null, null);
    }

    public Product(String productId) {
        this(productId, null, null, null, null, null);
    }

    public Product(String productId, String productName) {
        this(productId, productName, null, null, null, null);
    }

    public Product(String productId,
                   String productName,
                   String currency) {
        this(productId, productName, currency, null, null, null);
    }

    public Product(String productId,
                   String productName,
                   String currency,
                   Number price) {
        this(productId, productName, currency, price, null, null);
    }

    public Product(String productId,
                   String productName,
                   String currency,
                   Number price,
                   Integer quantity) {
        this(productId, productName, currency, price, quantity, null);
    }

    public Product(String productId,
                   String productName,
                   String currency,
                   Number price,
                   Integer quantity,
                   Integer position) {
        this.productId = productId;
        this.productName = productName;
        this.currency = currency;
        this.price = price;
        this.quantity = quantity;
        this.position = position;
    }

    /**
     * A null map returns at once and leaves every field null, as the no-argument constructor does;
     * a value of the wrong type becomes null instead of throwing.
     */
    public Product(Map<?, ?> map) {
        if (map == null) {
            return;
        }
        Object product_id = map.get(KEY_ID);
        this.productId = product_id instanceof String ? (String) product_id : null;

        Object name = map.get(KEY_NAME);
        this.productName = name instanceof String ? (String) name : null;

        Object currency = map.get(KEY_CURRENCY);
        this.currency = currency instanceof String ? (String) currency : null;

        Object price = map.get(KEY_PRICE);
        // The original Number object is kept, so a Double 9.99 stays a Double.
        this.price = price instanceof Number ? (Number) price : null;

        Object quantity = map.get(KEY_QUANTITY);
        // intValue drops any fraction and narrows larger types, so 2.9 becomes 2, and a Long
        // outside the int range wraps around.
        this.quantity = quantity instanceof Number ? ((Number) quantity).intValue() : null;

        Object position = map.get(KEY_POSITION);
        this.position = position instanceof Number ? ((Number) position).intValue() : null;
    }

    /**
     * A new LinkedHashMap keeps keys in the order id, name, currency, price, quantity, position,
     * and null fields are left out rather than stored as null values.
     */
    public final Map<String, Object> toMap() {
        Map<String, Object> productInfoMap = new LinkedHashMap<>();

        if (productId != null) {
            productInfoMap.put(KEY_ID, productId);
        }
        if (productName != null) {
            productInfoMap.put(KEY_NAME, productName);
        }
        if (currency != null) {
            productInfoMap.put(KEY_CURRENCY, currency);
        }
        if (price != null) {
            productInfoMap.put(KEY_PRICE, price);
        }
        if (quantity != null) {
            productInfoMap.put(KEY_QUANTITY, quantity);
        }
        if (position != null) {
            productInfoMap.put(KEY_POSITION, position);
        }
        return productInfoMap;
    }

    public final static class Companion {
        private Companion() {
        }

    }
}

/*
 * Represents a tracked event: a category fixed at construction plus an optional action, label,
 * numeric value and two attribute maps, all of which can be changed later through setters. The
 * shorter constructors fill missing arguments with null and chain to the six-argument forms. The
 * StandardEventCategory constructors convert the enum to its category string, so every path ends
 * in the String constructor. Attribute maps are copied on the way in but returned directly, so
 * changes made through a getter's map alter the event.
 */
package co.ab180.airbridge.event;


import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String category;
    private String action;
    private String label;
    private Number value;
    private Map<String, Object> customAttributes;
    private Map<String, Object> semanticAttributes;

    public Event(StandardEventCategory category) {
        this(category, null, null, null, null, null);
    }

    public Event(StandardEventCategory category, String action) {
        this(category, action, null, null, null, null);
    }

    public Event(StandardEventCategory category, String action, String label) {
        this(category, action, label, null, null, null);
    }

    public Event(StandardEventCategory category, String action, String label, Number value) {
        this(category, action, label, value, null, null);
    }

    public Event(StandardEventCategory category,
                 String action,
                 String label,
                 Number value,
                 Map<String, ? extends Object> customAttributes) {
        this(category, action, label, value, customAttributes, null);
    }

    public Event(String category) {
        this(category, null, null, null, null, null);
    }

    public Event(String category, String action) {
        this(category, action, null, null, null, null);
    }

    public Event(String category, String action, String label) {
        this(category, action, label, null, null, null);
    }

    public Event(String category, String action, String label, Number value) {
        this(category, action, label, value, null, null);
    }

    public Event(String category,
                 String action,
                 String label,
                 Number value,
                 Map<String, ? extends Object> customAttributes) {
        this(category, action, label, value, customAttributes, null);
    }

    public Event(String category,
                 String action,
                 String label,
                 Number value,
                 Map<String, ? extends Object> customAttributes,
                 Map<String, ? extends Object> semanticAttributes) {
        // Initial values go through the setters so the map-copying rules live in one place.
        // Calling them from a constructor is safe because they are final and cannot be overridden.
        this.category = category;
        setAction(action);
        setLabel(label);
        setValue(value);
        // Null attribute maps stay null rather than becoming empty, so the getters may return
        // null.
        setCustomAttributes(customAttributes != null ? new HashMap<String, Object>(customAttributes) : null);
        setSemanticAttributes(semanticAttributes != null ? new HashMap<String, Object>(semanticAttributes) : null);
    }

    public Event(StandardEventCategory category,
                 String action,
                 String label,
                 Number value,
                 Map<String, ? extends Object> customAttributes,
                 Map<String, ? extends Object> semanticAttributes) {
        // Passes the enum's category string, e.g. ADD_TO_CART becomes
        // airbridge.ecommerce.product.addedToCart.
        this(category.getCategory(), action, label, value, customAttributes, semanticAttributes);
    }

    public final String getCategory() {
        return category;
    }

    public final String getAction() {
        return action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final Number getValue() {
        return value;
    }

    public final void setValue(Number value) {
        this.value = value;
    }

    /**
     * Returns the event's own map, not a copy, so edits made through it change this event.
     */
    public final Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    /**
     * Copies the entries into a new HashMap so later changes to the caller's map do not reach the
     * event. Passing null clears the attributes.
     */
    public final void setCustomAttributes(Map<String, Object> customAttributes) {
        if (customAttributes == null) {
            this.customAttributes = null;
            return;
        }
        this.customAttributes = new HashMap<>(customAttributes);
    }

    public final Map<String, Object> getSemanticAttributes() {
        return semanticAttributes;
    }

    /**
     * Follows the same copy and null-clearing rules as setCustomAttributes.
     */
    public final void setSemanticAttributes(Map<String, Object> semanticAttributes) {
        if (semanticAttributes == null) {
            this.semanticAttributes = null;
            return;
        }
        this.semanticAttributes = new HashMap<>(semanticAttributes);
    }

}

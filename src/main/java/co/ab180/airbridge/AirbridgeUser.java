/*
 * Exposes user identity data (id, email, phone), alias pairs and typed attributes by forwarding
 * every call unchanged to the AirbridgeUserStore passed in. It keeps no state of its own, so reads
 * and writes reflect the store's current contents. Any validation or persistence happens in the
 * store.
 */
package co.ab180.airbridge;

import co.ab180.airbridge.internal.storage.user.AirbridgeUserStore;

import java.util.Map;

/**
 * Public facade over the stored user data.
 */
@SuppressWarnings("unused")
public final class AirbridgeUser {

    /**
     * Supplied by the caller and never replaced. All instances built on the same store see the
     * same data.
     */
    private final AirbridgeUserStore store;

    public AirbridgeUser(AirbridgeUserStore store) {
        this.store = store;
    }

    public final void clearAlias() {
        store.clearAlias();
    }

    public final void clearAttributes() {
        store.clearAttributes();
    }

    public final Map<String, String> getAlias() {
        return store.getAlias();
    }

    public final Map<String, Object> getAttributes() {
        return store.getAttributes();
    }

    public final String getEmail() {
        return store.getEmail();
    }

    public final String getId() {
        return store.getId();
    }

    public final String getPhone() {
        return store.getPhone();
    }

    public final void removeAlias(String alias) {
        store.removeAlias(alias);
    }

    public final void removeAttribute(String key) {
        store.removeAttribute(key);
    }

    public final void setAlias(String key, String value) {
        store.setAlias(key, value);
    }

    public final void setAttribute(String key, float value) {
        store.setAttribute(key, value);
    }

    public final void setAttribute(String key, int value) {
        store.setAttribute(key, value);
    }

    public final void setAttribute(String key, long value) {
        store.setAttribute(key, value);
    }

    public final void setAttribute(String key, String value) {
        // The cast makes the String value resolve to the store's Object-accepting setAttribute
        // overload instead of one with a narrower parameter type.
        store.setAttribute(key, (Object) value);
    }

    public final void setAttribute(String key, boolean value) {
        store.setAttribute(key, value);
    }

    public final void setEmail(String email) {
        store.setEmail(email);
    }

    public final void setId(String id) {
        store.setId(id);
    }

    public final void setPhone(String phone) {
        store.setPhone(phone);
    }

}

/*
 * Stand-in for androidx.recyclerview:recyclerview-selection's StorageStrategy (not served): the key
 * type the tracker keeps.
 */
package androidx.recyclerview.selection;

import android.os.Parcelable;

public final class StorageStrategy<K> {
    final Class<K> type;

    private StorageStrategy(Class<K> type) {
        this.type = type;
    }

    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        return new StorageStrategy<>(type);
    }
}

/*
 * Stand-in: the shrunk name under which the key providers extend recyclerview-selection's
 * ItemKeyProvider (see stubs/java/androidx/recyclerview/selection).
 */
package l1;

import androidx.recyclerview.selection.ItemKeyProvider;

public abstract class r_2<K> extends ItemKeyProvider<K> {
    protected r_2(int scope) {
        super(scope);
    }
}

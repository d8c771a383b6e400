package androidx.recyclerview.selection;

/**
 * Part of the recyclerview-selection stand-in: a Selection the list screen changes as items are
 * tapped.
 */
public final class MutableSelection<K> extends Selection<K> {

    public boolean add(K key) {
        return mSelection.add(key);
    }

    public boolean remove(K key) {
        return mSelection.remove(key);
    }

    public void clear() {
        mSelection.clear();
    }
}

package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for recyclerview-selection's Selection (the library is not served here): the keys of
 * the selected items, in the order they were selected.
 */
public class Selection<K> implements Iterable<K> {
    final Set<K> mSelection = new LinkedHashSet<>();

    Selection() {
    }

    public boolean contains(K key) {
        return mSelection.contains(key);
    }

    public int size() {
        return mSelection.size();
    }

    public boolean isEmpty() {
        return mSelection.isEmpty();
    }

    @Override
    public Iterator<K> iterator() {
        return mSelection.iterator();
    }
}

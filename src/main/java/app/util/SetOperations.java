/*
 * Builds set unions into a new LinkedHashSet, inserting the first set's elements before the
 * second's.
 */
package app.util;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOperations extends com.google.android.play.core.appupdate.d_2 {

    /**
     * Presizes the result from the sum of both sizes through CollectionCapacity.mapCapacity. The
     * first set's elements are added first, so under LinkedHashSet ordering they keep their places
     * ahead of anything added after them.
     */
    public static final <T> LinkedHashSet<T> union(Set<? extends T> set, Set<? extends T> elements) {
        Number elementCount = elements.size();
        int capacity;
        if (elementCount != null) {
            capacity = set.size() + elementCount.intValue();
        } else {
            capacity = set.size() * 2;
        }
        LinkedHashSet<T> destination = new LinkedHashSet<>(CollectionCapacity.mapCapacity(capacity));
        destination.addAll(set);
        CollectionOperations.addAll(elements, destination);
        return destination;
    }

}

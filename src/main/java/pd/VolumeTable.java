/*
 * Precomputes the 101 factors once, so index i gives i / 100 (factors.get(50) is 0.5f). The list
 * cannot be modified.
 */
package pd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Gain factor for each volume percent 0..100: percent / 100. */
public final class VolumeTable {
    public static final List<Float> factors;

    static {
        List<Float> list = new ArrayList<>(101);
        for (int i = 0; i <= 100; i++) list.add(i / 100f);
        factors = Collections.unmodifiableList(list);
    }

    private VolumeTable() {
    }
}

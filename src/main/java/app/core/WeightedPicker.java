/*
 * Hands out items in round-robin order, each as many times as its count. next returns the item at
 * the current index, decrements its count, removes the item when the count reaches zero, and
 * advances the index. For example, counts {A:2, B:1} with keys in order [A, B] yield A, B, A.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WeightedPicker {
    private final Map<WeightedItem, Integer> counts;
    private int index;
    private final List<WeightedItem> keys;
    private int total;

    public WeightedPicker(Map<WeightedItem, Integer> map) {
        // Stores the caller's map itself, and next decrements and removes entries in it.
        this.counts = map;
        ArrayList<WeightedItem> arrayList = new ArrayList<>(map.keySet());
        this.keys = arrayList;
        Iterator<Integer> it = map.values().iterator();
        int i = 0;
        while (it.hasNext()) {
            i += it.next().intValue();
        }
        // Sum of all counts, which is the number of next calls available. size returns this value.
        this.total = i;
    }

    public int size() {
        return this.total;
    }

    public boolean isEmpty() {
        return this.total == 0;
    }

    /**
     * Call only while isEmpty is false. With no keys left, keys.get throws
     * IndexOutOfBoundsException.
     */
    public WeightedItem next() {
        WeightedItem item = this.keys.get(this.index);
        Integer num = this.counts.get(item);
        if (num.intValue() == 1) {
            this.counts.remove(item);
            this.keys.remove(this.index);
        } else {
            this.counts.put(item, Integer.valueOf(num.intValue() - 1));
        }
        this.total--;
        // After a removal the index still advances, so the key that slides into the removed slot
        // waits for a later pass. For example, keys [A, B, C] with A at count 1 become [B, C], and
        // next returns C before B.
        this.index = this.keys.isEmpty() ? 0 : (this.index + 1) % this.keys.size();
        return item;
    }
}

package com.atlassian.mobilekit.module.emoji;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the last size tracked items, oldest first, plus distinct items ordered by count.
 * itemCountMap always holds each item's exact count in queue and has no zero entries.
 */
public class FrequencyTracker<T> {

    // by default tracks last 100 items
    private static final int DEFAULT_CACHE_SIZE = 100;
    // the occurrence limit arbitrary prevents items occurring 100 times to always take slots in the queue
    // once they reach a certain number of occurrences they get eliminated once there are same items in queue
    private static final int DEFAULT_OCCURRENCE_LIMIT = 5;

    private final int size;
    private final int occurrenceLimit;
    private final LinkedList<T> queue = new LinkedList<>();
    private final Map<T, Integer> itemCountMap = new LinkedHashMap<>();
    private List<T> sortedList = Collections.emptyList();

    /**
     * size must be at least 1. With 0, the first enqueue calls removeFirst on an empty queue.
     */
    public FrequencyTracker(int size, int occurrenceLimit) {
        this.size = size;
        this.occurrenceLimit = occurrenceLimit;
    }

    public FrequencyTracker() {
        this(DEFAULT_CACHE_SIZE, DEFAULT_OCCURRENCE_LIMIT);
    }

    /**
     * Track an item and update sorted list of most frequent items.
     * @param item the item to be tracked as used
     */
    public void track(T item) {
        enqueue(item);
        sortByFrequency();
    }

    private void enqueue(T item) {
        // check if queue size is reached the item cache size
        if (queue.size() == size) {
            // if queue is reached it's max size then remove oldest item & update frequency of it
            removeFirst();
        }
        // check if we reached occurrence limit
        Integer occurrences = itemCountMap.get(item);
        // Example with size 5 and limit 2: for queue [a, b, a], tracking a drops the oldest a and
        // appends the new one. That gives [b, a, a], and a's count stays at 2.
        if (occurrences != null && occurrences == occurrenceLimit) {
             // we remove the first occurrence of the item
            queue.removeFirstOccurrence(item);
            // decrement the occurrence count of an item
            decrementOccurenceCount(item);
        }
        // insert item in most recent position
        addLast(item);
    }

    // insert a new item in most recent and increment its occurrence count
    private void addLast(T item) {
        Integer occurrences = itemCountMap.get(item);
        // if occurrences not present, it means there's no occurrence, so we increment it to 1, else we increment it by 1
        occurrences = occurrences != null ? (occurrences + 1) : 1;
        itemCountMap.put(item, occurrences);
        queue.add(item);
    }

    // remove first item and decrement its occurrence count
    private void removeFirst() {
        T item = queue.removeFirst();
        Integer occurrences = itemCountMap.get(item) - 1;
        if (occurrences == 0) {
            itemCountMap.remove(item);
        } else {
            itemCountMap.put(item, occurrences);
        }
    }

    /**
     * Removing and re-putting moves the entry to the end of the LinkedHashMap order, which wins
     * ties in sorting.
     */
    private void decrementOccurenceCount(T item) {
        Integer count = itemCountMap.get(item);
        if (count != null) {
            itemCountMap.remove(item);
            count--;
            if (count > 0) {
                itemCountMap.put(item, count);
            }
        }
    }

    /**
     * @return sorted list of tracked items with most frequent first
     */
    public List<T> getSortedList() {
        return sortedList;
    }

    /**
     * Rebuilt in full after each change. Ties follow itemCountMap order, which is first-insertion
     * order unless decrementOccurenceCount re-inserted an entry.
     */
    private void sortByFrequency() {
        List<Pair<Map.Entry<T, Integer>, Integer>> sortedPairs = new ArrayList<>();
        int originalIndex = 0;
        for (Map.Entry<T, Integer> e : itemCountMap.entrySet()) {
            sortedPairs.add(new Pair<>(e, originalIndex++));
        }
        FrequencyComparator<T> comparator = new FrequencyComparator<>();
        Collections.sort(sortedPairs, comparator);
        List<T> sorted = new ArrayList<>(sortedPairs.size());
        for (Pair<Map.Entry<T, Integer>, Integer> pair : sortedPairs) {
            sorted.add(pair.first.getKey());
        }
        sortedList = Collections.unmodifiableList(sorted);
    }

    /**
     * Items go in array order, so the last element counts as most recent. Sorting happens once at
     * the end, not per item as in track.
     */
    @SuppressWarnings("ManualArrayToCollectionCopy")
    public void load(T[] items) {
        for (T item : items) {
            enqueue(item);
        }
        sortByFrequency();
    }

    /**
     * A read-only view of the live queue, oldest first. It reflects later tracking.
     */
    public List<T> getAllWithoutSort() {
        return Collections.unmodifiableList(queue);
    }

    public void reset() {
        queue.clear();
        itemCountMap.clear();
        sortedList = Collections.emptyList();
    }

    private static class FrequencyComparator<T> implements Comparator<Pair<Map.Entry<T, Integer>, Integer>> {
        // sort frequencies in descending order, and for equal frequency the item with the higher insertion index (pair.second) is first
        @Override
        public int compare(Pair<Map.Entry<T, Integer>, Integer> pair1, Pair<Map.Entry<T, Integer>, Integer> pair2) {
            Map.Entry<T, Integer> entry1 = pair1.first;
            Map.Entry<T, Integer> entry2 = pair2.first;
            // Subtraction cannot overflow, because counts and indexes are bounded by the queue
            // size.
            int diff = entry2.getValue() - entry1.getValue();
            if (diff == 0) {
                // On equal counts, the entry later in map order comes first.
                return pair2.second - pair1.second;
            }
            return diff;
        }
    }
}

package com.atlassian.mobilekit.module.emoji.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Index to allow efficient storage and searching for string substrings. It works by indexing
 * suffixes of the contained words and allows finding them by calling {@link #select(String)}
 *
 * The index splits string by spaces, dashes and underscores and generates all suffixes of at least
 * two characters eg.
 *
 * <code>
 * index.put("Hello world", "1");
 * index.put("Hello you", "2");
 * index.put("Buy milk", "3");
 * assert(index.select("llo") == ["1", "2"]);
 * assert(index.select("buy") == ["3"]);
 * </code>
 *
 * Note that {@link #get(String)} will return entries only for complete suffixes eg. "hello" but not "helloworld".
 */
public class StringIndex<V> extends StringPrefixIndex<V> {

    @Override
    public V put(String word, V value) {
        // An empty word indexes nothing and returns null.
        if (!word.isEmpty()) {
            for (String part : sSpacePattern.split(word.toLowerCase())) {
                // The bound of length - 1 keeps only suffixes of two or more characters: "milk"
                // gives "milk", "ilk" and "lk". A one-character part adds nothing.
                for (int i = 0; i < part.length() - 1; ++i) {
                    String partSubstring = part.substring(i);
                    List<V> vList = get(partSubstring);
                    if (vList == null) {
                        vList = new ArrayList<>();
                        // Writes straight to the trie with the lowercased suffix, so stored keys
                        // match what get looks up.
                        getTrie().put(partSubstring, vList);
                    }
                    vList.add(value);
                }
            }
            return value;
        } else {
            return null;
        }
    }

    @Override
    public void remove(String word, V value) {
        // Splits and suffixes exactly as put does, so every list that put added to is visited.
        for (String part : sSpacePattern.split(word.toLowerCase())) {
            for (int i = 0; i < part.length() - 1; ++i) {
                String partSubstring = part.substring(i);
                List<V> vList = get(partSubstring);

                if (vList != null) {
                    // Removes one occurrence. A value added twice under one suffix, as with "aa
                    // aa", is removed once per part.
                    vList.remove(value);

                    if (vList.isEmpty()) {
                        getTrie().remove(partSubstring);
                    }
                }
            }
        }
    }
}

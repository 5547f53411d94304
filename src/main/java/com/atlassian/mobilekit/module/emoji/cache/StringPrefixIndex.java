package com.atlassian.mobilekit.module.emoji.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.collections4.trie.PatriciaTrie;

/**
 * Index to allow efficient storage and searching for string prefixes. It works by indexing all
 * words in the contained strings and allows finding them by calling {@link #select(String)}
 *
 * The index splits string by spaces, dashes and underscores
 *
 * <code>
 * index.put("Hello world", "1");
 * index.put("Hello you", "2");
 * index.put("Buy milk", "3");
 * assert(index.select("he") == ["1", "2"]);
 * assert(index.select("bu") == ["3"]);
 * assert(index.select("mil") == ["3"]);
 * assert(index.select("hello") == ["1", "2"]);
 * assert(index.get("hello") == ["1", "2"]);
 * assert(index.get("hel") == null);
 * assert(index.get("hello world") == null);
 * assert(index.get("hello") == ["1", "2"]);
 * </code>
 */
public class StringPrefixIndex<V> implements Index<String, V> {

  /**
   * A run of whitespace, underscores or dashes counts as a single separator.
   */
  static Pattern sSpacePattern = Pattern.compile("(\\s|_|-)+");
  private final PatriciaTrie<List<V>> trie = new PatriciaTrie<>();

  @Override
  public V put(String key, V value) {
    // An empty key stores nothing and returns null.
    if (!key.isEmpty()) {
      // Words are stored lowercased. get and select lowercase their argument too, so lookups
      // ignore case.
      for (String word : sSpacePattern.split(key.toLowerCase())) {
        List<V> vList = get(word);
        if (vList == null) {
          vList = new ArrayList<>();
          trie.put(word, vList);
        }
        vList.add(value);
      }
      return value;
    } else {
      return null;
    }
  }

  @Override
  public List<V> get(String key) {
    return trie.get(key.toLowerCase());
  }

  @Override
  public void remove(String key, V value) {
    for (String word : sSpacePattern.split(key.toLowerCase())) {
      List<V> vList = get(word);

      if (vList != null) {
        // List.remove(Object) removes only the first equal value.
        vList.remove(value);

        // Drop emptied lists so select never returns empty lists and keySet lists only words that
        // still hold values.
        if (vList.isEmpty()) {
          trie.remove(word);
        }
      }
    }
  }

  @Override
  public Set<String> keySet() {
    return trie.keySet();
  }

  @Override
  public Collection<? extends List<V>> values() {
    return trie.values();
  }

  @Override
  public int size() {
    return trie.size();
  }

  @Override
  public void clear() {
    trie.clear();
  }

  @Override
  public Collection<? extends List<V>> select(String key) {
    // Returns one list per stored word starting with the key. A value indexed under several
    // matching words appears several times: "Hello help" gives two lists for "hel".
    return trie.prefixMap(key.toLowerCase()).values();
  }

  /**
   * StringIndex writes through this trie directly, bypassing the word split in put.
   */
  public PatriciaTrie<List<V>> getTrie() {
    return trie;
  }
}

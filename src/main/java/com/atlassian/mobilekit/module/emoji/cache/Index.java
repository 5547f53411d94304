package com.atlassian.mobilekit.module.emoji.cache;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * A multimap from keys to lists of values, searchable by key (or by key prefix, depending on the
 * implementation).
 */
public interface Index<K, V> {
  V put(K key, V value);

  List<V> get(K key);

  void remove(K key, V value);

  Set<K> keySet();

  Collection<? extends List<V>> values();

  int size();

  void clear();

  /**
   * The value lists whose key matches; exact for maps, by prefix for string indexes.
   */
  Collection<? extends List<V>> select(K key);
}

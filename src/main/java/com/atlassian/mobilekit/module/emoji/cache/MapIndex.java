/*
 * Keeps a multimap in a HashMap from each key to a LinkedList of values. put appends to the key's
 * list and creates the list on first use, remove drops one value and deletes the key once its list
 * is empty, and select matches only the exact key, so it returns zero or one list.
 */
package com.atlassian.mobilekit.module.emoji.cache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapIndex<K, V> implements Index<K, V> {

  private final Map<K, List<V>> map = new HashMap<>();

  @Override
  public V put(K key, V value) {
    List<V> vList = get(key);
    if (vList == null) {
      vList = new LinkedList<>();
      map.put(key, vList);
    }
    vList.add(value);
    return value;
  }

  @Override
  public List<V> get(K key) {
    return map.get(key);
  }

  @Override
  public void remove(K key, V value) {
    List<V> vList = get(key);
    if (vList != null) {
      // Removes only the first equal value, so a value put twice under one key needs two removes
      // before the key goes away.
      vList.remove(value);

      if (vList.size() == 0) {
        map.remove(key);
      }
    }
  }

  @Override
  public Set<K> keySet() {
    return map.keySet();
  }

  @Override
  public Collection<? extends List<V>> values() {
    return map.values();
  }

  @Override
  public int size() {
    return map.size();
  }

  @Override
  public void clear() {
    map.clear();
  }

  @Override
  public Collection<? extends List<V>> select(K prefix) {
    List<V> vList = get(prefix);
    if (vList == null) return Collections.emptyList();
    else return Collections.singletonList(vList);
  }
}

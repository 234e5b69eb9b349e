package app.collect;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers the entries of a map binding in the order they are put; the component reads and fills
 * {@code map} directly.
 */
public final class MapCollector<K, V> {
  public final Map<K, V> map;

  public MapCollector(int expectedSize) {
    this.map = new LinkedHashMap<K, V>(expectedSize);
  }
}

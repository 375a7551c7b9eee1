/*
 * Copies each Pair from the iterable into the given map as a first-to-second entry and returns
 * that same map.
 */
package app.pairs;

import java.util.Iterator;
import java.util.Map;

import mapping.PairListMapConverter;
import tuples.Pair;

/**
 * 将每个Pair元素的first和second作为键值放入Map
 */

public class PairMapConverter extends PairListMapConverter {

    public static final Map putAllEntries(Iterable iterable, Map map) {
        Iterator iterator = iterable.iterator();
        Pair pair;
        while (iterator.hasNext()) {
            pair = (Pair) iterator.next();
            // A later pair with an equal first replaces the earlier value.
            map.put(pair.first, pair.second);
        }

        return map;
    }

}

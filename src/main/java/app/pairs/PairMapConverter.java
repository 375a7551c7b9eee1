package app.pairs;

import java.util.Iterator;
import java.util.Map;

import mapping.PairListMapConverter;
import tuples.Pair;

/**
 * 将每个Pair元素的first和second作为键值放入Map
 */

public class PairMapConverter extends PairListMapConverter {

    /**
     * Later pairs with the same first replace earlier values; the map passed in is the one
     * returned.
     */
    public static final Map putAllEntries(Iterable iterable, Map mMap) {
        Iterator iterator = iterable.iterator();
        Pair aaPair;
        while (iterator.hasNext()) {
            aaPair = (Pair) iterator.next();
            mMap.put(aaPair.first, aaPair.second);
        }

        return mMap;
    }

}

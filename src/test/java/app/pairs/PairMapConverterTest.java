/*
 * Checks that PairMapConverter.putAllEntries writes each pair into the caller's map and returns
 * that same map.
 */
package app.pairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tuples.Pair;

public class PairMapConverterTest {

    @Test
    public void putAllEntriesFillsTheGivenMapAndLaterPairsWin() {
        // The existing entry shows that the map is added to, not cleared.
        Map<Object, Object> map = new HashMap<>(Map.of("kept", 0));

        // Key "a" appears twice and the expected value is 3, so the pairs are applied in list
        // order.
        Map result = PairMapConverter.putAllEntries(
                List.of(new Pair<>("a", 1), new Pair<>("b", 2), new Pair<>("a", 3)), map);

        assertSame(map, result);
        assertEquals(Map.of("kept", 0, "a", 3, "b", 2), map);
    }
}

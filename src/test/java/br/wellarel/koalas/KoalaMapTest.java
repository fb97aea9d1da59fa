/*
 * Fills a KoalaMap with one value of each stored kind under its own key, reads each back with the
 * typed getter, then removes entries through the map, its key view and its value view before
 * clearing it.
 */
package br.wellarel.koalas;

import static org.junit.Assert.*;

import org.junit.Test;

public class KoalaMapTest {

    @Test
    public void buildAndRead(){
        final KoalaArray array = new KoalaArray();
        final KoalaMap inner = new KoalaMap();
        final KoalaMap map = new KoalaMap();
        map.put("int", 3);
        map.put("long", 5000000000L);
        map.put("double", 2.5);
        map.put("bool", true);
        map.put("text", "hi");
        map.put("array", array);
        map.put("map", inner);

        assertEquals(3, map.getInteger("int"));
        assertEquals(5000000000L, map.getLong("long"));
        assertEquals(2.5, map.getDouble("double"), 0);
        assertTrue(map.getBoolean("bool"));
        assertEquals("hi", map.getString("text"));
        assertSame(array, map.getArray("array"));
        assertSame(inner, map.getMap("map"));

        assertTrue(map.has("text"));
        map.remove("text");
        assertFalse(map.has("text"));
        // Seven keys were put and one removed, leaving six.
        assertEquals(6, map.keys().size());

        // removing through keys and values removes from the map
        map.keys().remove("int");
        assertFalse(map.has("int"));
        // Removes the entry whose value is true, which is the one under bool.
        map.values().remove(true);
        assertFalse(map.has("bool"));

        map.clear();
        assertTrue(map.keys().isEmpty());
    }
}

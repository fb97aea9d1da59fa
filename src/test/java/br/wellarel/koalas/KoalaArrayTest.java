/*
 * Checks KoalaArray in two tests: one stores ints, a long, a double, a boolean, a string and a
 * nested array and map, reads each back by index, searches by value, round-trips through text and
 * clears; the other removes entries and checks the shifted indices.
 */
package br.wellarel.koalas;

import static org.junit.Assert.*;

import org.junit.Test;

public class KoalaArrayTest {

    @Test
    public void buildAndRead(){
        final KoalaArray inner = new KoalaArray();
        final KoalaMap map = new KoalaMap();
        final KoalaArray array = new KoalaArray();
        array.add(3);
        // Five billion is above the int range, so this entry needs a long.
        array.add(5000000000L);
        array.add(2.5);
        array.add(true);
        array.add("one");
        array.add(inner);
        array.add(map);

        assertEquals(7, array.size());
        assertEquals(3, array.getInteger(0));
        assertEquals(5000000000L, array.getLong(1));
        assertEquals(2.5, array.getDouble(2), 0);
        assertTrue(array.getBoolean(3));
        assertEquals("one", array.getString(4));
        // assertSame shows the nested array comes back as the same instance that was added.
        assertSame(inner, array.getArray(5));
        assertSame(map, array.getMap(6));
        assertTrue(array.has("one"));
        assertFalse(array.has("two"));
        assertEquals(4, array.indexOf("one"));
        assertEquals(-1, array.indexOf("two"));
        assertEquals("one", new KoalaArray(array.toString()).getString(4));

        array.clear();
        assertEquals(0, array.size());
    }

    @Test
    public void removeShiftsLaterEntriesDown(){
        final KoalaArray array = new KoalaArray();
        array.add("a");
        array.add("b");
        array.add("c");

        // Removing index 0 of [a, b, c] leaves [b, c] with b now at index 0.
        array.remove(0);
        assertEquals(2, array.size());
        assertEquals("b", array.getString(0));
        assertEquals("c", array.getString(1));

        // an index past the end, or the -1 of indexOf for a missing value, removes nothing
        array.remove(2);
        // indexOf gives -1 here, so remove is called with a negative index.
        array.remove(array.indexOf("z"));
        assertEquals(2, array.size());
        assertEquals("b", array.getString(0));

        // the indices stay contiguous, so the next add appends instead of overwriting
        array.add("d");
        assertEquals("c", array.getString(1));
        assertEquals("d", array.getString(2));
    }
}

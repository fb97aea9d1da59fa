package br.wellarel.koalas;

import static org.junit.Assert.*;

import org.junit.Test;

public class KoalaTextTest {

    @Test
    public void nestedMapRoundTrips(){
        final KoalaMap leaf = new KoalaMap();
        leaf.put("flag", true);
        leaf.put("name", "leaf");
        final KoalaArray array = new KoalaArray();
        array.add(7);
        array.add(leaf);
        final KoalaMap map = new KoalaMap();
        map.put("list", array);
        map.put("pi", 3.25);
        map.put("word", "koala");

        final String text = map.toString();
        final KoalaMap copy = new KoalaMap(text);

        assertEquals(3.25, copy.getDouble("pi"), 0);
        assertEquals("koala", copy.getString("word"));
        assertEquals(2, copy.getArray("list").size());
        assertEquals(7, copy.getArray("list").getInteger(0));
        assertTrue(copy.getArray("list").getMap(1).getBoolean("flag"));
        assertEquals("leaf", copy.getArray("list").getMap(1).getString("name"));
        assertEquals(text, copy.toString());
    }

    @Test
    public void nestedArrayRoundTrips(){
        final KoalaArray deepest = new KoalaArray();
        deepest.add(false);
        final KoalaMap map = new KoalaMap();
        map.put("deep", deepest);
        final KoalaArray array = new KoalaArray();
        array.add("first");
        array.add(map);
        array.add((String) null);

        final String text = array.toString();
        final KoalaArray copy = new KoalaArray(text);

        assertEquals(3, copy.size());
        assertEquals("first", copy.getString(0));
        assertNull(copy.getString(2));
        assertFalse(copy.getMap(1).getArray("deep").getBoolean(0));
        assertEquals(text, copy.toString());
    }

    @Test
    public void emptyContainersRoundTrip(){
        assertTrue(new KoalaMap(new KoalaMap().toString()).keys().isEmpty());
        assertEquals(0, new KoalaArray(new KoalaArray().toString()).size());
    }

    @Test
    public void wholeNumbersComeBackAsLongAndDottedOnesAsDouble(){
        final KoalaArray array = new KoalaArray();
        array.add(42);
        array.add(2.0);

        final KoalaArray copy = new KoalaArray(array.toString());
        assertEquals(0, copy.indexOf(42L));
        assertFalse(copy.has(42));
        assertEquals(1, copy.indexOf(2.0));
    }

    @Test
    public void separatorsAreStrippedFromWrittenValues(){
        final KoalaMap map = new KoalaMap();
        map.put("s", "a\u0000b\u0001c\u0002d");

        assertEquals("abcd", new KoalaMap(map.toString()).getString("s"));
    }

    @Test
    public void parserRejectsUnknownTypeKeyAndObjectType(){
        final KoalaMap flag = new KoalaMap();
        flag.put("k", true);
        final KoalaMap nested = new KoalaMap();
        nested.put("k", new KoalaMap());

        // the written type chars are swapped for ones the parser does not know
        final String badType = flag.toString().replace('B', 'X');
        final String badObject = nested.toString().replace("O0", "O9");
        assertThrows(IllegalArgumentException.class, () -> new KoalaMap(badType));
        assertThrows(IllegalArgumentException.class, () -> new KoalaMap(badObject));
    }
}

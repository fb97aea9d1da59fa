/*
 * Prints each value read from the parsed copy through the getter matching its type, then whether
 * writing the copy reproduces the original text.
 */
import br.wellarel.koalas.KoalaArray;
import br.wellarel.koalas.KoalaMap;

// Builds a map with a nested array and map, writes it as text, parses it back and reads the copy.
public class Example {
    public static void main(String[] args){
        final KoalaArray scores = new KoalaArray();
        scores.add(7);
        scores.add(9.5);
        scores.add("ten");

        final KoalaMap owner = new KoalaMap();
        owner.put("name", "Ana");

        final KoalaMap koala = new KoalaMap();
        koala.put("name", "Kiki");
        // Stored as an int, yet read back from the copy with getLong below, because whole numbers
        // parse back as Long.
        koala.put("age", 4);
        koala.put("awake", false);
        koala.put("scores", scores);
        koala.put("owner", owner);

        final String text = koala.toString();
        final KoalaMap copy = new KoalaMap(text);

        System.out.println("name: " + copy.getString("name"));
        System.out.println("age: " + copy.getLong("age"));
        System.out.println("awake: " + copy.getBoolean("awake"));
        final KoalaArray copyScores = copy.getArray("scores");
        // One array mixes a whole number, a decimal and a string, each read by index with its own
        // getter.
        System.out.println("scores: " + copyScores.getLong(0) + ", " + copyScores.getDouble(1) + ", " + copyScores.getString(2));
        System.out.println("owner: " + copy.getMap("owner").getString("name"));
        System.out.println("same text: " + text.equals(copy.toString()));
    }
}

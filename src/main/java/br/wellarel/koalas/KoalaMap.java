/*
 * Stores named values in a HashMap keyed by string, with typed put overloads for writing and
 * casting getters for reading. The text constructor hands parsing to the superclass, which calls
 * child to reach the nested map or array a path names, and insert to store each value under the
 * last segment.
 */
package br.wellarel.koalas;

import java.util.Collection;

public class KoalaMap extends Koala<String> {

    public KoalaMap(){}

    public KoalaMap(String src){
        super(src);
    }

    @Override
    protected Koala child(String key) {
        return (Koala) db.get(key);
    }

    @Override
    protected void insert(String key, Object value) {
        db.put(key, value);
    }

    private Object get(String key){
        return db.get(key);
    }

    public long getLong(String key){
        return ((Number) get(key)).longValue();
    }

    public double getDouble(String key){
        return ((Number) get(key)).doubleValue();
    }

    public String getString(String key){
        return (String) get(key);
    }

    /**
     * Parsed whole numbers come back as Long, so this narrows them with intValue.
     */
    public int getInteger(String key){
        return ((Number) get(key)).intValue();
    }

    public boolean getBoolean(String key){
        return (Boolean) get(key);
    }

    public KoalaMap getMap(String key){
        return (KoalaMap) get(key);
    }

    /**
     * Returns the HashMap's own key view, so removing through it removes the entry from this map.
     */
    public Collection<String> keys(){
        return db.keySet();
    }

    public Collection<Object> values(){
        return db.values();
    }

    public KoalaArray getArray(String key){
        return (KoalaArray) get(key);
    }

    public void put(String key, Number value){
        db.put(key, value);
    }

    public void put(String key, boolean value){
        db.put(key, value);
    }

    public void put(String key, String value){
        db.put(key, value);
    }

    public void put(String key, Koala data){
        db.put(key, data);
    }

    public void remove(String key){
        db.remove(key);
    }

    public boolean has(String key){
        return db.containsKey(key);
    }
}

/*
 * Holds an ordered list as a HashMap from index to value, where add places each new value at index
 * size(), so indices stay 0 to size minus 1 as long as removal shifts later entries down. Parsing
 * text through the superclass calls insert with a path segment parsed as an integer index, and
 * child to reach a nested container whose own line must already have been read.
 */
package br.wellarel.koalas;

import java.util.Objects;

public class KoalaArray extends Koala<Integer> {

    public KoalaArray() { }

    public KoalaArray(String src){
        super(src);
    }

    @Override
    protected void insert(String key, Object value){
        db.put(Integer.parseInt(key), value);
    }

    @Override
    protected Koala child(String key) {
        return (Koala) db.get(Integer.parseInt(key));
    }

    private void insert(Object o){
        db.put(size(), o);
    }

    public int size(){
        return db.size();
    }

    // Removes the entry and shifts the following entries down by one
    public void remove(int index){
        // Example: with size 3, remove(0) deletes key 0, then moves 1 to 0 and 2 to 1, leaving
        // keys 0 and 1; an index outside 0 to size minus 1 changes nothing.
        final int size = size();
        if(index >= 0 && index < size){
            db.remove(index);

            for(index += 1; index < size; index++){
                final Object value = db.get(index);
                db.remove(index);
                db.put(index - 1, value);
            }
        }
    }

    public boolean has(Object value){
        return db.containsValue(value);
    }

    /**
     * Compares with Objects.equals, so a null value can be found; returns -1 when no value
     * matches.
     */
    public int indexOf(Object value){
        for(Integer key: db.keySet()){
            if(Objects.equals(db.get(key), value)){
                return key;
            }
        }

        return -1;
    }

    private Object get(int index){
        return db.get(index);
    }

    public KoalaArray getArray(int index){
        return (KoalaArray) get(index);
    }

    public KoalaMap getMap(int index){
        return (KoalaMap) get(index);
    }

    public String getString(int index){
        return (String) get(index);
    }

    public int getInteger(int index){
        return ((Number) get(index)).intValue();
    }

    /**
     * A missing index makes the unboxing throw NullPointerException.
     */
    public boolean getBoolean(int index){
        return (Boolean) get(index);
    }

    public double getDouble(int index){
        return ((Number) get(index)).doubleValue();
    }

    public long getLong(int index){
        return ((Number) get(index)).longValue();
    }

    public void add(Number n){
        insert(n);
    }

    public void add(boolean b){
        insert(b);
    }

    public void add(String value){
        insert(value);
    }

    public void add(KoalaArray value){
        insert(value);
    }

    public void add(KoalaMap value){
        insert(value);
    }
}

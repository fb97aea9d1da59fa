package br.wellarel.koalas;

import java.util.HashMap;

abstract class Koala<T> {
    // Control characters used as separators in the serialized text
    private static final String LINE = String.valueOf((char) 0x0);
    private static final String EQUALS = String.valueOf((char) 0x1);
    private static final String PATH = String.valueOf((char) 0x2);
    private static final char TYPE_BOOLEAN = 'B';
    private static final char TYPE_STRING = 'S';
    private static final char TYPE_NUMBER = 'N';
    private static final char TYPE_OBJECT = 'O';
    protected final HashMap<T, Object> db = new HashMap<>();

    protected Koala() { }

    /**
     * Each entry is path segments joined by PATH, then EQUALS, a type char and the value, ended by
     * LINE. A container's own entry must come before its children, because inject finds the parent
     * through child().
     */
    protected Koala(String data){
        // These control characters are not regex metacharacters, so split matches them literally.
        // The trailing LINE produces no empty last element. The empty text would split into one
        // empty line, so it gives no lines: an empty container.
        String[] lines = data.isEmpty() ? new String[0] : data.split(LINE);
        for(String line: lines){
            final String[] parts = line.split(EQUALS);
            final String[] segments = parts[0].split(PATH);
            // A null value is written with no type part and is read back as null
            if(parts.length < 2){
                inject(segments, null);
                continue;
            }
            final char type = parts[1].charAt(0);
            final Object value;

            switch (type){
                case TYPE_BOOLEAN:
                    value = Boolean.parseBoolean(parts[1].substring(1));
                    break;

                case TYPE_NUMBER:
                    final String v = parts[1].substring(1);
                    // A dot, NaN or Infinity selects Double: "N42" becomes Long 42 and "N2.5" becomes
                    // Double 2.5, so an Integer that was written out comes back as a Long.
                    if(v.contains(".") || v.equals("NaN") || v.endsWith("Infinity"))
                        value = Double.parseDouble(v);
                    else
                        value = Long.parseLong(v);
                    break;

                case TYPE_OBJECT:
                    // Only an empty container is created here; its entries arrive on later lines.
                    switch (parts[1].charAt(1)){
                        case '0':
                            value = new KoalaMap();
                            break;

                        case '1':
                            value = new KoalaArray();
                            break;

                        default:
                            throw new IllegalArgumentException("Cannot parse data invalid object type: "+parts[1].charAt(1));
                    }
                    break;

                case TYPE_STRING:
                    value = parts[1].substring(1);
                    break;

                default:
                    throw new IllegalArgumentException("Cannot parse data, invalid type key: "+type);
            }

            inject(segments, value);
        }
    }

    public void clear(){
        db.clear();
    }

    protected abstract void insert(String key, Object value);

    protected abstract Koala child(String key);

    // Walks the path down to the parent container and stores the value under the last segment
    private void inject(String[] segments, Object value){
        Koala parent = this;

        for(int i = 0; i < segments.length - 1; i++){
            parent = parent.child(segments[i]);
        }

        parent.insert(segments[segments.length - 1], value);
    }

    private String getLine(Object key){
        final StringBuilder builder = new StringBuilder();
        builder.append(key).append(EQUALS);

        final Object value = db.get(key);

        if(value instanceof Number){
            builder.append(TYPE_NUMBER);
            builder.append(stripSeparators(value));

        } else if(value instanceof CharSequence){
            builder.append(TYPE_STRING);
            builder.append(stripSeparators(value));

        } else if(value instanceof Boolean){
            builder.append(TYPE_BOOLEAN);
            builder.append(stripSeparators(value));

        } else if(value instanceof Koala){
            // Only the container kind is written here; toString emits its contents as separate
            // lines.
            builder.append(TYPE_OBJECT);
            if(value instanceof KoalaMap)
                builder.append('0');
            else if(value instanceof KoalaArray)
                builder.append('1');
            else
                throw new IllegalArgumentException("Illegal object type: "+value.getClass().getSimpleName());
        }

        builder.append(LINE);
        return builder.toString();
    }

    // Strips separator characters so the value cannot break the serialized format
    private String stripSeparators(Object value){
        String text = value.toString();
        String[] separators = new String[] { LINE, PATH, EQUALS };

        for(String separator: separators){
            while (text.contains(separator)){
                text = text.replace(separator, "");
            }
        }

        return text;
    }

    /**
     * prefix holds the parent path ending in PATH. For key "b" inside map "a", the line starts
     * with "a" PATH "b". The parent's own line is written before its children, which the parser
     * relies on.
     */
    private String toString(String prefix){
        final StringBuilder builder = new StringBuilder();

        String prePath = prefix;
        if(prefix.endsWith(PATH))
            prePath = prePath.substring(0, prePath.length() - 1);

        prePath = prePath.length() > 0 ? prePath+PATH: "";

        for(Object key: db.keySet()){
            builder.append(prefix).append(getLine(key));

            final Object value = db.get(key);
            if(value instanceof Koala){
                final String path = prePath+key+ PATH;
                builder.append(((Koala) value).toString(path));
            }
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return toString("");
    }
}

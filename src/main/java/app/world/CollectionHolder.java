/*
 * An exception that carries a type, a name and a collection of values, and renders those values as
 * a quoted list. The list text is built once and then cached. The deprecated constructor delegates
 * to the main one with a null parser, and getValues exposes a read-only view of the collection.
 */
package app.world;

import app.exception.SerializerException;

import app.json.parse.JsonParser;

import core.SourceLocation;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import unnamed.Hook;

public abstract class CollectionHolder extends SerializerException {
    /**
     * This field is public, static and mutable, so changing it affects every instance. It is
     * checked after each value is appended, so the output can run past it by one value plus the
     * closing text.
     */
    public static int MAX_LENGTH = 1000;
    public Class<?> type;
    public String name;
    public Collection<Object> values;
    /**
     * Marked transient, so Java serialization skips it and describeValues rebuilds it on first use
     * afterwards.
     */
    public transient String cachedString;

    @Deprecated
    @Hook public CollectionHolder(String message, SourceLocation location, Class type, String name, Collection values) {
        this(null, message, location, type, name, values);
    }

    @Hook private static String xorChars(String str, int key) {
        final char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= (key + i);
        }
        return new String(chars);
    }

    @Hook public CollectionHolder(JsonParser parser, String message, SourceLocation location, Class type, String name, Collection values) {
        super(parser, message, location);
        this.type = type;
        this.name = name;
        this.values = values;
    }

    @Hook public Class getType() {
        return type;
    }

    @Hook public String getName() {
        return name;
    }

    @Hook public Collection getValues() {
        // A null collection is returned as null rather than as an empty view.
        if (values == null) {
            return null;
        }
        return Collections.unmodifiableCollection(values);
    }

    @Override @Hook public String describeValues() {
        // Once cached, the text is returned as is, so later changes to values do not show up.
        String prev = this.cachedString;
        // If values is null, nothing is built and null is returned.
        if (prev == null && this.values != null) {
            StringBuilder res = new StringBuilder(100);
            final int size = this.values.size();
            // Any size other than one takes the counted list form. A size of zero gives the header
            // and count with no entries.
            if (size != 1) {
                res.append(xorChars("", 2100683449 + 1379575907)).append(size).append(xorChars("", 1962297750 + 1517961606));

                final Iterator<Object> iter = this.values.iterator();
                while (iter.hasNext()) {
                    res.append('"');
                    res.append(String.valueOf(iter.next()));
                    res.append('"');
                    // An item is always written in full before this check runs. Past the limit, a
                    // truncation marker is added and the loop stops without a trailing separator.
                    if (res.length() > MAX_LENGTH) {
                        res.append(xorChars("", 2138650530 + 1341608826));
                        break;
                    } else if (iter.hasNext()) {
                        res.append(xorChars("", -263590115 - 551117825));
                    }
                }
            } else {
                // Exactly one value is written in quotes with no count.
                res.append(xorChars("", -437153366 - 377554574));
                res.append(String.valueOf(this.values.iterator().next()));
                res.append('"');
            }
            res.append(xorChars("", 202272696 - 1016980636));
            this.cachedString = prev = res.toString();
        }
        return prev;
    }
}

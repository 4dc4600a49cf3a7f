/*
 * Declares an abstract resolver that turns a key into an object, given a context, a type and a
 * reference, plus a map-backed implementation. MapResolver keeps a mutable map keyed by string,
 * filled through chained put calls. Class entries are stored under the class name. resolve looks
 * the key up in the map. It reports to the context when the key is not a string, and throws when
 * the name is absent.
 */
package core;

import model.Type;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import context.Context;

import app.settings.Formatter;

import unnamed.Hook;

public abstract class Resolver {

    @Hook
    public Resolver() {
    }

    @Hook
    public abstract Object resolve(Object key, Context ctx, Type type, Object ref);

    public static class MapResolver extends Resolver implements Serializable {

        public static long serialVersionUID = 1;

        /**
         * The map passed to the constructor is stored as given, so later changes by the caller
         * show up in lookups.
         */
        public Map<String, Object> map;

        @Hook
        public MapResolver(Map<String, Object> map) {
            this.map = map;
        }

        @Hook
        public MapResolver() {
            this(new HashMap<>());
        }

        @Hook
        public MapResolver put(String key, Object value) {
            map.put(key, value);
            return this;
        }

        /**
         * Stores the value under Class.getName. For example, after put(String.class, v), resolve
         * finds v only with the key "java.lang.String".
         */
        @Hook
        public MapResolver put(Class<?> cls, Object value) {
            map.put(cls.getName(), value);
            return this;
        }

        @Override
        @Hook
        public Object resolve(Object key, Context ctx, Type type, Object ref) {
            if (!(key instanceof String)) {
                ctx.reportError(Formatter.describe(key), String.format(xorString("", 0x1591b25 ^ 0x6a997cef), Formatter.toDisplayString(key)));
            }
            String name = (String)key;
            Object value = this.map.get(name);
            // containsKey tells a key mapped to null apart from an absent key. The first returns
            // null, and the second throws with the key and type.getName() in the message.
            if (value == null && !this.map.containsKey(name)) {
                throw new IllegalArgumentException(xorString("", -1555829411 - 931366291) + name
                        + xorString("", 0xc93daaee ^ 0xa2fdcd24) + type.getName()
                        + xorString("", 900556439 + 907215155));
            } else {
                return value;
            }
        }

        /**
         * Each char is XORed with key + i, because + binds tighter than ^. For i = 2, the char is
         * XORed with key + 2. An empty input gives an empty result.
         */
        @Hook
        private static String xorString(String text, int key) {
            char[] chars = text.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char)(chars[i] ^ key + i);
            }
            return new String(chars);
        }
    }

}

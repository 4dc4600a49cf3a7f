/*
 * Holds abstract-to-implementation class mappings registered by addMapping and looks them up in
 * resolveMapped. The other two resolution hooks return null. addMapping validates its arguments
 * and returns this, so registrations can be chained.
 */
package app.types;

import annotations.TypeMappingBase;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import app.descriptor.ClassKey;
import app.descriptor.Input;

import types.JavaType;

import app.api.Result;

import unnamed.Hook;

public class TypeMappingResolver extends TypeMappingBase implements Serializable {

    @Hook public TypeMappingResolver() {}

    /**
     * Keyed by ClassKey so registration and lookup wrap the raw class the same way. A later
     * addMapping for the same type replaces the earlier implementation.
     */
    public HashMap<ClassKey, Class<?>> typeMappings = new HashMap<>();

    public static long serialVersionUID = 1L;

    @Deprecated @Hook
    @Override
    public JavaType resolveAbstract(final Input cfg, final JavaType type) {
        return null;
    }

    @Override @Hook
    public JavaType resolveMapped(final Input cfg, final JavaType type) {
        final Class<?> mapped = typeMappings.get(new ClassKey(type.getType()));
        // Unregistered types yield null. On a hit, the config's resolver builds the JavaType for
        // the mapped class from the requested type.
        return mapped == null ? null : cfg.getResolver().resolve(type, mapped);
    }

    @Override @Hook
    public JavaType resolveResult(final Input cfg, final Result description) {
        return null;
    }

    @Hook
    public TypeMappingResolver addMapping(final Class abstractType, final Class impl) {
        if (abstractType == impl) throw new IllegalArgumentException(decodeMessage("",
                -1555002312 - 1929429410));
        if (!abstractType.isAssignableFrom(impl))
            throw new IllegalArgumentException(decodeMessage("", -1655889143 - 1828542579)+abstractType.getName()
                    +decodeMessage("", 0xdbca7233 ^ 0xeb85b8a5)+impl.getName()
                    +decodeMessage("", -1168604556 + 1979140130));
        // Concrete classes are rejected even when assignable, so only abstract classes and
        // interfaces can be mapped.
        if (!Modifier.isAbstract(abstractType.getModifiers())) {
            throw new IllegalArgumentException(decodeMessage("", -242841760 - -1053377334)+abstractType.getName()
                    +decodeMessage("", -2100745360 - 1383686362));
        }
        this.typeMappings.put(new ClassKey(abstractType), impl);
        return this;
    }

    @Hook
    private static String decodeMessage(final String inputString, final int magicNumber) {
        final char[] chars = inputString.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            // Each char is XORed with magicNumber plus its position, so applying the same call
            // twice restores the input.
            chars[index] ^= magicNumber + index;
        }
        return new String(chars);
    }
}

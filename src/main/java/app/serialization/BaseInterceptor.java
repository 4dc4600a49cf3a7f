package app.serialization;

import app.codec.PacketHandler;
import app.json.parse.JsonParser;
import app.lifecycle.JsonToken;
import context.Context;
import types.JavaType;
import app.module.SimpleModule;
import metrics.sampling.SerializerFactory;

import unnamed.Hook;

/**
 * Base class with default interception callbacks; subclasses override the ones they need.
 */
public abstract class BaseInterceptor {

    /**
     * Sentinel returned by the default callbacks.
     */
    public static Object PASS = new Object();

    @Hook
    public boolean shouldSkip(Context context, JsonParser parser, SerializerFactory factory, Object instance, String name) {
        // Never skips by default, so every property is processed unless a subclass overrides this.
        return false;
    }

    @Deprecated
    @Hook
    public Object describe(Context context, Class type, JsonParser parser, String name) {
        // Also reached through onTypeInfo, so overriding this changes that callback's result too.
        return PASS;
    }


    @Hook
    public Object onError(Context context, Class type, Object instance, Throwable error) {
        // PASS is a bare Object with no equals override, so only a reference comparison tells it
        // apart from a real result.
        return PASS;
    }

    @Deprecated
    @Hook
    public Object onLegacy(Context context, Class type, JsonToken token, JsonParser parser, String name) {
        // Also reached through onType with the emitter's type, so overriding this changes that
        // callback too.
        return PASS;
    }

    /**
     * Delegates to {@link #onLegacy(Context, Class, JsonToken, JsonParser, String)} with the emitter's type.
     *
     * @param context module context
     * @param emitter emitter parsing object
     * @param token the current token
     * @param parser parser encountered during interception
     * @param name json name of property that is being intercepted
     */
    @Hook
    public Object onType(Context context, JavaType emitter, JsonToken token, JsonParser parser, String name) {
        // emitter must not be null, since getType() is called on it before onLegacy runs.
        return onLegacy(context, emitter.getType(), token, parser, name);
    }

    /**
     * Delegates to {@link #describe(Context, Class, JsonParser, String)}.
     *
     * @param context module context
     * @param type target type
     * @param module simple module
     * @param parser parser encountered during interception
     * @param name json name of property that is being intercepted
     */
    @Hook
    public Object onTypeInfo(Context context, Class type, SimpleModule module, JsonParser parser, String name) {
        // The module argument is dropped here because describe takes no module.
        return describe(context, type, parser, name);
    }

    @Hook
    public Object onNumber(Context context, Class type, Number number, String name) {
        return PASS;
    }

    @Hook
    public Object onEncode(Context context, JavaType type, Object value, JsonParser parser) {
        return PASS;
    }

    @Hook
    public Object onCreate(Context context, Class type, String value, String name) {
        return PASS;
    }

    @Hook
    public Object onField(Context context, Class type, String name, String value) {
        return PASS;
    }

    @Hook
    public JavaType resolveField(Context context, JavaType emitter, PacketHandler value, String name) {
        // Returns null rather than PASS because the return type is JavaType, not Object.
        return null;
    }

    @Hook
    public JavaType resolve(Context context, JavaType emitter, String def, PacketHandler value, String name) {
        return null;
    }

    @Hook
    public BaseInterceptor() {}

}

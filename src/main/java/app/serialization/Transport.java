package app.serialization;

import org.jetbrains.annotations.Nullable;
import app.json.binding.NonNull;
import app.key.Key;
import metrics.sampling.Header;

import unnamed.Hook;

/**
 * Receives serialized data and exposes its header and timestamp.
 */
public interface Transport {

    @Hook
    void flush();

    @Hook
    long timestamp();

    /**
     * Declared non-null, so callers can read the header without a null check; only the typed
     * accept overload allows null data.
     */
    @Hook
    @NonNull
    Header header();

    /**
     * Receives serialized data.
     */
    @Hook
    boolean accept(@NonNull String data);

    /**
     * Receives serialized data of the given type.
     */
    @Hook
    boolean accept(int type, @Nullable String data);

    /**
     * Receives a key.
     */
    @Hook
    boolean accept(@NonNull Key key);
}

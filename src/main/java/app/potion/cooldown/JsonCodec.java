package app.potion.cooldown;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * JsonDeserializer and JsonSerializer
 *
 * @param <T> type associated with this codec
 */
public interface JsonCodec<T> extends JsonDeserializer<T>, JsonSerializer<T> {
}

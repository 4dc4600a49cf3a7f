package app.schema;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

/**
 * A node of a JSON tree: an object, array, text, number, boolean or null, or a missing value
 * (no element).
 */
public class JsonValue {
    public static BigDecimal MIN_LONG = BigDecimal.valueOf(Long.MIN_VALUE);
    public static BigDecimal MAX_LONG = BigDecimal.valueOf(Long.MAX_VALUE);

    public JsonElement element;

    public JsonValue(JsonElement element) {
        this.element = element;
    }

    /**
     * An empty object.
     */
    public JsonValue() {
        this(new JsonObject());
    }

    public boolean isMissing() {
        return element == null;
    }

    public boolean isNull() {
        return element != null && element.isJsonNull();
    }

    public boolean isNullValue() {
        return isNull();
    }

    public boolean isObject() {
        return element != null && element.isJsonObject();
    }

    public boolean isArray() {
        return element != null && element.isJsonArray();
    }

    public boolean isString() {
        return primitive() != null && primitive().isString();
    }

    public boolean isNumber() {
        return primitive() != null && primitive().isNumber();
    }

    public boolean isBoolean() {
        return primitive() != null && primitive().isBoolean();
    }

    /**
     * A number that can stand for seconds since the epoch.
     */
    public boolean isTimestamp() {
        return canConvertToLong();
    }

    public boolean canConvertToLong() {
        if (!isNumber()) {
            return false;
        }
        BigDecimal value = element.getAsBigDecimal();
        return value.compareTo(MIN_LONG) >= 0 && value.compareTo(MAX_LONG) <= 0;
    }

    public int size() {
        if (isArray()) {
            return element.getAsJsonArray().size();
        }
        return isObject() ? element.getAsJsonObject().size() : 0;
    }

    /**
     * The array element at the index; null when this is no array or the index is out of range.
     */
    public JsonValue get(int index) {
        if (!isArray() || index < 0 || index >= size()) {
            return null;
        }
        return new JsonValue(element.getAsJsonArray().get(index));
    }

    public JsonValue elementAt(int index) {
        return get(index);
    }

    /**
     * The text of a text node, else null.
     */
    public String stringValue() {
        return isString() ? element.getAsString() : null;
    }

    public int intValue() {
        return isNumber() ? element.getAsNumber().intValue() : 0;
    }

    public long longValue() {
        return isNumber() ? element.getAsNumber().longValue() : 0L;
    }

    public double doubleValue() {
        return isNumber() ? element.getAsNumber().doubleValue() : 0.0;
    }

    public boolean booleanValue() {
        return isBoolean() && element.getAsBoolean();
    }

    /**
     * The value as text: the text, number or boolean; "null" for null; empty for a missing
     * value, an object or an array.
     */
    public String asText() {
        if (isNull()) {
            return "null";
        }
        return primitive() == null ? "" : element.getAsString();
    }

    public String asText(String defaultValue) {
        return isNull() || isMissing() ? defaultValue : asText();
    }

    public long asLong() {
        if (isNumber()) {
            return longValue();
        }
        if (isString()) {
            try {
                return Long.parseLong(element.getAsString().trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    public JsonPrimitive primitive() {
        return element != null && element.isJsonPrimitive() ? element.getAsJsonPrimitive() : null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JsonValue)) {
            return false;
        }
        JsonElement other = ((JsonValue) o).element;
        return element == null ? other == null : element.equals(other);
    }

    @Override
    public int hashCode() {
        return element == null ? 0 : element.hashCode();
    }

    /**
     * The value as JSON text; empty for a missing value.
     */
    @Override
    public String toString() {
        return element == null ? "" : element.toString();
    }
}

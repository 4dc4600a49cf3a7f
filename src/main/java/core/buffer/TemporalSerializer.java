package core.buffer;

import app.context.SerializationContext;
import app.world.StdScalarSerializer;

import json.generator.JsonGenerator;

import java.text.DateFormat;
import java.util.Date;

/**
 * Base of the date and time serializers: a timestamp number or a date text.
 */
public abstract class TemporalSerializer<T> extends StdScalarSerializer<T> {
    /** Set: always (true) or never (false) a timestamp; null: as the context says. */
    public Boolean useTimestamp;
    public DateFormat customFormat;

    public TemporalSerializer(Class<T> type, Boolean useTimestamp, DateFormat customFormat) {
        super(type);
        this.useTimestamp = useTimestamp;
        this.customFormat = customFormat;
    }

    public abstract long getTimestamp(T value);

    public abstract TemporalSerializer<T> withFormat(Boolean timestamp, DateFormat customFormat);

    public boolean isNumeric(SerializationContext ctxt) {
        if (useTimestamp != null) {
            return useTimestamp;
        }
        return customFormat == null && ctxt.timestamps;
    }

    /** Writes the date with the custom format, else as ISO-8601 text in UTC. */
    public void writeDate(Date value, JsonGenerator gen, SerializationContext ctxt) {
        gen.writeString(customFormat == null ? value.toInstant().toString() : ((DateFormat) customFormat.clone()).format(value));
    }
}

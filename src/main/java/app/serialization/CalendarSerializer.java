/*
 * Writes a Calendar to JSON either as an epoch-millisecond number or through the inherited date
 * writer, chosen by isNumeric on the provider. A shared default instance exists. withFormat builds
 * a fresh instance that carries the timestamp flag and custom format up to the TemporalSerializer
 * constructor.
 */
package app.serialization;

import core.buffer.TemporalSerializer;

import json.generator.JsonGenerator;

import java.text.DateFormat;
import java.util.Calendar;

import app.config.TypeTag;

import app.context.SerializationContext;

import unnamed.Hook;

@TypeTag
public class CalendarSerializer extends TemporalSerializer<Calendar> {
    public static CalendarSerializer INSTANCE = new CalendarSerializer();

    @Override
    public @Hook long getTimestamp(Calendar value) {
        // A null calendar yields 0 instead of failing here.
        return value == null ? 0 : value.getTimeInMillis();
    }

    @Override
    public @Hook void serialize(Calendar value, JsonGenerator jgen, SerializationContext provider) {
        if (isNumeric(provider)) {
            jgen.writeNumber(getTimestamp(value));
            return;
        }
        // For non-numeric output the Calendar is turned into a Date before delegating to
        // writeDate.
        writeDate(value.getTime(), jgen, provider);
    }

    @Override
    public @Hook CalendarSerializer withFormat(Boolean timestamp, DateFormat customFormat) {
        return new CalendarSerializer(timestamp, customFormat);
    }

    public @Hook CalendarSerializer() {
        this(null, null);
    }

    public @Hook CalendarSerializer(Boolean useTimestamp, DateFormat customFormat) {
        super(Calendar.class, useTimestamp, customFormat);
    }
}

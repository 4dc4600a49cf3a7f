/*
 * Holds a field's name, type name, signature, descriptor and attribute map, and exposes them
 * through the Settings interface. Keyed value lookups go through ConfigValueAdapter using the
 * stored attribute map and mapper, so getValue reads from the same map that getAttributes returns.
 */
package app.json.core;

import app.potion.cooldown.ConfigMapper;

import app.dungeon.ValueAccessor;

import app.json.io.Settings;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

import app.schema.JsonValue;

import app.config.ConfigValueAdapter;

import unnamed.Hook;

public class FieldDescriptor implements Serializable, Settings {
    public String name;
    public String descriptor;
    public Map<String, JsonValue> attributes;
    public ConfigMapper mapper;
    public String typeName;
    public String signature;

    public static long serialVersionUID = -4659137688548605095L;

    @Hook
    public FieldDescriptor(String name, String typeName, String signature, String descriptor, Map attributes, ConfigMapper mapper) {
        this.name = name;
        this.typeName = typeName;
        this.signature = signature;
        this.descriptor = descriptor;
        // A null map becomes an empty map and any other map is wrapped read-only, so getAttributes
        // and getValue never see null and callers cannot change the map through this object.
        // Changes the caller later makes to its original map still show through the wrapper.
        this.attributes = attributes == null ? Collections.emptyMap() : Collections.unmodifiableMap(attributes);
        this.mapper = mapper;
    }

    @Override // app.json.io.Settings
    @Hook
    public String getName() {
        return this.name;
    }

    @Override // app.json.io.Settings
    @Hook
    public String getDescriptor() {
        return this.descriptor;
    }

    @Hook
    public Map getAttributes() {
        return this.attributes;
    }

    @Override // app.json.io.Settings
    @Hook
    public ValueAccessor getValue(String key) {
        // Passes the key, the wrapped attribute map and the mapper given at construction to
        // ConfigValueAdapter, which builds the accessor.
        return ConfigValueAdapter.fromMap(key, this.attributes, this.mapper);
    }

    @Override // app.json.io.Settings
    @Hook
    public String getSignature() {
        return this.signature;
    }

    @Override // app.json.io.Settings
    @Hook
    public String getTypeName() {
        return this.typeName;
    }
}

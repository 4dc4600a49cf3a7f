/*
 * Defines a base of overridable lookup hooks, each taking a context (a Context, Node or Input), a
 * reflected member and a class. Seven concrete hooks return null by default, so a subclass
 * overrides only the lookups it supports. The five create methods are abstract, and every concrete
 * subclass must supply them. The class holds no state, so hooks can be called in any order.
 */
package app.harpoon.serial;

import app.crypto.Node;

import app.json.serializer.Serializer;
import app.json.serializer.BeanDescription;
import app.json.serializer.ContentSerializer;

import core.ReflectedMember;

import app.event.AbstractType;

import app.potion.cooldown.PolicyNode;

import app.json.id.ObjectIdGenerator;

import metrics.sampling.SerializerFactory;

import app.dungeon.JsonFormat;

import app.descriptor.Input;

import app.module.SimpleModule;
import context.Context;

import app.codec.PacketHandler;

import json.type.TypeResolver;
import app.types.Accessor;

import unnamed.Hook;

public abstract  class AbstractSerializers {
    @Hook
    public ContentSerializer findContentSerializer(Context context, ReflectedMember member, Class<?> type) {
        // Null here means no content serializer for this member and type until a subclass
        // overrides it.
        return null;
    }

    @Hook
    public Object resolveObject(Node node, AbstractType type, Class<?> cls) {
        return null;
    }

    /**
     * Takes an Input rather than a Context, as createPolicyNode does.
     */
    @Hook
    public abstract SerializerFactory createSerializerFactory(Input input, ReflectedMember reflectedMember, Class<?> cls);

    @Hook
    public BeanDescription describeBean(Context context, Class<?> type) {
        return null;
    }

    @Hook
    public Accessor findAccessor(Context context, ReflectedMember member, Class<?> type) {
        return null;
    }

    /**
     * Keyed on a Node, like resolveObject, instead of a Context.
     */
    @Hook
    public abstract TypeResolver createTypeResolver(Node node, ReflectedMember reflectedMember, Class<?> cls);

    @Hook
    public SimpleModule buildModule(Context context, ReflectedMember member, Class<?> type) {
        return null;
    }

    @Hook
    public abstract Serializer createSerializer(Context context, ReflectedMember reflectedMember, Class<?> cls);

    @Hook
    public ObjectIdGenerator findObjectIdGenerator(Context context, ReflectedMember member, Class<?> type) {
        return null;
    }

    @Hook
    public JsonFormat findFormat(Context context, ReflectedMember member, Class<?> type) {
        return null;
    }

    @Hook
    public abstract PolicyNode createPolicyNode(Input input, ReflectedMember reflectedMember, Class<?> cls);

    @Hook
    public abstract PacketHandler createPacketHandler(Context context, ReflectedMember reflectedMember, Class<?> cls);

    /**
     * Nothing to set up, since the class has no fields.
     */
    @Hook
    public AbstractSerializers() {
    }
}

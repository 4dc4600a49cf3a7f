/*
 * Keeps a two-way mapping between packet names and packet classes in two hash maps, which register
 * fills together. Lookups are plain map reads. nameOf falls back to registering the class on first
 * use, taking the name from its Identifier annotation.
 */
package app.codec;

import app.harpoon.serial.Identifier;

import app.net.Packet;

import java.util.HashMap;
import java.util.Map;

import unnamed.Hook;

public class MessageRegistry {

    public Map<String, Class<? extends Packet>> byName = new HashMap<>();
    public Map<Class<? extends Packet>, String> byClass = new HashMap<>();


    @Hook
    public MessageRegistry() {


    }

    @Hook
    public String nameOf(Packet packet) {

        return nameOf(packet.getClass());

    }

    @Hook
    public String nameOf(Class clazz) {

        String ret = lookupName(clazz);
        // A class with no registered name and no Identifier annotation stays unregistered, so null
        // comes back.
        if (ret == null) {
            register(clazz);
            ret = lookupName(clazz);
        }

        return ret;
    }

    @Hook
    public String register(Class clazz) {
        return register(clazz, null);
    }

    @Hook
    public String register(Class packetClazz, String name) {

        if (name == null && packetClazz.isAnnotationPresent(Identifier.class))
            name = ((Identifier) packetClazz.getDeclaredAnnotation(Identifier.class)).value();

        if (name == null) return null;


        // Reusing a name replaces its class in byName, but the earlier class keeps its byClass
        // entry.
        byName.put(name, packetClazz);
        byClass.put(packetClazz, name);

        return name;
    }

    @Hook
    public Class lookupClass(String name) {
        return byName.get(name);
    }

    @Hook
    public String lookupName(Class clazz) {
        return byClass.get(clazz);
    }

    @Hook
    public String lookupName(Packet packet) {
        return lookupName(packet.getClass());
    }
}

package app.potion.cooldown;

import app.harpoon.serial.Signer;

import messaging.Message;

/**
 * A signing algorithm: id is its token name, label the name the JCA knows it by.
 */
public abstract class Failure implements Signer {
    public String id;
    public String label;

    public Failure(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public String getId() {
        return id;
    }

    public String algorithm() {
        return label;
    }

    public abstract byte[] sign(byte[] input);

    public abstract void verify(Message msg);

    public abstract String getKeyName();

    @Override
    public String toString() {
        return id;
    }
}

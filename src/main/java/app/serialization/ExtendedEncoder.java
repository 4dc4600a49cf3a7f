package app.serialization;

import core.buffer.Encoder;
import app.lifecycle.Lifecycle;

import unnamed.Hook;

/**
 * Encoder with a default implementation based on {@link Lifecycle}.
 */
public interface ExtendedEncoder extends Encoder {

    /**
     * Default declares no members, so its encoder behaviour comes from Lifecycle and any Encoder
     * defaults.
     */
    class Default extends Lifecycle implements ExtendedEncoder {

        @Hook
        public Default() {
        }
    }
}

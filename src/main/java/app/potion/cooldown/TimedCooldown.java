/*
 * An exception that keeps a reason message and the Instant at which it occurred, stored exactly as
 * given.
 */
package app.potion.cooldown;

import app.serialization.BaseException;

import java.time.Instant;

/**
 * An exception carrying a timestamp.
 * =======================================================================================
 *
 */
public class TimedCooldown extends BaseException {

    /**
     * Java serialization compares this fixed id when reading, so changing it breaks reading
     * existing serialized instances.
     */
    public static final long serialVersionUID = -7076928975713577708L;
    public Instant timestamp;

    public TimedCooldown(String reason, Instant timestamp) {
        super(reason);
        this.timestamp = timestamp;
    }

    /**
     * @return The internal timestamp.
     * =================================================================================
     *
     */
    public Instant getTimestamp() { return timestamp; }
}

/*
 * Holds mutable static ContentSerializer defaults and a version number. The fields are not final,
 * so an assignment anywhere changes what every reader sees. The class has no instance state and
 * static fields are not serialized, so Serializable adds no data.
 */
package app.potion.cooldown;

import core.ContentSerializer;
import json.Phase;
import json.Stage;
import control.Mode;
import app.config.Setting;
import settings.Defaults;
import app.lifecycle.Lifecycle;
import state.State;

import java.io.Serializable;

/**
 * Shared static constants.
 * =========================================================================
 *
 */
public abstract class SharedConstants implements Serializable {
    public static long version = 2;

    public static ContentSerializer stage = Stage.PRIMARY;
    public static ContentSerializer mode = Mode.START;
    public static ContentSerializer phase = Phase.START;
    public static ContentSerializer state = State.IDLE;
    public static ContentSerializer defaults = Defaults.NONE;
    public static ContentSerializer setting = Setting.ENABLED;
    public static ContentSerializer lifecycle = Lifecycle.ACTIVE;
}

/*
 * Holds the process-wide default policy mode and config kind in public static fields; assigning
 * either field changes what every later getter call returns.
 */
package app.policy.engine;

import app.config.ConfigKind;
import org.jetbrains.annotations.NotNull;
import json.serialization.PolicyMode;

public class Defaults {
	@NotNull public static PolicyMode defaultMode = PolicyMode.STRICT;
	@NotNull public static ConfigKind configKind = ConfigKind.STANDARD;

	/** accessor for {@link #defaultMode}. */
	@NotNull public static PolicyMode getDefaultMode() { return defaultMode; }
	/** accessor for {@link #configKind}. */
	@NotNull public static ConfigKind getConfigKind() { return configKind; }
}

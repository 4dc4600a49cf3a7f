/*
 * Policy condition that denies single-type evaluation when the shared resolver marks the type's
 * raw class as restricted, and otherwise leaves the decision indeterminate.
 */
package app.policy.engine;

import app.serialization.Condition;
import app.world.Decision;
import app.world.PolicyHelper;
import context.Context;
import types.JavaType;

import java.io.Serializable;

public class PermissionPolicy extends Condition implements Serializable {
	public static final long serialVersionUID = 1L;

	public boolean isApplicable(Context context, JavaType user, JavaType resource) {
		return true;
	}

	@Override
	public Decision evaluateAgainst(Context context, JavaType source, JavaType target) {
		// isApplicable returns true in this class, so this yields ALLOWED unless a subclass
		// overrides isApplicable.
		return isApplicable(context, source, target) ? Decision.ALLOWED : Decision.DENIED;
	}

	@Override
	public Decision evaluate(Context context, JavaType source) {
		return this.isRestricted(context, source) ? Decision.DENIED : Decision.INDETERMINATE;
	}

	public boolean isRestricted(Context context, JavaType source) {
		return PolicyHelper.resolver.isRestricted(source.getRawClass());
	}

	@Override
	public Decision evaluateText(Context context, JavaType target, String attribute) {
		// At this level, text attributes never change the decision.
		return Decision.INDETERMINATE;
	}
}

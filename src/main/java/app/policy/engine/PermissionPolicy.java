package app.policy.engine;

import app.serialization.Condition;
import app.world.Decision;
import app.world.PolicyHelper;
import context.Context;
import types.Deserializer;

import java.io.Serializable;

public class PermissionPolicy extends Condition implements Serializable {
	public static final long serialVersionUID = 1L;

	public boolean isApplicable(Context context, Deserializer user, Deserializer resource) {
		return true;
	}

	@Override
	public Decision evaluateAgainst(Context context, Deserializer source, Deserializer target) {
		// isApplicable is always true unless overridden, so by default every pair is ALLOWED.
		return isApplicable(context, source, target) ? Decision.ALLOWED : Decision.DENIED;
	}

	@Override
	public Decision evaluate(Context context, Deserializer source) {
		// This never returns ALLOWED: a source is either DENIED or left INDETERMINATE.
		return this.isRestricted(context, source) ? Decision.DENIED : Decision.INDETERMINATE;
	}

	public boolean isRestricted(Context context, Deserializer source) {
		return PolicyHelper.resolver.isRestricted(source.getRawClass());
	}

	@Override
	public Decision evaluateText(Context context, Deserializer target, String attribute) {
		return Decision.INDETERMINATE;
	}
}

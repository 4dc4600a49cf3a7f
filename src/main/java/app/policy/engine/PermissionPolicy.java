package app.policy.engine;

import app.serialization.Condition;
import app.world.Decision;
import app.world.PolicyHelper;
import context.Context;
import app.policy.context.PolicyTarget;

import java.io.Serializable;

public class PermissionPolicy extends Condition implements Serializable {
	public static long serialVersionUID = 1L;

	public boolean isApplicable(Context context, PolicyTarget user, PolicyTarget resource) {
		return true;
	}

	@Override
	public Decision evaluate(Context context, PolicyTarget source, PolicyTarget target) {
		// isApplicable is always true unless overridden, so by default every pair is ALLOWED.
		return isApplicable(context, source, target) ? Decision.ALLOWED : Decision.DENIED;
	}

	@Override
	public Decision checkSource(Context context, PolicyTarget source) {
		// This never returns ALLOWED: a source is either DENIED or left INDETERMINATE.
		return this.isRestricted(context, source) ? Decision.DENIED : Decision.INDETERMINATE;
	}

	public boolean isRestricted(Context context, PolicyTarget source) {
		return PolicyHelper.resolver.isNibbleTarget(source.getNibbleTarget());
	}

	@Override
	public Decision evaluateAttribute(Context context, PolicyTarget target, String attribute) {
		return Decision.INDETERMINATE;
	}
}

/*
 * Provides a rule that never rejects anything. evaluateAgainst and evaluateText always return
 * ALLOWED, while evaluate returns INDETERMINATE for a single type.
 */
package annotations;

import app.serialization.Condition;

import app.world.Decision;

import context.Context;
import types.JavaType;

import unnamed.Hook;

/**
 * Rule that allows every pair and every name and leaves single types undecided.
 */
public class PermissiveRule extends Condition.IndeterminateCondition
{
    /**
     * Shared instance: the rule holds no state, so one object serves every caller.
     */
    public static PermissiveRule INSTANCE = new PermissiveRule();

    public static long serialVersionUID = 1L;

    @Override
    @Hook
    public Decision evaluate(Context context, JavaType candidateForSerializing) {
        return Decision.INDETERMINATE;
    }

    @Override
    @Hook
    public Decision evaluateAgainst(Context context, JavaType pojoObject, JavaType candidate) {
        return Decision.ALLOWED;
    }

    @Override
    @Hook
    public Decision evaluateText(Context context, JavaType property, String name) {
        return Decision.ALLOWED;
    }

    @Hook
    public PermissiveRule() { }
}

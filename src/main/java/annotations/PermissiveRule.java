package annotations;

import app.serialization.Condition;

import app.world.Decision;

import context.Context;
import types.Deserializer;

import unnamed.Hook;

/**
 * Rule that allows every pair and every name and leaves single types undecided.
 */
public class PermissiveRule extends Condition.IndeterminateCondition
{
    public static PermissiveRule INSTANCE = new PermissiveRule();

    public static long serialVersionUID = 1L;

    @Override
    @Hook
    public Decision evaluate(Context context, Deserializer candidateForSerializing) {
        return Decision.INDETERMINATE;
    }

    @Override
    @Hook
    public Decision evaluateAgainst(Context context, Deserializer pojoObject, Deserializer candidate) {
        return Decision.ALLOWED;
    }

    @Override
    @Hook
    public Decision evaluateText(Context context, Deserializer property, String name) {
        return Decision.ALLOWED;
    }

    @Hook
    public PermissiveRule() { }
}

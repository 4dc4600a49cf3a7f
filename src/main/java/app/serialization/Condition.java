/*
 * Declares a serializable three-way check on a JavaType, returning a Decision for the type alone,
 * for the type against a second type, or for the type against a text matcher. The nested
 * IndeterminateCondition answers INDETERMINATE to all three checks.
 */
package app.serialization;

import app.world.Decision;

import java.io.Serializable;

import types.JavaType;
import context.Context;

import unnamed.Hook;

public abstract class Condition implements Serializable {
    public static final long serialVersionUID = 1L;

    public @Hook Condition() {}

    public abstract @Hook Decision evaluate(Context context, JavaType input);

    public abstract @Hook Decision evaluateAgainst(Context context, JavaType input, JavaType other);

    public abstract @Hook Decision evaluateText(Context context, JavaType input, String matcher);

    /**
     * Subclasses of this base override only the checks they can decide; every other check stays
     * INDETERMINATE.
     */
    public static abstract class IndeterminateCondition extends Condition implements Serializable {
        public static long serialVersionUID = 1L;

        public @Hook IndeterminateCondition() {}

        @Override public @Hook Decision evaluate(Context context, JavaType input) {
            return Decision.INDETERMINATE;
        }

        @Override public @Hook Decision evaluateAgainst(Context context, JavaType input, JavaType other) {
            return Decision.INDETERMINATE;
        }

        @Override public @Hook Decision evaluateText(Context context, JavaType input, String matcher) {
            return Decision.INDETERMINATE;
        }
    }
}

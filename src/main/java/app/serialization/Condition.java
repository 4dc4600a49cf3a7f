package app.serialization;

import app.world.Decision;

import java.io.Serializable;

import types.Deserializer;
import context.Context;

import unnamed.Hook;

public abstract class Condition implements Serializable {
    public static final long serialVersionUID = 1L;

    public @Hook Condition() {}

    public abstract @Hook Decision evaluate(Context context, Deserializer input);

    public abstract @Hook Decision evaluateAgainst(Context context, Deserializer input, Deserializer other);

    public abstract @Hook Decision evaluateText(Context context, Deserializer input, String matcher);

    public static abstract class IndeterminateCondition extends Condition implements Serializable {
        public static long serialVersionUID = 1L;

        public @Hook IndeterminateCondition() {}

        @Override public @Hook Decision evaluate(Context context, Deserializer input) {
            return Decision.INDETERMINATE;
        }

        @Override public @Hook Decision evaluateAgainst(Context context, Deserializer input, Deserializer other) {
            return Decision.INDETERMINATE;
        }

        @Override public @Hook Decision evaluateText(Context context, Deserializer input, String matcher) {
            return Decision.INDETERMINATE;
        }
    }
}

package app.expr;

import context.Context;

import app.crypto.Node;

import app.descriptor.Input;

import types.JavaType;
import app.deserialization.Scope;

import app.api.Result2;

import unnamed.Hook;

public abstract class Evaluator {

    @Hook
    public abstract Result2 evaluateNode(Node node, JavaType type, Context context);

    @Hook
    public Evaluator() {
        super();
    }

    @Hook
    public abstract Result2 evaluate(Input input, JavaType type, Context context);

    @Hook
    public abstract Result2 evaluateScoped(Scope scope, JavaType type, Context context);

    @Hook
    public abstract Result2 evaluateInScope(Scope scope, JavaType type, Context context);

    @Hook
    public abstract Result2 evaluateLazy(Input input, JavaType type, Context context);

    @Hook
    public abstract Result2 evaluateWithResult(Input input, JavaType type, Context context, Result2 result);

    @Hook
    public abstract Evaluator copy();

    @Hook
    @Deprecated
    public abstract Result2 evaluateLegacy(Input input, JavaType type, Context context);
}

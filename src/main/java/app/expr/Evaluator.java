/*
 * Abstract contract for producing a Result from a Node, Input or Scope, each paired with a target
 * JavaType and a Context. Subclasses implement every variant plus copy, which returns another
 * Evaluator. evaluateWithResult also receives an existing Result, and evaluateLegacy is
 * deprecated.
 */
package app.expr;

import context.Context;

import app.crypto.Node;

import app.descriptor.Input;

import types.JavaType;
import app.deserialization.Scope;

import app.api.Result;

import unnamed.Hook;

public abstract class Evaluator {

    @Hook
    public abstract Result evaluateNode(Node node, JavaType type, Context context);

    @Hook
    public Evaluator() {
        super();
    }

    @Hook
    public abstract Result evaluate(Input input, JavaType type, Context context);

    @Hook
    public abstract Result evaluateScoped(Scope scope, JavaType type, Context context);

    @Hook
    public abstract Result evaluateInScope(Scope scope, JavaType type, Context context);

    @Hook
    public abstract Result evaluateLazy(Input input, JavaType type, Context context);

    @Hook
    public abstract Result evaluateWithResult(Input input, JavaType type, Context context, Result result);

    @Hook
    public abstract Evaluator copy();

    @Hook
    @Deprecated
    public abstract Result evaluateLegacy(Input input, JavaType type, Context context);
}

/*
 * Adapts a no-argument Kotlin function into a Task. The name and async flag go to Task, and each
 * execute runs the function and returns -1.
 */
package app.expr;

import app.potion.cooldown.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.Hook;

public class ActionTask extends Task {

    public Function0<Unit> action;

    @Hook
    public ActionTask(String name, boolean async, Function0 action) {
        super(name, async);
        this.action = action;
    }

    @Override
    @Hook
    public long execute() {
        this.action.invoke();
        return -1L;
    }
}

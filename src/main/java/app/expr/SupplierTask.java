/*
 * A Task that calls a Kotlin supplier on each execute and returns its result as a long, using
 * Task's name-only constructor.
 */
package app.expr;

import app.potion.cooldown.Task;

import kotlin.jvm.functions.Function0;

import unnamed.Hook;

public class SupplierTask extends Task {

    public Function0<Long> supplier;

    @Override
    @Hook
    public long execute() {
        return ((Number) this.supplier.invoke()).longValue();
    }

    @Hook
    public SupplierTask(String name, Function0 supplier) {
        super(name);
        this.supplier = supplier;
    }
}

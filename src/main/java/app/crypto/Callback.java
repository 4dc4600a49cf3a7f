/*
 * Receives a Disposable event together with an Edge, and both are declared @NotNull.
 */
package app.crypto;

import app.serialization.Disposable;

import org.jetbrains.annotations.NotNull;

import app.event.Edge;

import unnamed.Hook;

public interface Callback<N extends Disposable, E extends Edge> {

    @Hook
    public void handle(@NotNull Disposable event, @NotNull Edge edge);
}

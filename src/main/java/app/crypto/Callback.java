package app.crypto;

import app.serialization.Event2;

import app.json.binding.NotNull;

import app.graph.Edge;

import unnamed.Hook;

/**
 * Receives one event with one edge. Both arguments are declared non-null.
 */
public interface Callback<N extends Event2, E extends Edge> {

    @Hook
    public void handle(@NotNull Event2 event, @NotNull Edge edge);
}

/*
 * Contract for a cloneable node that can be refreshed, written into a NodeBuilder, duplicated and
 * checked for validity and modification, with non-null header, payload and metadata.
 */
package app.codec;

import meta.Metadata;

import org.jetbrains.annotations.NotNull;

import metrics.sampling.Header;

import data.Payload;

import context.NodeBuilder;

import unnamed.Hook;

public interface Node extends Cloneable
{
    @Hook void refresh();
    @Hook void writeTo(@NotNull NodeBuilder nodeBuilderWrapper);
    @Hook @NotNull Node duplicate();
    @Hook @NotNull Header getHeader();
    @Hook boolean isValid();
    @Hook boolean isModified();
    @Hook @NotNull Payload getPayload();
    @Hook @NotNull Metadata getMetadata();
}

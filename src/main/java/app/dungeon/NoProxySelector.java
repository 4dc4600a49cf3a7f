/*
 * A ProxySelector that sends every non-null URI over a direct connection and is shared through the
 * INSTANCE singleton. connectFailed does nothing, because no proxy is ever chosen.
 */
package app.dungeon;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class NoProxySelector extends ProxySelector {

    @NotNull
    public static NoProxySelector INSTANCE = new NoProxySelector();

    @NotNull
    @Override
    public List select(@Nullable URI uri) {
        // A null URI is rejected with IllegalArgumentException, as ProxySelector's contract
        // requires.
        if (uri == null) {
            String message = xorString("", -865549448 - 91652091);
            throw new IllegalArgumentException(message);
        }
        return CollectionsKt.listOf(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(@Nullable URI uri, @Nullable SocketAddress sa, @Nullable IOException ioe) {
    }

    /**
     * Builds the message by XORing each character with prefix plus that character's index.
     */
    private static String xorString(String str, int prefix) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= prefix + i;
        }
        return new String(chars);
    }

}

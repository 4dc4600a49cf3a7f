/*
 * Formats a value with an optional name prefix and sends the text either to the client's chat
 * component or to standard output. Each method returns its input unchanged, so a call can wrap an
 * expression. The four-argument overloads drop the name when bit 0 of mask is set and then
 * delegate to the two-argument forms.
 */
package app.world;

import org.jetbrains.annotations.Nullable;

import app.lifecycle.ClientAccess;

import net.minecraft.class_2561;
import net.minecraft.class_338;

import unnamed.Hook;

public class ChatLogger {
    @Hook public static Object log(Object message, @Nullable String name) {
        // The chat component is fetched before any formatting, so the client must be reachable
        // even when name is null.
        class_338 chat = ClientAccess.getClient().field_1705.method_1743();
        String append;
        if (name != null) {
            // The name and message are joined by a separator that xorChars produces at run time.
            append = name + xorChars("", -1764670867 - 1583360170) + message;
            if (append == null) {
                append = String.valueOf(message);
            }
        } else {
            append = String.valueOf(message);
        }

        chat.method_1812(class_2561.method_30163(append));

        return message;
    }

    @Hook public static Object print(Object msg, @Nullable String name) {
        String append;
        if (name != null) {
            append = name + xorChars("", 642787047 + 304149212) + msg;
            if (append == null) {
                append = String.valueOf(msg);
            }
        } else {
            append = String.valueOf(msg);
        }
        System.out.println(append);
        return msg;
    }

    @Hook public static Object log(Object msg, @Nullable String name, int mask, @Nullable Object ret) {
        // Example: mask 3 has bit 0 set, so the name is dropped and only the message is shown;
        // mask 2 keeps the name. ret is never read.
        if ((mask & 0b00000001) != 0) {
            name = null;
        }
        return log(msg, name);
    }

    @Hook public static Object print(Object msg, @Nullable String name, int mask, @Nullable Object ret) {
        if ((mask & 0b00000001) != 0) {
            name = null;
        }
        return print(msg, name);
    }

    @Hook private static String xorChars(String str, int key) {
        final char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= (key + i);
        }
        return new String(chars);
    }
}

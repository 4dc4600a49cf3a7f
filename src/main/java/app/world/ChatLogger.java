package app.world;

import app.harpoon.serial.Nullable;

import app.lifecycle.ClientAccess;

import net.minecraft.class_2561;
import net.minecraft.class_338;

import unnamed.Hook;

public class ChatLogger {
    @Hook public static Object log(Object message, @Nullable String name) {
        Object data = message;
        Object logObj = data;
        String logName = name;
        class_338 chat = ClientAccess.getClient().field_1705.method_1743();
        String append;
        if (logName != null) {
            append = logName + xorChars("", -1764670867 - 1583360170) + logObj;
            if (append == null) {
                append = String.valueOf(logObj);
            }
        } else {
            append = String.valueOf(logObj);
        }

        chat.method_1812(class_2561.method_30163(append));

        return data;
    }

    @Hook public static Object print(Object msg, @Nullable String name) {
        Object data = msg;
        Object logObj = data;
        String logName = name;
        String append;
        if (logName != null) {
            append = logName + xorChars("", 642787047 + 304149212) + logObj;
            if (append == null) {
                append = String.valueOf(logObj);
            }
        } else {
            append = String.valueOf(logObj);
        }
        System.out.println(append);
        return data;
    }

    @Hook public static Object log(Object msg, @Nullable String name, int delim, @Nullable Object ret) {
        if ((delim & 0b00000001) != 0) {
            name = null;
        }
        return log(msg, name);
    }

    @Hook public static Object print(Object msg, @Nullable String name, int delim, @Nullable Object ret) {
        if ((delim & 0b00000001) != 0) {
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

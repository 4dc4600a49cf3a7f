/*
 * Keeps a singleton command's message in step with the cooldown clock. While the cooldown end has
 * not passed, the message is a scrambled prefix, the whole seconds left and a scrambled suffix.
 * Otherwise it is one scrambled text. The singleton is enabled once at class load, and
 * updateMessage must be called again to refresh the text.
 */
package app.harpoon.serial;

import app.potion.cooldown.Clock;

import org.jetbrains.annotations.NotNull;

import java.time.Duration;

import app.command.AbstractCommand;

import unnamed.Hook;

public class CooldownMessages extends AbstractCommand {
    @NotNull
    public static CooldownMessages INSTANCE = new CooldownMessages();

    static {
        INSTANCE.setEnabled(true);
        INSTANCE.setMessage("");
    }

    @Hook
    public void updateMessage() {
        if (Clock.Companion.cooldownEnd().hasNotPassedNow()) {
            // getSeconds truncates, so 2.9 s left shows as 2.
            Duration remaining = app.time.Clock.durationUntil(Clock.Companion.cooldownEnd());
            setMessage(new StringBuilder()
                    .append(scramble("", -318731830 - 1483059671)).append(remaining.getSeconds())
                    .append(scramble("", 0x9e34d841 ^ 0xaae0fb2))
                    .toString());
        } else {
            setMessage(scramble("", 304445045 - 2106236546));
        }
    }

    // XORs each char with seed + its index
    @Hook
    private static String scramble(String text, int seed) {
        char[] charArray = text.toCharArray();
        for (int index = 0; index < charArray.length; index++) {
            // The sum is narrowed to char. Running scramble again with the same seed restores the
            // input, because XOR with the same key cancels out.
            charArray[index] ^= seed + index;
        }
        return new String(charArray);
    }

    @Hook
    public CooldownMessages() {
    }
}

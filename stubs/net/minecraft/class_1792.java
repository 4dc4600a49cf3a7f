// Stand-in for the game's item (Item), under its intermediary name: it knows its raw registry id.
package net.minecraft;

public class class_1792 {
    private final int rawId;

    public class_1792(int rawId) {
        this.rawId = rawId;
    }

    public static int method_7880(class_1792 item) {
        return item.rawId;
    }
}

// Stand-in for the game's chat display (ChatHud), under its intermediary name: it keeps the messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<class_2561> messages = new ArrayList<>();

    public void method_1812(class_2561 message) {
        messages.add(message);
    }
}

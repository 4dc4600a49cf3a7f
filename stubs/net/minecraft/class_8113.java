// Stand-in for the game's display entity (DisplayEntity) and its item display, under their intermediary names.
package net.minecraft;

public class class_8113 extends class_1297 {
    public static class class_8122 extends class_8113 {
        private final class_1799 stack;

        public class_8122(class_1799 stack) {
            this.stack = stack;
        }

        public class_1799 method_48900() {
            return stack;
        }
    }
}

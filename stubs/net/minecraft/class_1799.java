// Stand-in for the game's item stack (ItemStack), under its intermediary name.
package net.minecraft;

public class class_1799 {
}

// Stand-in for the game's entity (Entity), under its intermediary name.
package net.minecraft;

public class class_1297 {
}

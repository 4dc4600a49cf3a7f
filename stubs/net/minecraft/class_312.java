// Stand-in for the game's mouse (Mouse), under its intermediary name: the cursor in window pixels.
package net.minecraft;

public class class_312 {
    public double x;
    public double y;

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }
}

// Stand-in for the game's window (Window), under its intermediary name: a size and a scale factor.
package net.minecraft;

public class class_1041 {
    public int width = 854;
    public int height = 480;
    public double scaleFactor = 2.0;
    public long handle = 1L;

    public int method_4486() {
        return (int) Math.ceil(width / scaleFactor);
    }

    public int method_4502() {
        return (int) Math.ceil(height / scaleFactor);
    }

    public int method_4480() {
        return width;
    }

    public int method_4507() {
        return height;
    }

    public long method_4490() {
        return handle;
    }
}

/*
 * Holds a fixed palette of Color values, built once in the static initializer and exposed two
 * ways: as public static fields and through instance getters that read those fields. FADE is a
 * shared instance. The getters return whatever the static field holds when they are called. Some
 * colours are built from float components and others from int components. Eight of them are built
 * from the same empty string and false flag.
 */
package core;

import org.jetbrains.annotations.NotNull;

import color.Color;

import unnamed.Hook;

public class ContextProvider {

    /**
     * Each getter reads the static field at call time. It returns null if called before the static
     * block has run, and it reflects any later reassignment of the public, non-final field.
     */
    @Hook
    @NotNull
    public Color getGreen() {
        return GREEN;
    }

    @Hook
    public ContextProvider() {
    }

    @Hook
    @NotNull
    public Color getClear() {
        return CLEAR;
    }

    @Hook
    @NotNull
    public Color getFaintWhite() {
        return FAINT_WHITE;
    }

    @Hook
    @NotNull
    public Color getRed() {
        return RED;
    }

    @Hook
    @NotNull
    public Color getEmpty3() {
        return EMPTY_3;
    }

    @Hook
    @NotNull
    public Color getSoftRed() {
        return SOFT_RED;
    }

    @Hook
    @NotNull
    public Color getGray() {
        return GRAY;
    }

    @Hook
    @NotNull
    public Color getCyan() {
        return CYAN;
    }

    @Hook
    @NotNull
    public Color getAqua() {
        return AQUA;
    }

    @Hook
    @NotNull
    public Color getEmpty2() {
        return EMPTY_2;
    }

    @Hook
    @NotNull
    public Color getEmpty4() {
        return EMPTY_4;
    }

    @Hook
    @NotNull
    public Color getEmpty5() {
        return EMPTY_5;
    }

    @Hook
    @NotNull
    public Color getEmpty6() {
        return EMPTY_6;
    }

    @Hook
    @NotNull
    public Color getHexCode() {
        return HEX_CODE;
    }

    @Hook
    @NotNull
    public Color getGold() {
        return GOLD;
    }

    @Hook
    @NotNull
    public Color getMidGreen() {
        return MID_GREEN;
    }

    @Hook
    @NotNull
    public Color getEmpty1() {
        return EMPTY_1;
    }

    @Hook
    @NotNull
    public Color getEmpty7() {
        return EMPTY_7;
    }

    @Hook
    @NotNull
    public Color getShadow() {
        return SHADOW;
    }

    @Hook
    @NotNull
    public Color getPurple() {
        return PURPLE;
    }

    @Hook
    @NotNull
    public Color getEmpty8() {
        return EMPTY_8;
    }

    @Hook
    @NotNull
    public Color getYellow() {
        return YELLOW;
    }

    @Hook
    @NotNull
    public Color getWhite() {
        return WHITE;
    }

    /**
     * FADE is created before the static block assigns the colours. This works only because the
     * constructor touches none of the colour fields.
     */
    @NotNull
    public static ContextProvider FADE = new ContextProvider();

    public static @NotNull Color RED;

    public static @NotNull Color GOLD;

    public static @NotNull Color CYAN;

    public static @NotNull Color PURPLE;

    public static @NotNull Color GRAY;

    public static @NotNull Color YELLOW;

    public static @NotNull Color AQUA;

    public static @NotNull Color GREEN;

    public static @NotNull Color WHITE;

    public static @NotNull Color SHADOW;

    public static @NotNull Color CLEAR;

    public static @NotNull Color FAINT_WHITE;

    public static @NotNull Color MID_GREEN;

    public static @NotNull Color SOFT_RED;

    public static @NotNull Color HEX_CODE;

    public static @NotNull Color EMPTY_1;

    public static @NotNull Color EMPTY_2;

    public static @NotNull Color EMPTY_3;

    public static @NotNull Color EMPTY_4;

    public static @NotNull Color EMPTY_5;

    public static @NotNull Color EMPTY_6;

    public static @NotNull Color EMPTY_7;

    public static @NotNull Color EMPTY_8;

    static {
        // CLEAR sets all four float components to zero. SHADOW keeps CLEAR's three zero
        // components, and FAINT_WHITE keeps WHITE's three ones, and both use 0.247 as the fourth.
        CLEAR = new Color(0.0F, 0.0F, 0.0F, 0.0F);
        SHADOW = new Color(0.0F, 0.0F, 0.0F, 0.247F);
        FAINT_WHITE = new Color(1.0F, 1.0F, 1.0F, 0.247F);
        WHITE = new Color(1.0F, 1.0F, 1.0F, 1.0F);
        // Seven colours here, plus EMPTY_1 further down, are built from identical arguments, yet
        // each is a separate object.
        EMPTY_7 = new Color("", false);
        EMPTY_8 = new Color("", false);
        EMPTY_4 = new Color("", false);
        EMPTY_3 = new Color("", false);
        EMPTY_5 = new Color("", false);
        EMPTY_6 = new Color("", false);
        EMPTY_2 = new Color("", false);
        HEX_CODE = new Color("BBBBBB", false);
        SOFT_RED = new Color(0.827F, 0.184F, 0.184F, 1.0F);
        MID_GREEN = new Color(0.298F, 0.686F, 0.314F, 1.0F);
        EMPTY_1 = new Color("", false);
        // From here the int constructor is used, with components up to 255. GRAY goes back to the
        // float form, with 0.878 for each of its first three components.
        YELLOW = new Color(255, 215, 0, 255);
        AQUA = new Color(0, 255, 255, 255);
        GREEN = new Color(59, 243, 79, 255);
        RED = new Color(255, 0, 0, 255);
        GOLD = new Color(255, 207, 36, 255);
        CYAN = new Color(0, 199, 220, 255);
        PURPLE = new Color(158, 0, 220, 255);
        GRAY = new Color(0.878F, 0.878F, 0.878F, 1.0F);
    }
}

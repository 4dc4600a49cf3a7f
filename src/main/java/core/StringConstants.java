package core;

import unnamed.Hook;

/**
 * Holds four public static string fields that are not final, plus a public no-argument
 * constructor.
 */
public class StringConstants {

    public static String EMPTY_ONE = "";
    public static String EMPTY_TWO = "";
    public static String EMPTY_THREE = "";
    public static String EMPTY_FOUR = "";

    @Hook
    public StringConstants()
    {
    }

}

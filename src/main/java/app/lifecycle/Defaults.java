/*
 * Holds DEFAULT_LEVEL, set to 0 in a static block, so it is not a compile-time constant.
 */
package app.lifecycle;

public final class Defaults {

    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
    }

}

/*
 * Holds one shared int constant, defaultFlag, which readers inline at compile time.
 */
package app.navigation.args;

public abstract class DefaultFlags {

    public static final int defaultFlag = 1;
}

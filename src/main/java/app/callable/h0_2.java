/*
 * Returns the enum constant whose name matches value exactly; an unknown name throws
 * IllegalArgumentException.
 */
package app.callable;

abstract class h0_2 {

    public static Object a(Class enumType, String value) {
        return Enum.valueOf(enumType, value);
    }
}

/*
 * Declares an empty interface; implementing it adds no methods or state.
 */
package app.callable;

public interface z_2 {
}

/*
 * Checked exception that carries an fn.AdEvent in its public errorType field, set once at
 * construction.
 */
package jp.obvanex.sdk.android;

class AdException extends Exception {
    public final fn.AdEvent errorType;

    AdException(fn.AdEvent errorType) {
        this.errorType = errorType;
    }
}

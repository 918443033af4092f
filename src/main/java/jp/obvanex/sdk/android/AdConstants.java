/*
 * Holds package-wide defaults: a false flag and the automatic play mode.
 */
package jp.obvanex.sdk.android;

abstract class AdConstants {

    static final Boolean falseValue = Boolean.FALSE;
    static final Boolean defaultFlag = falseValue;
    static final fn.PlayMode defaultPlayMode = fn.PlayMode.AUTO;

}

/*
 * Joins the shared base listener class to the video-error callback contract for subclasses.
 */
package jp.obvanex.sdk.android;

abstract class BaseAdsListener extends AdsListeners.BaseListener implements VideoErrorListener{
}

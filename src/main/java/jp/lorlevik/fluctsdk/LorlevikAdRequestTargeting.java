package jp.lorlevik.fluctsdk;

/**
 * Targeting that goes with an ad request. A new instance targets no one in particular.
 */
public class LorlevikAdRequestTargeting {
}

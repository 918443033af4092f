/*
 * Maps integer codes to orientations: 1 is portrait, 3 is user, and 0, 2 or any other value is
 * landscape.
 */
package jp.obvanex.sdk.android;

enum Orientation {
	PORTRAIT, LANDSCAPE, USER;

	static Orientation fromValue(int value) {
		switch (value) {
			case 0:
			case 2:
				return LANDSCAPE;

			case 1:
				return PORTRAIT;

			case 3:
				return USER;

			default:
				return LANDSCAPE;
		}
	}
}

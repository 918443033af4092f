/*
 * Holds the layout resource ids of the sign-in screens as static constants; the private
 * constructor keeps the class from being instantiated.
 */
package app.login;

import jp.co.zenmetro.thealthcare.R;

/**
 * Layout ids of the sign-in screens.
 */
public final class AuthorizationBindingIds {
    public static final int ACTIVITY_AUTHORIZATION = R.layout.activity_authorization;
    public static final int DIALOG_FRAGMENT_LOGIN = R.layout.dialog_fragment_login;
    public static final int FRAGMENT_AUTHORIZATION = R.layout.fragment_authorization;

    private AuthorizationBindingIds() {
    }
}

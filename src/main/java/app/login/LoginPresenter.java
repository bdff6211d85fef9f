/*
 * Keeps one public LoginView field, which stays null until a caller assigns it, because the
 * constructor sets no state.
 */
package app.login;

import auth.LoginView;

/**
 * The login presenter: holds the login screen that LoginResponseObserver (type 0) answers.
 */
public final class LoginPresenter {
    public LoginView view;

    /**
     * kind and flag are not read.
     */
    public LoginPresenter(int kind, boolean flag) {
    }
}

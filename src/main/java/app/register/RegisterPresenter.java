/*
 * Keeps one public RegisterView field, which stays null until a caller assigns it, because the
 * constructor sets no state.
 */
package app.register;

import auth.RegisterView;

/**
 * The register presenter: holds the register screen that LoginResponseObserver (type 1) answers.
 */
public final class RegisterPresenter {
    public RegisterView view;

    /**
     * kind and flag are not read.
     */
    public RegisterPresenter(int kind, boolean flag) {
    }
}

package app.core;

import auth.LoginView;

/**
 * The login presenter: holds the login screen that LoginResponseObserver (type 0) answers.
 */
public final class AppController {
    public LoginView activity;

    /**
     * kind and flag come from the shrunk presenter class that this role was merged into; this
     * role reads neither.
     */
    public AppController(int kind, boolean flag) {
    }
}

package app.register;

import auth.RegisterView;

/**
 * The register presenter: holds the register screen that LoginResponseObserver (type 1) answers.
 */
public final class RegistResponseObserver {
    public RegisterView target;

    /**
     * kind and flag come from the shrunk presenter class that this role was merged into; this
     * role reads neither.
     */
    public RegistResponseObserver(int kind, boolean flag) {
    }
}

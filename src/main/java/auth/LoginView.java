package auth;

/**
 * Marks the login screen, the view that the login presenter hands the answer back to.
 */
public interface LoginView {
}

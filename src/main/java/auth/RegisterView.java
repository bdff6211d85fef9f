package auth;

/**
 * Marks the register screen, the view that the register presenter hands the answer back to.
 */
public interface RegisterView {
}

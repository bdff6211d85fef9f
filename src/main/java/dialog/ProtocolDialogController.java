/*
 * Immutable pair of an int kind and the splash activity, kept as Object; DialogClickListener casts
 * it back before acting.
 */
package dialog;

/**
 * Kind 28: the splash screen's protocol dialog, whose buttons (DialogClickListener) act on the
 * splash activity held in splash.
 */
public final class ProtocolDialogController {
    public final int kind;
    public final Object splash;

    public ProtocolDialogController(int kind, Object splash) {
        this.kind = kind;
        this.splash = splash;
    }
}

package a7;

/**
 * Kind 28: the splash screen's protocol dialog, whose buttons (DialogClickListener) act on the
 * splash activity held in b.
 */
public final class j_2 {
    public final int a;
    public final Object b;

    public j_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}

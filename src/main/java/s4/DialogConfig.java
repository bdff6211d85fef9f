package s4;

/**
 * Look of the loading dialog (see TaskDelegate.getDefaultDialogConfig): a cancelable, b box colour,
 * c corner radius (dp), d spinner colour, i text colour, j text size (sp), k to n padding left, top,
 * right, bottom (dp), o and p the box's least width and height (dp).
 */
public class DialogConfig {
    public boolean a;
    public int b;
    public float c;
    public int d;
    public float e;
    public int f;
    public int g;
    public int h;
    public int i;
    public float j;
    public int k;
    public int l;
    public int m;
    public int n;
    public int o;
    public int p;
}

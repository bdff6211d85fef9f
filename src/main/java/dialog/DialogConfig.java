/*
 * Plain mutable holder read field by field by UiHelpers.showLoading. It has no defaults beyond
 * Java's zeros, so an unset config gives a transparent box and spinner, no padding and zero text
 * size.
 */
package dialog;

/**
 * Look of the loading dialog (see TaskDelegate.getDefaultDialogConfig): the box's colour, corner
 * radius (dp), padding (dp) and least width and height (dp), the spinner's colour, the text's colour
 * and size (sp), and whether it can be cancelled. The dialog does not read e to h.
 */
public class DialogConfig {
    public boolean cancelable;
    public int backgroundColor;
    public float cornerRadius;
    public int spinnerColor;
    public float e;
    public int f;
    public int g;
    public int h;
    public int textColor;
    public float textSize;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int minWidth;
    public int minHeight;
}

package s4;

/**
 * The loading dialog's settings under the name TaskDelegate builds them by.
 */
public class a_2 extends DialogConfig {
}

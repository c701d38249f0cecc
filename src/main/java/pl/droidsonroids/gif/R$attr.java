/*
 * Integer identifiers for three attributes, which R$styleable collects into arrays.
 */
package pl.droidsonroids.gif;

public final class R$attr {
  public static final int gifSource = 2130772270;
  public static final int isOpaque = 2130772271;
  public static final int freezesAnimation = 2130772272;
}

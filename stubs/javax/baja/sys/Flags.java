// Stand-in for the host framework: the slot flags the module names.
package javax.baja.sys;

/**
 * Slot flags, as bits of a property's flags.
 */
public final class Flags
{
  public static final int READONLY = 1;
  public static final int SUMMARY = 8;

  private Flags() {}
}

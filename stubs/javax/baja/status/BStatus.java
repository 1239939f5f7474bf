// Stand-in for the host framework: the status that travels with a value.
package javax.baja.status;

/**
 * The status of a value: ok, fault or stale.
 */
public final class BStatus
{
  /**
   * Three statuses only; Niagara's BStatus has more, such as down and alarm.
   */
  public static final BStatus ok = new BStatus("ok");
  public static final BStatus fault = new BStatus("fault");
  public static final BStatus stale = new BStatus("stale");

  private final String tag;

  private BStatus(String tag) { this.tag = tag; }

  @Override
  public String toString() { return "{" + tag + "}"; }
}

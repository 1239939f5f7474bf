// Stand-in for the host framework: a number with its status.
package javax.baja.status;

/**
 * A number and its status, 0 and ok by default.
 */
public class BStatusNumeric
  extends BStatusValue
{
  public BStatusNumeric() { super(0.0, BStatus.ok); }

  public double getNumeric() { return (Double)value; }

  /**
   * Changes the number in place.
   */
  public void setValue(double value) { update(value, status); }
}

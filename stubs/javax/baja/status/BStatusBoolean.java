// Stand-in for the host framework: a boolean with its status.
package javax.baja.status;

/**
 * A boolean and its status, false and ok by default.
 */
public class BStatusBoolean
  extends BStatusValue
{
  public BStatusBoolean() { this(false); }

  public BStatusBoolean(boolean value) { this(value, BStatus.ok); }

  public BStatusBoolean(boolean value, BStatus status) { super(value, status); }

  public boolean getValue() { return (Boolean)value; }
}

// Stand-in for the host framework: a string with its status.
package javax.baja.status;

/**
 * A string and its status, ok when made.
 */
public class BStatusString
  extends BStatusValue
{
  public BStatusString(String value) { super(value, BStatus.ok); }

  public String getValue() { return (String)value; }
}

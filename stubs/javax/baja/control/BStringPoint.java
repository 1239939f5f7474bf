// Stand-in for the host framework: a read-only string control point, its value in out.
package javax.baja.control;

import javax.baja.status.BStatusString;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A string point that its proxy ext, a child, reads into out.
 */
public class BStringPoint
  extends BComponent
{
  public static final Property out = newProperty(Flags.READONLY | Flags.SUMMARY, new BStatusString(""), null);
  public BStatusString getOut() { return (BStatusString)get(out); }
  public void setOut(BStatusString v) { set(out, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStringPoint.class);

  public boolean isWritablePoint() { return false; }

  /**
   * A started point is in its device's poll.
   */
  public boolean isSubscribed() { return isRunning(); }
}

// Stand-in for the host framework: the base of a proxy ext, which ties a control point to a driver.
package javax.baja.driver.point;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;

/**
 * The driver's part of a control point.
 */
public abstract class BProxyExt
  extends BComponent
{
  /**
   * Takes a write of the point; a null value stands for the point's current write value. The
   * driver's subclass sends it to the device.
   */
  public void doWrite(BStatusValue value) {}
}

// Stand-in for the host framework: whether a proxy ext reads, writes or both.
package javax.baja.driver.point;

import javax.baja.sys.BEnum;

/**
 * The directions a proxy ext works in.
 */
public final class BReadWriteMode
  extends BEnum
{
  /**
   * Only readWrite here; Niagara also has readonly and writeonly.
   */
  public static final BReadWriteMode readWrite = new BReadWriteMode("readWrite");

  private BReadWriteMode(String tag) { super(tag); }
}

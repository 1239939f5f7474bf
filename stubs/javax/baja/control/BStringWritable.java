// Stand-in for the host framework: a writable string control point.
package javax.baja.control;

import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusString;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A string point whose writes go to its proxy ext.
 */
public class BStringWritable
  extends BStringPoint
{
  public static final Property writeValue = newProperty(0, new BStatusString(""), null);
  public BStatusString getWriteValue() { return (BStatusString)get(writeValue); }
  public void setWriteValue(BStatusString v) { set(writeValue, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStringWritable.class);

  @Override
  public boolean isWritablePoint() { return true; }

  /**
   * Takes the value, when one is given, as the write value and hands the write to the proxy ext;
   * null writes the current write value again.
   */
  public void write(BStatusString value)
  {
    if (value != null) setWriteValue(value);
    for (BComponent child : getChildren()) {
      if (child instanceof BProxyExt) ((BProxyExt)child).doWrite(value);
    }
  }
}

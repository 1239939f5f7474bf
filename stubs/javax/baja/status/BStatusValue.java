// Stand-in for the host framework: a value with its status.
package javax.baja.status;

import java.util.Objects;
import javax.baja.sys.BValue;

/**
 * A value and its status. A change made in place is a change of the slot that holds it.
 */
public abstract class BStatusValue
  extends BValue
{
  Object value;
  BStatus status;

  BStatusValue(Object value, BStatus status)
  {
    this.value = value;
    this.status = status;
  }

  public BStatus getStatus() { return status; }

  public void setStatus(BStatus status) { update(value, status); }

  void update(Object value, BStatus status)
  {
    if (Objects.equals(this.value, value) && this.status == status) return;
    this.value = value;
    this.status = status;
    changedInPlace();
  }

  @Override
  public boolean equals(Object o)
  {
    return o != null && o.getClass() == getClass() && Objects.equals(value, ((BStatusValue)o).value)
      && status == ((BStatusValue)o).status;
  }

  @Override
  public int hashCode() { return Objects.hash(value, status); }

  @Override
  public String toString() { return value + " " + status; }
}

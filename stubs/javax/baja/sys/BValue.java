// Stand-in for the host framework: a value that a component's slot holds.
package javax.baja.sys;

/**
 * A slot value. One that is changed in place tells the slot that holds it.
 */
public abstract class BValue
  implements Cloneable
{
  BComponent parent;
  Property slot;

  /**
   * A copy that no slot holds yet.
   */
  public BValue newCopy()
  {
    try {
      BValue copy = (BValue)clone();
      copy.parent = null;
      copy.slot = null;
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Fires the change of the slot that holds this value, if any.
   */
  protected void changedInPlace()
  {
    if (parent != null) parent.set(slot, this, null);
  }
}

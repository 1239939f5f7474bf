// Stand-in for the host framework: a value of a fixed set, known by its tag.
package javax.baja.sys;

/**
 * One value of an enumeration.
 */
public abstract class BEnum
{
  /**
   * Tag only; Niagara's BEnum also has an ordinal.
   */
  private final String tag;

  protected BEnum(String tag) { this.tag = tag; }

  @Override
  public String toString() { return tag; }
}

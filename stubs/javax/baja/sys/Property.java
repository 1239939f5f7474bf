// Stand-in for the host framework: a property slot of a component type.
package javax.baja.sys;

/**
 * A property slot: its flags and default, and the name that Sys.loadType gives it.
 */
public final class Property
{
  String name;
  final int flags;
  final Object defaultValue;

  Property(int flags, Object defaultValue)
  {
    this.flags = flags;
    this.defaultValue = defaultValue;
  }

  public String getName() { return name; }
}

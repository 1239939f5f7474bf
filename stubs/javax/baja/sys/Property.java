// Stand-in for the host framework: a property slot of a component type.
package javax.baja.sys;

/**
 * A property slot: its default, and the name that Sys.loadType gives it.
 */
public final class Property
{
  String name;
  final Object defaultValue;

  Property(Object defaultValue) { this.defaultValue = defaultValue; }

  public String getName() { return name; }
}

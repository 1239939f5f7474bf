// Stand-in for the host framework: a loaded component type and its property slots.
package javax.baja.sys;

import java.util.List;

/**
 * A component type: its class and its properties, the inherited ones first.
 */
public final class Type
{
  final Class<?> typeClass;
  final List<Property> properties;

  Type(Class<?> typeClass, List<Property> properties)
  {
    this.typeClass = typeClass;
    this.properties = properties;
  }

  @Override
  public String toString() { return typeClass.getSimpleName(); }
}

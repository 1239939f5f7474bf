// Stand-in for the host framework: a loaded component type and its property slots.
package javax.baja.sys;

import java.util.List;

/**
 * A component type's properties, the inherited ones first.
 */
public final class Type
{
  final List<Property> properties;

  Type(List<Property> properties) { this.properties = properties; }
}

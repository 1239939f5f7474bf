// Stand-in for the host framework: the type registry.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads component types.
 */
public final class Sys
{
  private Sys() {}

  /**
   * Gives each static Property field of the class and its superclasses its field's name.
   */
  public static Type loadType(Class<?> typeClass)
  {
    List<Property> properties = new ArrayList<>();
    collect(typeClass, properties);
    return new Type(properties);
  }

  private static void collect(Class<?> c, List<Property> properties)
  {
    if (c == null) return;
    collect(c.getSuperclass(), properties);
    for (Field f : c.getDeclaredFields()) {
      if (f.getType() == Property.class && Modifier.isStatic(f.getModifiers())) {
        try {
          Property p = (Property)f.get(null);
          p.name = f.getName();
          properties.add(p);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }
}

// Stand-in for the host framework: a component of the station, with its slots, links and children.
package javax.baja.sys;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A component: holds its own copy of each property's default, tells changed() of each change of a
 * slot, carries the change over its links, and runs once the station starts it.
 */
public class BComponent
{
  private final Map<Property, Object> values = new LinkedHashMap<>();
  private final List<BLink> links = new ArrayList<>();
  private final Map<String, BComponent> children = new LinkedHashMap<>();
  private BComponent parent;
  private String name;
  private boolean running;

  public BComponent()
  {
    for (Property p : getType().properties) store(p, copy(p.defaultValue));
  }

  /**
   * A property slot; the flags and facets are not used here.
   */
  protected static Property newProperty(int flags, Object defaultValue, Object facets)
  {
    return new Property(defaultValue);
  }

  public Object get(Property prop) { return values.get(prop); }

  /**
   * Stores the value and fires the change, unless the value is as it was. The same value set again
   * is a change made in place.
   */
  public void set(Property prop, Object value, Context cx)
  {
    Object old = values.get(prop);
    if (value != old) {
      if (Objects.equals(old, value)) return;
      // A value that another slot already holds is taken over here, while Niagara throws
      // AlreadyParentedException.
      if (old instanceof BValue) ((BValue)old).parent = null;
      store(prop, value);
    }
    changed(prop, cx);
    for (BLink link : links) {
      if (link.source == this && link.sourceSlot == prop) {
        link.target.set(link.targetSlot, copy(value), null);
      }
    }
  }

  public int getInt(Property prop) { return (Integer)get(prop); }

  public void setInt(Property prop, int value, Context cx) { set(prop, value, cx); }

  /**
   * Called after each change of a slot.
   */
  public void changed(Property prop, Context cx) {}

  /**
   * Called when the station starts the component.
   */
  public void started() {}

  /**
   * Starts the component, then its children.
   */
  public void start()
  {
    running = true;
    started();
    for (BComponent child : children.values()) child.start();
  }

  public boolean isRunning() { return running; }

  /**
   * Links the source's slot into this component's slot.
   */
  public BLink linkTo(BComponent source, Property sourceSlot, Property targetSlot)
  {
    BLink link = new BLink(source, sourceSlot, this, targetSlot);
    links.add(link);
    if (source != this) source.links.add(link);
    return link;
  }

  /**
   * The links into the slot.
   */
  public BLink[] getLinks(Property slot)
  {
    return links.stream().filter(l -> l.target == this && l.targetSlot == slot).toArray(BLink[]::new);
  }

  public Property getSlot(String name)
  {
    for (Property p : getType().properties) {
      if (p.name.equals(name)) return p;
    }
    return null;
  }

  public Property[] getPropertiesArray() { return getType().properties.toArray(new Property[0]); }

  /**
   * Adds a child component under the name.
   */
  public void add(String name, BComponent child)
  {
    child.parent = this;
    child.name = name;
    children.put(name, child);
  }

  public BComponent[] getChildren() { return children.values().toArray(new BComponent[0]); }

  public BComponent getParent() { return parent; }

  public String getName() { return name; }

  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BComponent.class);

  public BIcon getIcon() { return icon; }

  private static final BIcon icon = BIcon.std("object.png");

  private void store(Property prop, Object value)
  {
    if (value instanceof BValue) {
      ((BValue)value).parent = this;
      ((BValue)value).slot = prop;
    }
    values.put(prop, value);
  }

  private static Object copy(Object value)
  {
    return value instanceof BValue ? ((BValue)value).newCopy() : value;
  }
}

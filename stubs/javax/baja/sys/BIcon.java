// Stand-in for the host framework: an icon, kept by its path only.
package javax.baja.sys;

/**
 * An icon of the framework's standard set.
 */
public final class BIcon
{
  private final String path;

  private BIcon(String path) { this.path = path; }

  public static BIcon std(String path) { return new BIcon(path); }

  @Override
  public String toString() { return path; }
}

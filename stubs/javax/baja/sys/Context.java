// Stand-in for the host framework: the context of a change; the module always passes null.
package javax.baja.sys;

/**
 * Who or what makes a change.
 */
public interface Context
{
}

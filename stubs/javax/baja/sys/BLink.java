// Stand-in for the host framework: a link from one component's slot to another's.
package javax.baja.sys;

/**
 * Carries each change of the source slot into the target slot.
 */
public final class BLink
{
  final BComponent source;
  final Property sourceSlot;
  final BComponent target;
  final Property targetSlot;

  BLink(BComponent source, Property sourceSlot, BComponent target, Property targetSlot)
  {
    this.source = source;
    this.sourceSlot = sourceSlot;
    this.target = target;
    this.targetSlot = targetSlot;
  }
}

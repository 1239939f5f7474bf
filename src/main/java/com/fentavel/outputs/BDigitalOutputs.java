/*
 * Packs twenty-two boolean inputs into a single numeric output, treating each input as one bit of
 * an unsigned integer. The do1 to do16 slots supply bits 0 to 15, and the ao1 to ao6 slots supply
 * bits 16 to 21. Whenever one of them changes on a running component, changed recomputes the whole
 * sum and writes it into out. The read-only out slot holds the only derived state and is rebuilt
 * from every input on each change rather than adjusted bit by bit.
 */
package com.fentavel.outputs;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The slot annotations give the same names, types, defaults and flags as the Property fields
 * declared below, so a slot that is added, renamed or re-flagged must be changed in both places to
 * keep them consistent.
 */
@NiagaraType
@NiagaraProperty(
  slot = true,
  name = "out",
  type = "BStatusNumeric",
  defaultValue = "new BStatusNumeric()",
  flags = Flags.SUMMARY | Flags.READONLY
)
@NiagaraProperty(
  slot = true,
  name = "do1",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do2",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do3",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do4",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do5",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do6",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do7",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do8",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do9",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do10",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do11",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do12",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = Flags.SUMMARY
)
@NiagaraProperty(
  slot = true,
  name = "do13",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = 0
)
@NiagaraProperty(
  slot = true,
  name = "do14",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = 0
)
@NiagaraProperty(
  slot = true,
  name = "do15",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = 0
)
@NiagaraProperty(
  slot = true,
  name = "do16",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = 0
)
@NiagaraProperty(
  slot = true,
  name = "ao1",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = 0
)
@NiagaraProperty(
  slot = true,
  name = "ao2",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = 0
)
@NiagaraProperty(
  slot = true,
  name = "ao3",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = 0
)
@NiagaraProperty(
  slot = true,
  name = "ao4",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = 0
)
@NiagaraProperty(
  slot = true,
  name = "ao5",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = 0
)
@NiagaraProperty(
  slot = true,
  name = "ao6",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean()",
  flags = 0
)
public class BDigitalOutputs
  extends BComponent
{

  @Override
  public void changed(Property prop, Context context)
  {
    // The prefix test matches all twenty-two input slots but not out, so a change to out never
    // triggers a recompute. This method does nothing while the component is not running, so an
    // input change made then is not reflected in out until some input changes after start.
    if (isRunning() && (prop.getName().startsWith("do") || prop.getName().startsWith("ao"))) {
      // The sum is kept in a double because out is numeric; with all twenty-two bits set it
      // reaches 4194303 (2^22 - 1), which a double holds exactly, so the result is always an exact
      // integer.
      double val = 0;
      // Only each input's boolean value is read and its status flags are ignored, so an input with
      // a fault status still counts by its value; for example, do1, do3 and ao1 true give 1 + 4 +
      // 65536 = 65541.
      if (getDo1().getValue()) val += 1;
      if (getDo2().getValue()) val += 2;
      if (getDo3().getValue()) val += 4;
      if (getDo4().getValue()) val += 8;
      if (getDo5().getValue()) val += 16;
      if (getDo6().getValue()) val += 32;
      if (getDo7().getValue()) val += 64;
      if (getDo8().getValue()) val += 128;
      if (getDo9().getValue()) val += 256;
      if (getDo10().getValue()) val += 512;
      if (getDo11().getValue()) val += 1024;
      if (getDo12().getValue()) val += 2048;
      if (getDo13().getValue()) val += 4096;
      if (getDo14().getValue()) val += 8192;
      if (getDo15().getValue()) val += 16384;
      if (getDo16().getValue()) val += 32768;
      // The ao slots continue the sequence after do16, so ao1 is bit 16 with weight 65536 and ao6
      // is bit 21 with weight 2097152.
      if (getAo1().getValue()) val += 65536;
      if (getAo2().getValue()) val += 131072;
      if (getAo3().getValue()) val += 262144;
      if (getAo4().getValue()) val += 524288;
      if (getAo5().getValue()) val += 1048576;
      if (getAo6().getValue()) val += 2097152;
      // The value is written into the existing out struct rather than replaced through setOut, and
      // out's status is left as it was.
      getOut().setValue(val);
    }
  }

  //region Properties

  public static final Property out = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusNumeric(),null);
  // out is read-only for users; in this class only changed writes it.
  public BStatusNumeric getOut() { return (BStatusNumeric)get(out); }
  public void setOut(BStatusNumeric v) { set(out,v,null); }

  // do1 is the least significant bit, with weight 1, and each following do slot doubles the
  // weight.
  public static final Property do1 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo1() { return (BStatusBoolean)get(do1); }
  public void setDo1(BStatusBoolean v) { set(do1,v,null); }

  public static final Property do2 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo2() { return (BStatusBoolean)get(do2); }
  public void setDo2(BStatusBoolean v) { set(do2,v,null); }

  public static final Property do3 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo3() { return (BStatusBoolean)get(do3); }
  public void setDo3(BStatusBoolean v) { set(do3,v,null); }

  public static final Property do4 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo4() { return (BStatusBoolean)get(do4); }
  public void setDo4(BStatusBoolean v) { set(do4,v,null); }

  public static final Property do5 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo5() { return (BStatusBoolean)get(do5); }
  public void setDo5(BStatusBoolean v) { set(do5,v,null); }

  public static final Property do6 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo6() { return (BStatusBoolean)get(do6); }
  public void setDo6(BStatusBoolean v) { set(do6,v,null); }

  public static final Property do7 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo7() { return (BStatusBoolean)get(do7); }
  public void setDo7(BStatusBoolean v) { set(do7,v,null); }

  public static final Property do8 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo8() { return (BStatusBoolean)get(do8); }
  public void setDo8(BStatusBoolean v) { set(do8,v,null); }

  public static final Property do9 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo9() { return (BStatusBoolean)get(do9); }
  public void setDo9(BStatusBoolean v) { set(do9,v,null); }

  public static final Property do10 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo10() { return (BStatusBoolean)get(do10); }
  public void setDo10(BStatusBoolean v) { set(do10,v,null); }

  public static final Property do11 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo11() { return (BStatusBoolean)get(do11); }
  public void setDo11(BStatusBoolean v) { set(do11,v,null); }

  public static final Property do12 = newProperty(Flags.SUMMARY, new BStatusBoolean(),null);
  public BStatusBoolean getDo12() { return (BStatusBoolean)get(do12); }
  public void setDo12(BStatusBoolean v) { set(do12,v,null); }

  // From do13 on, the slots carry no flags, so unlike do1 to do12 they are not summary slots;
  // their bit weights still continue from 4096 upward.
  public static final Property do13 = newProperty(0, new BStatusBoolean(),null);
  public BStatusBoolean getDo13() { return (BStatusBoolean)get(do13); }
  public void setDo13(BStatusBoolean v) { set(do13,v,null); }

  public static final Property do14 = newProperty(0, new BStatusBoolean(),null);
  public BStatusBoolean getDo14() { return (BStatusBoolean)get(do14); }
  public void setDo14(BStatusBoolean v) { set(do14,v,null); }

  public static final Property do15 = newProperty(0, new BStatusBoolean(),null);
  public BStatusBoolean getDo15() { return (BStatusBoolean)get(do15); }
  public void setDo15(BStatusBoolean v) { set(do15,v,null); }

  public static final Property do16 = newProperty(0, new BStatusBoolean(),null);
  public BStatusBoolean getDo16() { return (BStatusBoolean)get(do16); }
  public void setDo16(BStatusBoolean v) { set(do16,v,null); }

  // ao1 to ao6 are boolean slots just like the do slots and feed bits 16 to 21 of out.
  public static final Property ao1 = newProperty(0, new BStatusBoolean(),null);
  public BStatusBoolean getAo1() { return (BStatusBoolean)get(ao1); }
  public void setAo1(BStatusBoolean v) { set(ao1,v,null); }

  public static final Property ao2 = newProperty(0, new BStatusBoolean(),null);
  public BStatusBoolean getAo2() { return (BStatusBoolean)get(ao2); }
  public void setAo2(BStatusBoolean v) { set(ao2,v,null); }

  public static final Property ao3 = newProperty(0, new BStatusBoolean(),null);
  public BStatusBoolean getAo3() { return (BStatusBoolean)get(ao3); }
  public void setAo3(BStatusBoolean v) { set(ao3,v,null); }

  public static final Property ao4 = newProperty(0, new BStatusBoolean(),null);
  public BStatusBoolean getAo4() { return (BStatusBoolean)get(ao4); }
  public void setAo4(BStatusBoolean v) { set(ao4,v,null); }

  public static final Property ao5 = newProperty(0, new BStatusBoolean(),null);
  public BStatusBoolean getAo5() { return (BStatusBoolean)get(ao5); }
  public void setAo5(BStatusBoolean v) { set(ao5,v,null); }

  public static final Property ao6 = newProperty(0, new BStatusBoolean(),null);
  public BStatusBoolean getAo6() { return (BStatusBoolean)get(ao6); }
  public void setAo6(BStatusBoolean v) { set(ao6,v,null); }

  //endregion Properties

  //region Type

  @Override
  public Type getType() { return TYPE; }
  // TYPE registers the class with the type system, and getType returns it for every instance.
  public static final Type TYPE = Sys.loadType(BDigitalOutputs.class);

  //endregion Type

  //region Fields

  private static final BIcon icon = BIcon.std("control/control.png");

  //endregion Fields
  @Override
  public BIcon getIcon() { return icon; }
}

package com.fentavel.inputs;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BLink;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A component that unpacks bit flags from numeric inputs into separate boolean outputs. It
 * produces twenty-four di outputs and eight ui outputs, each carrying the status of the word it
 * came from. The outputs are recomputed from changed() and are not meant to be set by hand,
 * because the next change to in, in2 or maxDevice overwrites them.
 */
public class BDigitalInputs extends BComponent
{
  //<editor-fold desc="Automatic properties">
  
  
    /**
     * Property for in.
     * @see #getIn
     * @see #setIn
     */
    public static final Property in = newProperty(Flags.SUMMARY, new BStatusNumeric(), null);
    
    /**
     * Get the in property.
     * @see #in
     */
    public BStatusNumeric getIn() { return (BStatusNumeric)get(in); }
    
    /**
     * Set the in property.
     * @see #in
     */
    public void setIn(BStatusNumeric v) { set(in, v, null); }
  
    /**
     * Property for in2.
     * @see #getIn2
     * @see #setIn2
     */
    public static final Property in2 = newProperty(4, new BStatusNumeric(), null);
    
    /**
     * Get the in2 property.
     * @see #in2
     */
    public BStatusNumeric getIn2() { return (BStatusNumeric)get(in2); }
    
    /**
     * Set the in2 property.
     * @see #in2
     */
    public void setIn2(BStatusNumeric v) { set(in2, v, null); }
  
    /**
     * Property for di1.
     * @see #getDi1
     * @see #setDi1
     */
    public static final Property di1 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di1 property.
     * @see #di1
     */
    public BStatusBoolean getDi1() { return (BStatusBoolean)get(di1); }
    
    /**
     * Set the di1 property.
     * @see #di1
     */
    public void setDi1(BStatusBoolean v) { set(di1, v, null); }
  
    /**
     * Property for di2.
     * @see #getDi2
     * @see #setDi2
     */
    public static final Property di2 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di2 property.
     * @see #di2
     */
    public BStatusBoolean getDi2() { return (BStatusBoolean)get(di2); }
    
    /**
     * Set the di2 property.
     * @see #di2
     */
    public void setDi2(BStatusBoolean v) { set(di2, v, null); }
  
    /**
     * Property for di3.
     * @see #getDi3
     * @see #setDi3
     */
    public static final Property di3 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di3 property.
     * @see #di3
     */
    public BStatusBoolean getDi3() { return (BStatusBoolean)get(di3); }
    
    /**
     * Set the di3 property.
     * @see #di3
     */
    public void setDi3(BStatusBoolean v) { set(di3, v, null); }
  
    /**
     * Property for di4.
     * @see #getDi4
     * @see #setDi4
     */
    public static final Property di4 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di4 property.
     * @see #di4
     */
    public BStatusBoolean getDi4() { return (BStatusBoolean)get(di4); }
    
    /**
     * Set the di4 property.
     * @see #di4
     */
    public void setDi4(BStatusBoolean v) { set(di4, v, null); }
  
    /**
     * Property for di5.
     * @see #getDi5
     * @see #setDi5
     */
    public static final Property di5 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di5 property.
     * @see #di5
     */
    public BStatusBoolean getDi5() { return (BStatusBoolean)get(di5); }
    
    /**
     * Set the di5 property.
     * @see #di5
     */
    public void setDi5(BStatusBoolean v) { set(di5, v, null); }
  
    /**
     * Property for di6.
     * @see #getDi6
     * @see #setDi6
     */
    public static final Property di6 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di6 property.
     * @see #di6
     */
    public BStatusBoolean getDi6() { return (BStatusBoolean)get(di6); }
    
    /**
     * Set the di6 property.
     * @see #di6
     */
    public void setDi6(BStatusBoolean v) { set(di6, v, null); }
  
    /**
     * Property for di7.
     * @see #getDi7
     * @see #setDi7
     */
    public static final Property di7 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di7 property.
     * @see #di7
     */
    public BStatusBoolean getDi7() { return (BStatusBoolean)get(di7); }
    
    /**
     * Set the di7 property.
     * @see #di7
     */
    public void setDi7(BStatusBoolean v) { set(di7, v, null); }
  
    /**
     * Property for di8.
     * @see #getDi8
     * @see #setDi8
     */
    public static final Property di8 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di8 property.
     * @see #di8
     */
    public BStatusBoolean getDi8() { return (BStatusBoolean)get(di8); }
    
    /**
     * Set the di8 property.
     * @see #di8
     */
    public void setDi8(BStatusBoolean v) { set(di8, v, null); }
  
    /**
     * Property for di9.
     * @see #getDi9
     * @see #setDi9
     */
    public static final Property di9 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di9 property.
     * @see #di9
     */
    public BStatusBoolean getDi9() { return (BStatusBoolean)get(di9); }
    
    /**
     * Set the di9 property.
     * @see #di9
     */
    public void setDi9(BStatusBoolean v) { set(di9, v, null); }
  
    /**
     * Property for di10.
     * @see #getDi10
     * @see #setDi10
     */
    public static final Property di10 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di10 property.
     * @see #di10
     */
    public BStatusBoolean getDi10() { return (BStatusBoolean)get(di10); }
    
    /**
     * Set the di10 property.
     * @see #di10
     */
    public void setDi10(BStatusBoolean v) { set(di10, v, null); }
  
    /**
     * Property for di11.
     * @see #getDi11
     * @see #setDi11
     */
    public static final Property di11 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di11 property.
     * @see #di11
     */
    public BStatusBoolean getDi11() { return (BStatusBoolean)get(di11); }
    
    /**
     * Set the di11 property.
     * @see #di11
     */
    public void setDi11(BStatusBoolean v) { set(di11, v, null); }
  
    /**
     * Property for di12.
     * @see #getDi12
     * @see #setDi12
     */
    public static final Property di12 = newProperty(Flags.SUMMARY | Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di12 property.
     * @see #di12
     */
    public BStatusBoolean getDi12() { return (BStatusBoolean)get(di12); }
    
    /**
     * Set the di12 property.
     * @see #di12
     */
    public void setDi12(BStatusBoolean v) { set(di12, v, null); }
  
    /**
     * Property for di13.
     * @see #getDi13
     * @see #setDi13
     */
    public static final Property di13 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di13 property.
     * @see #di13
     */
    public BStatusBoolean getDi13() { return (BStatusBoolean)get(di13); }
    
    /**
     * Set the di13 property.
     * @see #di13
     */
    public void setDi13(BStatusBoolean v) { set(di13, v, null); }
  
    /**
     * Property for di14.
     * @see #getDi14
     * @see #setDi14
     */
    public static final Property di14 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di14 property.
     * @see #di14
     */
    public BStatusBoolean getDi14() { return (BStatusBoolean)get(di14); }
    
    /**
     * Set the di14 property.
     * @see #di14
     */
    public void setDi14(BStatusBoolean v) { set(di14, v, null); }
  
    /**
     * Property for di15.
     * @see #getDi15
     * @see #setDi15
     */
    public static final Property di15 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di15 property.
     * @see #di15
     */
    public BStatusBoolean getDi15() { return (BStatusBoolean)get(di15); }
    
    /**
     * Set the di15 property.
     * @see #di15
     */
    public void setDi15(BStatusBoolean v) { set(di15, v, null); }
  
    /**
     * Property for di16.
     * @see #getDi16
     * @see #setDi16
     */
    public static final Property di16 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the di16 property.
     * @see #di16
     */
    public BStatusBoolean getDi16() { return (BStatusBoolean)get(di16); }
    
    /**
     * Set the di16 property.
     * @see #di16
     */
    public void setDi16(BStatusBoolean v) { set(di16, v, null); }
  
    /**
     * Property for di17.
     * @see #getDi17
     * @see #setDi17
     */
    public static final Property di17 = newProperty(5, new BStatusBoolean(), null);
    
    /**
     * Get the di17 property.
     * @see #di17
     */
    public BStatusBoolean getDi17() { return (BStatusBoolean)get(di17); }
    
    /**
     * Set the di17 property.
     * @see #di17
     */
    public void setDi17(BStatusBoolean v) { set(di17, v, null); }
  
    /**
     * Property for di18.
     * @see #getDi18
     * @see #setDi18
     */
    public static final Property di18 = newProperty(5, new BStatusBoolean(), null);
    
    /**
     * Get the di18 property.
     * @see #di18
     */
    public BStatusBoolean getDi18() { return (BStatusBoolean)get(di18); }
    
    /**
     * Set the di18 property.
     * @see #di18
     */
    public void setDi18(BStatusBoolean v) { set(di18, v, null); }
  
    /**
     * Property for di19.
     * @see #getDi19
     * @see #setDi19
     */
    public static final Property di19 = newProperty(5, new BStatusBoolean(), null);
    
    /**
     * Get the di19 property.
     * @see #di19
     */
    public BStatusBoolean getDi19() { return (BStatusBoolean)get(di19); }
    
    /**
     * Set the di19 property.
     * @see #di19
     */
    public void setDi19(BStatusBoolean v) { set(di19, v, null); }
  
    /**
     * Property for di20.
     * @see #getDi20
     * @see #setDi20
     */
    public static final Property di20 = newProperty(5, new BStatusBoolean(), null);
    
    /**
     * Get the di20 property.
     * @see #di20
     */
    public BStatusBoolean getDi20() { return (BStatusBoolean)get(di20); }
    
    /**
     * Set the di20 property.
     * @see #di20
     */
    public void setDi20(BStatusBoolean v) { set(di20, v, null); }
  
    /**
     * Property for di21.
     * @see #getDi21
     * @see #setDi21
     */
    public static final Property di21 = newProperty(5, new BStatusBoolean(), null);
    
    /**
     * Get the di21 property.
     * @see #di21
     */
    public BStatusBoolean getDi21() { return (BStatusBoolean)get(di21); }
    
    /**
     * Set the di21 property.
     * @see #di21
     */
    public void setDi21(BStatusBoolean v) { set(di21, v, null); }
  
    /**
     * Property for di22.
     * @see #getDi22
     * @see #setDi22
     */
    public static final Property di22 = newProperty(5, new BStatusBoolean(), null);
    
    /**
     * Get the di22 property.
     * @see #di22
     */
    public BStatusBoolean getDi22() { return (BStatusBoolean)get(di22); }
    
    /**
     * Set the di22 property.
     * @see #di22
     */
    public void setDi22(BStatusBoolean v) { set(di22, v, null); }
  
    /**
     * Property for di23.
     * @see #getDi23
     * @see #setDi23
     */
    public static final Property di23 = newProperty(5, new BStatusBoolean(), null);
    
    /**
     * Get the di23 property.
     * @see #di23
     */
    public BStatusBoolean getDi23() { return (BStatusBoolean)get(di23); }
    
    /**
     * Set the di23 property.
     * @see #di23
     */
    public void setDi23(BStatusBoolean v) { set(di23, v, null); }
  
    /**
     * Property for di24.
     * @see #getDi24
     * @see #setDi24
     */
    public static final Property di24 = newProperty(5, new BStatusBoolean(), null);
    
    /**
     * Get the di24 property.
     * @see #di24
     */
    public BStatusBoolean getDi24() { return (BStatusBoolean)get(di24); }
    
    /**
     * Set the di24 property.
     * @see #di24
     */
    public void setDi24(BStatusBoolean v) { set(di24, v, null); }
  
    /**
     * Property for ui1.
     * @see #getUi1
     * @see #setUi1
     */
    public static final Property ui1 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the ui1 property.
     * @see #ui1
     */
    public BStatusBoolean getUi1() { return (BStatusBoolean)get(ui1); }
    
    /**
     * Set the ui1 property.
     * @see #ui1
     */
    public void setUi1(BStatusBoolean v) { set(ui1, v, null); }
  
    /**
     * Property for ui2.
     * @see #getUi2
     * @see #setUi2
     */
    public static final Property ui2 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the ui2 property.
     * @see #ui2
     */
    public BStatusBoolean getUi2() { return (BStatusBoolean)get(ui2); }
    
    /**
     * Set the ui2 property.
     * @see #ui2
     */
    public void setUi2(BStatusBoolean v) { set(ui2, v, null); }
  
    /**
     * Property for ui3.
     * @see #getUi3
     * @see #setUi3
     */
    public static final Property ui3 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the ui3 property.
     * @see #ui3
     */
    public BStatusBoolean getUi3() { return (BStatusBoolean)get(ui3); }
    
    /**
     * Set the ui3 property.
     * @see #ui3
     */
    public void setUi3(BStatusBoolean v) { set(ui3, v, null); }
  
    /**
     * Property for ui4.
     * @see #getUi4
     * @see #setUi4
     */
    public static final Property ui4 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the ui4 property.
     * @see #ui4
     */
    public BStatusBoolean getUi4() { return (BStatusBoolean)get(ui4); }
    
    /**
     * Set the ui4 property.
     * @see #ui4
     */
    public void setUi4(BStatusBoolean v) { set(ui4, v, null); }
  
    /**
     * Property for ui5.
     * @see #getUi5
     * @see #setUi5
     */
    public static final Property ui5 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the ui5 property.
     * @see #ui5
     */
    public BStatusBoolean getUi5() { return (BStatusBoolean)get(ui5); }
    
    /**
     * Set the ui5 property.
     * @see #ui5
     */
    public void setUi5(BStatusBoolean v) { set(ui5, v, null); }
  
    /**
     * Property for ui6.
     * @see #getUi6
     * @see #setUi6
     */
    public static final Property ui6 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the ui6 property.
     * @see #ui6
     */
    public BStatusBoolean getUi6() { return (BStatusBoolean)get(ui6); }
    
    /**
     * Set the ui6 property.
     * @see #ui6
     */
    public void setUi6(BStatusBoolean v) { set(ui6, v, null); }
  
    /**
     * Property for ui7.
     * @see #getUi7
     * @see #setUi7
     */
    public static final Property ui7 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the ui7 property.
     * @see #ui7
     */
    public BStatusBoolean getUi7() { return (BStatusBoolean)get(ui7); }
    
    /**
     * Set the ui7 property.
     * @see #ui7
     */
    public void setUi7(BStatusBoolean v) { set(ui7, v, null); }
  
    /**
     * Property for ui8.
     * @see #getUi8
     * @see #setUi8
     */
    public static final Property ui8 = newProperty(Flags.READONLY, new BStatusBoolean(), null);
    
    /**
     * Get the ui8 property.
     * @see #ui8
     */
    public BStatusBoolean getUi8() { return (BStatusBoolean)get(ui8); }
    
    /**
     * Set the ui8 property.
     * @see #ui8
     */
    public void setUi8(BStatusBoolean v) { set(ui8, v, null); }
  
    /**
     * Property for maxDevice.
     * @see #getMaxDevice
     * @see #setMaxDevice
     */
    public static final Property maxDevice = newProperty(4, new BStatusBoolean(false), null);
    
    /**
     * Get the maxDevice property.
     * @see #maxDevice
     */
    public BStatusBoolean getMaxDevice() { return (BStatusBoolean)get(maxDevice); }
    
    /**
     * Set the maxDevice property.
     * @see #maxDevice
     */
    public void setMaxDevice(BStatusBoolean v) { set(maxDevice, v, null); }


  //</editor-fold>
  
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDigitalInputs.class);
  
  
  /**
   * Has no effect as written. Outputs are only computed once a source property changes after the
   * component is running.
   */
  public void started() {
    
  }

  /**
   * Recomputes every output whenever one of the source values or the mode flag changes.
   */
  @Override
  public void changed(Property property, Context context) {
      // Only the in, in2 and maxDevice slots match these prefixes. The di and ui outputs written
      // by calculate() never match, so writing them does not re-enter calculate(). The isRunning()
      // check keeps property loads before the component starts from recomputing the outputs.
      if(this.isRunning() && (property.getName().startsWith("in") || property.getName().startsWith("max")) ){
          calculate();
      }
  }

  // Splits the packed input word into di1..di12, di13..di24 and ui1..ui8;
  // with maxDevice set, di13..di24 come from in2 instead.
  public void calculate() {
      // Runs first so that an unlinked in or in2 reads as 0 for the rest of the pass, which turns
      // every output fed from it false.
      checkLinks();
      BStatus status = this.getIn().getStatus();
      // By default all three output groups carry the status of in. Only the di13..di24 group
      // switches to in2's status, and only when maxDevice is set.
      BStatus status2 = status;
      BStatus status3 = status;
      // The cast drops any fraction toward zero (5.9 becomes 5) before the bits are tested. A
      // negative value is tested by its two's-complement bits.
      long set = (long)this.getIn().getNumeric();
      // These stay 0 unless the branch below assigns them. With maxDevice set, set3 is never
      // assigned, so ui1..ui8 are always written false.
      long set2 = 0;
      long set3 = 0;
      if(!this.getMaxDevice().getValue()) {
          // The mask keeps only four bits (12-15), so set2 is at most 0xF in this mode. Because of
          // that, di17..di24 always come out false unless maxDevice is set.
          set2 = (set & 0xf000) >> 12;
          // Bits 16-23 shifted down to 0-7. For example, 0xA50000 gives set3 = 0xA5, which turns
          // on ui1, ui3, ui6 and ui8.
          set3 = (set & 0xff0000) >> 16;
      } else {
          // In this mode in2 supplies a full word of its own, and its bits 0-11 map to di13..di24.
          // Higher bits of in2 are not tested.
          set2 = (long)this.getIn2().getNumeric();
          status2 = this.getIn2().getStatus();
      }
      // Cuts in down to bits 0-11 after set2 and set3 have been taken from it, so that the
      // di1..di12 tests below see only their own bits. Moving this line above the block before it
      // would zero set2 and set3 in the default mode.
      set = set & 0xFFF;
      // Each output is rewritten on every pass, in both the true and the false case. An output
      // therefore always reflects the latest word and never keeps a stale true.
      if((set & 0b1) == 0b1) {
          setDi1(new BStatusBoolean(true, status));
      } else {
          setDi1(new BStatusBoolean(false, status));
      }
      if((set & 0b10) == 0b10) {
          setDi2(new BStatusBoolean(true, status));
      } else {
          setDi2(new BStatusBoolean(false, status));
      }
      if((set & 0b100) == 0b100) {
          setDi3(new BStatusBoolean(true, status));
      } else {
          setDi3(new BStatusBoolean(false, status));
      }
      if((set & 0b1000) == 0b1000) {
          setDi4(new BStatusBoolean(true, status));
      } else {
          setDi4(new BStatusBoolean(false, status));
      }
      
      if((set & 0b10000) == 0b10000) {
          setDi5(new BStatusBoolean(true, status));
      } else {
          setDi5(new BStatusBoolean(false, status));
      }
      if((set & 0b100000) == 0b100000) {
          setDi6(new BStatusBoolean(true, status));
      } else {
          setDi6(new BStatusBoolean(false, status));
      }
      if((set & 0b1000000) == 0b1000000) {
          setDi7(new BStatusBoolean(true, status));
      } else {
          setDi7(new BStatusBoolean(false, status));
      }
      if((set & 0b10000000) == 0b10000000) {
          setDi8(new BStatusBoolean(true, status));
      } else {
          setDi8(new BStatusBoolean(false, status));
      }
      
      if((set & 0b100000000) == 0b100000000) {
          setDi9(new BStatusBoolean(true, status));
      } else {
          setDi9(new BStatusBoolean(false, status));
      }
      if((set & 0b1000000000) == 0b1000000000) {
          setDi10(new BStatusBoolean(true, status));
      } else {
          setDi10(new BStatusBoolean(false, status));
      }
      if((set & 0b10000000000) == 0b10000000000) {
          setDi11(new BStatusBoolean(true, status));
      } else {
          setDi11(new BStatusBoolean(false, status));
      }
      if((set & 0b100000000000) == 0b100000000000) {
          setDi12(new BStatusBoolean(true, status));
      } else {
          setDi12(new BStatusBoolean(false, status));
      }
      
      
      // In the default mode set2 bit 0 is in's bit 12. With maxDevice set, it is in2's bit 0.
      if((set2 & 0b1) == 0b1) {
          setDi13(new BStatusBoolean(true, status2));
      } else {
          setDi13(new BStatusBoolean(false, status2));
      }
      if((set2 & 0b10) == 0b10) {
          setDi14(new BStatusBoolean(true, status2));
      } else {
          setDi14(new BStatusBoolean(false, status2));
      }
      if((set2 & 0b100) == 0b100) {
          setDi15(new BStatusBoolean(true, status2));
      } else {
          setDi15(new BStatusBoolean(false, status2));
      }
      if((set2 & 0b1000) == 0b1000) {
          setDi16(new BStatusBoolean(true, status2));
      } else {
          setDi16(new BStatusBoolean(false, status2));
      }
      // Bits 4-11 of set2 can only be nonzero when set2 comes from in2.
      if((set2 & 0b10000) == 0b10000) {
          setDi17(new BStatusBoolean(true, status2));
      } else {
          setDi17(new BStatusBoolean(false, status2));
      }
      if((set2 & 0b100000) == 0b100000) {
          setDi18(new BStatusBoolean(true, status2));
      } else {
          setDi18(new BStatusBoolean(false, status2));
      }
      if((set2 & 0b1000000) == 0b1000000) {
          setDi19(new BStatusBoolean(true, status2));
      } else {
          setDi19(new BStatusBoolean(false, status2));
      }
      if((set2 & 0b10000000) == 0b10000000) {
          setDi20(new BStatusBoolean(true, status2));
      } else {
          setDi20(new BStatusBoolean(false, status2));
      }
      if((set2 & 0b100000000) == 0b100000000) {
          setDi21(new BStatusBoolean(true, status2));
      } else {
          setDi21(new BStatusBoolean(false, status2));
      }
      if((set2 & 0b1000000000) == 0b1000000000) {
          setDi22(new BStatusBoolean(true, status2));
      } else {
          setDi22(new BStatusBoolean(false, status2));
      }
      if((set2 & 0b10000000000) == 0b10000000000) {
          setDi23(new BStatusBoolean(true, status2));
      } else {
          setDi23(new BStatusBoolean(false, status2));
      }
      if((set2 & 0b100000000000) == 0b100000000000) {
          setDi24(new BStatusBoolean(true, status2));
      } else {
          setDi24(new BStatusBoolean(false, status2));
      }
      
      
      
      // set3 bit 0 is in's bit 16. It is always 0 when maxDevice is set.
      if((set3 & 0b1) == 0b1) {
          setUi1(new BStatusBoolean(true, status3));
      } else {
          setUi1(new BStatusBoolean(false, status3));
      }
      if((set3 & 0b10) == 0b10) {
          setUi2(new BStatusBoolean(true, status3));
      } else {
          setUi2(new BStatusBoolean(false, status3));
      }
      if((set3 & 0b100) == 0b100) {
          setUi3(new BStatusBoolean(true, status3));
      } else {
          setUi3(new BStatusBoolean(false, status3));
      }
      if((set3 & 0b1000) == 0b1000) {
          setUi4(new BStatusBoolean(true, status3));
      } else {
          setUi4(new BStatusBoolean(false, status3));
      }
      if((set3 & 0b10000) == 0b10000) {
          setUi5(new BStatusBoolean(true, status3));
      } else {
          setUi5(new BStatusBoolean(false, status3));
      }
      if((set3 & 0b100000) == 0b100000) {
          setUi6(new BStatusBoolean(true, status3));
      } else {
          setUi6(new BStatusBoolean(false, status3));
      }
      if((set3 & 0b1000000) == 0b1000000) {
          setUi7(new BStatusBoolean(true, status3));
      } else {
          setUi7(new BStatusBoolean(false, status3));
      }
      if((set3 & 0b10000000) == 0b10000000) {
          setUi8(new BStatusBoolean(true, status3));
      } else {
          setUi8(new BStatusBoolean(false, status3));
      }
      
      
      
      
  }

  // Unlinked inputs are reset to 0.
  void checkLinks() {
      // The slots are looked up by name, so renaming the in or in2 property would break this
      // lookup at run time.
      BLink[] links = this.getLinks(this.getSlot("in"));
      BLink[] links2 = this.getLinks(this.getSlot("in2"));
      if(links.length == 0) {
          this.getIn().setValue(0);
      }
      // Even in the default mode in2 is reset when unlinked, although its value is only read when
      // maxDevice is set.
      if(links2.length == 0) {
          this.getIn2().setValue(0);
      }
  }
  
  /**
   * Shared across all instances, because the icon depends only on the type.
   */
  private static final BIcon icon = BIcon.std("control/control.png");
  @Override public BIcon getIcon() { return icon; }
  
}

/*
 * Tests how the digital input block turns the packed out words of two linked output blocks into di
 * and ui booleans and statuses, with and without maxDevice; each test sets output slots and
 * compares the on() list and slot statuses.
 */
package com.fentavel.inputs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fentavel.outputs.BDigitalOutputs;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Property;
import org.junit.jupiter.api.Test;

class BDigitalInputsTest
{
  private final BDigitalOutputs outputs = new BDigitalOutputs();
  private final BDigitalOutputs outputs2 = new BDigitalOutputs();
  private final BDigitalInputs inputs = new BDigitalInputs();

  private void linkAndStart()
  {
    inputs.linkTo(outputs, BDigitalOutputs.out, BDigitalInputs.in);
    inputs.linkTo(outputs2, BDigitalOutputs.out, BDigitalInputs.in2);
    outputs.start();
    outputs2.start();
    inputs.start();
  }

  private void turnOn(BDigitalOutputs source, String... slots)
  {
    for (String slot : slots) source.set(source.getSlot(slot), new BStatusBoolean(true), null);
  }

  /** The di and ui outputs that are true, in slot order. */
  private String on()
  {
    StringBuilder names = new StringBuilder();
    for (Property p : inputs.getPropertiesArray()) {
      // Matches di or ui followed by digits, so in, in2 and other slots are skipped.
      if (p.getName().matches("[du]i\\d+") && ((BStatusBoolean)inputs.get(p)).getValue()) {
        names.append(' ').append(p.getName());
      }
    }
    // Trim drops the leading space; no true slot gives "".
    return names.toString().trim();
  }

  private BStatus status(String slot) { return ((BStatusBoolean)inputs.get(inputs.getSlot(slot))).getStatus(); }

  @Test
  void outputsTurnOnTheMatchingInputs()
  {
    linkAndStart();
    turnOn(outputs, "do2", "do5");
    assertEquals("di2 di5", on());
  }

  @Test
  void defaultModeTakesDiAndUiFromIn()
  {
    linkAndStart();
    turnOn(outputs, "do1", "do12", "do13", "do16", "ao1", "ao6");
    turnOn(outputs2, "do5");
    // Faulting outputs' out should spread to every di and ui, off ones like di24 and ui8 included,
    // while outputs2's do5 is ignored.
    outputs.getOut().setStatus(BStatus.fault);
    assertEquals("di1 di12 di13 di16 ui1 ui6", on());
    for (String slot : new String[] {"di1", "di12", "di13", "di16", "di17", "di24", "ui1", "ui8"}) {
      assertEquals(BStatus.fault, status(slot), slot);
    }
  }

  @Test
  void maxDeviceTakesDi13To24FromIn2()
  {
    linkAndStart();
    turnOn(outputs, "do1", "ao1");
    turnOn(outputs2, "do1", "do12");
    outputs2.getOut().setStatus(BStatus.stale);
    inputs.setMaxDevice(new BStatusBoolean(true));
    // With maxDevice on, outputs2's do1 and do12 should land on di13 and di24, do n going to di
    // n+12, and those slots take in2's stale status.
    assertEquals("di1 di13 di24", on());
    assertEquals(BStatus.ok, status("di1"));
    assertEquals(BStatus.stale, status("di13"));
    assertEquals(BStatus.stale, status("di24"));
    assertEquals(BStatus.ok, status("ui1"));
  }

  @Test
  void unlinkedInIsResetToZero()
  {
    inputs.start();
    BStatusNumeric word = new BStatusNumeric();
    word.setValue(5);
    // in has no link, so the written 5 is expected to go back to 0.
    inputs.setIn(word);
    assertEquals(0, inputs.getIn().getNumeric());
    assertEquals("", on());
  }
}

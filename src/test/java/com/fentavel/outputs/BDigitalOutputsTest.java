/*
 * Tests that the digital output block packs its boolean slots into out as bits, and only once
 * running.
 */
package com.fentavel.outputs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.baja.status.BStatusBoolean;
import org.junit.jupiter.api.Test;

class BDigitalOutputsTest
{
  @Test
  void packsTheSetBitsIntoOut()
  {
    BDigitalOutputs outputs = new BDigitalOutputs();
    outputs.start();
    outputs.setDo1(new BStatusBoolean(true));
    outputs.setDo3(new BStatusBoolean(true));
    outputs.setAo1(new BStatusBoolean(true));
    // do1 is bit 0 (1), do3 bit 2 (4), ao1 bit 16 (65536): 1 + 4 + 65536 = 65541; clearing do3
    // leaves 65537.
    assertEquals(65541, outputs.getOut().getNumeric());
    outputs.setDo3(new BStatusBoolean(false));
    assertEquals(65537, outputs.getOut().getNumeric());
  }

  @Test
  void doesNotRecomputeUntilRunning()
  {
    BDigitalOutputs outputs = new BDigitalOutputs();
    outputs.setDo1(new BStatusBoolean(true));
    assertEquals(0, outputs.getOut().getNumeric());
  }
}

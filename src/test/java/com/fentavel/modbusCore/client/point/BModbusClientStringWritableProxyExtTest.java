/*
 * Tests the string proxy ext against a 4-register in-memory device: reads, writes, faults, refused
 * addresses and polled reads. start() builds and starts the tree; store and bank set and fetch all
 * four registers through the device, bypassing the ext.
 */
package com.fentavel.modbusCore.client.point;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tridium.modbusCore.client.BModbusClientDevice;
import com.tridium.modbusCore.client.BModbusClientNetwork;
import com.tridium.modbusCore.client.point.BModbusClientProxyExt;
import com.tridium.modbusCore.datatypes.BFlexAddress;
import com.tridium.modbusCore.messages.ModbusReadRequest;
import com.tridium.modbusCore.messages.ModbusResponse;
import com.tridium.modbusCore.messages.ModbusWriteRequest;
import java.util.Arrays;
import javax.baja.control.BStringPoint;
import javax.baja.control.BStringWritable;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusString;
import org.junit.jupiter.api.Test;

class BModbusClientStringWritableProxyExtTest
{
  private final BModbusClientNetwork network = new BModbusClientNetwork();
  private final BModbusClientDevice device = new BModbusClientDevice(4);
  private final BModbusClientStringWritableProxyExt ext = new BModbusClientStringWritableProxyExt();
  private BStringPoint point;

  /** A started network, device and point, the ext at the address. */
  private void start(BStringPoint p, int address, int registers)
  {
    point = p;
    network.add("device", device);
    device.add("point", point);
    point.add("proxyExt", ext);
    // Set before start, when the ext checks the address and subscribes its range.
    ext.setAddress(new BFlexAddress(address, true));
    ext.setNumberRegisters(registers);
    network.start();
  }

  private void store(String text)
  {
    // Function 16 on data address 0 for 4 registers; copyOf pads with zeros to 8 bytes, so "HELLO"
    // ends in three zero bytes.
    device.sendModbusMessage(new ModbusWriteRequest(0, device, 1, 16, 0, 4, Arrays.copyOf(text.getBytes(), 8)));
  }

  private byte[] bank() { return device.sendModbusMessage(new ModbusReadRequest(0, device, 1, 3, 0, 4)).data; }

  private void assertOut(String value, BStatus status)
  {
    assertEquals(value, point.getOut().getValue());
    assertEquals(status, point.getOut().getStatus());
  }

  private void assertFault(String cause)
  {
    assertTrue(ext.getFaultCause().startsWith(cause), ext.getFaultCause());
    assertEquals(BStatus.fault, point.getOut().getStatus());
  }

  @Test
  void readsTheStringFromTheRegisters()
  {
    store("HELLO");
    // 3 registers are 6 bytes, "HELLO" then a zero, so the read stops at the zero; 2 registers
    // give the first 4 bytes, "HELL".
    start(new BStringWritable(), 40001, 3);
    ext.read();
    assertOut("HELLO", BStatus.ok);
    ext.setNumberRegisters(2);
    ext.read();
    assertOut("HELL", BStatus.ok);
  }

  @Test
  void writesTheStringIntoTheRegisters()
  {
    start(new BStringWritable(), 40001, 1);
    ((BStringWritable)point).write(new BStatusString("ABC"));
    // 1 register holds only 2 bytes, so just "AB" is written; write(null) then sends the kept
    // "ABC" into 2 registers.
    assertArrayEquals(new byte[] {'A', 'B', 0, 0, 0, 0, 0, 0}, bank());
    ext.setNumberRegisters(2);
    ((BStringWritable)point).write(null);
    assertArrayEquals(new byte[] {'A', 'B', 'C', 0, 0, 0, 0, 0}, bank());
    assertOut("ABC", BStatus.ok);
  }

  @Test
  void aReadOnlyPointWritesNothing()
  {
    start(new BStringPoint(), 40001, 2);
    ext.doWrite(new BStatusString("ABC"));
    assertArrayEquals(new byte[8], bank());
  }

  @Test
  void failuresFaultThePoint()
  {
    // 40004 is data address 3; 2 registers end at byte 10, beyond the 8-byte bank, so the device
    // answers exception code 2.
    start(new BStringWritable(), 40004, 2);
    ext.read();
    assertFault("illegal data address");
    ext.set(BModbusClientProxyExt.faultCause, "", null);
    assertFalse(ext.updateOutput(new BStatusString("AB")));
    assertFault("illegal data address");

    ext.setAddress(new BFlexAddress(40001, true));
    // A disabled device answers null, expected to fault as no response.
    device.setEnabled(false);
    ext.read();
    assertFault("no response from the device");

    ModbusResponse shortData = new ModbusResponse(0, device);
    // 3 bytes can't hold the 2 registers the ext reads, so parsing the string should fail.
    shortData.data = new byte[] {'A', 'B', 'C'};
    ext.setOutValues(shortData);
    assertFault("error parsing String value");
  }

  @Test
  void anAddressItCannotUseIsAConfigFault()
  {
    store("HELLO");
    // 30001 is an input-register address, which the ext is expected to refuse: read, write and
    // poll leave out empty and the bank unchanged.
    start(new BStringWritable(), 30001, 2);
    ext.read();
    ((BStringWritable)point).write(new BStatusString("ABC"));
    device.poll();
    assertOut("", BStatus.ok);
    assertArrayEquals(Arrays.copyOf("HELLO".getBytes(), 8), bank());

    // 70000 as a plain data address is above 65535, so it fails isValid.
    ext.setAddress(new BFlexAddress(70000, false));
    ext.read();
    assertOut("", BStatus.ok);
  }

  @Test
  void thePollReadsTheSubscribedRegisters()
  {
    store("HELLO");
    start(new BStringWritable(), 40001, 2);
    device.poll();
    assertOut("HELL", BStatus.ok);
    ext.setNumberRegisters(3);
    // Changing the register count should mark the value stale until the next poll reads the new
    // range.
    assertOut("HELL", BStatus.stale);
    device.poll();
    assertOut("HELLO", BStatus.ok);
  }
}

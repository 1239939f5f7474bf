// Stand-in for the framework's Modbus client driver and for the Modbus device on the wire: the
// device's holding registers are a bank in memory.
package com.tridium.modbusCore.client;

import com.tridium.modbusCore.ModbusException;
import com.tridium.modbusCore.client.datatypes.BDevicePollConfigEntry;
import com.tridium.modbusCore.client.point.BModbusClientProxyExt;
import com.tridium.modbusCore.messages.ModbusReadRequest;
import com.tridium.modbusCore.messages.ModbusRequest;
import com.tridium.modbusCore.messages.ModbusResponse;
import com.tridium.modbusCore.messages.ModbusWriteRequest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A Modbus device in a network: answers function 3 (read holding registers) and 16 (write them),
 * and polls the ranges its proxy exts subscribe to. Its points are its children.
 */
public class BModbusClientDevice
  extends BComponent
{
  public static final Property enabled = newProperty(0, true, null);
  public boolean getEnabled() { return (Boolean)get(enabled); }
  public void setEnabled(boolean v) { set(enabled, v, null); }

  public static final Property deviceAddress = newProperty(0, 1, null);
  public int getDeviceAddress() { return getInt(deviceAddress); }
  public void setDeviceAddress(int v) { setInt(deviceAddress, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BModbusClientDevice.class);

  /** The holding registers, two bytes each, high byte first. */
  private final byte[] registers;
  private final Map<BModbusClientProxyExt, BDevicePollConfigEntry> poll = new LinkedHashMap<>();

  public BModbusClientDevice(int registerCount) { registers = new byte[2 * registerCount]; }

  public BModbusClientNetwork modbusNet() { return (BModbusClientNetwork)getParent(); }

  /**
   * Answers the request; a disabled device doesn't answer, and gives null.
   */
  public ModbusResponse sendModbusMessage(ModbusRequest request)
  {
    if (!getEnabled()) return null;
    ModbusResponse response = new ModbusResponse(request.mode, this);
    int from = 2 * request.address;
    int to = 2 * (request.address + request.count);
    if (request.function != 3 && request.function != 16) {
      response.exceptionCode = 1;
    } else if (request.address < 0 || to > registers.length) {
      response.exceptionCode = 2;
    } else if (request.function == 3) {
      response.data = Arrays.copyOfRange(registers, from, to);
      response.byteCount = (byte)response.data.length;
    } else {
      System.arraycopy(((ModbusWriteRequest)request).bytes, 0, registers, from, to - from);
    }
    response.numberPoints = request.count;
    return response;
  }

  /**
   * Puts the ext's range into the poll, in place of the one it had.
   */
  public void subscribePoll(BModbusClientProxyExt ext, BDevicePollConfigEntry entry) { poll.put(ext, entry); }

  /**
   * Reads each subscribed range with function 3 and hands the entry to its proxy ext.
   */
  public void poll()
  {
    if (!getEnabled()) return;
    for (Map.Entry<BModbusClientProxyExt, BDevicePollConfigEntry> e : poll.entrySet()) {
      BDevicePollConfigEntry entry = e.getValue();
      ModbusResponse response = sendModbusMessage(new ModbusReadRequest(modbusNet().getModbusMode(), this,
        getDeviceAddress(), 3, entry.address, entry.count));
      entry.data = response.data;
      entry.errorCode = response.exceptionCode;
      e.getKey().devicePoll(entry);
    }
  }

  /**
   * The register bytes of the range, out of the poll entry.
   */
  public byte[] getHoldingRegisterValues(int address, int count, BDevicePollConfigEntry entry)
    throws ModbusException
  {
    getHoldingRegistersReadStatus(address, count, entry);
    if (entry.errorCode != 0) return new byte[0];
    int from = 2 * (address - entry.address);
    return Arrays.copyOfRange(entry.data, from, from + 2 * count);
  }

  /**
   * The poll entry, whose error code tells how the range was read.
   */
  public BDevicePollConfigEntry getHoldingRegistersReadStatus(int address, int count, BDevicePollConfigEntry entry)
    throws ModbusException
  {
    if (address < entry.address || address + count > entry.address + entry.count) {
      throw new ModbusException("registers " + address + " to " + (address + count - 1) + " are not in the poll");
    }
    return entry;
  }
}

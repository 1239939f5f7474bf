// Stand-in for the framework's Modbus client driver: a request that writes registers.
package com.tridium.modbusCore.messages;

import com.tridium.modbusCore.client.BModbusClientDevice;

/**
 * Writes the bytes, two a register, into count registers from address on.
 */
public class ModbusWriteRequest
  extends ModbusRequest
{
  public final byte[] bytes;

  public ModbusWriteRequest(int mode, BModbusClientDevice device, int devAddress, int function, int address, int count,
    byte[] bytes)
  {
    super(mode, device, devAddress, function, address, count);
    this.bytes = bytes;
  }
}

// Stand-in for the framework's Modbus client driver: a request that reads registers.
package com.tridium.modbusCore.messages;

import com.tridium.modbusCore.client.BModbusClientDevice;

/**
 * Reads count registers from address on.
 */
public class ModbusReadRequest
  extends ModbusRequest
{
  public ModbusReadRequest(int mode, BModbusClientDevice device, int devAddress, int function, int address, int count)
  {
    super(mode, device, devAddress, function, address, count);
  }
}

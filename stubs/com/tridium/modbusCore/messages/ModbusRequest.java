// Stand-in for the framework's Modbus client driver: a request to a device.
package com.tridium.modbusCore.messages;

import com.tridium.modbusCore.client.BModbusClientDevice;

/**
 * A request for count registers from address on, with a Modbus function code.
 */
public abstract class ModbusRequest
{
  public final int mode;
  public final BModbusClientDevice device;
  public final int devAddress;
  public final int function;
  public final int address;
  public final int count;

  ModbusRequest(int mode, BModbusClientDevice device, int devAddress, int function, int address, int count)
  {
    this.mode = mode;
    this.device = device;
    this.devAddress = devAddress;
    this.function = function;
    this.address = address;
    this.count = count;
  }
}

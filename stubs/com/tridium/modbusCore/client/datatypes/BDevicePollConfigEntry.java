// Stand-in for the framework's Modbus client driver: a range of registers in a device's poll.
package com.tridium.modbusCore.client.datatypes;

import com.tridium.modbusCore.enums.BRegisterTypesEnum;

/**
 * A polled range, the register bytes the last poll read and its error code.
 */
public class BDevicePollConfigEntry
{
  public final BRegisterTypesEnum registerType;
  public final int address;
  public final int count;
  public byte[] data = new byte[0];
  public int errorCode;

  public BDevicePollConfigEntry(BRegisterTypesEnum registerType, int address, int count)
  {
    this.registerType = registerType;
    this.address = address;
    this.count = count;
  }

  public int getErrorCode() { return errorCode; }
}

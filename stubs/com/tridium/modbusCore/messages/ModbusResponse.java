// Stand-in for the framework's Modbus client driver: a device's answer.
package com.tridium.modbusCore.messages;

import com.tridium.modbusCore.client.BModbusClientDevice;

/**
 * The register bytes a device answers with, or its exception code.
 */
public class ModbusResponse
{
  public final int mode;
  public final BModbusClientDevice device;
  public int exceptionCode;
  public byte[] data = new byte[0];
  public byte byteCount;
  public int numberPoints;

  public ModbusResponse(int mode, BModbusClientDevice device)
  {
    this.mode = mode;
    this.device = device;
  }

  public boolean isError() { return exceptionCode != 0; }

  public String getExceptionString()
  {
    switch (exceptionCode) {
      case 1: return "illegal function";
      case 2: return "illegal data address";
      case 3: return "illegal data value";
      case 4: return "device failure";
      case 5: return "acknowledge";
      case 6: return "busy";
      case 9: return "no response from the device";
      default: return "exception " + exceptionCode;
    }
  }

  /**
   * The text in the first 2 * registers data bytes, up to the first zero byte.
   */
  public String getString(int registers)
  {
    if (data.length < 2 * registers) {
      throw new IllegalArgumentException(data.length + " bytes hold no " + registers + " registers");
    }
    int end = 0;
    while (end < 2 * registers && data[end] != 0) end++;
    return new String(data, 0, end);
  }
}

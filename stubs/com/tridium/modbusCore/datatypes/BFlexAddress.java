// Stand-in for the framework's Modbus client driver: a register address.
package com.tridium.modbusCore.datatypes;

/**
 * A Modbus-format address (0xxxx coils, 1xxxx discrete inputs, 3xxxx input registers, 4xxxx
 * holding registers; 40001 is holding register 0) or a plain data address.
 */
public final class BFlexAddress
{
  private final int address;
  private final boolean modbusFormat;

  public BFlexAddress(int address, boolean modbusFormat)
  {
    this.address = address;
    this.modbusFormat = modbusFormat;
  }

  public boolean isModbusFormat() { return modbusFormat; }

  /**
   * An input or a holding register.
   */
  public boolean isModbusAnalogAddress() { return address / 10000 == 3 || address / 10000 == 4; }

  public boolean isModbusHoldingAddress() { return address / 10000 == 4; }

  /**
   * The data address is within 0..65535.
   */
  public boolean isValid() { return getDataAddress() >= 0 && getDataAddress() <= 65535; }

  public int getDataAddress() { return modbusFormat ? address % 10000 - 1 : address; }

  @Override
  public String toString() { return String.valueOf(address); }
}

// Stand-in for the framework's Modbus client driver: a failure of a Modbus exchange.
package com.tridium.modbusCore;

/**
 * Thrown when registers can't be had.
 */
public class ModbusException
  extends Exception
{
  public ModbusException(String message) { super(message); }
}

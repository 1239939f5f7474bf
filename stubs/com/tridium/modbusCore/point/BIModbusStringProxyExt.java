// Stand-in for the framework's Modbus client driver: marks a proxy ext of a string point.
package com.tridium.modbusCore.point;

/**
 * A proxy ext that maps a string point onto registers.
 */
public interface BIModbusStringProxyExt
{
}

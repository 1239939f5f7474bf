// Stand-in for the framework's Modbus client driver: the network that holds the devices.
package com.tridium.modbusCore.client;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A Modbus network and its log. Its devices are its children.
 */
public class BModbusClientNetwork
  extends BComponent
{
  public static final Property trace = newProperty(0, false, null);
  public boolean getTrace() { return (Boolean)get(trace); }
  public void setTrace(boolean v) { set(trace, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BModbusClientNetwork.class);

  private final ModbusLog log = new ModbusLog();

  /**
   * The framing on the wire; the in-memory device here has one, 0.
   */
  public int getModbusMode() { return 0; }

  public ModbusLog getModbusLog() { return log; }

  /**
   * Prints what the network's users trace while the trace property is on.
   */
  public class ModbusLog
  {
    public boolean isTraceOn() { return getTrace(); }

    public void trace(String message) { System.out.println(message); }

    public void trace(String message, Throwable error) { System.out.println(message + ": " + error); }
  }
}

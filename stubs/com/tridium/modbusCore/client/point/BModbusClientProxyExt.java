// Stand-in for the framework's Modbus client driver: the base of the proxy exts that tie a control
// point to registers of the device that holds the point.
package com.tridium.modbusCore.client.point;

import com.tridium.modbusCore.client.BModbusClientDevice;
import com.tridium.modbusCore.client.BModbusClientNetwork;
import com.tridium.modbusCore.client.datatypes.BDevicePollConfigEntry;
import com.tridium.modbusCore.datatypes.BFlexAddress;
import com.tridium.modbusCore.enums.BRegisterTypesEnum;
import javax.baja.control.BStringPoint;
import javax.baja.control.BStringWritable;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.point.BReadWriteMode;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A proxy ext in a control point, which sits in a device, which sits in a network.
 */
public abstract class BModbusClientProxyExt
  extends BProxyExt
{
  public static final Property address = newProperty(0, new BFlexAddress(0, false), null);
  public BFlexAddress getAddress() { return (BFlexAddress)get(address); }
  public void setAddress(BFlexAddress v) { set(address, v, null); }

  public static final Property faultCause = newProperty(Flags.READONLY, "", null);
  public String getFaultCause() { return (String)get(faultCause); }

  public static final Property lastWrite = newProperty(Flags.READONLY, new BStatusString(""), null);
  public BStatusValue getLastWrite() { return (BStatusValue)get(lastWrite); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BModbusClientProxyExt.class);

  /** The address is not one this ext can use; set when it starts and when the address changes. */
  protected boolean configFault;

  public abstract BReadWriteMode getMode();
  public abstract void read();
  public abstract boolean updateOutput(BStatusValue value);
  public abstract void devicePoll(BDevicePollConfigEntry entry);
  public abstract boolean isValidAddress(BFlexAddress address);
  public abstract BRegisterTypesEnum determineRegisterType();
  public abstract int determineNumRegisters();
  public abstract BEnum getRegisterType();

  @Override
  public void started()
  {
    configFault = !isValidAddress(getAddress());
    adjustPollSubscription();
  }

  @Override
  public void changed(Property prop, Context cx)
  {
    if (prop == address) {
      configFault = !isValidAddress(getAddress());
      if (isRunning()) adjustPollSubscription();
    }
  }

  public BFlexAddress getAbsoluteAddress() { return getAddress(); }

  public BStringPoint getParentPoint() { return (BStringPoint)getParent(); }

  public BModbusClientDevice getDevice()
  {
    return getParentPoint() == null ? null : (BModbusClientDevice)getParentPoint().getParent();
  }

  public BModbusClientNetwork modbusNet() { return getDevice() == null ? null : getDevice().modbusNet(); }

  public BStatusValue getWriteValue() { return ((BStringWritable)getParentPoint()).getWriteValue(); }

  /**
   * True while the ext isn't running or its device is disabled.
   */
  public boolean isUnoperational() { return !isRunning() || !getDevice().getEnabled(); }

  /**
   * Subscribes the ext to its device's poll for its registers.
   */
  public void adjustPollSubscription()
  {
    getDevice().subscribePoll(this, new BDevicePollConfigEntry(determineRegisterType(),
      getAbsoluteAddress().getDataAddress(), determineNumRegisters()));
  }

  /**
   * Puts the value into the point's out; its status is ok.
   */
  public void readOk(BStatusValue value)
  {
    set(faultCause, "", null);
    getParentPoint().set(BStringPoint.out, value, null);
  }

  public void readFail(String cause) { fault(cause); }

  public void writeOk(BStatusValue value) { set(lastWrite, value.newCopy(), null); }

  public void writeFail(String cause) { fault(cause); }

  /**
   * Marks the point's value stale, until the next good read.
   */
  public void setStale(boolean stale, Context cx)
  {
    getParentPoint().getOut().setStatus(stale ? BStatus.stale : BStatus.ok);
  }

  private void fault(String cause)
  {
    set(faultCause, cause, null);
    getParentPoint().getOut().setStatus(BStatus.fault);
  }
}

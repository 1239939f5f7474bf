/*
 * Connects a writable string control point to a run of Modbus holding registers on a client
 * device. Values arrive either from read, which sends its own read request, or from devicePoll,
 * which takes register data the device has already polled. Both paths build a ModbusResponse and
 * pass it to setOutValues, which reports either the decoded string or a read failure. Writes go
 * through doWrite to updateOutput, which packs the string into numberRegisters registers and sends
 * one write-multiple request, so the same register count governs reads, polls and writes.
 */
package com.fentavel.modbusCore.client.point;

import com.tridium.modbusCore.ModbusException;
import com.tridium.modbusCore.client.BModbusClientDevice;
import com.tridium.modbusCore.client.BModbusClientNetwork;
import com.tridium.modbusCore.client.datatypes.BDevicePollConfigEntry;
import com.tridium.modbusCore.client.point.BModbusClientProxyExt;
import com.tridium.modbusCore.datatypes.BFlexAddress;
import com.tridium.modbusCore.enums.BRegisterTypeEnum;
import com.tridium.modbusCore.enums.BRegisterTypesEnum;
import com.tridium.modbusCore.messages.ModbusReadRequest;
import com.tridium.modbusCore.messages.ModbusResponse;
import com.tridium.modbusCore.messages.ModbusWriteRequest;
import com.tridium.modbusCore.point.BIModbusStringProxyExt;

import javax.baja.driver.point.BReadWriteMode;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BModbusClientStringWritableProxyExt
  extends BModbusClientProxyExt
  implements BIModbusStringProxyExt
{
  /**
   * Slot for the {@code numberRegisters} property.
   * @see #getNumberRegisters
   * @see #setNumberRegisters
   */
  public static final Property numberRegisters = newProperty(0, 1, null);

  /**
   * Get the {@code numberRegisters} property.
   * @see #numberRegisters
   */
  public int getNumberRegisters() { return getInt(numberRegisters); }

  /**
   * Set the {@code numberRegisters} property.
   * @see #numberRegisters
   */
  public void setNumberRegisters(int v) { setInt(numberRegisters, v, null); }

// --------- Type ---------------

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BModbusClientStringWritableProxyExt.class);

  @Override
  public BReadWriteMode getMode()
  {
    // The mode is always read-write here, whatever the parent point is; doWrite checks separately
    // whether the parent point is writable.
    return BReadWriteMode.readWrite;
  }


  @Override
  public void read()
  {
    // A configuration fault skips the request entirely, so the point's value and status stay as
    // they were.
    if (configFault)
    {
      return;
    }
    BModbusClientDevice device = (BModbusClientDevice)getDevice();
    ModbusResponse mr;
    int devAddress = device.getDeviceAddress();
    int regAddress = getAbsoluteAddress().getDataAddress();
    // The request length is counted in registers, and each holding register carries two bytes of
    // the string.
    int regsNo = getNumberRegisters();
    // function 3: read holding registers
    int functionNo = 3;
    ModbusReadRequest mrr = new ModbusReadRequest(
            ((BModbusClientNetwork) device.modbusNet()).getModbusMode(),
            device, devAddress, functionNo, regAddress, regsNo);
    mr = (ModbusResponse)device.sendModbusMessage(mrr);
    // A null reply is replaced by an error response with exception code 9, so setOutValues takes
    // its failure path and records a read failure instead of failing on null.
    if (mr == null)
    {
      mr =  new ModbusResponse(((BModbusClientNetwork) device.modbusNet()).getModbusMode(), device);
      mr.exceptionCode = 9;
    }

    setOutValues(mr);
  }

  public void setOutValues(ModbusResponse mr) {

    if (!mr.isError()) {
        setStringOutValues(mr);
    } else {
      readFail(mr.getExceptionString());
    }
  }

  /**
   * getString is given the configured register count and may reject the data with
   * IllegalArgumentException, which becomes a read failure carrying the exception text instead of
   * propagating.
   */
  private final void setStringOutValues(ModbusResponse mr) {
    String str;
    try {
      str = mr.getString(getNumberRegisters());
    } catch (IllegalArgumentException e) {
      readFail("error parsing String value (" + e + ')');
      return;
    }
    readOk(new BStatusString(str));
  }

  @Override
  public BRegisterTypesEnum determineRegisterType() {
    return BRegisterTypesEnum.holdingRegister;
  }

  @Override
  public BEnum getRegisterType() {
    return BRegisterTypeEnum.holding;
  }

  @Override
  public int determineNumRegisters() {
    return getNumberRegisters();
  }

  @Override
  public boolean isValidAddress(BFlexAddress flexAddress) {
    // Only Modbus-format analog addresses are restricted, and they must be holding addresses
    // because this point reads with function 3 and writes with function 16; any other address form
    // only needs to be valid.
    if (flexAddress.isModbusFormat() && flexAddress.isModbusAnalogAddress()) {
      return flexAddress.isModbusHoldingAddress();
    } else {
      return flexAddress.isValid();
    }
  }

  @Override
  public void devicePoll(BDevicePollConfigEntry devicePollConfigEntry)
  {
    // A poll is also skipped while the point is unoperational, unlike read, which checks only the
    // configuration fault.
    if (configFault || isUnoperational())
    {
      return;
    }
    BModbusClientDevice device = (BModbusClientDevice)getDevice();
    int regNo = getNumberRegisters();
    ModbusResponse mr = new ModbusResponse(
            ((BModbusClientNetwork) device.modbusNet()).getModbusMode(), device);
    int addr = getAbsoluteAddress().getDataAddress();

    try
    {
      // Data and status come from the device's polled holding-register block for this address
      // range, so no request is sent here; the status error code becomes the exception code that
      // setOutValues tests.
      mr.data = device.getHoldingRegisterValues(addr, regNo, devicePollConfigEntry);
      mr.exceptionCode = device.getHoldingRegistersReadStatus(addr, regNo, devicePollConfigEntry).getErrorCode();
      mr.byteCount = (byte) mr.data.length;
      mr.numberPoints = regNo;
      setOutValues(mr);
    }
    catch (ModbusException e)
    {
      // A Modbus exception leaves the point's value unchanged and is logged only when tracing is
      // on.
      if (modbusNet().getModbusLog().isTraceOn())
      {
        modbusNet().getModbusLog().trace(getParent().getName() + ">>> devicePoll error", e);
      }
    }
  }

  @Override
  public void changed(Property prop, Context cx)
  {
    if (!isRunning())
    {
      super.changed(prop, cx);
      return;
    }

    // Changing the register count while running changes what must be read, so the current value is
    // marked stale and, when a device is present, the poll subscription is rebuilt for the new
    // range; other properties go to the superclass.
    if (prop.equals(numberRegisters))
    {
      setStale(true, null);
      if (getDevice() != null)
      {
        adjustPollSubscription();
      }
    }
    else
    {
      super.changed(prop, cx);
    }
  }

  @Override
  public void doWrite(BStatusValue status) {
    // A write is dropped when the parent point is not writable or the configuration is faulted,
    // but only the non-writable case is logged; super.doWrite runs in every case.
    if (!(getParentPoint().isWritablePoint()) || configFault) {
      if (!getParentPoint().isWritablePoint()){
        if (modbusNet().getModbusLog().isTraceOn()){
          modbusNet().getModbusLog().trace(getParent().getName() +
                  "- This ModussClient String point is not writable, disregarding write request.");
        }
      }
    }
    else {
      if (modbusNet() != null){
        // With no status given, the point's current write value is sent instead, and after either
        // write a subscribed point is read back so its out value reflects the device.
        if (status == null) {
          updateOutput(getWriteValue());
          if (getParentPoint().isSubscribed())
          {
            read();
          }
        }
        else {
          updateOutput(status);
          if (getParentPoint().isSubscribed())
          {
            read();
          }
        }
      }
    }
    super.doWrite(status);
  }

  @Override
  public boolean updateOutput(BStatusValue statusValue) {
    String newString = ((BStatusString) statusValue).getValue();
    System.out.println("Nowy string: " + newString);

    BModbusClientDevice device = (BModbusClientDevice)getDevice();
    BModbusClientNetwork network = (BModbusClientNetwork)modbusNet();
    ModbusResponse mr;
    int devAddr = device.getDeviceAddress();
    int regAddr = getAbsoluteAddress().getDataAddress();
    int regsNo = getNumberRegisters();
    // function 16: write multiple holding registers
    int cmd = 16;
    // The string's bytes in the platform default charset are copied into a zero-filled buffer of
    // two bytes per register, which truncates or pads them; with 2 registers, "HELLO" is sent as
    // "HELL" and "Hi" as 'H', 'i', 0, 0.
    byte[] stringArray = newString.getBytes();
    byte[] registerBytes = new byte[regsNo * 2];
    System.arraycopy(stringArray, 0, registerBytes, 0, Math.min(stringArray.length, registerBytes.length));
    ModbusWriteRequest mwr = new ModbusWriteRequest(network.getModbusMode(),
            device, devAddr, cmd, regAddr, regsNo, registerBytes);
    mr = (ModbusResponse)device.sendModbusMessage(mwr);
    // A missing reply counts as exception code 9, which fails the write below.
    if (mr == null)
    {
      mr = new ModbusResponse(network.getModbusMode(), device);
      mr.exceptionCode = 9;
    }

    // exception code 5 is not treated as a write failure
    if (mr.isError() && mr.exceptionCode != 5)
    {
      // Any other error marks the write as failed and returns false; otherwise writeOk records the
      // requested value, not one read back from the device.
      writeFail(mr.getExceptionString());
      return false;
    }
    else
    {
      writeOk(statusValue);
      return true;
    }

  }
}

// Stand-in for the framework's Modbus client driver: the register type of a poll entry.
package com.tridium.modbusCore.enums;

import javax.baja.sys.BEnum;

/**
 * The register type a device's poll reads for a proxy ext.
 */
public final class BRegisterTypesEnum
  extends BEnum
{
  public static final BRegisterTypesEnum holdingRegister = new BRegisterTypesEnum("holdingRegister");

  private BRegisterTypesEnum(String tag) { super(tag); }
}

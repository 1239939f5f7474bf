// Stand-in for the framework's Modbus client driver: the register type of a point.
package com.tridium.modbusCore.enums;

import javax.baja.sys.BEnum;

/**
 * The register type a proxy ext reads.
 */
public final class BRegisterTypeEnum
  extends BEnum
{
  public static final BRegisterTypeEnum holding = new BRegisterTypeEnum("holding");

  private BRegisterTypeEnum(String tag) { super(tag); }
}

/*
 * Builds two digital output blocks linked into a digital input block, plus a Modbus network whose
 * device holds a writable string point and its proxy ext, starts the tree, then runs one command
 * per standard-input line until input ends. set and show find components by name in a map filled
 * at construction; write, read and poll act on the point through its ext or device and print its
 * out and fault cause.
 */
package com.fentavel.example;

import com.fentavel.inputs.BDigitalInputs;
import com.fentavel.modbusCore.client.point.BModbusClientStringWritableProxyExt;
import com.fentavel.outputs.BDigitalOutputs;
import com.tridium.modbusCore.client.BModbusClientDevice;
import com.tridium.modbusCore.client.BModbusClientNetwork;
import com.tridium.modbusCore.datatypes.BFlexAddress;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.baja.control.BStringWritable;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

/**
 * A short station that does the host's part: builds, links and starts the module's components,
 * then takes commands from standard input, one a line, until the input ends.
 */
public class Station
{
  /**
   * Keyed by the name each component was added under; the root station isn't in it, so it can't be
   * addressed.
   */
  private final Map<String, BComponent> components = new LinkedHashMap<>();
  /**
   * 16 holding registers, enough for the ext's 4 from data address 0.
   */
  private final BModbusClientDevice device = new BModbusClientDevice(16);
  private final BStringWritable point = new BStringWritable();
  private final BModbusClientStringWritableProxyExt proxyExt = new BModbusClientStringWritableProxyExt();

  private Station()
  {
    BComponent station = new BComponent();
    BDigitalOutputs outputs = new BDigitalOutputs();
    BDigitalOutputs outputs2 = new BDigitalOutputs();
    BDigitalInputs inputs = new BDigitalInputs();
    BModbusClientNetwork network = new BModbusClientNetwork();
    inputs.linkTo(outputs, BDigitalOutputs.out, BDigitalInputs.in);
    inputs.linkTo(outputs2, BDigitalOutputs.out, BDigitalInputs.in2);
    network.add("device", device);
    device.add("point", point);
    point.add("proxyExt", proxyExt);
    // 40001 in Modbus format is data address 0 (40001 % 10000 - 1).
    proxyExt.setAddress(new BFlexAddress(40001, true));
    proxyExt.setNumberRegisters(4);
    station.add("outputs", outputs);
    station.add("outputs2", outputs2);
    station.add("inputs", inputs);
    station.add("network", network);
    for (BComponent c : new BComponent[] {outputs, outputs2, inputs, network, device, point, proxyExt}) {
      components.put(c.getName(), c);
    }
    // Started last: the proxy ext's start checks its address and subscribes its range through its
    // point's device, so both must be in place first.
    station.start();
  }

  public static void main(String[] args) throws IOException
  {
    Station station = new Station();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    // readLine gives null at end of input, which ends the loop.
    for (String line = in.readLine(); line != null; line = in.readLine()) station.run(line.trim());
  }

  private void run(String line)
  {
    // Limit 4 keeps a spaced value whole: "set point writeValue a b" gives words[3] = "a b"; an
    // empty line yields one empty word, matched by the empty case.
    String[] words = line.split("\\s+", 4);
    switch (words[0]) {
      case "set": set(words); break;
      case "show": show(words); break;
      case "write":
        // Text comes from the raw line after "write", so inner spaces survive; a bare write passes
        // null, which rewrites the current write value.
        point.write(words.length > 1 ? new BStatusString(line.substring(5).trim()) : null);
        printPoint();
        break;
      case "read": proxyExt.read(); printPoint(); break;
      case "poll": device.poll(); printPoint(); break;
      case "": break;
      default: System.out.println("unknown command: " + words[0]);
    }
  }

  private void set(String[] words)
  {
    if (words.length < 4) {
      System.out.println("usage: set COMPONENT SLOT VALUE");
      return;
    }
    BComponent c = component(words[1]);
    if (c == null) return;
    Property slot = c.getSlot(words[2]);
    if (slot == null) {
      System.out.println("unknown slot: " + words[1] + "." + words[2]);
      return;
    }
    // The slot's current value picks the parse, so the new value keeps its type.
    Object value = parse(c.get(slot), words[3]);
    if (value == null) {
      System.out.println("can't read " + words[3] + " for " + words[1] + "." + words[2]);
      return;
    }
    c.set(slot, value, null);
    System.out.println(words[1] + "." + words[2] + " = " + c.get(slot));
  }

  private void show(String[] words)
  {
    if (words.length < 2) {
      System.out.println("usage: show COMPONENT");
      return;
    }
    BComponent c = component(words[1]);
    if (c == null) return;
    for (Property p : c.getPropertiesArray()) System.out.println(p.getName() + " = " + c.get(p));
    // The fault cause lives on the proxy ext, not the point, so it is added here.
    if (c == point) System.out.println("faultCause = " + proxyExt.getFaultCause());
  }

  private BComponent component(String name)
  {
    BComponent c = components.get(name);
    if (c == null) System.out.println("unknown component: " + name);
    return c;
  }

  private void printPoint()
  {
    String cause = proxyExt.getFaultCause();
    // An empty cause, as after a good read, drops the suffix.
    System.out.println("point.out = " + point.getOut() + (cause.isEmpty() ? "" : ", faultCause = " + cause));
  }

  /**
   * The text as a value of the current value's type, or null when it can't be read so.
   */
  private static Object parse(Object current, String text)
  {
    // The first matching type wins and unlisted types get the raw text; NumberFormatException is
    // an IllegalArgumentException, so bad numbers also return null.
    try {
      if (current instanceof BStatusBoolean) return new BStatusBoolean(bool(text));
      if (current instanceof BStatusNumeric) {
        BStatusNumeric numeric = new BStatusNumeric();
        numeric.setValue(Double.parseDouble(text));
        return numeric;
      }
      if (current instanceof BStatusString) return new BStatusString(text);
      if (current instanceof Boolean) return bool(text);
      if (current instanceof Integer) return Integer.parseInt(text);
      // Read in Modbus format, so "40003" is data address 2.
      if (current instanceof BFlexAddress) return new BFlexAddress(Integer.parseInt(text), true);
      return text;
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  private static boolean bool(String text)
  {
    // Only the exact lowercase words pass; "TRUE" throws, so parse returns null instead of reading
    // false.
    if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException(text);
    return text.equals("true");
  }
}

/*
 * Binding variable ids, each equal to its name's index in sKeys.
 */
package com.evlebex.datawiz;

public class BR {
  public static final int _all = 0;

  public static final int dashboard = 1;

  public static final int filter = 2;
}

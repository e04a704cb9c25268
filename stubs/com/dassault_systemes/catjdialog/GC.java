/*
 * Stand-in for Dassault Systemes' CATJDialog GC grid constraints (no registry serves it):
 * the HTML drawing of the stand-in lays nothing out, so it keeps nothing.
 */
package com.dassault_systemes.catjdialog;

public class GC
{
  public GC(int x, int y, int width, int height, int attach, int justify)
  {
  }
}

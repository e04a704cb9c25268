/*
 * Stand-in for Dassault Systemes' CATJDialog CATFrame (no registry serves it): a container
 * dialog. Its HTML is its children in order; the grid constraints lay nothing out here.
 */
package com.dassault_systemes.catjdialog;

public class CATFrame extends CATDialog
{
  public CATFrame(CATDialog parent)
  {
    super(parent);
  }

  public void setConstraints(CATDialog child, GC constraints)
  {
  }
}

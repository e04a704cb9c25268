/*
 * Stand-in for Dassault Systemes' CATJDialog HTML frame (no registry serves it):
 * the browser frame a dialog is shown in, known by its URL.
 */
package com.dassault_systemes.catjdialog.catjdghtml;

public class CATHTMLFrame
{
  private String _fullURL;

  public CATHTMLFrame(String fullURL)
  {
    _fullURL = fullURL;
  }

  public String getFullURL()
  {
    return _fullURL;
  }
}

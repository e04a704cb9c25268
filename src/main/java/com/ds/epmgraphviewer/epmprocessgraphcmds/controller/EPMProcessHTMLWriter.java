package com.ds.epmgraphviewer.epmprocessgraphcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;

/**
 * The frame's child that draws the graph applet, with its parameters as they are at drawing time.
 */
public class EPMProcessHTMLWriter extends CATDialog
{
  private EPMProcessAppletWriter _appletWriter;

  public EPMProcessHTMLWriter(CATFrame frame, EPMProcessAppletWriter appletWriter)
  {
    // The super constructor adds this writer to the frame's children, which is how the frame's
    // drawHTML reaches it.
    super(frame);
    _appletWriter = appletWriter;
  }

  public void drawHTML(StringBuffer html)
  {
    // The applet writer is shared, so parameters changed after this object is built show up at the
    // next draw.
    _appletWriter.write(html);
  }
}

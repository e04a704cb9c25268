package com.ds.epmgraphviewer.epmprocessgraphcmds.controller;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Writes the process graph applet's element: its codebase, its class and one param a parameter,
 * in the order the parameters were first set, their values escaped for HTML.
 */
public class EPMProcessAppletWriter
{
  private static final String APPLET_CLASS = "com.ds.epmgraphviewer.epmprocessgraphapplet.EPMProcessGraphApplet";
  private String    _codebaseURL;
  private Vector    _names  = new Vector();
  private Hashtable _values = new Hashtable();

  public EPMProcessAppletWriter(String codebaseURL)
  {
    _codebaseURL = codebaseURL;
  }

  /**
   * Sets a parameter of the applet; a null value, one the applet has not cached, removes it.
   */
  public void setParameter(String name, String value)
  {
    // Removing a name that was never set does nothing. Because of this removal, no stored value is
    // ever null.
    if ( null == value )
    {
      _names.removeElement(name);
      _values.remove(name);
      return;
    }
    // Setting a name again keeps its first position: setting A, then B, then A again writes A, B.
    if ( !_values.containsKey(name) )
    {
      // A null name throws here, because Hashtable does not accept null keys.
      _names.addElement(name);
    }
    _values.put(name, value);
  }

  public void write(StringBuffer html)
  {
    // The class name is written unescaped because the constant has no characters that need
    // escaping.
    html.append("<applet codebase=\"").append(escape(_codebaseURL))
        .append("\" code=\"").append(APPLET_CLASS).append("\" width=\"100%\" height=\"100%\">\n");
    for (int i = 0; i < _names.size(); i++)
    {
      String name = (String)_names.elementAt(i);
      // An empty value is still written, as value="".
      html.append("  <param name=\"").append(escape(name))
          .append("\" value=\"").append(escape((String)_values.get(name))).append("\">\n");
    }
    html.append("</applet>\n");
  }

  /**
   * Each character is handled once, so nothing is escaped twice: "R & A" becomes "R &amp; A".
   * Single quotes are kept as they are. A null text throws.
   */
  private static String escape(String text)
  {
    StringBuffer escaped = new StringBuffer();
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }
}

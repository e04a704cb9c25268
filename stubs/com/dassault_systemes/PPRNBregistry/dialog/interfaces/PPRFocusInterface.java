/*
 * Stand-in for Dassault Systemes' ENOVIA LCA focus interface (no registry serves it): the
 * notification a dialog sends to be brought to the front.
 */
package com.dassault_systemes.PPRNBregistry.dialog.interfaces;

import com.dassault_systemes.catjdialog.CATNotification;

public interface PPRFocusInterface
{
  CATNotification focusNotification = new CATNotification("PPRFocus");
}

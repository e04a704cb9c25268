package com.ds.epmgraphviewer.example;

import ca.galaxia.GalWFUtil;

import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.catjdghtml.CATHTMLFrame;
import com.dassault_systemes.catjdialog.catjdghtml.CATHTMLSessionManager;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.ENOVDataObject;
import com.ds.epmgraphviewer.epmprocesscmndcontroller.controller.EPMProcessGraphController;
import com.ds.epmgraphviewer.epmprocesscommunicationservlet.servlet.EPMActivityPropertiesNotification;
import com.ibm.workflow.api.ActivityInstance;
import com.ibm.workflow.api.ExecutionService;
import com.ibm.workflow.api.ProcessInstance;
import com.ibm.workflow.api.WorkItem;

import java.util.Hashtable;

/**
 * Does the host's part: puts a small process on the workflow server and in the ENOVIA store,
 * builds the dialog, opens the graph of the UUID given (default: the process's), prints the
 * title and the frame's HTML, then sends the applet's Properties request for the activity.
 */
public class EPMProcessGraphExample
{
  public static final String PROCESS_UUID   = "GAL-PI-0001";
  public static final String ACTIVITY_UUID  = "GAL-AI-0001";
  public static final String WORK_ITEM_UUID = "GAL-WI-0001";

  public static void main(String[] args)
  {
    // The settings folder is a relative path, so it is resolved against the working directory.
    EPMProcessGraphController controller = host("example/settings");
    Hashtable parameters = new Hashtable();
    // "UUIDs" holds an array, and only its first element is used here: the first command-line
    // argument if one is given, else the process's ENOVIA UUID.
    parameters.put("UUIDs", new String[] { (args.length > 0) ? args[0] : PROCESS_UUID });
    controller.onCreate(controller._dialogBox, null, parameters);
    System.out.println("Title: " + controller._dialogBox.getTitle());
    StringBuffer html = new StringBuffer();
    controller._frame.drawHTML(html);
    System.out.println(html);

    Hashtable cachedParams = new Hashtable();
    // The applet caches the workflow OID "PI-0001", not the ENOVIA UUID "GAL-PI-0001". The
    // applet's parameter names are prefixed with that OID.
    cachedParams.put("EPM_PROC_UUID", "PI-0001");
    CATHookup.getHookup(controller._dialogBox.getSession()).sendNotification(controller._dialogBox,
      new EPMActivityPropertiesNotification(null, "ShowPropertiesPanel", ACTIVITY_UUID, "", cachedParams));
    System.out.println("Host asked: " + controller._stackedCommands);
    // After onDestroy, requests sent through the hookup no longer change the dialog. The test
    // afterCloseARequestReachesNothing relies on this.
    controller.onDestroy(controller._dialogBox, null, null);
  }

  /**
   * The data, the session with its settings folder env, the dialog box with its frame, and the
   * controller bound to them, not yet created.
   */
  public static EPMProcessGraphController host(String env)
  {
    // The workflow OIDs here are the ENOVIA UUIDs below without their "GAL-" prefix.
    ExecutionService service = new ExecutionService();
    service.add("PI-0001", new ProcessInstance("PT-ChangeOrder"));
    service.add("AI-0001", new ActivityInstance("ChangeOrder-42"));
    service.add("WI-0001", new WorkItem("ChangeOrder-42"));
    // This must run before onCreate, because the graph is read from this service.
    GalWFUtil.putServiceInHash(service);
    ENOVIDataObject[] process = { new ENOVDataObject(PROCESS_UUID, "GWFProcessInstance", "ChangeOrder-42") };
    // The activity and the work item reach their process through the "Process" relation, so
    // opening either one shows the process's graph and name.
    new ENOVDataObject(ACTIVITY_UUID, "GWFActivityInstance", "Review").setRelatedObjects("Process", process);
    new ENOVDataObject(WORK_ITEM_UUID, "GWFWorkItem", "Review by jdoe").setRelatedObjects("Process", process);

    CATSession session = new CATSession(env, "http://localhost:8080/ENOVIA");
    EPMProcessGraphController controller = new EPMProcessGraphController();
    controller._dialogBox = new CATDialogBox(session);
    controller._frame = new CATFrame(controller._dialogBox);
    // This frame's URL appears in the applet's FRAMEURL parameter.
    new CATHTMLSessionManager(session).setJdgFrame(controller._dialogBox,
      new CATHTMLFrame("http://localhost:8080/ENOVIA/jdg?frame=EPMProcessGraph"));
    return controller;
  }
}

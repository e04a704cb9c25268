/*
 * Shows a workflow process graph in an HTML frame by loading an applet writer with parameters,
 * then keeps those parameters current as the graph sends notifications back. onCreate registers
 * four named notification callbacks and, given a UUID, displayEPMProcessGraph resolves it to a
 * process from a process instance, an activity instance or a work item. It reads the stored view
 * mode, loads localized labels and places an EPMProcessHTMLWriter in _frame. The handlers copy
 * values from each notification's cached parameter table into _appWriter, keyed by process UUID
 * plus a suffix, and refresh FRAMEURL. _appWriter exists only after a display, and onDestroy
 * removes the callbacks.
 */
package com.ds.epmgraphviewer.epmprocesscmndcontroller.controller;

import ca.galaxia.GalWFUtil;

import com.dassault_systemes.PPRNBregistry.dialog.interfaces.PPRFocusInterface;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATSessionManager;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.catjdialog.catjdghtml.CATHTMLFrame;
import com.dassault_systemes.catjdialog.catjdghtml.CATHTMLSessionManager;
import com.dassault_systemes.catjsystem.CATServletManager;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATSetting;
import com.dassault_systemes.catjsystem.catjsysetting.CATSettingException;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.ds.epmgraphviewer.epmprocesscommunicationservlet.servlet.EPMActivityPropertiesNotification;
import com.ds.epmgraphviewer.epmprocessgraphcmds.controller.EPMProcessAppletWriter;
import com.ds.epmgraphviewer.epmprocessgraphcmds.controller.EPMProcessHTMLWriter;
import com.ibm.workflow.api.ActivityInstance;
import com.ibm.workflow.api.ExecutionService;
import com.ibm.workflow.api.FmcException;
import com.ibm.workflow.api.ProcessInstance;
import com.ibm.workflow.api.WorkItem;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class EPMProcessGraphController extends LCABaseDialogController
{
  /**
   * Trace category shared by every traced method here, each of which starts a trace and ends it in
   * a finally block.
   */
  private static final String TRACE_NAME = "EPMGraphViewer.EPMProcessCmndController.EPMProcessCommunicationServlet";
  /**
   * Resource file from which the dialog title, tooltips, button and menu labels are read.
   */
  private static final String MSG_FILE = "GWFProcessInstance";
  /**
   * Parameters handed to the applet, under fixed names such as "UUID" or under keys built from the
   * process UUID plus a suffix; replaced by a new writer on each display.
   */
  public EPMProcessAppletWriter _appWriter;
  public EPMProcessHTMLWriter _applet; 
  /**
   * Rebuilt on every readEPMProcessGraphRepo call, so it only ever holds the settings of the
   * latest read.
   */
  private CATSetting   _userSettings = null;
  /**
   * _frame and _dialogBox are used but not assigned here, so they must be set before
   * displayEPMProcessGraph runs.
   */
  public CATFrame       _frame;
  public CATDialogBox     _dialogBox;
  /**
   * Localized title prefix, kept so that onSetDialogBoxTitle can append a different object name
   * later.
   */
  private String       _dialogBoxTitle="";
  /**
   * Fetched anew on each display and reused by readEPMProcessGraphRepo, which depends on that
   * order.
   */
  private ExecutionService _service;

  public void onDocumentChanged(CATDialog dialog, CATNotification notification, Object data) {
  }
  
  /**
   * Installs the graph's callbacks first, so notifications raised while the graph loads already
   * reach this controller.
   */
  public void onCreate(CATDialog dialog, CATNotification notification, Object data)
  {
    WSTrace traceFunctionality = 
        WSTraceMgr.startMethod(TRACE_NAME,"EPMProcessGraphController::onCreate");
    try {
        super.onCreate(dialog, notification, data);
        installCallbacks();    		
        // Only the first UUID is shown; with no UUIDs the dialog opens without a graph.
        String[] uuids = (String[])getParameter("UUIDs");
        if ((uuids != null) && (uuids.length > 0))
        {
          String currentUUID = uuids[0];
          displayEPMProcessGraph(dialog,currentUUID);           
        }            
    } catch (java.lang.RuntimeException e) {
        e.printStackTrace();
    } finally {
        traceFunctionality.endMethod();
    }
  }
  
  public void onClose(CATDialog dialog, CATNotification notification, Object data)
  {
    
  }
  
  /**
   * Builds every applet parameter for one object and embeds the graph in _frame; a process
   * instance is used as is, while activities and work items lead to their process.
   */
  public void displayEPMProcessGraph(CATDialog dialog,String uuid)
  {
    WSTrace traceFunctionality = 
        WSTraceMgr.startMethod(TRACE_NAME,"EPMProcessGraphController::displayEPMProcessGraph");
    String procUUID         = null;
    _service = GalWFUtil.getServiceFromHash();        
    // These calls run before the try, so a failure here reaches the caller instead of the catch
    // below.
    ENOVIDataObject obj = getDataObject(uuid);
    String objType = obj.getObjectType();                
    try {
        // The workflow API takes the UUID without its four-character "GAL-" prefix, e.g. "GAL-123"
        // becomes "123"; a UUID shorter than four characters throws here and is caught below.
        if ( uuid.substring(0, 4).equals("GAL-"))
            uuid = uuid.substring(4);
        String baseUrl = CATServletManager.getURI(dialog.getSession(),"file");
        String strCommServletURL=CATServletManager.getURI(dialog.getSession(),"epmprocesscommunication");
        String webAppURL = CATServletManager.getURI(dialog.getSession(),"");        
        // Base URL for the applet's files, handed to the writer's constructor.
        String strURL = baseUrl + "/docs/java/";
        String procName = null;
        // Any other object type leaves procName and procUUID null, and the rest of the method
        // still runs with those nulls.
        if (objType.equals("GWFProcessInstance"))
        {
            procName = obj.getObjectName();
            procUUID = uuid;
        }
        else if(objType.equals("GWFActivityInstance"))
        {
            // A missing activity gets one refresh of the service and one retry; any exception in
            // this branch ends the method without showing the graph.
            try
            {
              ActivityInstance activity = _service.persistentActivityInstance(uuid);
              if ( null == activity )  
              {
                _service.refresh();
                activity = _service.persistentActivityInstance(uuid);
              }
              procName = activity.processInstanceName();
              // The process UUID comes from the first related "Process" object, not from the
              // workflow API.
              procUUID = obj.getRelatedObjects("Process")[0].getObjectUUID();            
            }
            catch(Exception exep){ exep.printStackTrace(); return; }
            
        }
        else if(objType.equals("GWFWorkItem"))
        {
            // Same refresh-and-retry-once pattern as the activity branch, for work items.
            try
            {
              WorkItem work = _service.persistentWorkItem(uuid);
              if ( null == work )
              {
                _service.refresh();
                work = _service.persistentWorkItem(uuid);
              }
              procName = work.processInstanceName();
              procUUID = obj.getRelatedObjects("Process")[0].getObjectUUID();
            }
            catch(Exception exep){ exep.printStackTrace(); return; }
        }
        // Read before the writer exists, using the _service fetched at the top of this method.
        String xmlstring = readEPMProcessGraphRepo(dialog.getSession(), procUUID);
              _appWriter         = new EPMProcessAppletWriter(strURL);

        _dialogBoxTitle  = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                                    "DialogBox.Title",
                                                                               "EPMProcessGraph");              
        _dialogBox.getTitle();              
        // The title is the prefix, a colon and the process name, e.g. "Graph" and "P1" give
        // "Graph:P1".
        _dialogBox.setTitle(_dialogBoxTitle+":"+procName);  
        // Each tooltip, button and menu label below is read from MSG_FILE by key and passed to the
        // applet under its own parameter name.
        String Overview = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Tooltip.Overview",
                                                                               "Overview");           

        String ZoomOut = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Tooltip.ZoomOut",
                                                                               "Zoom Out");           
                                                                               
        String ZoomIn = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Tooltip.ZoomIn",
                                                                               "Zoom In");           
       
        String ActualSize = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Tooltip.ActualSize",
                                                                               "Actual Size");           
        String FitAllIn = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Tooltip.FitAllIn",
                                                                               "Fit All In");
       
        String buttonSubGraph = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Button.SubGraph",
                                                                               "SubGraph");
        
        String buttonContract = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Button.Contract",
                                                                               "Contract");
                                                                               
        String buttonBack = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Button.Back",
                                                                               "Back");
                                                                               
        String strButtonsubprocess = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Button.SubProcess",
                                                                               "SubProcess");
                                                                               
        String menuProperties = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Menu.Properties",
                                                                               "Properties");
                                                                               
        String menuExpand = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Menu.Expand",
                                                                               "Expand");
                                                                               
        String menuCollapse = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Menu.Collapse",
                                                                               "Collapse");
                                                                               
        String buttonExpand = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Button.Expand",
                                                                               "Expand");
                                                                               
        String strButtonRefresh = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "Button.Refresh",
                                                                               "Refresh");
                                                                               
        String strDeleteProcessErrorMessage = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "DeleteProcessErrorMessage",
                                                                               "Error");
                                                                               
        String strDeleteProcessErrorTitle = JdgResourceManager.getStringValue(dialog.getSession(), MSG_FILE,
                                                                               "DeleteProcessErrorTitle",
                                                                               "Error");

        
        // Sets FRAMEURL on the writer created above, so it must follow that creation.
        setFrameURLParam();
        
        // The view mode goes under procUUID plus "_AutoActViewMode", the same key
        // setAutomaticActViewMode rewrites later.
        _appWriter.setParameter(procUUID+"_AutoActViewMode",xmlstring);
        _appWriter.setParameter("WEBTYPE",obj.getObjectType());
        _appWriter.setParameter("EPM_PROC_UUID",procUUID);
        // Holds the UUID with its "GAL-" prefix already stripped.
        _appWriter.setParameter("UUID",uuid);
        _appWriter.setParameter("WEBAPPURL",webAppURL);
        _appWriter.setParameter("BASEURL",baseUrl);
        _appWriter.setParameter("SERVERDATAURL",strCommServletURL);
        _appWriter.setParameter("Overview",Overview);
        _appWriter.setParameter("ZoomOut",ZoomOut);
        _appWriter.setParameter("ZoomIn",ZoomIn);
        _appWriter.setParameter("ActualSize",ActualSize);
        _appWriter.setParameter("FitAllIn",FitAllIn);
        _appWriter.setParameter("ButtonSubGraph",buttonSubGraph);
        _appWriter.setParameter("ButtonContract",buttonContract);
        _appWriter.setParameter("ButtonExpand",buttonExpand);
        _appWriter.setParameter("ButtonBack",buttonBack);
        _appWriter.setParameter("MenuProperties",menuProperties);
        _appWriter.setParameter("MenuExpand",menuExpand);
        _appWriter.setParameter("MenuCollapse",menuCollapse);
        _appWriter.setParameter("strButtonRefresh",strButtonRefresh);
        _appWriter.setParameter("strButtonsubProcess",strButtonsubprocess);
        _appWriter.setParameter("strDeleteProcessErrorMessage",strDeleteProcessErrorMessage);
        _appWriter.setParameter("strDeleteProcessErrorTitle",strDeleteProcessErrorTitle);
        // The XML starts empty; onSetBlockProperties and onShowPropertiesPanel fill it later, and
        // setAutomaticActViewMode empties it again.
        _appWriter.setParameter(procUUID+"_XML","");        
        // The frame is shown before the HTML writer is built on it from the finished parameter
        // set.
        _frame.show(); 
        _applet = new EPMProcessHTMLWriter(_frame,_appWriter);       
        _frame.setConstraints(_applet,new GC(0,0,1,1,9,3));
        
    
    } catch (java.lang.RuntimeException e) {
        e.printStackTrace();
    } finally {
        traceFunctionality.endMethod();
    }    
  }

  /**
   * Links four notification names to handler methods given by name as strings, so renaming a
   * handler breaks its link without any compile error; with no hookup for the session nothing is
   * registered.
   */
  private void installCallbacks()
  {
    CATHookup anHookup = CATHookup.getHookup(_session);
    if ( null == anHookup )
    {
      return;
    }
    // Each notification carries only its name, which is what the hookup matches against.
    EPMActivityPropertiesNotification showPropertiesPanelNotif = new EPMActivityPropertiesNotification(null,"ShowPropertiesPanel",null,null,null);
    EPMActivityPropertiesNotification setDialogBoxTitleNotif = new EPMActivityPropertiesNotification(null,"SetDialogBoxTitle",null,null,null);
    EPMActivityPropertiesNotification setBlockPropertiesNotif = new EPMActivityPropertiesNotification(null,"setBlockProperties",null,null,null);    
    anHookup.addCallback(showPropertiesPanelNotif,this,"onShowPropertiesPanel",null);
    anHookup.addCallback(setDialogBoxTitleNotif,this,"onSetDialogBoxTitle",null);
    anHookup.addCallback(setBlockPropertiesNotif,this,"onSetBlockProperties",null);
    EPMActivityPropertiesNotification setAutomaticActViewModeNotif = new EPMActivityPropertiesNotification(null,"setAutomaticActViewMode",null,null,null);    
    anHookup.addCallback(setAutomaticActViewModeNotif,this,"setAutomaticActViewMode",null);         
  } 
  
  /**
   * Must list the same names and method names as installCallbacks, or a callback stays registered.
   */
  private void uninstallCallbacks()
  {
    CATHookup anHookup = CATHookup.getHookup(_session);
    if ( null == anHookup )
    {
      return;
    }
    anHookup.removeCallback(new EPMActivityPropertiesNotification(null,"ShowPropertiesPanel",null,null,null),this,"onShowPropertiesPanel",null);
    anHookup.removeCallback(new EPMActivityPropertiesNotification(null,"SetDialogBoxTitle",null,null,null),this,"onSetDialogBoxTitle",null);        
    anHookup.removeCallback(new EPMActivityPropertiesNotification(null,"setAutomaticActViewMode",null,null,null),this,"setAutomaticActViewMode",null);    
    anHookup.removeCallback(new EPMActivityPropertiesNotification(null,"setBlockProperties",null,null,null),this,"onSetBlockProperties",null);          
  }
  
  /**
   * Copies the graph's current XML and block state into the writer, brings the frame to the front
   * and refreshes FRAMEURL.
   */
  public void onSetBlockProperties(CATDialog dialog, CATNotification notification, Object data)
  {
    WSTrace traceFunctionality = 
        WSTraceMgr.startMethod(TRACE_NAME,"EPMProcessGraphController::onSetBlockProperties");
    try {    
		  System.out.println("&&&&&&& onSetBlockProperties called");
		  // A notification of another type throws ClassCastException here, which the catch below
		  // prints.
		  EPMActivityPropertiesNotification actNotif = (EPMActivityPropertiesNotification)notification;
          String uuid = actNotif.getactivityUUID();
		  String currentXml = actNotif.getCurrXml();
		  System.out.println("************ In EPMProcessGraphController*****");
		  System.out.println("uuid here is " + uuid);	
		  System.out.println("xml here is " + currentXml);
		  System.out.println("************ End In EPMProcessGraphController*****");
		  Hashtable paramHash = actNotif.getCachedParams();
		  // Keys are built from the process UUID, e.g. "P1" gives "P1_BLOCK_UUID" and
		  // "P1_IS_SUBGRAPH_MODE".
		  String processUuid = (String)paramHash.get("EPM_PROC_UUID");	
		  String blockUUID = (String)paramHash.get(processUuid + "_BLOCK_UUID");						  						  
		  String isSubGraphMode = (String)paramHash.get(processUuid + "_IS_SUBGRAPH_MODE");		  
		  _appWriter.setParameter(processUuid+"_XML",currentXml);						  
		  _appWriter.setParameter(processUuid+"_BLOCK_UUID", blockUUID);				
		  _appWriter.setParameter(processUuid+"_IS_SUBGRAPH_MODE", isSubGraphMode);		  		  		   
          processFocusNotification();
          setFrameURLParam();
		       
		             
     } catch (java.lang.Exception e) {
        e.printStackTrace();
    } finally {
        traceFunctionality.endMethod();
    }    						 
  }  

  /**
   * Saves the graph's display state into the writer, then opens the ID card of the selected object
   * and announces that the object was updated.
   */
  public void onShowPropertiesPanel(CATDialog dialog, CATNotification notification, Object data)
  {
    WSTrace traceFunctionality = 
        WSTraceMgr.startMethod(TRACE_NAME,"EPMProcessGraphController::onShowPropertiesPanel");
    try {    
          EPMActivityPropertiesNotification actNotif = (EPMActivityPropertiesNotification)notification;
          String uuid = actNotif.getactivityUUID();
          String currentXml = actNotif.getCurrXml();
          Hashtable paramHash = actNotif.getCachedParams();
          String processUuid = (String)paramHash.get("EPM_PROC_UUID");	
		  String isExpanded = (String)paramHash.get(processUuid + "_IS_EXPANDED");	
		  String blockUUID = (String)paramHash.get(processUuid + "_BLOCK_UUID");						  						  
		  String isSubGraphMode = (String)paramHash.get(processUuid + "_IS_SUBGRAPH_MODE");
		  _appWriter.setParameter(processUuid+"_XML",currentXml);						  
		  _appWriter.setParameter(processUuid + "_IS_EXPANDED", isExpanded);					  
		  _appWriter.setParameter(processUuid+"_BLOCK_UUID", blockUUID);				
		  _appWriter.setParameter(processUuid+"_IS_SUBGRAPH_MODE", isSubGraphMode);
		  // Also carries over whether the graph adds begin and end nodes.
		  String strAddBeginEndNode = (String)paramHash.get(processUuid + "_ADD_BEGIN_END_NODE");		  
		  _appWriter.setParameter(processUuid+"_ADD_BEGIN_END_NODE", strAddBeginEndNode);		  		  		  
		  setFrameURLParam();
          // getDataObject is called with the prefixed UUID, the opposite of the workflow calls,
          // e.g. "123" becomes "GAL-123".
          if ( !uuid.substring(0, 4).equals("GAL-") ) 
          {
              uuid = "GAL-"+uuid;        
          }                            
          ENOVIDataObject obj = getDataObject(uuid);
          // For an unknown object the writer parameters stay updated, but no ID card opens.
          if ( null == obj )
          {
            return;
          }
          obj.getObjectName();
          if (null != uuid)
          {
            // Queues the ID-card command for the object before raising the update notification.
            stack("lcaIDCardOpen",uuid);
            
          }
          raiseObjectUpdatedNotification(obj);
     } catch (java.lang.Exception e) {
        e.printStackTrace();
    } finally {
        traceFunctionality.endMethod();
    }    
  }

  /**
   * Removes the callbacks added in onCreate so this controller receives no more graph
   * notifications.
   */
  public void onDestroy(CATDialog dialog, CATNotification notification, Object data)
  {
    uninstallCallbacks();
  }
  /**
   * Shows the frame and sends it the focus notification; with no frame nothing happens.
   */
  private void processFocusNotification() 
  {
    if(null != _frame)
    {
      _frame.show();
      _frame.sendNotification(PPRFocusInterface.focusNotification);
    }
  }
  
  /**
   * Stores the cached graph XML without line breaks and sets the dialog title to the prefix plus
   * the named object's name.
   */
  public void onSetDialogBoxTitle(CATDialog dialog, CATNotification notification, Object data)
  {
    WSTrace traceFunctionality = 
        WSTraceMgr.startMethod(TRACE_NAME,"EPMProcessGraphController::onSetDialogBoxTitle");
    try {    
          EPMActivityPropertiesNotification actNotif = (EPMActivityPropertiesNotification)notification;
          String uuid = actNotif.getactivityUUID();
          Hashtable paramHash = actNotif.getCachedParams();
          String processUuid = (String)paramHash.get("EPM_PROC_UUID");
          // The cached XML is read under the process UUID plus "_CACHED_XML" and written back
          // under the same key.
          String strActView = (String)paramHash.get(processUuid + "_CACHED_XML");	
          /* Remove the line breaks from the string */			  		  						  
		  strActView=removeChar(strActView,"\n");
		  _appWriter.setParameter(processUuid + "_CACHED_XML", strActView);
          setFrameURLParam();
          if ( !uuid.substring(0, 4).equals("GAL-") ) 
          {
              uuid = "GAL-"+uuid;        
          }                            
          // Unlike onShowPropertiesPanel, a missing object is not checked here, so its
          // NullPointerException is caught and printed and the title is left unchanged.
          ENOVIDataObject obj = getDataObject(uuid);          
          String objectName = obj.getObjectName();
          _dialogBox.getTitle();
          _dialogBox.setTitle(_dialogBoxTitle+":"+objectName);           
     } catch (java.lang.Exception e) {
        e.printStackTrace();
    } finally {
        traceFunctionality.endMethod();
    }    
  }
  
  /**
   * Removes every occurrence of the given delimiter characters from the string.
   */
  private String removeChar( String inString, String character )
  {
  	// Every character of the second argument is a delimiter and adjacent delimiters yield no empty
  	// tokens, so "a\n\nb" becomes "ab"; a null input throws NullPointerException.
  	StringTokenizer strToken = new StringTokenizer(inString,character);
  	String returnStr = "";
  	while( strToken.hasMoreTokens() )
  	{
  		// The delimiter set stays the same, so each token is the text between removed characters.
  		String strTemp = strToken.nextToken(character);
  		returnStr = returnStr + strTemp;
  	}
  	
  	return returnStr;
  }
  /**
   * Passes the full URL of the current HTML frame to the applet.
   */  
  private void setFrameURLParam()
  {
  	// When the session manager, the frame or its URL is missing, FRAMEURL keeps its previous
  	// value.
  	CATHTMLSessionManager sessManager = 
  		(CATHTMLSessionManager)CATSessionManager.getSessionManager(_session);
  	CATHTMLFrame jdgFrame = null;

  	if ( null != sessManager)
  	{
  	jdgFrame = sessManager.getJdgFrame(_dialog);
  		if ( null != jdgFrame)
  		{
  		String frameURL = jdgFrame.getFullURL();
  			if ( null != frameURL)
  			{
  			_appWriter.setParameter("FRAMEURL", frameURL);
  			}
  		}
  	}
  }  
  /**
   * Reads the automatic activity view mode stored in the user settings for the
   * template of the given process; falls back to "UNCompressed".
   */
  private String readEPMProcessGraphRepo( CATSession session, String strProcUUID ) 
  {
    // Looks up the process's template OID and returns the setting stored under that name in the
    // "EPMProcessGraph" settings; every failure leads to the default.
    WSTrace traceFunctionality = 
      WSTraceMgr.startMethod(TRACE_NAME,"EPMProcessGraphController::readRepo");
      String strRepoName = "EPMProcessGraph";
      String strValue = "UNCompressed";    
    try
	{
      // Settings are rebuilt from the session environment on each call.
      _userSettings = new CATSetting(session.getEnv(),false);
      CATSetting.CATAttribute[] attr = _userSettings.getAttributes(strRepoName);
      _service.refresh();
      // Either UUID form is normalized to the prefixed form and then stripped, e.g. "123" becomes
      // "GAL-123" and then "123" for the lookup.
      if ( !strProcUUID.substring(0, 4).equals("GAL-") ) 
      {
        strProcUUID = "GAL-"+strProcUUID;        
      }            
      ProcessInstance proc = _service.persistentProcessInstance(strProcUUID.substring(4));
      // An unknown process or a missing settings group returns "UNCompressed".
      if ( null == proc || null == attr )
      {
        return strValue;
      }
      String strOID = proc.persistentOidOfProcessTemplate();
      // Attribute names are compared with the template OID; if several match, the last one wins,
      // and "NOVal" is passed to the settings read.
      for(int i=0;i<attr.length;i++)
      {
        if ( attr[i]._name.equals(strOID) )
        {          
          strValue = _userSettings.getString(strRepoName,attr[i]._name,"NOVal");
          System.out.println("Value = "+strValue );
        }
      }
	}
    catch(CATSettingException settingException)
    {
      settingException.printStackTrace();      
    }          
    catch(FmcException workflowException)
    {
      workflowException.printStackTrace();      
    } 
    catch(Throwable unexpected)
    {
      // any other failure falls back to the value read so far
    }
    finally 
    {
      traceFunctionality.endMethod();  
    }
	// Returns the default, or the last value read before any exception.
	return strValue;
  }    

  /**
   * Updates the cached applet parameters for the automatic activity view mode.
   */
  public void setAutomaticActViewMode(CATDialog dialog, CATNotification notification, Object data)
  {
    WSTrace traceFunctionality = 
        WSTraceMgr.startMethod(TRACE_NAME,"EPMProcessGraphController::getAutomaticActViewMode");
    try {    
          EPMActivityPropertiesNotification actNotif = (EPMActivityPropertiesNotification)notification;
		  // A null notification or session skips all updates.
		  if ( null != actNotif && null != _session )
		  {
			  Hashtable paramHash = actNotif.getCachedParams();
			  if ( null != paramHash )
			  {
				  String processUuid = (String)paramHash.get("EPM_PROC_UUID");		  
				  // If processUuid is null this concatenation still works and looks up
				  // "null_IS_EXPANDED", so no exception arises here.
				  String isExpanded = (String)paramHash.get(processUuid + "_IS_EXPANDED");
				  if ( null != isExpanded )
				  {
				  	_appWriter.setParameter(processUuid + "_IS_EXPANDED", isExpanded);		  
				  }
				  String isSubGraphMode = (String)paramHash.get(processUuid + "_IS_SUBGRAPH_MODE");
  				  // The stored view mode is read again for the process and replaces the value set
  				  // at display time.
  				  if ( null != processUuid )
  				  {
  				  	String readStrValue = readEPMProcessGraphRepo( _session, processUuid );
  					_appWriter.setParameter(processUuid+"_AutoActViewMode",readStrValue);					  
  				  }
				   // The value "false" for subgraph mode clears the stored XML, block UUID and
				   // subgraph flag; any other value, or none, leaves them as they are.
				   if ( null != isSubGraphMode && isSubGraphMode.equals("false") )
				   {
				      _appWriter.setParameter(processUuid+"_XML","");							  				   
					  _appWriter.setParameter(processUuid+"_BLOCK_UUID", "");
					  _appWriter.setParameter(processUuid+"_IS_SUBGRAPH_MODE", "");				   
				   }
			  }
		  }
     } catch (java.lang.RuntimeException e) {
        e.printStackTrace();
    } finally {
        traceFunctionality.endMethod();
    }        
  }       
  
  
     
}

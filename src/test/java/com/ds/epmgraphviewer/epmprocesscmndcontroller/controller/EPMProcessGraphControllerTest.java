/*
 * Tests the graph controller through the example host. Each test builds a fresh host whose
 * settings folder is a temporary directory, opens the dialog with a UUIDs parameter, and raises
 * applet requests through the session's CATHookup. It then checks the dialog title, the commands
 * and objects the controller handed back, and the applet params drawn from the frame.
 * EPMProcessGraph.CATSettings maps the process template PT-ChangeOrder to its view mode, so tests
 * change the view mode by rewriting or deleting that file.
 */
package com.ds.epmgraphviewer.epmprocesscmndcontroller.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.ENOVDataObject;
import com.ds.epmgraphviewer.epmprocesscommunicationservlet.servlet.EPMActivityPropertiesNotification;
import com.ds.epmgraphviewer.example.EPMProcessGraphExample;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class EPMProcessGraphControllerTest
{
  /**
   * A new folder for each test; it becomes the session's env, where CATSetting looks for
   * EPMProcessGraph.CATSettings.
   */
  @TempDir
  Path _env;

  @BeforeEach
  void viewMode() throws IOException
  {
    // PT-ChangeOrder is the template of the process instance PI-0001 that the host puts on the
    // execution service, so each test starts in Compressed mode unless it rewrites the file.
    setting("Compressed");
  }

  @Test
  void opensTheGraphOfAProcess()
  {
    // The title is expected to carry the ENOVIA name of the process, ChangeOrder-42.
    EPMProcessGraphController controller = open(EPMProcessGraphExample.PROCESS_UUID);
    assertEquals("EPMProcessGraph:ChangeOrder-42", controller._dialogBox.getTitle());
    String html = html(controller);
    // The frame draws its children in creation order, so the applet element must be the first
    // thing drawn; its codebase is the web application's URL plus /file/docs/java/.
    assertTrue(html.startsWith("<applet codebase=\"http://localhost:8080/ENOVIA/file/docs/java/\""), html);
    // The params are checked in any order. Keys and ids use the OID PI-0001 rather than the UUID
    // GAL-PI-0001, and PI-0001_XML must be present even when empty.
    assertParams(html, "PI-0001_AutoActViewMode", "Compressed", "WEBTYPE", "GWFProcessInstance",
      "EPM_PROC_UUID", "PI-0001", "UUID", "PI-0001", "WEBAPPURL", "http://localhost:8080/ENOVIA",
      "BASEURL", "http://localhost:8080/ENOVIA/file",
      "SERVERDATAURL", "http://localhost:8080/ENOVIA/epmprocesscommunication", "ZoomOut", "Zoom Out",
      "FRAMEURL", "http://localhost:8080/ENOVIA/jdg?frame=EPMProcessGraph", "PI-0001_XML", "");
  }

  /**
   * An activity or work item opens its process through the Process relation. The params are then
   * keyed by the process UUID GAL-PI-0001, while WEBTYPE and UUID stay those of the object opened.
   */
  @ParameterizedTest
  @CsvSource({ "GAL-AI-0001, GWFActivityInstance, AI-0001", "GAL-WI-0001, GWFWorkItem, WI-0001" })
  void opensTheGraphOfTheProcessOfAnActivityOrWorkItem(String uuid, String type, String oid)
  {
    EPMProcessGraphController controller = open(uuid);
    assertEquals("EPMProcessGraph:ChangeOrder-42", controller._dialogBox.getTitle());
    assertParams(html(controller), "GAL-PI-0001_AutoActViewMode", "Compressed", "WEBTYPE", type,
      "EPM_PROC_UUID", "GAL-PI-0001", "UUID", oid);
    // This ENOVIA object has the same type but no Process relation and no instance among the three
    // the host put on the service. It stays in the static store for later tests, which is harmless
    // because its UUID is unique.
    new ENOVDataObject("GAL-X" + oid, type, "Gone from the workflow server");
    EPMProcessGraphController lost = open("GAL-X" + oid);
    assertEquals("", lost._dialogBox.getTitle());
    assertEquals("", html(lost));
  }

  @Test
  void viewModeIsUncompressedWithoutASettingForTheTemplate() throws IOException
  {
    // With no file, CATSetting.getString returns its default, which is expected to give
    // UNCompressed.
    Files.delete(_env.resolve("EPMProcessGraph.CATSettings"));
    assertParams(html(open(EPMProcessGraphExample.PROCESS_UUID)), "PI-0001_AutoActViewMode", "UNCompressed");
    // A file with no entry for PT-ChangeOrder must fall back to the same default.
    Files.writeString(_env.resolve("EPMProcessGraph.CATSettings"), "PT-Other=Compressed\n");
    assertParams(html(open(EPMProcessGraphExample.PROCESS_UUID)), "PI-0001_AutoActViewMode", "UNCompressed");
  }

  @Test
  void withoutUUIDsNothingOpens()
  {
    EPMProcessGraphController controller = EPMProcessGraphExample.host(_env.toString());
    // With no UUIDs key, getParameter returns null, and no title or applet is expected.
    controller.onCreate(controller._dialogBox, null, new Hashtable());
    assertEquals("", controller._dialogBox.getTitle());
    assertEquals("", html(controller));
  }

  @Test
  void propertiesOfANodeOpenItsIDCard()
  {
    EPMProcessGraphController controller = open(EPMProcessGraphExample.PROCESS_UUID);
    // The activity's OID and its UUID must both stack lcaIDCardOpen for GAL-AI-0001, while an
    // unknown UUID stacks nothing; hence two commands and two updated objects.
    send(controller, "ShowPropertiesPanel", "AI-0001", "<graph/>", "PI-0001_IS_EXPANDED", "true");
    send(controller, "ShowPropertiesPanel", "GAL-AI-0001", "<graph/>");
    send(controller, "ShowPropertiesPanel", "GAL-XX-0404", "<graph/>");
    assertEquals("[lcaIDCardOpen GAL-AI-0001, lcaIDCardOpen GAL-AI-0001]", controller._stackedCommands.toString());
    assertEquals(2, controller._updatedObjects.size());
    String html = html(controller);
    // currXml becomes the escaped XML param, but cached params such as IS_EXPANDED are not passed
    // on by this request.
    assertParams(html, "PI-0001_XML", "&lt;graph/&gt;");
    assertFalse(html.contains("PI-0001_IS_EXPANDED"), html);
  }

  @Test
  void retitlesWithTheObjectNameAndCachesTheXmlWithoutLineBreaks()
  {
    EPMProcessGraphController controller = open(EPMProcessGraphExample.PROCESS_UUID);
    // Worked example: the title takes the activity's ENOVIA name Review, and the cached XML loses
    // its line breaks, "<graph>\n<node/>\n</graph>" becoming "<graph><node/></graph>" before
    // escaping.
    send(controller, "SetDialogBoxTitle", "AI-0001", null, "PI-0001_CACHED_XML", "<graph>\n<node/>\n</graph>");
    assertEquals("EPMProcessGraph:Review", controller._dialogBox.getTitle());
    assertParams(html(controller), "PI-0001_CACHED_XML", "&lt;graph&gt;&lt;node/&gt;&lt;/graph&gt;");
  }

  @Test
  void showsABlock()
  {
    EPMProcessGraphController controller = open(EPMProcessGraphExample.PROCESS_UUID);
    // The quotes and ampersand in the block XML test every escape except &gt;, which the closing
    // tag covers.
    send(controller, "setBlockProperties", "AI-0001", "<block name=\"Review & Approve\"/>",
      "PI-0001_BLOCK_UUID", "B-1", "PI-0001_IS_SUBGRAPH_MODE", "true");
    assertParams(html(controller), "PI-0001_XML", "&lt;block name=&quot;Review &amp; Approve&quot;/&gt;",
      "PI-0001_BLOCK_UUID", "B-1", "PI-0001_IS_SUBGRAPH_MODE", "true");
  }

  @Test
  void viewModeIsReadAgainAndLeavingTheSubgraphClearsIt() throws IOException
  {
    // Starting in UNCompressed and switching the file to Compressed afterwards shows that
    // setAutomaticActViewMode reads the setting again rather than keeping the value from opening.
    setting("UNCompressed");
    EPMProcessGraphController controller = open(EPMProcessGraphExample.PROCESS_UUID);
    send(controller, "setBlockProperties", "AI-0001", "<block/>",
      "PI-0001_BLOCK_UUID", "B-1", "PI-0001_IS_SUBGRAPH_MODE", "true");
    setting("Compressed");
    send(controller, "setAutomaticActViewMode", null, null,
      "PI-0001_IS_EXPANDED", "true", "PI-0001_IS_SUBGRAPH_MODE", "false");
    // Leaving subgraph mode is expected to blank the three block params to empty values rather
    // than drop them, since only a null value removes a param.
    assertParams(html(controller), "PI-0001_AutoActViewMode", "Compressed", "PI-0001_IS_EXPANDED", "true",
      "PI-0001_XML", "", "PI-0001_BLOCK_UUID", "", "PI-0001_IS_SUBGRAPH_MODE", "");
  }

  @Test
  void afterCloseARequestReachesNothing()
  {
    EPMProcessGraphController controller = open(EPMProcessGraphExample.PROCESS_UUID);
    // After onDestroy, neither request may change the title, stack a command or add a param.
    controller.onDestroy(controller._dialogBox, null, null);
    send(controller, "SetDialogBoxTitle", "AI-0001", null, "PI-0001_CACHED_XML", "<graph/>");
    send(controller, "ShowPropertiesPanel", "AI-0001", "<graph/>");
    assertEquals("EPMProcessGraph:ChangeOrder-42", controller._dialogBox.getTitle());
    assertTrue(controller._stackedCommands.isEmpty());
    assertFalse(html(controller).contains("PI-0001_CACHED_XML"));
  }

  private void setting(String viewMode) throws IOException
  {
    // CATSetting reads the file with Properties, so each line is name=value.
    Files.writeString(_env.resolve("EPMProcessGraph.CATSettings"), "PT-ChangeOrder=" + viewMode + "\n");
  }

  private EPMProcessGraphController open(String uuid)
  {
    EPMProcessGraphController controller = EPMProcessGraphExample.host(_env.toString());
    Hashtable parameters = new Hashtable();
    parameters.put("UUIDs", new String[] { uuid });
    controller.onCreate(controller._dialogBox, null, parameters);
    return controller;
  }

  /** Raises the applet's request through the session's hookup, as the communication servlet does. */
  private static void send(EPMProcessGraphController controller, String name, String activityUUID,
                           String currXml, String... cachedParams)
  {
    Hashtable params = new Hashtable();
    // Every request carries the process OID, as the example's main does.
    params.put("EPM_PROC_UUID", "PI-0001");
    // cachedParams must come in name, value pairs; an odd count throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < cachedParams.length; i += 2)
    {
      params.put(cachedParams[i], cachedParams[i + 1]);
    }
    // Each host has its own CATSession, and hookups are kept per session, so a request reaches
    // only this controller and not those of earlier tests.
    CATHookup.getHookup(controller._dialogBox.getSession()).sendNotification(controller._dialogBox,
      new EPMActivityPropertiesNotification(null, name, activityUUID, currXml, params));
  }

  private static String html(EPMProcessGraphController controller)
  {
    StringBuffer html = new StringBuffer();
    // An empty result means the controller attached no child to the frame.
    controller._frame.drawHTML(html);
    return html.toString();
  }

  private static void assertParams(String html, String... namesAndValues)
  {
    for (int i = 0; i < namesAndValues.length; i += 2)
    {
      // The match is exact, so each expected value must be given already escaped, exactly as
      // EPMProcessAppletWriter writes it.
      String param = "<param name=\"" + namesAndValues[i] + "\" value=\"" + namesAndValues[i + 1] + "\">";
      assertTrue(html.contains(param), param + " in " + html);
    }
  }
}

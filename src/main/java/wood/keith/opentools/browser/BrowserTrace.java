/*
 * Provides a "browsertrace" command that, when invoked, registers the one shared TRACER instance
 * as a static browser listener. From then on, each browser event this class overrides is written
 * to standard output with the LEADER prefix. The same object acts as both the command and the
 * listener. For the viewer-deactivating and browser-closing events it also shows a yes/no dialog
 * and vetoes the change if the user answers No.
 */
package wood.keith.opentools.browser;

import com.borland.primetime.Command;
import com.borland.primetime.PrimeTime;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.ide.BrowserAdapter;
import com.borland.primetime.ide.NodeViewer;
import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.util.VetoException;

import java.io.PrintStream;

import javax.swing.JOptionPane;

// Open tool to console out browser events.
public class BrowserTrace extends BrowserAdapter implements Command {

	private static final String VERSION = "1.0";
	private static final String LEADER = "BrowserTrace: ";
	private static final String DESCR = "Display browser events to standard output";
	private static final String USAGE = "  Registers a global BrowserListener and writes all browser events to standard output.";

	/**
	 * The one instance used both for command registration and as the listener; every run of
	 * invokeCommand passes this same object.
	 */
	private static final BrowserTrace TRACER = new BrowserTrace();

	public static void initOpenTool(byte majorVersion, byte minorVersion) {
		// As in the other tool, only major version 4 registers the command.
		if (majorVersion != 4)
			return;
		PrimeTime.registerCommand("browsertrace", TRACER);
		if (PrimeTime.isVerbose()) {
			System.out.println("Loaded browsertrace command v" + VERSION);
			System.out.println("Written by Sample Author (author@mail.example)");
		}
	}

	public void printCommandHelp(PrintStream out) {
		out.println(USAGE);
	}

	public String getCommandDescription() {
		return DESCR;
	}

	public void invokeCommand(String[] parameters) {
		// The parameters are ignored, which matches takesCommandArguments returning false.
		Browser.addStaticBrowserListener(TRACER);
	}

	public boolean takesCommandArguments() {
		return false;
	}

	public void browserViewerDeactivating(Browser browser, Node node, NodeViewer viewer) throws VetoException {
		// Each event line prints the static Browser.getBrowserTitle() rather than anything read
		// from the browser argument. A null viewer prints as "null".
		System.out.println(LEADER + "viewerDeactivating " + Browser.getBrowserTitle() + " " + node.getDisplayName() + 
				" " + (viewer == null ? "null" : viewer.getViewerTitle()));
		// The event is logged before the confirmation, so it appears in the output even when the
		// user then vetoes it.
		check(browser, "Allow browserViewerDeactivating");
	}

	public void browserViewerActivated(Browser browser, Node node, NodeViewer viewer) {
		System.out.println(LEADER + "viewerActivated " + Browser.getBrowserTitle() + " " + node.getDisplayName() + 
				" " + (viewer == null ? "null" : viewer.getViewerTitle()));
	}

	public void browserNodeClosed(Browser browser, Node node) {
		System.out.println(LEADER + "nodeClosed " + Browser.getBrowserTitle() + " " + (node == null ? "null" : node.getDisplayName()));
	}

	public void browserNodeActivated(Browser browser, Node node) {
		System.out.println(LEADER + "nodeActivated " + Browser.getBrowserTitle() + " " + (node == null ? "null" : node.getDisplayName()));
	}

	public void browserProjectClosed(Browser browser, Project project) {
		System.out.println(LEADER + "projectClosed " + Browser.getBrowserTitle() + " " + (project == null ? "null" : project.getDisplayName()));
	}

	public void browserProjectActivated(Browser browser, Project project) {
		System.out.println(LEADER + "projectActivated " + Browser.getBrowserTitle() + " " + (project == null ? "null" : project.getDisplayName()));
	}

	public void browserClosed(Browser browser) {
		System.out.println(LEADER + "closed " + Browser.getBrowserTitle());
	}

	public void browserClosing(Browser browser) throws VetoException {
		System.out.println(LEADER + "closing " + Browser.getBrowserTitle());
		// Closing can be stopped here. A No answer throws VetoException back to the caller that
		// fired the event.
		check(browser, "Allow browserClosing");
	}

	public void browserDeactivated(Browser browser) {
		System.out.println(LEADER + "deactivated " + Browser.getBrowserTitle());
	}

	public void browserActivated(Browser browser) {
		System.out.println(LEADER + "activated " + Browser.getBrowserTitle());
	}

	public void browserOpened(Browser browser) {
		System.out.println(LEADER + "opened " + Browser.getBrowserTitle());
	}

	/**
	 * Shows a yes/no dialog parented on the browser, with the event text as the message. Only an
	 * explicit No vetoes. For example, Yes returns YES_OPTION and closing the dialog returns
	 * CLOSED_OPTION; neither equals NO_OPTION, so in both cases the change goes ahead.
	 */
	private void check(Browser browser, String event) throws VetoException {
		if (JOptionPane.showConfirmDialog(browser, event, LEADER,
				JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
			throw new VetoException(event);
	}

}

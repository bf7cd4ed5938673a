/*
 * Adds a Tools menu action that, when run, prints to standard output what the Browser API reports
 * about the open browsers, nodes, projects, viewers and IDE settings, and then asks the browser to
 * save everything. initOpenTool registers the action once, and only when the major version is 4.
 * The action keeps no state of its own. On each invocation it reads every value fresh from the
 * browser it is given and from the static Browser queries.
 */
package wood.keith.opentools.browser;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.primetime.PrimeTime;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.ide.BrowserAction;
import com.borland.primetime.ide.NodeViewer;
import com.borland.primetime.node.Node;
import com.borland.primetime.util.VetoException;

import javax.swing.JLabel;

// Open tool to access browser information.
public class BrowserInfo {

	public static void initOpenTool(byte majorVersion, byte minorVersion) {
		// Any other major version returns early, so the action is never added to the menu.
		if (majorVersion != 4)
			return;
		// BROWSER_INFO is a static field built during class initialization, so it already exists
		// when this line adds it to the Tools group.
		JBuilderMenu.GROUP_Tools.add(BROWSER_INFO);
		if (PrimeTime.isVerbose()) {
			System.out.println("Loaded BrowserInfo");
			System.out.println("Written by Sample Author (author@mail.example)");
		}
	}

	/**
	 * A single shared action instance, referenced both by the menu registration and by any caller
	 * of the static field.
	 */
	public static final BrowserAction BROWSER_INFO = new BrowserAction("Browser info", 'I',
			"Display browser information on output") {
		public void actionPerformed(Browser browser) {
			System.out.println("Browser information:");
			System.out.println("getBrowserTitle " + Browser.getBrowserTitle());
			System.out.println("getBrowserCount " + Browser.getBrowserCount());
			Browser[] browsers = Browser.getBrowsers();
			for (int i = 0; i < browsers.length; i++)
				System.out.println("getBrowsers " + i + " " + browsers[i].getTitle());
			// The same listing is repeated with getBrowsersNonZ, prefixed differently, so its
			// result can be compared line by line with getBrowsers above.
			browsers = Browser.getBrowsersNonZ();
			for (int i = 0; i < browsers.length; i++)
				System.out.println("getBrowsersNonZ " + i + " " + browsers[i].getTitle());
			System.out.println("getActiveNode " + browser.getActiveNode());
			System.out.println("getActiveProject " + browser.getActiveProject());
			System.out.println("getActiveUserProject " + browser.getActiveUserProject());
			Node[] nodes = Browser.getAllOpenNodes();
			for (int i = 0; i < nodes.length; i++)
				System.out.println("getAllOpenNodes " + i + " " + nodes[i].getDisplayName());
			// This variant is given the active project, while the call above takes no project.
			nodes = Browser.getAllOpenNodes(browser.getActiveProject());
			for (int i = 0; i < nodes.length; i++)
				System.out.println("getAllOpenNodes(proj) " + i + " " + nodes[i].getDisplayName());
			System.out.println("getOpenNodeCount " + browser.getOpenNodeCount());
			nodes = browser.getOpenNodes();
			for (int i = 0; i < nodes.length; i++)
				System.out.println("getOpenNodes " + i + " " + nodes[i].getDisplayName());
			nodes = browser.getOpenNodes(browser.getActiveProject());
			for (int i = 0; i < nodes.length; i++)
				System.out.println("getOpenNodes(proj) " + i + " " + nodes[i].getDisplayName());
			System.out.println("getIDELookAndFeelClassName " + Browser.getIDELookAndFeelClassName());
			System.out.println("getLastDirectory " + Browser.getLastDirectory());
			System.out.println("getLastOpenedUrl " + browser.getLastOpenedUrl());
			Node node = browser.getActiveNode();
			System.out.println("isOpenNode " + browser.isOpenNode(node));
			System.out.println("canDisplayNode " + Browser.canDisplayNode(node));
			System.out.println("getViewerCount " + browser.getViewerCount(node));
			// getActiveViewer is called twice, once to test for null and once to read the title,
			// so a node with no active viewer prints "null" instead of throwing.
			System.out.println("getActiveViewer " + (browser.getActiveViewer(node) == null ? "null" 
					: browser.getActiveViewer(node).getViewerTitle()));
			NodeViewer[] viewers = browser.getViewers(node);
			for (int i = 0; i < viewers.length; i++)
				System.out.println("getViewers " + i + " " + viewers[i].getViewerTitle());
			// Creates a file node named ".xxx" in the active project and runs the same node
			// queries on it. Output lines marked with * refer to this node, not to the active
			// node.
			node = browser.getActiveProject().createFileNode(".xxx");
			System.out.println("isOpenNode* " + browser.isOpenNode(node));
			System.out.println("canDisplayNode* " + Browser.canDisplayNode(node));
			System.out.println("getViewerCount* " + browser.getViewerCount(node));
			System.out.println("getActiveViewer* " + (browser.getActiveViewer(node) == null ? "null" 
					: browser.getActiveViewer(node).getViewerTitle()));
			viewers = browser.getViewers(node);
			for (int i = 0; i < viewers.length; i++)
				System.out.println("getViewers* " + i + " " + viewers[i].getViewerTitle());
			// The first lookup passes the browser's own project view component.
			System.out.println("findBrowser " + Browser.findBrowser(browser.getProjectView()).getTitle());
			// The second lookup passes a JLabel created on the spot, which is attached to no
			// window, for contrast with the project view lookup above.
			System.out.println("findBrowser " + Browser.findBrowser(new JLabel()).getTitle());
			try {
				// doSaveAll is declared to throw VetoException. It is caught here and its stack
				// trace printed, so a vetoed save does not escape actionPerformed.
				browser.doSaveAll(true);
			} // end of try
			catch (VetoException ve) {
				ve.printStackTrace();
			} // end of catch
		}
	};

}

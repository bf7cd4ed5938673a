// Stands in for JBuilder's browser listener adapter; not Borland's code.
package com.borland.primetime.ide;

import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.util.VetoException;

public class BrowserAdapter {

	public void browserViewerDeactivating(Browser browser, Node node, NodeViewer viewer) throws VetoException {}
	public void browserViewerActivated(Browser browser, Node node, NodeViewer viewer) {}
	public void browserNodeClosed(Browser browser, Node node) {}
	public void browserNodeActivated(Browser browser, Node node) {}
	public void browserProjectClosed(Browser browser, Project project) {}
	public void browserProjectActivated(Browser browser, Project project) {}
	public void browserClosed(Browser browser) {}
	public void browserClosing(Browser browser) throws VetoException {}
	public void browserDeactivated(Browser browser) {}
	public void browserActivated(Browser browser) {}
	public void browserOpened(Browser browser) {}

}

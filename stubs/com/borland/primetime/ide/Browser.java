// Stands in for JBuilder's IDE window; not Borland's code.
package com.borland.primetime.ide;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.util.VetoException;

import java.awt.Component;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.*;

public class Browser extends JFrame {

	private static final List<BrowserAdapter> LISTENERS = new ArrayList<>();
	private static final List<Browser> BROWSERS = new ArrayList<>();
	private static final List<Browser> Z_ORDER = new ArrayList<>();
	private static final NodeViewer SOURCE = () -> "Source";
	private static File lastOpened;

	private final Project project;
	private final DefaultListModel<Node> nodes = new DefaultListModel<>();
	private final JList<Node> view = new JList<>(nodes);
	private Node active;

	private interface Event {
		void tell(BrowserAdapter listener) throws VetoException;
	}

	// Tells every static listener; false when one vetoes.
	private static boolean fire(Event event) {
		try {
			for (BrowserAdapter listener : LISTENERS)
				event.tell(listener);
			return true;
		}
		catch (VetoException ve) {
			return false;
		}
	}

	public Browser(Project project) {
		super(getBrowserTitle());
		this.project = project;
		JMenu tools = new JMenu("Tools");
		JBuilderMenu.GROUP_Tools.forEach(tools::add);
		setJMenuBar(new JMenuBar());
		getJMenuBar().add(tools);
		add(new JScrollPane(view));
		view.addListSelectionListener(e -> setActiveNode(view.getSelectedValue()));
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setSize(640, 480);
		BROWSERS.add(this);
		Z_ORDER.add(0, this);
		setVisible(true);
		fire(l -> l.browserOpened(this));
		fire(l -> l.browserProjectActivated(this, project));
	}

	// Opens the node and makes it active, unless leaving the active one is vetoed.
	public void setActiveNode(Node node) {
		if (node != null && node != active && leave()) {
			if (!nodes.contains(node)) {
				nodes.addElement(node);
				lastOpened = node.file;
			}
			active = node;
			fire(l -> l.browserNodeActivated(this, node));
			fire(l -> l.browserViewerActivated(this, node, getActiveViewer(node)));
		}
		view.setSelectedValue(active, true);
	}

	private boolean leave() {
		return active == null || fire(l -> l.browserViewerDeactivating(this, active, getActiveViewer(active)));
	}

	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		switch (e.getID()) {
			case WindowEvent.WINDOW_ACTIVATED -> {
				Z_ORDER.remove(this);
				Z_ORDER.add(0, this);
				fire(l -> l.browserActivated(this));
			}
			case WindowEvent.WINDOW_DEACTIVATED -> fire(l -> l.browserDeactivated(this));
			case WindowEvent.WINDOW_CLOSING -> {
				if (fire(l -> l.browserClosing(this)) && leave()) {
					open().forEach(node -> fire(l -> l.browserNodeClosed(this, node)));
					fire(l -> l.browserProjectClosed(this, project));
					BROWSERS.remove(this);
					Z_ORDER.remove(this);
					dispose();
					fire(l -> l.browserClosed(this));
				}
			}
		}
	}

	public static void addStaticBrowserListener(BrowserAdapter listener) {
		LISTENERS.add(listener);
	}

	public static String getBrowserTitle() {
		return "JBuilder";
	}

	public static int getBrowserCount() {
		return BROWSERS.size();
	}

	public static Browser[] getBrowsers() {
		return Z_ORDER.toArray(new Browser[0]);
	}

	public static Browser[] getBrowsersNonZ() {
		return BROWSERS.toArray(new Browser[0]);
	}

	public static Node[] getAllOpenNodes() {
		return BROWSERS.stream().flatMap(Browser::open).toArray(Node[]::new);
	}

	public static Node[] getAllOpenNodes(Project project) {
		return BROWSERS.stream().flatMap(browser -> browser.open(project)).toArray(Node[]::new);
	}

	public static String getIDELookAndFeelClassName() {
		return UIManager.getLookAndFeel().getClass().getName();
	}

	public static File getLastDirectory() {
		return lastOpened == null ? null : lastOpened.getParentFile();
	}

	public static boolean canDisplayNode(Node node) {
		return node != null && node.file.exists();
	}

	// The browser holding the component, else the front-most.
	public static Browser findBrowser(Component component) {
		Browser browser = (Browser) SwingUtilities.getAncestorOfClass(Browser.class, component);
		return browser == null ? Z_ORDER.get(0) : browser;
	}

	private Stream<Node> open() {
		return Collections.list(nodes.elements()).stream();
	}

	private Stream<Node> open(Project project) {
		return open().filter(node -> node.project == project);
	}

	public Node getActiveNode() {
		return active;
	}

	public Project getActiveProject() {
		return project;
	}

	public Project getActiveUserProject() {
		return project;
	}

	public int getOpenNodeCount() {
		return nodes.size();
	}

	public Node[] getOpenNodes() {
		return open().toArray(Node[]::new);
	}

	public Node[] getOpenNodes(Project project) {
		return open(project).toArray(Node[]::new);
	}

	public URI getLastOpenedUrl() {
		return lastOpened == null ? null : lastOpened.toURI();
	}

	public boolean isOpenNode(Node node) {
		return nodes.contains(node);
	}

	public NodeViewer[] getViewers(Node node) {
		return isOpenNode(node) && canDisplayNode(node) ? new NodeViewer[] {SOURCE} : new NodeViewer[0];
	}

	public int getViewerCount(Node node) {
		return getViewers(node).length;
	}

	public NodeViewer getActiveViewer(Node node) {
		return getViewerCount(node) == 0 ? null : SOURCE;
	}

	public JList<Node> getProjectView() {
		return view;
	}

	// Nothing to save: the stand-in edits nothing.
	public void doSaveAll(boolean prompt) throws VetoException {
	}

}

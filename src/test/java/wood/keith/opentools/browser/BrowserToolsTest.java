package wood.keith.opentools.browser;

import static org.junit.Assert.*;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.primetime.PrimeTime;
import com.borland.primetime.ide.Browser;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.*;

import org.junit.Test;

// Runs the tools through the stand-in JBuilder's start, menu, close box and dialogs.
public class BrowserToolsTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private String run(String... args) throws Exception {
		System.setOut(new PrintStream(out, true));
		PrimeTime.main(args);
		return out.toString();
	}

	// Answers the showing Yes/No dialog, then waits for what follows.
	private void answer(int option) throws Exception {
		// Polls up to 100 times, sleeping 100 ms after each pass without a dialog, so it gives up
		// after about 10 seconds.
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					// JOptionPane.createDialog puts the option pane as the first child of the
					// dialog's content pane, so this cast holds for such dialogs.
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					SwingUtilities.invokeAndWait(() -> pane.setValue(option));
					// Runs an empty task behind the events that setting the value queued, so the
					// caller resumes only once they have been handled.
					SwingUtilities.invokeAndWait(() -> {});
					return;
				}
		fail("no dialog");
	}

	@Test
	public void loadsToolsAndPrintsHelp() throws Exception {
		// -help prints each registered command's description and help, then returns before any
		// browser is created.
		String help = run("-verbose", "-help");
		assertTrue(help.contains("Loaded browsertrace command v1.0"));
		assertTrue(help.contains("Loaded BrowserInfo"));
		assertTrue(help.contains("-browsertrace  Display browser events to standard output\n  Registers a global"));
		int tools = JBuilderMenu.GROUP_Tools.size();
		// PrimeTime passes version 4; initialised with 3, the tool must add no Tools action.
		BrowserInfo.initOpenTool((byte) 3, (byte) 0);
		assertEquals(tools, JBuilderMenu.GROUP_Tools.size());
	}

	@Test
	public void tracesShowsInfoAndVetoesClosing() throws Exception {
		run("-browsertrace", "pom.xml", "missing.txt");
		answer(JOptionPane.YES_OPTION);
		Browser browser = Browser.getBrowsers()[0];
		SwingUtilities.invokeAndWait(() -> browser.getJMenuBar().getMenu(0).getItem(0).doClick());
		Runnable close = () -> browser.dispatchEvent(new WindowEvent(browser, WindowEvent.WINDOW_CLOSING));
		// invokeLater rather than invokeAndWait, because the closing dialog is modal and would
		// block until answer() replies.
		SwingUtilities.invokeLater(close);
		answer(JOptionPane.NO_OPTION);
		assertTrue(browser.isDisplayable());
		// After No kept the window open, this close needs two Yes answers before the window is
		// disposed.
		SwingUtilities.invokeLater(close);
		answer(JOptionPane.YES_OPTION);
		answer(JOptionPane.YES_OPTION);
		assertFalse(browser.isDisplayable());
		for (String line : new String[] {"pom.xml Source", "missing.txt null", "getOpenNodeCount 2", "getActiveViewer* null", "projectClosed", "closed JBuilder\n"})
			assertTrue(line, out.toString().contains(line));
	}

}

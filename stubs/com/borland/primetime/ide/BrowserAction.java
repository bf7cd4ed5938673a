// Stands in for JBuilder's browser action; not Borland's code.
package com.borland.primetime.ide;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class BrowserAction extends AbstractAction {

	public BrowserAction(String name, char mnemonic, String description) {
		super(name);
		putValue(MNEMONIC_KEY, (int) mnemonic);
		putValue(SHORT_DESCRIPTION, description);
	}

	// Runs in the browser it was chosen in.
	public void actionPerformed(ActionEvent e) {
		actionPerformed(Browser.findBrowser((Component) e.getSource()));
	}

	public abstract void actionPerformed(Browser browser);

}

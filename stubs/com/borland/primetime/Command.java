// Stands in for JBuilder's command-line command; not Borland's code.
package com.borland.primetime;

import java.io.PrintStream;

public interface Command {

	void printCommandHelp(PrintStream out);

	String getCommandDescription();

	void invokeCommand(String[] parameters);

	boolean takesCommandArguments();

}

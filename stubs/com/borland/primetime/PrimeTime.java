// Stands in for JBuilder's start; not Borland's code.
package com.borland.primetime;

import com.borland.primetime.ide.Browser;
import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;

import java.io.File;
import java.net.URL;
import java.util.*;
import java.util.jar.Manifest;

import javax.swing.SwingUtilities;

public class PrimeTime {

	private static final Map<String, Command> COMMANDS = new LinkedHashMap<>();
	private static boolean verbose;

	public static void registerCommand(String name, Command command) {
		COMMANDS.put(name, command);
	}

	public static boolean isVerbose() {
		return verbose;
	}

	// [-verbose] [-help] [-command]... [file]...
	public static void main(String[] args) throws Exception {
		verbose = Arrays.asList(args).contains("-verbose");
		for (String category : new String[] {"OpenTools-Core", "OpenTools-UI"})
			for (URL url : Collections.list(PrimeTime.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
				String tools = new Manifest(url.openStream()).getMainAttributes().getValue(category);
				for (String tool : tools == null ? new String[0] : tools.split(" "))
					Class.forName(tool).getMethod("initOpenTool", byte.class, byte.class).invoke(null, (byte) 4, (byte) 0);
			}
		Project project = new Project(new File("").getAbsoluteFile());
		List<Node> files = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			Command command = args[i].startsWith("-") ? COMMANDS.get(args[i].substring(1)) : null;
			if (args[i].equals("-help")) {
				COMMANDS.forEach((name, help) -> {
					System.out.println("-" + name + "  " + help.getCommandDescription());
					help.printCommandHelp(System.out);
				});
				return;
			}
			else if (command == null && !args[i].equals("-verbose"))
				files.add(project.createFileNode(args[i]));
			else if (command != null && !command.takesCommandArguments())
				command.invokeCommand(new String[0]);
			else if (command != null) {
				command.invokeCommand(Arrays.copyOfRange(args, i + 1, args.length));
				break;
			}
		}
		SwingUtilities.invokeLater(() -> {
			Browser browser = new Browser(project);
			files.forEach(browser::setActiveNode);
		});
	}

}

// Stands in for JBuilder's node, a file; not Borland's code.
package com.borland.primetime.node;

import java.io.File;

public class Node {

	public final Project project;
	public final File file;

	public Node(Project project, File file) {
		this.project = project;
		this.file = file;
	}

	public String getDisplayName() {
		return file.getName();
	}

	public String toString() {
		return getDisplayName();
	}

}

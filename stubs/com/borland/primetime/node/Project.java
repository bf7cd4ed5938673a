// Stands in for JBuilder's project, a folder; not Borland's code.
package com.borland.primetime.node;

import java.io.File;

public class Project extends Node {

	public Project(File folder) {
		super(null, folder);
	}

	// A node for that name in the folder, not opened.
	public Node createFileNode(String name) {
		return new Node(this, new File(file, name));
	}

}

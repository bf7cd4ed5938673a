// Stands in for JBuilder's menu groups; not Borland's code.
package com.borland.jbuilder;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

public class JBuilderMenu {

	// The actions a browser puts in its Tools menu.
	public static final List<Action> GROUP_Tools = new ArrayList<>();

}

// Stands in for JBuilder's node viewer; not Borland's code.
package com.borland.primetime.ide;

public interface NodeViewer {

	String getViewerTitle();

}

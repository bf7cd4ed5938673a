// Stands in for JBuilder's veto; not Borland's code.
package com.borland.primetime.util;

public class VetoException extends Exception {

	public VetoException(String message) {
		super(message);
	}

}

/*
 * A two-method contract for components that can be shown and hidden.
 */
package com.solvonex.mm.ui.view;

public interface ViewBaseAction {

	public void show();
	
	public void hide();
}

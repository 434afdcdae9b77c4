package com.garbero.sn;

import android.app.Application;

/**
 * Application state shared by the activities.
 */
public class MyApp extends Application {
	private String someVariable;

	public void setSomeVariable(String someVariable) {
		this.someVariable = someVariable;
	}
}

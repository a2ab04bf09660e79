package com.game.hytc.dthtd;

import android.app.Application;

public class GameApplication extends Application {

	/**
	 * Reads the SIM operator first, since every PayAPI init branches on it.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		PayAPI.putOPERATOR(this);
		PayAPI.initAPIFromApplication(this);
	}
}

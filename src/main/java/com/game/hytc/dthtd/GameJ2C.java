package com.game.hytc.dthtd;

/**
 * Java to C++ bridge: the bodies live in the game's native library.
 */
public class GameJ2C {
	public static native void gameAndroidPayCallBack(int payIdx);

	public static native void removePayTouchListener(int payIdx);

	// 1: sound on, 0: sound off
	public static native void updateGameSound(int isOpen);
}

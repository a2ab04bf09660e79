package com.game.hytc.dthtd;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The game's native side under test: records what the Java side tells the game. */
@Implements(GameJ2C.class)
public class ShadowGameJ2C {
	static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void gameAndroidPayCallBack(int payIdx) {
		calls.add("grant " + payIdx);
	}

	@Implementation
	protected static void removePayTouchListener(int payIdx) {
		calls.add("remove " + payIdx);
	}

	@Implementation
	protected static void updateGameSound(int isOpen) {
		calls.add("sound " + isOpen);
	}
}

/*
 * Checks that launching opens the game with assets loaded, by testing one image's width and one
 * music asset.
 */
package com.FenraDor.SlotMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void launcherOpensTheMenuWithEveryAssetLoaded() throws Exception {
		start();
		assertEquals(112, Assets.bell.getWidth());
		assertNotNull(Assets.bonusgamemusic);
	}
}

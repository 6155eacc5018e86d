package com.utils;

/**
 * Static, so one value is shared by every screen in the process.
 */
public class Constants {
	/**
	 * True where the device draws Unicode Bangla (kalpurush path); false selects the SutonnyMJ
	 * path through BanglaHandler. MainActivity sets it in onCreate.
	 */
	public static boolean isBanglaSupported;
}

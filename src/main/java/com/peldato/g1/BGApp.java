package com.peldato.g1;

/**
 * Holds the active account, set when the user selects one in AccountActivity and read by every
 * screen that texts the panel.
 */
public class BGApp {
	public static String userName;
	public static String phoneNumbel;
	public static String controlPW;

	/**
	 * Counts each Chinese character (U+4E00 to U+9FA5) as two and any other character as one.
	 */
	public static int getCharacterNum(String content) {
		int num = 0;
		for (int i = 0; i < content.length(); i++) {
			char c = content.charAt(i);
			num += (c >= '\u4E00' && c <= '\u9FA5') ? 2 : 1;
		}
		return num;
	}
}

package com.utils;

/**
 * Converts Unicode Bangla into the Bijoy encoding that the SutonnyMJ typeface draws: its glyphs
 * sit on Latin-1 and Windows-1252 characters, and pre-base vowel signs come before their consonant.
 */
public class BanglaHandler {
	private static final char HASANTA = '\u09CD';
	private static final char RA = '\u09B0';
	private static final char YA = '\u09AF';
	private static final String CONSONANTS = "কখগঘঙচছজঝঞটঠডঢণতথদধনপফবভমযরলশষসহ\u09DC\u09DD\u09DF";
	/** Signs that are written before the consonant cluster they follow: ি ে ৈ. */
	private static final String PRE_BASE = "\u09BF\u09C7\u09C8";
	private static final String UNICODE = "অইঈউঊঋএঐওঔ" + CONSONANTS
			+ "ৎংঃঁ\u09BE\u09BF\u09C0\u09C1\u09C2\u09C3\u09C7\u09C8\u09D7\u09CD০১২৩৪৫৬৭৮৯।";
	/**
	 * BIJOY is read by position against UNICODE, so both must keep the same length and order.
	 */
	private static final String BIJOY = "ABCDEFGHIJ" + "KLMNOPQRSTUVWXYZ_`abcdefghijklmnopq"
			+ "rstuvwxy~\u2026\u2021\u2030\u0160&0123456789|";

	public static String formatToDisplay(String unicodeText) {
		// Nukta forms become the precomposed letters; আ, ো and ৌ are split into their parts.
		String text = unicodeText.replace("\u09A1\u09BC", "\u09DC").replace("\u09A2\u09BC", "\u09DD")
				.replace("\u09AF\u09BC", "\u09DF").replace("আ", "অ\u09BE")
				.replace("\u09CB", "\u09C7\u09BE").replace("\u09CC", "\u09C7\u09D7");
		StringBuilder out = new StringBuilder();
		int clusterStart = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// র + hasanta + consonant is a reph: skip to that consonant and add © after its
			// cluster, so "কর্ম" gives "Kg©".
			boolean reph = c == RA && i + 2 < text.length() && text.charAt(i + 1) == HASANTA
					&& isConsonant(text.charAt(i + 2));
			if (reph) {
				i += 2;
				c = text.charAt(i);
			}
			if (isConsonant(c)) {
				// Remembers where this cluster starts in out, so a later ি, ে or ৈ goes before the
				// whole conjunct: "শক্তি" gives "kwK&Z".
				clusterStart = out.length();
				out.append(map(c));
				// Consonants joined by hasanta, ya-phala and ra-phala belong to the same cluster.
				while (i + 1 < text.length() && text.charAt(i + 1) == HASANTA) {
					char next = i + 2 < text.length() ? text.charAt(i + 2) : 0;
					if (next == YA) {
						out.append('\u00A8');
					} else if (next == RA) {
						out.append('\u00AA');
					} else if (isConsonant(next)) {
						out.append('&').append(map(next));
					} else {
						// A hasanta with no consonant after it becomes '&' and ends the cluster,
						// consuming only the hasanta.
						out.append('&');
						i++;
						break;
					}
					i += 2;
				}
				if (reph) {
					out.append('\u00A9');
				}
			} else if (PRE_BASE.indexOf(c) >= 0) {
				// With no consonant yet, clusterStart is 0 and the sign goes to the start of the
				// output.
				out.insert(clusterStart, map(c));
			} else {
				out.append(map(c));
			}
		}
		return out.toString();
	}

	private static boolean isConsonant(char c) {
		return CONSONANTS.indexOf(c) >= 0;
	}

	private static char map(char c) {
		int index = UNICODE.indexOf(c);
		// Characters outside UNICODE, such as Latin letters and spaces, pass through unchanged.
		return index < 0 ? c : BIJOY.charAt(index);
	}
}

package com.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BanglaHandlerTest {

	@Test
	public void convertsToSutonnyMJOrder() {
		// pre-base signs go before the whole conjunct
		assertEquals("kwK&Z", BanglaHandler.formatToDisplay("শক্তি"));
		// ো and ৌ split around their consonant
		assertEquals("‡QvU", BanglaHandler.formatToDisplay("ছোট"));
		// ৌ splits into ে before K and ৗ (Š) after it.
		assertEquals("‡KŠZyK", BanglaHandler.formatToDisplay("কৌতুক"));
		// reph after its cluster, with a pre-base sign still before it
		assertEquals("Kg©", BanglaHandler.formatToDisplay("কর্ম"));
		// ি goes before ত while ী stays after K; the reph still follows its cluster.
		assertEquals("KxwZ©", BanglaHandler.formatToDisplay("কীর্তি"));
		// ya-phala and ra-phala stay in the cluster
		assertEquals("weL¨vZ", BanglaHandler.formatToDisplay("বিখ্যাত"));
		assertEquals("‡cªg", BanglaHandler.formatToDisplay("প্রেম"));
		// nukta forms, precomposed or letter + nukta
		assertEquals("evwo", BanglaHandler.formatToDisplay("বা\u09DCি"));
		// Letter + nukta gives the same output as the precomposed ড়.
		assertEquals("evwo", BanglaHandler.formatToDisplay("বা\u09A1\u09BCি"));
		// digits and danda; other text passes unchanged
		assertEquals("14| OK", BanglaHandler.formatToDisplay("১৪। OK"));
	}
}

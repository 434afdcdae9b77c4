package com.garbero.sn.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SinhalaDroidTest {

	@Test
	public void convertsThroughTheTableInOrder() {
		// ශ්‍රී is one entry; ං and ා are single marks; රේ takes entry 44, then 47 on its output.
		assertEquals("\u0EF9 \u0DBD\u0E5C\u0D9A\u0E5F \u0E67\u0EEE",
				SinhalaDroid.convert("ශ්\u200Dරී ලංකා රේ"));
		assertEquals("", SinhalaDroid.convert(""));
	}
}

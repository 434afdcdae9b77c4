/*
 * Rewrites Sinhala Unicode text into another sequence of code points by running an ordered list of
 * regex replacements. initialize fills two parallel static arrays, with the pattern at index i in
 * Unicode and its replacement at the same index in SIN. convert applies each pair in index order
 * with String.replaceAll, and each pass sees the output of all earlier passes. The entry order
 * therefore decides the result: fixed multi-character clusters come first, then generic patterns
 * that capture one preceding character, then lone marks.
 */
package com.garbero.sn.parser;

public class SinhalaDroid {

	/**
	 * Each entry is a regex, not a literal, so characters such as parentheses and dots keep their
	 * regex meaning.
	 */
	static String Unicode[] = new String[195];
	/**
	 * Replacement for the pattern at the same index; $1 inserts the character captured by (.) in
	 * that pattern.
	 */
	static String SIN[] = new String[195];

	/**
	 * Sets indices 0 to 142 only; rerunning it writes the same values again.
	 */
	public static void initialize() {

		// Entries 0 to 28 produce fixed output and precede the generic rules. For example, the
		// text of Unicode[5] becomes SIN[5] before entry 32, whose pattern would also match it, is
		// reached.
		Unicode[0] = "ශ්\u200Dරී";
		SIN[0] = "\u0EF9";
		Unicode[1] = "ද්\u200Dර";
		SIN[1] = "\u0EBF";
		Unicode[2] = "ක්\u200Dෂ";
		SIN[2] = "\u0EFA";
		Unicode[3] = "ළු";
		SIN[3] = "\u0EF8";
		Unicode[4] = "ළූ";
		SIN[4] = "\u0EF8\u0E61";
		Unicode[5] = "බ්\u200Dරේ";
		SIN[5] = "\u0E67\u0EE3\u0E6B";
		Unicode[6] = "ඩ්\u200Dරේ";
		SIN[6] = "\u0E67\u0E8B\u0E6B";
		Unicode[7] = "ධ්\u200Dරේ";
		SIN[7] = "\u0E67\u0ECE\u0E6B";
		Unicode[8] = "\u0DB9\u0DCA\u200D\u0DBB\u0DDA";
		SIN[8] = "\u0E67\u0EE9\u0E6B";
		Unicode[9] = "ඛ්\u200Dරේ";
		SIN[9] = "\u0E67\u0E73\u0E6B";
		Unicode[10] = "\u0DB6\u0DCA\u200D\u0DBB\u0DDA";
		SIN[10] = "\u0E67\u0EE3\u0E6B";
		Unicode[11] = "ච්\u200Dරේ";
		SIN[11] = "\u0E67\u0E77\u0E6B";
		Unicode[12] = "ම්\u200Dරේ";
		SIN[12] = "\u0E67\u0EE6\u0E6B";
		Unicode[13] = "ට්\u200Dරේ";
		SIN[13] = "\u0E67\u0E80\u0E6B";
		Unicode[14] = "ව්\u200Dරේ";
		SIN[14] = "\u0E67\u0EF5\u0E6B";
		Unicode[15] = "ධ්\u200Dරේ";
		SIN[15] = "\u0E67\u0ECE\u0E6B";
		Unicode[16] = "\u0DB9\u0DDA";
		SIN[16] = "\u0E67\u0EE9";
		Unicode[17] = "ඡේ";
		SIN[17] = "\u0E67\u0E7A";
		Unicode[18] = "\u0DAA\u0DDA";
		SIN[18] = "\u0E67\u0E91";
		Unicode[19] = "ඛේ";
		SIN[19] = "\u0E67\u0E73";
		Unicode[20] = "\u0DAC\u0DDA";
		SIN[20] = "\u0E67\u0E98";
		Unicode[21] = "\u0DB6\u0DDA";
		SIN[21] = "\u0E67\u0EE3";
		Unicode[22] = "චේ";
		SIN[22] = "\u0E67\u0E77";
		Unicode[23] = "ඩේ";
		SIN[23] = "\u0E67\u0E8B";
		Unicode[24] = "මේ";
		SIN[24] = "\u0E67\u0EE6";
		Unicode[25] = "\u0DA2\u0DDA";
		SIN[25] = "\u0E67\u0E7D";
		Unicode[26] = "ටේ";
		SIN[26] = "\u0E67\u0E80";
		Unicode[27] = "වේ";
		SIN[27] = "\u0E67\u0EF5";
		Unicode[28] = "ධේ";
		SIN[28] = "\u0E67\u0ECE";
		Unicode[29] = "ර්\u200D(.)";
		SIN[29] = "$1\u0E6D";
		Unicode[30] = "(.)්\u200Dරෝ";
		SIN[30] = "\u0E67$1\u0E6B\u0E5F\u0E5E";
		Unicode[31] = "(.)්\u200Dරො";
		SIN[31] = "\u0E67$1\u0E6B\u0E5F";
		Unicode[32] = "(.)්\u200Dරේ";
		SIN[32] = "\u0E67$1\u0E6B\u0E5E";
		Unicode[33] = "(.)්\u200Dරෞ";
		SIN[33] = "\u0E67$1\u0E6B\u0E68";
		Unicode[34] = "(.)්\u200Dරෙ";
		SIN[34] = "\u0E67$1\u0E6B";
		Unicode[35] = "(.)්\u200Dරෛ";
		SIN[35] = "\u0E67\u0E67$1\u0E6B";
		Unicode[36] = "(.)්\u200Dයෝ";
		SIN[36] = "\u0E67$1\u0E6F\u0E5F\u0E5E";
		Unicode[37] = "(.)්\u200Dයො";
		SIN[37] = "\u0E67$1\u0E6F\u0E5F";
		Unicode[38] = "(.)්\u200Dයෙ";
		SIN[38] = "\u0E67$1\u0E6F";
		// Entry 39 has no vowel sign, so it must run after 36 to 38; if it ran first, it would
		// consume the prefix of those longer patterns and leave the vowel sign behind.
		Unicode[39] = "(.)්\u200Dය";
		SIN[39] = "$1\u0E6F";
		Unicode[40] = "(.)ෛ";
		SIN[40] = "\u0E67\u0E67$1";
		Unicode[41] = "(.)ෞ";
		SIN[41] = "\u0E67$1\u0E68";
		Unicode[42] = "(.)ෝ";
		SIN[42] = "\u0E67$1\u0E5F\u0E5E";
		Unicode[43] = "(.)ො";
		SIN[43] = "\u0E67$1\u0E5F";
		Unicode[44] = "(.)ේ";
		SIN[44] = "\u0E67$1\u0E5E";
		Unicode[45] = "(.)ෙ";
		SIN[45] = "\u0E67$1";
		// Catches the sequence left over when no vowel follows, because entries 30 to 35 have
		// already consumed the forms that carry one.
		Unicode[46] = "්\u200Dර";
		SIN[46] = "\u0E6B";
		Unicode[47] = "\u0E67ර\u0E5E";
		SIN[47] = "\u0E67\u0EEE";
		// From here on, the patterns contain no capture group and are replaced as whole literal
		// sequences.
		Unicode[48] = "තු";
		SIN[48] = "\u0DAD\u0E69";
		Unicode[49] = "ගු";
		SIN[49] = "\u0D9C\u0E69";
		Unicode[50] = "ශු";
		SIN[50] = "\u0DC1\u0E69";
		Unicode[51] = "කු";
		SIN[51] = "\u0D9A\u0E69";
		Unicode[52] = "භු";
		SIN[52] = "\u0DB7\u0E69";
		Unicode[53] = "ඟු";
		SIN[53] = "\u0D9F\u0E69";
		Unicode[54] = "තූ";
		SIN[54] = "\u0DAD\u0E6A";
		Unicode[55] = "ගූ";
		SIN[55] = "\u0D9C\u0E6A";
		Unicode[56] = "ශූ";
		SIN[56] = "\u0DC1\u0E6A";
		Unicode[57] = "කූ";
		SIN[57] = "\u0D9A\u0E6A";
		Unicode[58] = "භූ";
		SIN[58] = "\u0DB7\u0E6A";
		Unicode[59] = "ඟූ";
		SIN[59] = "\u0D9F\u0E6A";
		Unicode[60] = "රු";
		SIN[60] = "\u0DBB\u0E60";
		Unicode[61] = "රූ";
		SIN[61] = "\u0DBB\u0E61";
		Unicode[62] = "ඳි";
		SIN[62] = "\u0EDB";
		Unicode[63] = "ඳී";
		SIN[63] = "\u0EDE";
		Unicode[64] = "දූ";
		SIN[64] = "\u0EBE";
		Unicode[65] = "දී";
		SIN[65] = "\u0EAC";
		Unicode[66] = "ලූ";
		SIN[66] = "\u0EF4";
		Unicode[67] = "ඳූ";
		SIN[67] = "\u0EDF";
		Unicode[68] = "ඨි";
		SIN[68] = "\u0E86";
		Unicode[69] = "ඨී";
		SIN[69] = "\u0E89";
		Unicode[70] = "\u0D9B\u0DCA";
		SIN[70] = "\u0E73";
		Unicode[71] = "\u0D9B\u0DD2";
		SIN[71] = "\u0E74";
		Unicode[72] = "ලු";
		SIN[72] = "\u0EF3";
		Unicode[73] = "\u0D9B\u0DD3";
		SIN[73] = "\u0E75";
		Unicode[74] = "දි";
		SIN[74] = "\u0EA9";
		Unicode[75] = "ච්";
		SIN[75] = "\u0E77";
		Unicode[76] = "ර්";
		SIN[76] = "\u0EEE";
		Unicode[77] = "රී";
		SIN[77] = "\u0EF2";
		Unicode[78] = "\u0DAA\u0DD2";
		SIN[78] = "\u0E8F";
		Unicode[79] = "\u0DAA\u0DD3";
		SIN[79] = "\u0E90";
		Unicode[80] = "චි";
		SIN[80] = "\u0E78";
		Unicode[81] = "\u0DAE\u0DD2";
		SIN[81] = "\u0EA6";
		Unicode[82] = "\u0DAE\u0DD3";
		SIN[82] = "\u0EA8";
		Unicode[83] = "\u0DA2\u0DD3";
		SIN[83] = "\u0E7F";
		Unicode[84] = "චී";
		SIN[84] = "\u0E79";
		Unicode[85] = "\u0D9E\u0DCA";
		SIN[85] = "\u0E76";
		Unicode[86] = "\u0DB5\u0DD3";
		SIN[86] = "\u0EE2";
		Unicode[87] = "ට්";
		SIN[87] = "\u0E80";
		Unicode[88] = "\u0DB5\u0DD2";
		SIN[88] = "\u0EE1";
		Unicode[89] = "රි";
		SIN[89] = "\u0EF1";
		Unicode[90] = "ටී";
		SIN[90] = "\u0E85";
		Unicode[91] = "ටි";
		SIN[91] = "\u0E83";
		Unicode[92] = "ඩ්";
		SIN[92] = "\u0E8B";
		Unicode[93] = "ඩී";
		SIN[93] = "\u0E8E";
		Unicode[94] = "ඩි";
		SIN[94] = "\u0E8C";
		Unicode[95] = "\u0DAC\u0DCA";
		SIN[95] = "\u0E98";
		Unicode[96] = "\u0DAC\u0DD2";
		SIN[96] = "\u0EA0";
		Unicode[97] = "ධ්";
		SIN[97] = "\u0ECE";
		Unicode[98] = "\u0DAC\u0DD3";
		SIN[98] = "\u0EA4";
		Unicode[99] = "ධි";
		SIN[99] = "\u0ECF";
		Unicode[100] = "ධී";
		SIN[100] = "\u0EDA";
		Unicode[101] = "\u0DB6\u0DD2";
		SIN[101] = "\u0EE4";
		Unicode[102] = "\u0DB6\u0DCA";
		SIN[102] = "\u0EE3";
		Unicode[103] = "\u0DB6\u0DD3";
		SIN[103] = "\u0EE5";
		Unicode[104] = "ම්";
		SIN[104] = "\u0EE6";
		Unicode[105] = "\u0DA2\u0DD2";
		SIN[105] = "\u0E7E";
		Unicode[106] = "මි";
		SIN[106] = "\u0EE7";
		Unicode[107] = "\u0DB9\u0DCA";
		SIN[107] = "\u0EE9";
		Unicode[108] = "මී";
		SIN[108] = "\u0EE8";
		Unicode[109] = "\u0DB9\u0DD2";
		SIN[109] = "\u0EEA";
		Unicode[110] = "ව්";
		SIN[110] = "\u0EF5";
		Unicode[111] = "\u0DB9\u0DD3";
		SIN[111] = "\u0EEB";
		Unicode[112] = "ඳු";
		SIN[112] = "\u0EDF";
		Unicode[113] = "වී";
		SIN[113] = "\u0EF7";
		Unicode[114] = "වි";
		SIN[114] = "\u0EF6";
		Unicode[115] = "\u0D9E\u0DCA";
		SIN[115] = "\u0E76";
		Unicode[116] = "ඡි";
		SIN[116] = "\u0E7B";
		Unicode[117] = "ඡ්";
		SIN[117] = "\u0E7A";
		Unicode[118] = "දු";
		SIN[118] = "\u0EBA";
		Unicode[119] = "\u0DA2\u0DCA";
		SIN[119] = "\u0E7D";
		Unicode[120] = "\u0DAB\u0DD2";
		SIN[120] = "\u0E92";
		Unicode[121] = "\u0DAB\u0DD3";
		SIN[121] = "\u0E93";
		Unicode[122] = "\u0DA2\u0DD3";
		SIN[122] = "\u0E7F";
		Unicode[123] = "ඡී";
		SIN[123] = "\u0E7C";
		Unicode[124] = "ඩි";
		SIN[124] = "\u0E8C";
		Unicode[125] = "ඤු";
		SIN[125] = "\u0E6C\u0E71\u0EBA";
		Unicode[126] = "රැ";
		SIN[126] = "\u0EEF";
		Unicode[127] = "රෑ";
		SIN[127] = "\u0EF0";
		// Single marks come last, so they are replaced only where no earlier cluster or
		// captured-character rule has already consumed them.
		Unicode[128] = "ං";
		SIN[128] = "\u0E5C";
		Unicode[129] = "ඃ";
		SIN[129] = "\u0E5D";
		Unicode[130] = "ැ";
		SIN[130] = "\u0e60";
		Unicode[131] = "ෑ";
		SIN[131] = "\u0E61";
		Unicode[132] = "ෙ";
		SIN[132] = "\u0e67";
		Unicode[133] = "ු";
		SIN[133] = "\u0E64";
		Unicode[134] = "ි";
		SIN[134] = "\u0E62";
		Unicode[135] = "ූ";
		SIN[135] = "\u0E65";
		Unicode[136] = "ී";
		SIN[136] = "\u0E63";
		Unicode[137] = "ෘ";
		SIN[137] = "\u0E66";
		Unicode[138] = "ෲ";
		SIN[138] = "\u0E66\u0E66";
		Unicode[139] = "ෟ";
		SIN[139] = "\u0E68";
		Unicode[140] = "ා";
		SIN[140] = "\u0E5F";
		Unicode[141] = "්";
		SIN[141] = "\u0E5E";
		Unicode[142] = "\u25CC";
		SIN[142] = "\u0EFB";

	}

	// Applies every regex replacement of the table in order
	public static String convert(String text) {

		// Filling the tables on every call lets convert be used without a separate initialize
		// call.
		initialize();
		// The bound must equal the number of entries initialize fills; an entry added at index 143
		// or above is never applied unless this bound is raised, and the arrays hold only 195
		// slots.
		for (int i = 0; i < 143; i++) {
			// text must not be null; an empty string comes back unchanged.
			text = text.replaceAll(Unicode[i], SIN[i]);

		}
		// Result of all 143 passes applied in sequence.
		return text;
	}
}

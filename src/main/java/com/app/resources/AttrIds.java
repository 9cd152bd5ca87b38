/*
 * Defines 208 public int constants, ATTR_0 through ATTR_207, and no methods or state. Each ATTR_n
 * equals 2130903040 + n, so the values run without a gap from 2130903040 to 2130903247 and no two
 * are the same. Because they are static final ints set to literals, they are constant expressions
 * that javac copies into every class that reads them. A changed value therefore reaches those
 * classes only after they are recompiled. The whole range lies above every StyleableIds value (at
 * most 2130771985) and below COLOR_0 (2131034112), the smallest value in ColorIds, IntegerIds,
 * ViewIds and LayoutIds, so no ATTR value matches a constant in those classes.
 */
package com.app.resources;

public final class AttrIds {
	/**
	 * ATTR_0 holds the base value 2130903040, and every later constant adds its own index to it,
	 * so ATTR_9 is 2130903040 + 9 = 2130903049.
	 */
	public static final int ATTR_0 = 2130903040;
	public static final int ATTR_1 = 2130903041;
	public static final int ATTR_2 = 2130903042;
	public static final int ATTR_3 = 2130903043;
	public static final int ATTR_4 = 2130903044;
	public static final int ATTR_5 = 2130903045;
	public static final int ATTR_6 = 2130903046;
	public static final int ATTR_7 = 2130903047;
	public static final int ATTR_8 = 2130903048;
	public static final int ATTR_9 = 2130903049;

	/**
	 * The blank line before this block leaves no gap in the values: ATTR_10 is 2130903040 + 10 =
	 * 2130903050, one above ATTR_9.
	 */
	public static final int ATTR_10 = 2130903050;
	public static final int ATTR_11 = 2130903051;
	public static final int ATTR_12 = 2130903052;
	public static final int ATTR_13 = 2130903053;
	public static final int ATTR_14 = 2130903054;
	public static final int ATTR_15 = 2130903055;
	public static final int ATTR_16 = 2130903056;
	public static final int ATTR_17 = 2130903057;
	public static final int ATTR_18 = 2130903058;

	/**
	 * ATTR_19 = 2130903040 + 19 = 2130903059, which follows straight on from ATTR_18 at
	 * 2130903058; the blank-line grouping does not change any value.
	 */
	public static final int ATTR_19 = 2130903059;
	public static final int ATTR_20 = 2130903060;
	public static final int ATTR_21 = 2130903061;
	public static final int ATTR_22 = 2130903062;
	public static final int ATTR_23 = 2130903063;
	public static final int ATTR_24 = 2130903064;
	public static final int ATTR_25 = 2130903065;
	public static final int ATTR_26 = 2130903066;
	public static final int ATTR_27 = 2130903067;
	public static final int ATTR_28 = 2130903068;

	/**
	 * Each value is written out as a literal rather than computed, so putting a constant in the
	 * middle here would not renumber the entries after it; all later values would have to be
	 * edited by hand to keep base plus index.
	 */
	public static final int ATTR_29 = 2130903069;
	public static final int ATTR_30 = 2130903070;
	public static final int ATTR_31 = 2130903071;
	public static final int ATTR_32 = 2130903072;
	public static final int ATTR_33 = 2130903073;
	public static final int ATTR_34 = 2130903074;
	public static final int ATTR_35 = 2130903075;
	public static final int ATTR_36 = 2130903076;
	public static final int ATTR_37 = 2130903077;
	public static final int ATTR_38 = 2130903078;
	public static final int ATTR_39 = 2130903079;
	public static final int ATTR_40 = 2130903080;
	public static final int ATTR_41 = 2130903081;
	public static final int ATTR_42 = 2130903082;
	public static final int ATTR_43 = 2130903083;
	public static final int ATTR_44 = 2130903084;
	public static final int ATTR_45 = 2130903085;
	public static final int ATTR_46 = 2130903086;

	/**
	 * With base 2130903040, the last three digits minus 040 give the index across the whole table,
	 * a quick check when editing: 087 − 040 = 47 for ATTR_47.
	 */
	public static final int ATTR_47 = 2130903087;
	public static final int ATTR_48 = 2130903088;
	public static final int ATTR_49 = 2130903089;
	public static final int ATTR_50 = 2130903090;
	public static final int ATTR_51 = 2130903091;
	public static final int ATTR_52 = 2130903092;
	public static final int ATTR_53 = 2130903093;
	public static final int ATTR_54 = 2130903094;

	/**
	 * Blocks differ in size (three entries here, 2130903095 to 2130903097), but each value depends
	 * only on the constant's index, not on its block.
	 */
	public static final int ATTR_55 = 2130903095;
	public static final int ATTR_56 = 2130903096;
	public static final int ATTR_57 = 2130903097;

	/**
	 * ATTR_58 = 2130903040 + 58 = 2130903098, and ATTR_64 ends this block at 2130903104.
	 */
	public static final int ATTR_58 = 2130903098;
	public static final int ATTR_59 = 2130903099;
	public static final int ATTR_60 = 2130903100;
	public static final int ATTR_61 = 2130903101;
	public static final int ATTR_62 = 2130903102;
	public static final int ATTR_63 = 2130903103;
	public static final int ATTR_64 = 2130903104;

	/**
	 * ATTR_65 through ATTR_72 cover 2130903105 to 2130903112, eight consecutive values.
	 */
	public static final int ATTR_65 = 2130903105;
	public static final int ATTR_66 = 2130903106;
	public static final int ATTR_67 = 2130903107;
	public static final int ATTR_68 = 2130903108;
	public static final int ATTR_69 = 2130903109;
	public static final int ATTR_70 = 2130903110;
	public static final int ATTR_71 = 2130903111;
	public static final int ATTR_72 = 2130903112;

	/**
	 * The extra space before the equals sign from ATTR_73 to ATTR_99 only lines up the columns,
	 * and the values still follow base plus index, e.g. ATTR_99 = 2130903040 + 99 = 2130903139.
	 */
	public static final int ATTR_73  = 2130903113;
	public static final int ATTR_74  = 2130903114;
	public static final int ATTR_75  = 2130903115;
	public static final int ATTR_76  = 2130903116;
	public static final int ATTR_77  = 2130903117;
	public static final int ATTR_78  = 2130903118;
	public static final int ATTR_79  = 2130903119;
	public static final int ATTR_80  = 2130903120;
	public static final int ATTR_81  = 2130903121;
	public static final int ATTR_82  = 2130903122;
	public static final int ATTR_83  = 2130903123;
	public static final int ATTR_84  = 2130903124;
	public static final int ATTR_85  = 2130903125;
	public static final int ATTR_86  = 2130903126;
	public static final int ATTR_87  = 2130903127;
	public static final int ATTR_88  = 2130903128;
	public static final int ATTR_89  = 2130903129;
	public static final int ATTR_90  = 2130903130;
	public static final int ATTR_91  = 2130903131;
	public static final int ATTR_92  = 2130903132;
	public static final int ATTR_93  = 2130903133;
	public static final int ATTR_94  = 2130903134;
	public static final int ATTR_95  = 2130903135;
	public static final int ATTR_96  = 2130903136;
	public static final int ATTR_97  = 2130903137;
	public static final int ATTR_98  = 2130903138;
	public static final int ATTR_99  = 2130903139;
	/**
	 * Indexes have three digits from here on, but the rule is unchanged: ATTR_100 = 2130903040 +
	 * 100 = 2130903140.
	 */
	public static final int ATTR_100 = 2130903140;
	public static final int ATTR_101 = 2130903141;
	public static final int ATTR_102 = 2130903142;
	public static final int ATTR_103 = 2130903143;
	public static final int ATTR_104 = 2130903144;
	public static final int ATTR_105 = 2130903145;
	public static final int ATTR_106 = 2130903146;
	public static final int ATTR_107 = 2130903147;
	public static final int ATTR_108 = 2130903148;
	public static final int ATTR_109 = 2130903149;
	public static final int ATTR_110 = 2130903150;
	public static final int ATTR_111 = 2130903151;
	public static final int ATTR_112 = 2130903152;
	public static final int ATTR_113 = 2130903153;
	public static final int ATTR_114 = 2130903154;
	public static final int ATTR_115 = 2130903155;
	public static final int ATTR_116 = 2130903156;
	public static final int ATTR_117 = 2130903157;
	public static final int ATTR_118 = 2130903158;
	public static final int ATTR_119 = 2130903159;

	/**
	 * ATTR_120 stands alone between blank lines but still equals 2130903040 + 120 = 2130903160.
	 */
	public static final int ATTR_120 = 2130903160;

	/**
	 * ATTR_121 to ATTR_177 is the longest block, 57 constants running from 2130903161 to
	 * 2130903217.
	 */
	public static final int ATTR_121 = 2130903161;
	public static final int ATTR_122 = 2130903162;
	public static final int ATTR_123 = 2130903163;
	public static final int ATTR_124 = 2130903164;
	public static final int ATTR_125 = 2130903165;
	public static final int ATTR_126 = 2130903166;
	public static final int ATTR_127 = 2130903167;
	public static final int ATTR_128 = 2130903168;
	public static final int ATTR_129 = 2130903169;
	public static final int ATTR_130 = 2130903170;
	public static final int ATTR_131 = 2130903171;
	public static final int ATTR_132 = 2130903172;
	public static final int ATTR_133 = 2130903173;
	public static final int ATTR_134 = 2130903174;
	public static final int ATTR_135 = 2130903175;
	public static final int ATTR_136 = 2130903176;
	public static final int ATTR_137 = 2130903177;
	public static final int ATTR_138 = 2130903178;
	public static final int ATTR_139 = 2130903179;
	public static final int ATTR_140 = 2130903180;
	public static final int ATTR_141 = 2130903181;
	public static final int ATTR_142 = 2130903182;
	public static final int ATTR_143 = 2130903183;
	public static final int ATTR_144 = 2130903184;
	public static final int ATTR_145 = 2130903185;
	public static final int ATTR_146 = 2130903186;
	public static final int ATTR_147 = 2130903187;
	public static final int ATTR_148 = 2130903188;
	public static final int ATTR_149 = 2130903189;
	public static final int ATTR_150 = 2130903190;
	public static final int ATTR_151 = 2130903191;
	public static final int ATTR_152 = 2130903192;
	public static final int ATTR_153 = 2130903193;
	public static final int ATTR_154 = 2130903194;
	public static final int ATTR_155 = 2130903195;
	public static final int ATTR_156 = 2130903196;
	public static final int ATTR_157 = 2130903197;
	public static final int ATTR_158 = 2130903198;
	public static final int ATTR_159 = 2130903199;
	public static final int ATTR_160 = 2130903200;
	public static final int ATTR_161 = 2130903201;
	public static final int ATTR_162 = 2130903202;
	public static final int ATTR_163 = 2130903203;
	public static final int ATTR_164 = 2130903204;
	public static final int ATTR_165 = 2130903205;
	public static final int ATTR_166 = 2130903206;
	public static final int ATTR_167 = 2130903207;
	public static final int ATTR_168 = 2130903208;
	public static final int ATTR_169 = 2130903209;
	public static final int ATTR_170 = 2130903210;
	public static final int ATTR_171 = 2130903211;
	public static final int ATTR_172 = 2130903212;
	public static final int ATTR_173 = 2130903213;
	public static final int ATTR_174 = 2130903214;
	public static final int ATTR_175 = 2130903215;
	public static final int ATTR_176 = 2130903216;
	public static final int ATTR_177 = 2130903217;

	/**
	 * ATTR_178 = 2130903218 is another single-entry block that keeps the sequence.
	 */
	public static final int ATTR_178 = 2130903218;

	/**
	 * ATTR_179 through ATTR_191 span 2130903219 to 2130903231.
	 */
	public static final int ATTR_179 = 2130903219;
	public static final int ATTR_180 = 2130903220;
	public static final int ATTR_181 = 2130903221;
	public static final int ATTR_182 = 2130903222;
	public static final int ATTR_183 = 2130903223;
	public static final int ATTR_184 = 2130903224;
	public static final int ATTR_185 = 2130903225;
	public static final int ATTR_186 = 2130903226;
	public static final int ATTR_187 = 2130903227;
	public static final int ATTR_188 = 2130903228;
	public static final int ATTR_189 = 2130903229;
	public static final int ATTR_190 = 2130903230;
	public static final int ATTR_191 = 2130903231;

	/**
	 * ATTR_192 = 2130903232 opens a five-entry block that ends at ATTR_196 = 2130903236.
	 */
	public static final int ATTR_192 = 2130903232;
	public static final int ATTR_193 = 2130903233;
	public static final int ATTR_194 = 2130903234;
	public static final int ATTR_195 = 2130903235;
	public static final int ATTR_196 = 2130903236;

	/**
	 * ATTR_197 and ATTR_198 are 2130903237 and 2130903238, and the next two pairs continue the
	 * same way.
	 */
	public static final int ATTR_197 = 2130903237;
	public static final int ATTR_198 = 2130903238;

	public static final int ATTR_199 = 2130903239;
	public static final int ATTR_200 = 2130903240;

	public static final int ATTR_201 = 2130903241;
	public static final int ATTR_202 = 2130903242;

	/**
	 * ATTR_203 to ATTR_207 close the table. A constant added after ATTR_207 would need 2130903248
	 * to keep the pattern, and the int range leaves 2147483647 − 2130903247 = 16580400 further
	 * values before overflow.
	 */
	public static final int ATTR_203 = 2130903243;
	public static final int ATTR_204 = 2130903244;
	public static final int ATTR_205 = 2130903245;
	public static final int ATTR_206 = 2130903246;
	public static final int ATTR_207 = 2130903247;

}

/*
 * Each entry packs a font file name, a display name and a trailing number, separated by
 * underscores; none of the parts contains an underscore of its own.
 */
package com.nordetix.nocrop;

public class FontFileNames {
	public static final String[] fontFiles = { "Roboto.ttf_Roboto_119", "DecoNeue.ttf_Deco Neue_104",
			"TrackItalic.ttf_Track Italic_120", "Manteka.ttf_Manteka_115", "Bigmouth.ttf_Bigmouth_99",
			"AbrahamLincoln.ttf_Abraham Lincoln_92", "BLANCHCAPS.otf_Blanch Caps_100",
			"CanterBold.otf_Canter Bold 3D_101", "Montserrat.ttf_Montserrat_116", "LeagueGothic.otf_League Gothic_113",
			"impact.ttf_Impact_55" };
}

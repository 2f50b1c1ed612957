/*
 * Holds three fixed int arrays of attribute resource ids, each in ascending order; several ids
 * appear in more than one array, at different positions.
 */
package app.ui.attrs;

/**
 * Attribute resource id arrays.
 */
public final class StyleableIds {
	public static final int[] layoutAttrs = {
			2130968904,
			2130968905,
			2130968906,
			2130968907,
			2130968908,
			2130968909,
			2130968912,
			2130969375,
			2130969415
	};

	public static final int[] constraintAttrs = {
			2130968881,
			2130968904,
			2130968905,
			2130968906,
			2130968908,
			2130968909,
			2130968910,
			2130968911,
			2130969470
	};

	public static final int[] guidelineAttrs = {
			2130968904,
			2130968905,
			2130968906,
			2130968908,
			2130968909,
			2130968910,
			2130968911
	};
}

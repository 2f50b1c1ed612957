/*
 * Measures layout widgets through a callback and writes the results back onto them. measure loads
 * one widget's behaviors and dimensions into the single shared Measure, calls the measurer, copies
 * size and baseline back and returns needsRedo. Because mMeasure is reused, it holds only the
 * latest call's data.
 */
package app.measure;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class BasicMeasure {
	public final ArrayList<v.f_2> mVariableDimensionsWidgets = new ArrayList<>();
	public v.g_2 mLayout;
	public Measure mMeasure = new Measure();

	public BasicMeasure(v.g_2 layout) {
		mLayout = layout;
	}

	public final boolean measure(Measurer measurer, v.f_2 widget, int measureStrategy) {
		mMeasure.horizontalBehavior = widget.m();
		mMeasure.verticalBehavior = widget.q();
		mMeasure.horizontalDimension = widget.r();
		mMeasure.verticalDimension = widget.l();
		// Reset so that a needsRedo left from an earlier widget is not returned; pass likewise
		// goes back to 0 once the measurer is done.
		mMeasure.needsRedo = false;
		mMeasure.pass = measureStrategy;
		boolean horizontalMatchConstraints = mMeasure.horizontalBehavior == v.f_2.b_2.MATCH_CONSTRAINT;
		boolean verticalMatchConstraints = mMeasure.verticalBehavior == v.f_2.b_2.MATCH_CONSTRAINT;
		// Under this condition a MATCH_CONSTRAINT axis reaches the measurer as FIXED; s[0] is
		// checked for width and s[1] for height.
		if (horizontalMatchConstraints && widget.X > 0 && widget.s[0] == 4) {
			mMeasure.horizontalBehavior = v.f_2.b_2.FIXED;
		}
		if (verticalMatchConstraints && widget.X > 0 && widget.s[1] == 4) {
			mMeasure.verticalBehavior = v.f_2.b_2.FIXED;
		}

		((ConstraintLayout.c_2) measurer).b(widget, mMeasure);

		widget.O(mMeasure.measuredWidth);
		widget.J(mMeasure.measuredHeight);
		widget.D = mMeasure.hasBaseline;
		widget.G(mMeasure.baseline);
		mMeasure.pass = 0;
		return mMeasure.needsRedo;
	}

	public final void layoutWithSize(v.g_2 container, int level, int widthWrap,
								int heightWrap) {
		int minWidth = container.c0;
		int minHeight = container.d0;

		// Clear the minimum size while the new size is set, then restore it.
		container.M(0);
		container.L(0);
		container.V = widthWrap;
		int currentMinWidth = container.c0;
		// The clamp reads c0 after M(0) has run, not the saved minWidth; if c0 reads 80 here, a
		// widthWrap of 50 becomes 80.
		if (widthWrap < currentMinWidth) {
			container.V = currentMinWidth;
		}
		container.W = heightWrap;
		int currentMinHeight = container.d0;
		if (heightWrap < currentMinHeight) {
			container.W = currentMinHeight;
		}
		container.M(minWidth);
		container.L(minHeight);
		// level is set on mLayout, not on the container argument, before R is called.
		mLayout.t0 = level;
		mLayout.R();
	}

	public void collectMatchConstraints(v.g_2 container) {
		// Cleared first so the list holds only this container's widgets.
		mVariableDimensionsWidgets.clear();
		for (int i = 0, size = container.q0.size(); i < size; i++) {
			v.f_2 widget = container.q0.get(i);
			if (widget.m() == v.f_2.b_2.MATCH_CONSTRAINT
					|| widget.q() == v.f_2.b_2.MATCH_CONSTRAINT) {
				mVariableDimensionsWidgets.add(widget);
			}
		}
		container.Z();
	}

	public interface Measurer {
	}

	public static class Measure {
		public v.f_2.b_2 horizontalBehavior;
		public v.f_2.b_2 verticalBehavior;
		public int horizontalDimension;
		public int verticalDimension;
		public int measuredWidth;
		public int measuredHeight;
		public boolean hasBaseline;
		public int baseline;
		public boolean needsRedo;
		public int pass;

		public Measure() {
		}
	}
}

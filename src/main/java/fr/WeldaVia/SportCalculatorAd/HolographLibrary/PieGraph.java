/*
 * Draws a ring chart. Adding a slice or changing the ratio invalidates the view, and onDraw
 * recomputes all geometry from the current size.
 */
package fr.WeldaVia.SportCalculatorAd.HolographLibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Ring chart: one arc per slice, in the slice's colour, its angle in proportion to its share of
 * the total, around an empty inner circle.
 */
public class PieGraph extends View {
	private final ArrayList<PieSlice> slices = new ArrayList<PieSlice>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	/** Radius of the hole on a 0 (none) to 255 (the whole graph) scale. */
	private int innerCircleRatio;

	public PieGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setInnerCircleRatio(int ratio) {
		innerCircleRatio = ratio;
		invalidate();
	}

	public void addSlice(PieSlice slice) {
		slices.add(slice);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float total = 0;
		for (PieSlice slice : slices)
			total += slice.value;
		// With no slices or a zero total nothing is drawn, which also keeps the division by total
		// below from running on zero.
		if (total <= 0)
			return;

		// Each arc is a stroke between the hole and the outer edge, centred on the middle radius.
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		// Example: a 200 by 300 view with ratio 128 gives radius 100, a hole of about 50.2, arcs
		// centred at about 75.1 and a stroke about 49.8 wide.
		float innerRadius = radius * innerCircleRatio / 255f;
		float middle = (radius + innerRadius) / 2f;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		oval.set(cx - middle, cy - middle, cx + middle, cy + middle);
		paint.setStrokeWidth(radius - innerRadius);

		// -90 degrees puts the first slice at the top, and each sweep starts where the last ended.
		// Slices of 1 and 3 therefore cover 90 and 270 degrees clockwise.
		float start = -90;
		for (PieSlice slice : slices) {
			float sweep = 360f * slice.value / total;
			paint.setColor(slice.color);
			canvas.drawArc(oval, start, sweep, false, paint);
			start += sweep;
		}
	}
}

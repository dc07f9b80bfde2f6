package de.zalrerio.karteikarten.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that draws ruled lines across the parent's full height, then the text.
 */
public class LineEditText extends AppCompatEditText {

	public short angle;
	public final float scaleX;
	public final float scaleY;

	public final Rect bounds = new Rect();
	public final Paint  linePaint;

	public LineEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs, 0);

		// initialize paint instance with some nice attributes
		linePaint=new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(4);
		// set line color here
		linePaint.setColor(0xFFFFD966);

		// initialize with default values
		angle = 0;
		// scaleX and scaleY are final and always 1, so the scale call in onDraw never changes
		// anything.
		scaleX = 1;
		scaleY = 1;
	}

	public void setAngle(final short angle) {
		// Clamped to 0..360, e.g. 400 becomes 360 and -10 becomes 0.
		this.angle = (short) Math.max(0, Math.min(360, angle));
		// force redraw
		invalidate();
	}

	@Override
	public final void onDraw(final Canvas canvas) {

		// height of the view
		final int height = ((View) this.getParent()).getHeight();
		final int lineHeight = this.getLineHeight();

		// Integer division drops a partial line, e.g. 600 / 48 gives 12 lines.
		final int linesToDraw = height / lineHeight;

		final Rect r = this.bounds;

		// get first line bounds
		int baseline = this.getLineBounds(0, r);

		for (int i = 0; i < linesToDraw; i++) {

			// - baseline is the y-position where the line should be
			// - r.left is the x-coordinate of the view border
			// - +1 is just the offset to avoid overlapping border and lines

			canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, this.linePaint);

			baseline += lineHeight; // next line
		}

		// The rotate and scale apply only to the text drawn by super. The lines are already drawn,
		// so they never turn.
		canvas.rotate(this.angle);
		canvas.scale(this.scaleX, this.scaleY);

		super.onDraw(canvas);

	}
}

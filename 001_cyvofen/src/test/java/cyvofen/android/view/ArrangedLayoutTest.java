/*
 * Lays out a small ArrangedLayout form in a parent 300 px wide with 10 px padding: two label/value
 * rows, one unit, a separator and a note that is gone. It then checks the column edges against
 * each other. add tags each child with its content type through ArrangedLayout.LayoutParams.
 */
package cyvofen.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A label/value/unit form: values line up past the widest label, units share a right-hand column,
 * and a separator spans the content width below its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ArrangedLayoutTest {

	@Test
	public void rowsAreAlignedInColumnsAndTheSeparatorSpansTheWidth() {
		Context context = RuntimeEnvironment.getApplication();
		ArrangedLayout form = new ArrangedLayout(context);
		form.setPadding(10, 10, 10, 10);
		View heartLabel = add(form, new TextView(context), ArrangedLayout.ContentType.LABEL, "心率");
		View heartValue = add(form, new TextView(context), ArrangedLayout.ContentType.VALUE, "72");
		View heartUnit = add(form, new TextView(context), ArrangedLayout.ContentType.UNIT, "次/分");
		View pressureLabel = add(form, new TextView(context), ArrangedLayout.ContentType.LABEL, "收缩压测量值");
		View pressureValue = add(form, new TextView(context), ArrangedLayout.ContentType.VALUE, "120");
		View separator = add(form, new ArrangedSeparator(context), ArrangedLayout.ContentType.FILL, null);
		// The separator has no text, so a minimum height gives it a row of its own.
		separator.setMinimumHeight(2);
		add(form, new TextView(context), ArrangedLayout.ContentType.FILL, "备注").setVisibility(View.GONE);

		// Exactly 300 wide; a height spec of 0 is UNSPECIFIED with size 0, so the form decides its
		// own height.
		form.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
		form.layout(0, 0, 300, form.getMeasuredHeight());

		// The gap is derived from the result: the value column starts at padding 10 plus the
		// widest label plus the gap, so a 60-px label with values at 78 would give a gap of 8.
		int gap = heartValue.getLeft() - 10 - pressureLabel.getWidth();
		assertTrue(gap > 0 && pressureLabel.getWidth() > heartLabel.getWidth());
		assertEquals(heartValue.getLeft(), pressureValue.getLeft());
		// every value of the group stops a gap before the unit column, whose units show at the right
		assertEquals(heartValue.getRight(), pressureValue.getRight());
		// Units end at 300 minus 10 padding, and the value column ends one gap before the unit
		// column begins.
		assertEquals(heartValue.getRight() + gap, 290 - heartUnit.getWidth());
		assertEquals(290, heartUnit.getRight());
		assertTrue(pressureLabel.getTop() >= heartLabel.getBottom());
		// The separator runs from the left padding to the right padding.
		assertEquals(10, separator.getLeft());
		assertEquals(290, separator.getRight());
		assertTrue(separator.getTop() >= pressureLabel.getBottom());
		// the gone note below the separator takes no height
		assertEquals(separator.getBottom() + 10, form.getMeasuredHeight());
	}

	private static View add(ArrangedLayout form, View child, ArrangedLayout.ContentType type, String text) {
		// The separator is not a TextView, so null text skips the cast.
		if (text != null) {
			((TextView) child).setText(text);
		}
		ArrangedLayout.LayoutParams params = new ArrangedLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.contentType = type;
		form.addView(child, params);
		return child;
	}
}

/*
 * This class adds no drawing or measuring, so only its type marks it.
 */
package cyvofen.android.view;

import android.content.Context;
import android.view.View;

/**
 * ArrangedLayout中的分隔线：占满内容宽度，并结束一组行（单位列按组计算宽度）
 */
public class ArrangedSeparator extends View {

	public ArrangedSeparator(Context context) {
		super(context);
	}
}

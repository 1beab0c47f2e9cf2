/*
 * Drives a pull-up drawer panel that slides vertically by changing its bottom margin between the
 * collapsed value orgMargin and 0. control() must be called to set up the views and install the
 * touch listener: drags move the panel directly, and taps or partial drags finish with a stepwise
 * animation posted to the main-thread Handler. A dismiss button hides the panel and counts
 * dismissals per user in SharedPreferences, and needShow hides it after three.
 */
package cyvofen.cdpm.frame;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cyvofen.cdpm.service.R;

public class DrawerControler {

	private Context context;

	private ViewGroup viewGroup;

	private android.widget.RelativeLayout.LayoutParams rl;

	private float firstY;

	private View view;

	private float totalOffsetY;
	/**
	 * A net upward drag must exceed this many pixels for a release to expand the drawer.
	 */
	private static final int canMoveStep = 50;
	/**
	 * Pixels moved per animation frame.
	 */
	private static final int moveStep = 9;

	/**
	 * Bottom margin when collapsed, read once from the layout. While the drawer is handled, the
	 * margin stays between this value and 0.
	 */
	private int orgMargin;
	private float offsetY;

	private ImageView cancle;

	private ImageView arrow;

	private boolean inAnimation;

	private Handler handler = new Handler();

	public DrawerControler(ViewGroup viewGroup, Context context, View view) {
		super();
		this.viewGroup = viewGroup;
		this.context = context;
		this.view = view;
	}

	/**
	 * The dismissal count is stored under the current userId, so every user without an id shares
	 * the empty key. Counts 0 to 2 show the drawer.
	 */
	public boolean needShow() {
		SharedPreferences sp = context.getSharedPreferences(
				"knowledge_cancale_time", Context.MODE_PRIVATE);
		String userId = XKApplication.getXKApplication()
				.getSharedPreferences("user", Context.MODE_PRIVATE)
				.getString("userId", "");
		int count = sp.getInt(userId, 0);
		return count < 3;
	}

	/**
	 * rl, arrow and orgMargin are assigned only when the drawer is shown. When hidden it is GONE
	 * and receives no touches.
	 */
	private void initView() {
		if(!needShow()){
			viewGroup.setVisibility(View.GONE);
		}else{
			viewGroup.setVisibility(View.VISIBLE);
			rl = (android.widget.RelativeLayout.LayoutParams) viewGroup
					.getLayoutParams();
			cancle = (ImageView) viewGroup.findViewById(R.id.boood_suger_cancel);
			cancle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					viewGroup.setVisibility(View.GONE);
					SharedPreferences sp = context.getSharedPreferences(
							"knowledge_cancale_time", Context.MODE_PRIVATE);
					String userId = XKApplication.getXKApplication()
							.getSharedPreferences("user", Context.MODE_PRIVATE)
							.getString("userId", "");
					SharedPreferences.Editor editor = sp.edit();
					int count = sp.getInt(userId, 0);
					count++;
					editor.putInt(userId, count);
					editor.commit();
				}
			});

			arrow = (ImageView) viewGroup.findViewById(R.id.dialog_arrow);
			orgMargin = rl.bottomMargin;
		}
		
	}

	public void control() {
		initView();
		viewGroup.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!inAnimation) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						viewGroup.getChildAt(0).setBackgroundColor(
								Color.parseColor("#c4c4c4"));
						// Resets both offsets so every gesture measures from its own touch down.
						totalOffsetY = offsetY = 0;
						firstY = event.getRawY();
						return true;
					case MotionEvent.ACTION_MOVE:
						// Moves only while the margin lies within [orgMargin, 0].
						if (rl.bottomMargin <= 0
								&& rl.bottomMargin >= orgMargin) {
							// offsetY is the movement since the last event, positive for upward;
							// totalOffsetY adds these up over the whole gesture.
							offsetY = firstY - event.getRawY();
							totalOffsetY += (firstY - event.getRawY());
							firstY = event.getRawY();
							// Overshoot is clamped to a bound: the remaining distance is applied
							// and the margin is pinned, with the arrow image marking the reached
							// end.
							if ((rl.bottomMargin + offsetY) > 0) {
								viewGroup.offsetTopAndBottom(rl.bottomMargin);
								view.invalidate();
								rl.bottomMargin = 0;
								arrow.setBackgroundResource(R.drawable.draw_layout_arrow1);
							} else if ((rl.bottomMargin + offsetY) < orgMargin) {
								viewGroup.offsetTopAndBottom(rl.bottomMargin
										- orgMargin);
								view.invalidate();
								rl.bottomMargin = orgMargin;
								viewGroup.requestLayout();
								arrow.setBackgroundResource(R.drawable.draw_layout_arrow2);
							} else {
								rl.bottomMargin += (int) offsetY;
								viewGroup.offsetTopAndBottom(-(int) offsetY);
								view.invalidate();
							}
						}
						return true;
					case MotionEvent.ACTION_UP:
						viewGroup.getChildAt(0).setBackgroundColor(
								Color.parseColor("#d4d4d4"));
						// Total movement of 10px or less counts as a tap: near the expanded end
						// (margin about 0) it collapses, and near the collapsed end it expands.
						if (Math.abs(totalOffsetY) <= 10) {
							if (Math.abs(rl.bottomMargin) <= 10) {
								anim(true);
							} else if ((Math.abs((rl.bottomMargin - orgMargin)) <= 10)) {
								anim(false);
							}
							break;
						}
						// A drag released between the ends is finished in the direction that
						// getAnimationDirect chooses.
						if (rl.bottomMargin < 0
								&& rl.bottomMargin > orgMargin) {
							anim(getAnimationDirect());
						}
						break;
					case MotionEvent.ACTION_CANCEL:
						viewGroup.getChildAt(0).setBackgroundColor(
								Color.parseColor("#d4d4d4"));
						break;
					}
				}
				return true;

			}
		});
	}

	/**
	 * Returns false, meaning expand, only for a net upward drag over 50px. A drag of 60 expands,
	 * while 40, or any downward drag, collapses.
	 */
	private boolean getAnimationDirect() {
		if ((totalOffsetY > 0) && (Math.abs(totalOffsetY) > canMoveStep)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * true lowers the margin toward orgMargin and false raises it toward 0, 9px per frame. Each
	 * frame posts the next one with no delay until the bound is reached, and inAnimation blocks
	 * touch handling meanwhile.
	 */
	private void anim(final boolean direct) {
		inAnimation = true;
		if (direct) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					rl.bottomMargin -= moveStep;
					// Overshoot case: starting at orgMargin+3 the margin becomes orgMargin-6, so
					// the view moves only 9-6=3px before the margin is pinned.
					if (rl.bottomMargin < (orgMargin)) {
						viewGroup.offsetTopAndBottom(moveStep
								- (orgMargin - rl.bottomMargin));
						view.invalidate();
						viewGroup.setPersistentDrawingCache(0);
						rl.bottomMargin = orgMargin;
						viewGroup.requestLayout();
						arrow.setBackgroundResource(R.drawable.draw_layout_arrow2);
					} else {
						viewGroup.offsetTopAndBottom(moveStep);
						view.invalidate();
					}
					if (rl.bottomMargin <= (orgMargin)) {
						inAnimation = false;
						return;
					}
					anim(direct);
				}
			});
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					rl.bottomMargin += moveStep;
					// Example: from -5 the margin becomes 4, so the view moves up 9-4=5px, exactly
					// to 0.
					if (rl.bottomMargin > 0) {
						viewGroup.offsetTopAndBottom(-(moveStep - rl.bottomMargin));
						view.invalidate();
						Log.e("bottomMarginIF", rl.bottomMargin + "");
						rl.bottomMargin = 0;
						arrow.setBackgroundResource(R.drawable.draw_layout_arrow1);
					} else {
						Log.e("bottomMarginElse", rl.bottomMargin + "");
						viewGroup.offsetTopAndBottom(-moveStep);
						view.invalidate();
					}
					if (rl.bottomMargin >= 0) {
						inAnimation = false;
						return;
					}
					anim(direct);
				}
			});
		}
	}
}

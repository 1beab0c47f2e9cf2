/*
 * Base for step-by-step wizard screens: a subclass calls setFragments with one fragment class per
 * step, and the activity builds a row of step labels above a content area that shows one step's
 * fragment at a time. setFragments must run before onPostCreate, which reads the array to create
 * the labels and then calls nextStep to open step 0. nextStep and setCurrentStep create a fresh
 * fragment from the class, hand it the bundle as arguments and put it into the wizard_content
 * container. resetStepStyle then marks earlier steps checked and shows the current step's label in
 * black.
 */
package cyvofen.cdpm.frame.wizard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cyvofen.cdpm.frame.XKActivity;
import cyvofen.cdpm.service.R;

public abstract class XKWizardActivity extends XKActivity {

	private LinearLayout stepLayout;

	private RelativeLayout belowSteps;

	/**
	 * Stays -1 until the first nextStep moves it to 0; resetStepStyle does nothing while it is
	 * negative.
	 */
	private int currentStep = -1;

	private XKWizardFragment currentFragment = null;

	private Class<? extends XKWizardFragment>[] fragments;

	private TextView[] checkViews;

	private Drawable drawableRight,drawableLeftUnchecked,drawableLeftChecked;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cyvofen_activity_wizard);

		stepLayout = (LinearLayout) findViewById(R.id.steps);
		belowSteps=(RelativeLayout)findViewById(R.id.below_steps);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		for (int i = 0; i < fragments.length; i++) {

			Class<? extends XKWizardFragment> clazz = fragments[i];
			String name = "";
			try {
				// A throwaway instance is built only to read its step name; if construction fails,
				// the label text stays empty.
				name = clazz.newInstance().getStepName();
			} catch (InstantiationException e) {
				Log.e("XKWizardActivity", e.getMessage());
			} catch (IllegalAccessException e) {
				Log.e("XKWizardActivity", e.getMessage());
			}
			TextView textView = new TextView(getApplicationContext());
			drawableLeftUnchecked = getResources().getDrawable(R.drawable.common_bg_none);
			drawableLeftChecked=getResources().getDrawable(R.drawable.common_wizard_checked);
			drawableRight=getResources().getDrawable(R.drawable.common_wizard_next_arrow);

			drawableLeftUnchecked.setBounds(0, 0,
					drawableLeftUnchecked.getMinimumWidth(),
					drawableLeftUnchecked.getMinimumHeight());
			drawableRight.setBounds(0,0,drawableRight.getMinimumWidth(),drawableRight.getMinimumHeight());
			drawableLeftChecked.setBounds(0,0,drawableLeftChecked.getMinimumWidth(),drawableLeftChecked.getMinimumHeight());
			// The last label gets no right arrow, since no step follows it.
			if (i == fragments.length - 1) {
				textView.setCompoundDrawables(drawableLeftUnchecked, null, null, null);
			} else {
				textView.setCompoundDrawables(drawableLeftUnchecked, null, drawableRight, null);
			}
			textView.setTextSize(16);
			textView.setTextColor(Color.rgb(120, 120, 120));
			textView.setText(name);
			// checkViews indexes match fragments indexes, which resetStepStyle relies on when
			// restyling.
			checkViews[i] = textView;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			stepLayout.addView(textView, layoutParams);
		}
		// currentStep is still -1 here, so this opens the first step.
		nextStep(null);
	}



	public RelativeLayout getBelowSteps() {
		return belowSteps;
	}

	@SuppressWarnings("unchecked")
	public void setFragments(Class<? extends XKWizardFragment>... fragments) {
		this.fragments = fragments;
		// Sized to match the step count so onPostCreate can store one label per step.
		this.checkViews = new TextView[fragments.length];
	}

	public int getCurrentStep() {
		return currentStep;
	}

	public XKWizardFragment getCurrentFragment() {
		return currentFragment;
	}

	public abstract void prepareGoToNextStep(int step, Bundle bundle);

	/**
	 * prepareGoToNextStep receives the step being left (-1 on the first call) before the index
	 * advances; on the last step the call does nothing.
	 */
	public void nextStep(Bundle bundle) {
		int nextStep = currentStep + 1;
		if (nextStep < fragments.length) {
			prepareGoToNextStep(currentStep, bundle);
			currentStep = nextStep;
			resetStepStyle();
			setCurrentStep(currentStep, bundle);
		}
	}

	/**
	 * Out-of-range indexes are ignored. A jump made here skips prepareGoToNextStep, and it can
	 * also move backwards.
	 */
	public void setCurrentStep(int currentStep, Bundle bundle) {
		if (currentStep >= 0 && currentStep < fragments.length) {
			this.currentStep = currentStep;
			resetStepStyle();
			Class<? extends XKWizardFragment> fragmentClazz = fragments[currentStep];
			try {
				currentFragment = fragmentClazz.newInstance();
				currentFragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction().replace(R.id.wizard_content, currentFragment).commit();
			} catch (InstantiationException e) {
				Log.e("XKWizardActivity", e.getMessage());
			} catch (IllegalAccessException e) {
				Log.e("XKWizardActivity", e.getMessage());
			}
		}
	}

	/**
	 * Example with three steps and currentStep 1: label 0 gets the checked icon and arrow, label 1
	 * the unchecked icon, arrow and black text, label 2 the unchecked icon with no arrow and grey
	 * text.
	 */
	private void resetStepStyle() {
		int perStep = currentStep;
		if (perStep >= 0) {
			for (int i = 0; i < checkViews.length; i++) {
				if (i < perStep) {
					if (i == fragments.length - 1) {
						checkViews[i].setCompoundDrawables(drawableLeftChecked, null, null, null);
					} else {
						checkViews[i].setCompoundDrawables(drawableLeftChecked, null, drawableRight, null);
					}
				} else {
					if (i == fragments.length - 1) {
						checkViews[i].setCompoundDrawables(drawableLeftUnchecked, null, null, null);
					} else {
						checkViews[i].setCompoundDrawables(drawableLeftUnchecked, null, drawableRight, null);
					}
				}
				if (i == perStep) {
					checkViews[i].setTextColor(Color.rgb(0, 0, 0));
				} else {
					checkViews[i].setTextColor(Color.rgb(120, 120, 120));
				}
			}
		}
	}

}

/*
 * A Robolectric test creates XKWizardActivity with two XKWizardFragment steps, hands it the
 * fragment classes, and then runs the rest of its lifecycle so the step bar and the first fragment
 * appear. It then advances through the current fragment's nextStep. It checks that the Bundle
 * passed along becomes the next fragment's arguments and that the labels change style, then checks
 * that nextStep on the last step leaves the step unchanged. Steps records every step number
 * prepareGoToNextStep receives.
 */
package cyvofen.cdpm.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cyvofen.cdpm.frame.wizard.XKWizardActivity;
import cyvofen.cdpm.frame.wizard.XKWizardFragment;
import xk.ecgtelemonitor.R;

/**
 * A two-step wizard: the step labels, the first step's fragment, and nextStep to the second.
 */
@RunWith(RobolectricTestRunner.class)
public class XKWizardActivityTest {

	public static class Steps extends XKWizardActivity {
		final List<Integer> left = new ArrayList<Integer>();

		@Override
		public void prepareGoToNextStep(int step, Bundle bundle) {
			// The test reads this list at the end and expects -1 followed by 0.
			left.add(step);
		}
	}

	public static class Details extends XKWizardFragment {
		@Override
		public String getStepName() {
			return "填写资料";
		}
	}

	public static class Confirm extends XKWizardFragment {
		@Override
		public String getStepName() {
			return "确认";
		}
	}

	@Test
	public void theWizardShowsItsStepsAndMovesFromTheFirstToTheSecond() {
		// setFragments runs after create but before start and the later lifecycle steps, which are
		// the steps that show the first fragment.
		ActivityController<Steps> controller = Robolectric.buildActivity(Steps.class).create();
		Steps wizard = controller.get();
		wizard.setFragments(Details.class, Confirm.class);
		controller.start().postCreate(null).resume().visible();
		XKActivityTest.idle();

		LinearLayout steps = (LinearLayout) wizard.findViewById(R.id.steps);
		assertEquals(2, steps.getChildCount());
		assertEquals("填写资料", label(steps, 0).getText().toString());
		assertEquals("确认", label(steps, 1).getText().toString());
		assertEquals(Color.BLACK, label(steps, 0).getCurrentTextColor());
		assertTrue(wizard.getCurrentFragment() instanceof Details);
		assertSame(wizard.getCurrentFragment(),
				wizard.getSupportFragmentManager().findFragmentById(R.id.wizard_content));

		Bundle entered = new Bundle();
		entered.putString("name", "李明");
		wizard.getCurrentFragment().nextStep(entered);
		XKActivityTest.idle();
		assertEquals(1, wizard.getCurrentStep());
		assertTrue(wizard.getSupportFragmentManager().findFragmentById(R.id.wizard_content) instanceof Confirm);
		assertEquals("李明", wizard.getCurrentFragment().getArguments().getString("name"));
		// The current step's label is black and a finished step's label is rgb(120, 120, 120). The
		// finished label also carries the checked drawable on its left, which is index 0 of the
		// compound drawables.
		assertEquals(Color.BLACK, label(steps, 1).getCurrentTextColor());
		assertEquals(Color.rgb(120, 120, 120), label(steps, 0).getCurrentTextColor());
		// the first step is checked off
		assertEquals(R.drawable.common_wizard_checked, shadowOf(label(steps, 0).getCompoundDrawables()[0])
				.getCreatedFromResId());

		// the last step stays
		wizard.nextStep(null);
		assertEquals(1, wizard.getCurrentStep());
		assertEquals("[-1, 0]", wizard.left.toString());
	}

	private static TextView label(LinearLayout steps, int i) {
		return (TextView) steps.getChildAt(i);
	}
}

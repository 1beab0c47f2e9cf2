/*
 * Base for one wizard step: subclasses supply the label text through getStepName, and nextStep
 * forwards to the hosting activity, which must be an XKWizardActivity.
 */
package cyvofen.cdpm.frame.wizard;

import android.os.Bundle;

import cyvofen.frame.XKFragment;

public abstract class XKWizardFragment extends XKFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public abstract String getStepName();

	public void nextStep(Bundle bundle) {
		((XKWizardActivity) getActivity()).nextStep(bundle);
	}
}

/*
 * A fragment that only inflates fragment_other and returns it; onCreateView uses its own inflater,
 * not the Context or LayoutInflater set by the second constructor.
 */
package xk.ECGTUtil.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xk.ecgtelemonitor.R;

public class OtherFragment extends Fragment {

	private View otherFragment;
	private Context context;
	private LayoutInflater layoutInflater;

	/**
	 * A public no-argument constructor lets the system recreate the fragment.
	 */
	public OtherFragment() {
	}

	public OtherFragment(Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(this.context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the XML root's layout parameters are not applied.
		otherFragment = inflater.inflate(R.layout.fragment_other, null);
		return otherFragment;
	}

}

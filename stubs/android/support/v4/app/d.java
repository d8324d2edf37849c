package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Stand-in for the support library's DialogFragment, built on the framework's DialogFragment.
 * a(Activity) runs on attach and b() makes the dialog; q holds the arguments and C the host
 * activity by then.
 */
public class d extends DialogFragment {
	public Bundle q;
	public Activity C;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		C = activity;
		a(activity);
	}

	public void a(Activity activity) {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		q = getArguments();
		C = getActivity();
		return b();
	}

	public Dialog b() {
		return super.onCreateDialog(null);
	}

	public final String a(int resId) {
		return getString(resId);
	}

	public final void e(Bundle args) {
		setArguments(args);
	}

	public final void a(o manager, String tag) {
		show(manager.activity.getFragmentManager(), tag);
	}
}

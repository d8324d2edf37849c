package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the support library's Fragment, built on the framework's android.app.Fragment.
 * a(Bundle) is onCreate, l() keeps the fragment across re-creation and r() is onDetach.
 */
public class Fragment extends android.app.Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(savedInstanceState);
	}

	public void a(Bundle savedInstanceState) {
	}

	public final void l() {
		setRetainInstance(true);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		r();
	}

	public void r() {
	}
}

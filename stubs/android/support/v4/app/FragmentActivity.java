package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentActivity: the same activity as h under its other
 * name.
 */
public class FragmentActivity extends h {
}

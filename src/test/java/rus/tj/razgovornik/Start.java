/*
 * Prints MainActivity's first screen to standard output as a single JUnit test and asserts
 * nothing. It prints the action bar title, each tab's label, the texts of each theme row and the
 * ad container's text. texts flattens a view tree into the text it shows.
 */
package rus.tj.razgovornik;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.fragment.FragmentThemes;

/**
 * The app's start: Robolectric hosts MainActivity as Android would, and this prints the first
 * screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Title: " + activity.getSupportActionBar().getTitle());
		// Robolectric's TabHost keeps the tabs in its shadow rather than in the TabWidget.
		ShadowTabHost tabHost = shadowOf((TabHost) activity.findViewById(android.R.id.tabhost));
		// One line per EType, looked up by the tag each tab was given, which is the enum's
		// toString.
		for (FragmentThemes.EType type : FragmentThemes.EType.values()) {
			System.out.println("Tab: " + shadowOf(tabHost.getSpecByTag(type.toString()))
					.getIndicatorLabel());
		}
		ListView themes = (ListView) activity.findViewById(R.id.listview_themes);
		for (int i = 0; i < themes.getCount(); i++) {
			// Rows are built from the adapter, so every theme prints even if the ListView has not
			// laid that row out.
			System.out.println("  " + texts(themes.getAdapter().getView(i, null, themes)));
		}
		// With StubAdBanner in the container this prints "Ad: Ad placeholder".
		System.out.println("Ad: " + texts(activity.findViewById(R.id.ads_cont)));
	}

	/** The texts that the view and its children show, joined. */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		// Views that are neither TextView nor ViewGroup give empty text. Children's texts are
		// joined depth first with no separator.
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				sb.append(texts(group.getChildAt(i)));
			}
		}
		return sb.toString();
	}
}

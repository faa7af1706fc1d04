/*
 * Base class for the Robolectric tests. Before each test it clears BookmarkDb's cached instance
 * and starts MainActivity through setup(). It then offers helpers that find views, tap rows, click
 * buttons, switch tabs, use the menu and type searches. Every action helper drains the main looper
 * afterwards, so fragment transactions and posted work have finished before a test asserts.
 */
package rus.tj.razgovornik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.db.BookmarkDb;
import rus.tj.razgovornik.fragment.EFragments;
import rus.tj.razgovornik.fragment.FragmentThemes;

/**
 * Starts MainActivity as Robolectric hosts it, with an empty bookmark_db, and works its screens as
 * a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

	protected MainActivity activity;

	@Before
	public void startApp() throws Exception {
		// BookmarkDb's singleton would otherwise keep the previous test's context and database.
		Field instance = BookmarkDb.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		// sInstance is static, so it is set with a null owner.
		instance.set(null, null);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	protected static void idle() {
		// Runs every task queued on the main looper; without it, committed fragment changes would
		// not yet show.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected ListView list(int id) {
		return (ListView) activity.findViewById(id);
	}

	protected static void tap(ListView list, int position) {
		// performItemClick needs a row view, so a fresh one from the adapter serves, and the
		// position also stands in as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static void click(View root, int id) {
		root.findViewById(id).performClick();
		idle();
	}

	protected String title() {
		return activity.getSupportActionBar().getTitle().toString();
	}

	protected void openTheme(FragmentThemes.EType type, int position) {
		((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(type.ordinal());
		idle();
		tap(list(R.id.listview_themes), position);
	}

	/**
	 * The options menu that MainActivity keeps. ActionBarSherlock builds it in setup(), out of
	 * Robolectric's sight, so it is read from the activity.
	 */
	protected Menu menu() throws Exception {
		// Read by reflection, so renaming mMenu in MainActivity breaks every menu helper.
		Field menu = MainActivity.class.getDeclaredField("mMenu");
		menu.setAccessible(true);
		return (Menu) menu.get(activity);
	}

	protected MenuItem menuItem(int id) throws Exception {
		return menu().findItem(id);
	}

	protected void openBookmarks() throws Exception {
		menu().performIdentifierAction(R.id.menu_bookmarks, 0);
		idle();
	}

	/** The dialog that the given screen shows under the given tag. */
	protected DialogFragment dialog(EFragments screen, String tag) {
		Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(screen.toString());
		// The screen fragment is found in the activity under screen.toString(), and its dialog in
		// that fragment's child fragment manager. A missing screen throws NullPointerException
		// here.
		return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
	}

	/** Types into the search view and waits for the filter, which runs on its own thread. */
	protected void search(String query, int expected) throws Exception {
		((TextView) menuItem(R.id.menu_search).getActionView()
				.findViewById(com.actionbarsherlock.R.id.abs__search_src_text)).setText(query);
		ListView results = list(R.id.listview_search);
		// Polls at most 200 times 10 ms, about two seconds. If the count never matches, it returns
		// quietly and the caller's assertion reports the failure.
		for (int i = 0; i < 200 && results.getAdapter().getCount() != expected; i++) {
			Thread.sleep(10);
			idle();
		}
	}
}

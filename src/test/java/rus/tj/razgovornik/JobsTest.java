/*
 * Drives MainActivity through each user job with the Screens helpers. The jobs are the tabs and ad
 * at start, opening a theme's phrases, the translation dialog, bookmarking, the bookmarks screen
 * and deleting, search, and the back key. Each test starts from a newly built activity with
 * BookmarkDb's cached instance cleared, so bookmarks saved by one test don't leak into the next.
 * Expected texts are the app's own phrase data and string resources.
 */
package rus.tj.razgovornik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.data.SearchModel;
import rus.tj.razgovornik.db.BookmarkDb;
import rus.tj.razgovornik.fragment.EFragments;
import rus.tj.razgovornik.fragment.FragmentPhrases;
import rus.tj.razgovornik.fragment.FragmentThemes.EType;

/** One test a job of the app, each through MainActivity. */
public class JobsTest extends Screens {

	@Test
	public void startShowsThemesInTwoTabsAndAnAd() {
		assertEquals(activity.getString(R.string.ab_themes), title());
		ShadowTabHost tabs = shadowOf((TabHost) activity.findViewById(android.R.id.tabhost));
		assertEquals("Русский", shadowOf(tabs.getSpecByTag("RUS")).getIndicatorLabel());
		assertEquals("Таджикский", shadowOf(tabs.getSpecByTag("UZB")).getIndicatorLabel());
		ListView themes = list(R.id.listview_themes);
		// The first tab (RUS) is expected to list exactly three themes.
		assertEquals(3, themes.getCount());
		assertEquals("Приветствие", text(themes.getAdapter().getView(0, null, themes),
				R.id.listitem_theme_title));
		// Exactly one view must sit in the ad container, so adding the banner twice would fail
		// this.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ads_cont)).getChildCount());
	}

	@Test
	public void themeOpensItsPhrasesInTheTabsLanguage() {
		// Position 1 in the UZB tab, whose title must come out as the theme's Tajik name.
		openTheme(EType.UZB, 1);
		assertEquals("Шиносоӣ", title());
		ListView phrases = list(R.id.listview_phrases);
		assertEquals(3, phrases.getCount());
		assertEquals("Номи шумо чист?", text(phrases.getAdapter().getView(0, null, phrases),
				R.id.listitem_phrase_title));

		// Going back and opening another theme must replace the phrases screen rather than stack a
		// second one. Null entries in getFragments count as zero here, since instanceof is false
		// for null.
		activity.onBackPressed();
		openTheme(EType.UZB, 2);
		assertEquals("Дар мағоза", title());
		int screens = 0;
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			screens += fragment instanceof FragmentPhrases ? 1 : 0;
		}
		assertEquals(1, screens);
	}

	@Test
	public void phraseOpensItsTranslationAndCloses() {
		openTheme(EType.RUS, 0);
		tap(list(R.id.listview_phrases), 0);
		// The translation dialog is a child of the phrases screen's fragment, tagged "dialog".
		DialogFragment dialog = dialog(EFragments.FRAGMENT_PRHASES, "dialog");
		assertEquals("Здравствуйте", text(dialog.getView(), R.id.translate_dialog_original));
		assertEquals("Ассалому алейкум", text(dialog.getView(), R.id.translate_dialog_translate));
		click(dialog.getView(), R.id.translate_dialog_btn_close);
		// Close must detach the dialog from its fragment manager.
		assertFalse(dialog.isAdded());
	}

	@Test
	public void bookmarkSavesThePairOnce() {
		openTheme(EType.RUS, 0);
		tap(list(R.id.listview_phrases), 1);
		View dialog = dialog(EFragments.FRAGMENT_PRHASES, "dialog").getView();
		click(dialog, R.id.translate_dialog_btn_bookmark);
		assertEquals(activity.getString(R.string.bookmark_added), ShadowToast.getTextOfLatestToast());
		// A second tap on the same phrase is refused with the already-exists toast, and the stored
		// record keeps the Russian word and its Tajik translation.
		click(dialog, R.id.translate_dialog_btn_bookmark);
		assertEquals(activity.getString(R.string.bookmark_already_exist),
				ShadowToast.getTextOfLatestToast());
		SearchModel saved = BookmarkDb.getInstance(activity).getAllBookmarks().get(0);
		assertEquals("Доброе утро", saved.getWord());
		assertEquals("Субҳ ба хайр", saved.getTranslate());
	}

	@Test
	public void bookmarksScreenListsSavedWordsAndOpensOne() throws Exception {
		openBookmarks();
		assertEquals(activity.getString(R.string.ab_bookmark), title());
		// With no bookmarks saved, the empty_list_item view is shown in place of rows.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_item).getVisibility());

		// The bookmark is written straight to BookmarkDb, and the screen is left and reopened
		// before the list is counted.
		BookmarkDb.getInstance(activity).add(new SearchModel("Спасибо", "Ташаккур"));
		activity.onBackPressed();
		openBookmarks();
		ListView bookmarks = list(R.id.fragment_bookmark_lv);
		assertEquals(1, bookmarks.getCount());
		tap(bookmarks, 0);
		// The bookmarks screen's dialog is also tagged "dialog", but it lives under
		// FRAGMENT_BOOKMARK and uses its own view ids.
		DialogFragment dialog = dialog(EFragments.FRAGMENT_BOOKMARK, "dialog");
		assertEquals("Спасибо", text(dialog.getView(), R.id.bookmark_dialog_original));
		assertEquals("Ташаккур", text(dialog.getView(), R.id.bookmark_dialog_translate));
		click(dialog.getView(), R.id.bookmark_dialog_btn_close);
		assertFalse(dialog.isAdded());
	}

	@Test
	public void deleteAsksAndDeletesOnlyOnYes() throws Exception {
		BookmarkDb.getInstance(activity).add(new SearchModel("Спасибо", "Ташаккур"));
		openBookmarks();
		ListView bookmarks = list(R.id.fragment_bookmark_lv);
		// One row view is built from the adapter and reused for both delete taps, while the count
		// is read from the list each time.
		View row = bookmarks.getAdapter().getView(0, null, bookmarks);

		click(row, R.id.listitem_bookmark_delete);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Удалить «Спасибо» из закладок?", shadowOf(ask).getMessage().toString());
		// No keeps the bookmark. idle then lets any posted work run, so a wrong deletion would
		// show in the count.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(1, bookmarks.getCount());

		click(row, R.id.listitem_bookmark_delete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		idle();
		// Yes removes the word from the list and from BookmarkDb as well.
		assertEquals(0, bookmarks.getCount());
		assertTrue(BookmarkDb.getInstance(activity).getAllBookmarks().isEmpty());
	}

	@Test
	public void searchFiltersOpensAResultAndCollapses() throws Exception {
		menuItem(R.id.menu_search).expandActionView();
		idle();
		// While search is expanded, the bookmarks menu item is hidden.
		assertFalse(menuItem(R.id.menu_bookmarks).isVisible());

		// Waits until exactly one result appears, or about two seconds pass.
		search("утро", 1);
		ListView results = list(R.id.listview_search);
		assertEquals(1, results.getCount());
		tap(results, 0);
		// The search screen tags its dialog "translate", not "dialog" as the other screens do.
		View dialog = dialog(EFragments.FRAGMENT_SEARCH, "translate").getView();
		assertEquals("Доброе утро", text(dialog, R.id.translate_dialog_original));
		assertEquals("Субҳ ба хайр", text(dialog, R.id.translate_dialog_translate));
		click(dialog, R.id.translate_dialog_btn_bookmark);
		assertEquals(activity.getString(R.string.bookmark_added), ShadowToast.getTextOfLatestToast());

		menuItem(R.id.menu_search).collapseActionView();
		idle();
		// Collapsing brings the bookmarks item back and returns to the themes screen, from which
		// search was opened.
		assertTrue(menuItem(R.id.menu_bookmarks).isVisible());
		assertTrue(list(R.id.listview_themes).isShown());
	}

	@Test
	public void backReturnsToThemesThenLeaves() throws Exception {
		openTheme(EType.RUS, 0);
		activity.onBackPressed();
		idle();
		assertEquals(activity.getString(R.string.ab_themes), title());
		assertTrue(list(R.id.listview_themes).isShown());

		openBookmarks();
		// Back from bookmarks leads to themes, and the activity stays open.
		activity.onBackPressed();
		idle();
		assertTrue(list(R.id.listview_themes).isShown());
		assertFalse(activity.isFinishing());

		// Back on the themes screen, which is the root, finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}

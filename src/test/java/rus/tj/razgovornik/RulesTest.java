/*
 * Checks, through MainActivity's screens and through BookmarkDb directly, the rules the jobs rely
 * on. These are how search matches text, how BookmarkDb treats duplicate words and deletions, and
 * which screen a collapsed search returns to.
 */
package rus.tj.razgovornik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.data.SearchModel;
import rus.tj.razgovornik.db.BookmarkDb;
import rus.tj.razgovornik.fragment.FragmentThemes.EType;

/** The rules that the jobs rest on: the search filter, BookmarkDb and the screen history. */
public class RulesTest extends Screens {

	@Test
	public void searchMatchesAnyCasePartOfEitherLanguageAndNothingForEmptyText() throws Exception {
		menuItem(R.id.menu_search).expandActionView();
		idle();
		ListView results = list(R.id.listview_search);

		// The upper-case fragment "ЗДРАВ" finds "Здравствуйте", so matching ignores case and
		// accepts part of a word.
		search("ЗДРАВ", 1);
		SearchModel found = (SearchModel) results.getAdapter().getItem(0);
		assertEquals("Здравствуйте", found.getWord());
		assertEquals("Ассалому алейкум", found.getTranslate());

		// A Tajik query gives the pair turned around, with the matched Tajik text as word and the
		// Russian as translate.
		search("алейкум", 1);
		found = (SearchModel) results.getAdapter().getItem(0);
		assertEquals("Ассалому алейкум", found.getWord());
		assertEquals("Здравствуйте", found.getTranslate());

		// Empty text yields no results and shows the empty view, rather than listing every phrase.
		search("", 0);
		assertEquals(0, results.getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_item).getVisibility());
	}

	@Test
	public void bookmarkDbKeepsAWordOnceUntilDeleted() {
		BookmarkDb db = BookmarkDb.getInstance(activity);
		assertTrue(db.add(new SearchModel("Спасибо", "Ташаккур")));
		// The same word with another translation is refused and the first translation is kept, so
		// duplicates are judged by word alone.
		assertFalse(db.add(new SearchModel("Спасибо", "Рахмат")));
		assertEquals(1, db.getAllBookmarks().size());
		assertEquals("Ташаккур", db.getAllBookmarks().get(0).getTranslate());

		// delete finds the row by word even when translate is null. A second delete returns false,
		// and afterwards the word can be added again.
		assertTrue(db.delete(new SearchModel("Спасибо", null)));
		assertFalse(db.delete(new SearchModel("Спасибо", null)));
		assertTrue(db.getAllBookmarks().isEmpty());
		assertTrue(db.add(new SearchModel("Спасибо", "Ташаккур")));
	}

	@Test
	public void collapsingSearchReturnsToTheScreenBeforeIt() throws Exception {
		// Collapsing search restores whichever screen was open before, here the phrases of RUS
		// theme 2 with its title.
		openTheme(EType.RUS, 2);
		menuItem(R.id.menu_search).expandActionView();
		idle();
		menuItem(R.id.menu_search).collapseActionView();
		idle();
		assertTrue(list(R.id.listview_phrases).isShown());
		assertEquals("В магазине", title());

		BookmarkDb.getInstance(activity).add(new SearchModel("Спасибо", "Ташаккур"));
		openBookmarks();
		menuItem(R.id.menu_search).expandActionView();
		idle();
		// While search is expanded, the bookmarks list is not shown.
		assertFalse(list(R.id.fragment_bookmark_lv).isShown());
		menuItem(R.id.menu_search).collapseActionView();
		idle();
		assertTrue(list(R.id.fragment_bookmark_lv).isShown());
		assertEquals(activity.getString(R.string.ab_bookmark), title());
	}
}

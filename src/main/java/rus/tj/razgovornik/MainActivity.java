/*
 * Hosts the phrasebook screen: one container swaps among theme tabs, phrases, bookmarks and search
 * through the inner FragmentWrapper. FragmentWrapper hides every tagged fragment, shows or adds
 * the wanted one, and records it in a history list. A theme click opens phrases, the bookmarks
 * menu item opens bookmarks, and expanding the search action view opens search. While search is
 * open, its query text is passed to that fragment's filter. Collapsing search steps back through
 * the history, Back from phrases or bookmarks returns to the tabs, and each fragment is found by
 * the tag given by its EFragments value's toString().
 */
package rus.tj.razgovornik;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import java.util.LinkedList;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.data.Theme;
import rus.tj.razgovornik.fragment.EFragments;
import rus.tj.razgovornik.fragment.FragmentBookmark;
import rus.tj.razgovornik.fragment.FragmentPhrases;
import rus.tj.razgovornik.fragment.FragmentSearch;
import rus.tj.razgovornik.fragment.FragmentTabs;
import rus.tj.razgovornik.fragment.FragmentThemes;
import rus.tj.razgovornik.utils.Logger;

/**
 * Serves as the themes fragment's click callback and as both the expand listener and the query
 * listener for the search menu item.
 */
public class MainActivity extends AdsActivity implements FragmentThemes.IFragmentTheme,
        MenuItem.OnActionExpandListener, SearchView.OnQueryTextListener {

    /**
     * Kept from onCreateOptionsMenu so the expand and collapse callbacks can toggle the bookmarks
     * item, which needs the menu to have been created before search is opened.
     */
    private Menu mMenu;

    private Logger mLogger = new Logger(this);

	/* ************ */
	/* LIFE CYCLE */
	/* ************ */

    private FragmentWrapper mFragmentWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mFragmentWrapper = new FragmentWrapper();

        // Showing the tabs first also makes FRAGMENT_TABS the first history entry, which
        // setPreviousFragment can later step back to.
        mFragmentWrapper.setTabsFragment();
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        // ads
        initAds((ViewGroup) findViewById(R.id.ads_cont));
    }

    @Override
    public void onThemeClick(FragmentThemes.EType type, Theme theme) {
        // Hands the chosen language type and theme on, so the phrases screen is built for that
        // theme.
        mFragmentWrapper.setPhrasesFragment(type, theme);
    }

    @Override
    public void onBackPressed() {
        // Back from phrases or bookmarks always lands on the tabs instead of walking the history;
        // any other current fragment falls through to the default handling.
        if (mFragmentWrapper.mCurrentFragment == EFragments.FRAGMENT_PRHASES
                || mFragmentWrapper.mCurrentFragment == EFragments.FRAGMENT_BOOKMARK) {
            mFragmentWrapper.setTabsFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // The bookmarks item is hidden while search is open; returning true lets the action view
        // expand.
        hideBookmarks();
        mFragmentWrapper.setSearchFragment();
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Restores the bookmarks item and returns to whatever fragment was current before search
        // opened.
        showBookmarks();
        mFragmentWrapper.setPreviousFragment();
        return true;
    }

    private void hideBookmarks() {
        mMenu.findItem(R.id.menu_bookmarks).setVisible(false);
    }

    private void showBookmarks() {
        mMenu.findItem(R.id.menu_bookmarks).setVisible(true);
    }

	/* *************** */
	/* HANDLE ACTIVITY */
	/* *************** */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenu = menu;
        getSupportMenuInflater().inflate(R.menu.menu_tabs, menu);
        MenuItem menuFilter = menu.findItem(R.id.menu_search);
        // The activity listens both for the search item expanding and collapsing and for every
        // text change in its SearchView.
        menuFilter.setOnActionExpandListener(this);
        SearchView searchView = (SearchView) menuFilter.getActionView();
        searchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the bookmarks item is handled here; returning false for any other item leaves it to
        // other handlers.
        if (item.getItemId() == R.id.menu_bookmarks) {
            mFragmentWrapper.setBookmarkFragment();
            return true;
        }
        return false;
    }

    /* ****************** */
    /* SEARCH LISTENERS */
    /* ****************** */

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting is not consumed, because filtering already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        mLogger.d(newText);

        FragmentSearch fragmentSearch = (FragmentSearch) mFragmentWrapper
                .getFragment(EFragments.FRAGMENT_SEARCH);
        // getFragment returns null when no fragment carries the search tag, and the text change is
        // then reported as not handled.
        if (fragmentSearch == null) {
            return false;
        }

        fragmentSearch.filter(newText);
        return true;
    }

    /* ********** */
    /* FRAGMENTS */
    /* ********** */

    private class FragmentWrapper {

        /**
         * Null until the first set call; each set method returns early when this already matches,
         * so selecting the current screen again changes nothing.
         */
        private EFragments mCurrentFragment;
        /**
         * Every set call that gets past its early return appends here, so the last entry is the
         * current fragment and the one before it is where setPreviousFragment goes.
         */
        private LinkedList<EFragments> mHistory;

        public FragmentWrapper() {
            mHistory = new LinkedList<EFragments>();
        }

        public void setTabsFragment() {
            if (mCurrentFragment == EFragments.FRAGMENT_TABS) {
                return;
            }
            // hideAll commits its own transaction before this one, so the fragment shown or added
            // below is not hidden again by it.
            hideAll();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment tabsFragment = fm
                    .findFragmentByTag(EFragments.FRAGMENT_TABS.toString());

            // The tabs fragment is reused when one exists, shown if already added and added
            // otherwise, so the same instance is kept across switches.
            if (tabsFragment == null) {
                tabsFragment = new FragmentTabs();
            }
            if (tabsFragment.isAdded()) {
                ft.show(tabsFragment).commit();
            } else {
                ft.add(R.id.fragmnetContainer, tabsFragment,
                        EFragments.FRAGMENT_TABS.toString()).commit();
            }

            setActionBarTitle(getString(R.string.ab_themes));
            mCurrentFragment = EFragments.FRAGMENT_TABS;
            mHistory.add(mCurrentFragment);
        }

        /**
         * Receives a type and theme from a theme click, or (null, null) when stepping back through
         * the history.
         */
        public void setPhrasesFragment(FragmentThemes.EType type, Theme theme) {
            if (mCurrentFragment == EFragments.FRAGMENT_PRHASES) {
                return;
            }
            hideAll();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment phrasesFragment = fm
                    .findFragmentByTag(EFragments.FRAGMENT_PRHASES.toString());

            // New arguments always produce a new fragment, which replaces the old one. Only the
            // (null, null) call from setPreviousFragment shows the existing one again.
            if (phrasesFragment == null || type != null || theme != null) {
                if (phrasesFragment != null) {
                    ft.remove(phrasesFragment);
                }
                phrasesFragment = new FragmentPhrases();
                Bundle bundle = new Bundle();
                // Arguments travel in a Bundle under the keys bundle_type and bundle_theme, so
                // both values must be Serializable.
                bundle.putSerializable("bundle_type", type);
                bundle.putSerializable("bundle_theme", theme);
                phrasesFragment.setArguments(bundle);

                ft.add(R.id.fragmnetContainer, phrasesFragment,
                        EFragments.FRAGMENT_PRHASES.toString());
                ft.commit();

                // The title follows the language: RUS picks the Russian theme name, any other type
                // the UZB one.
                setActionBarTitle(type == FragmentThemes.EType.RUS ? theme.getThemeRUS()
                        : theme.getThemeUZB());
            } else {
                ft.show(phrasesFragment).commit();
            }

            mCurrentFragment = EFragments.FRAGMENT_PRHASES;
            mHistory.add(mCurrentFragment);
        }

        /**
         * Unlike the tabs, bookmarks are always rebuilt: any existing fragment is removed and a
         * new one added in the same transaction.
         */
        public void setBookmarkFragment() {
            if (mCurrentFragment == EFragments.FRAGMENT_BOOKMARK) {
                return;
            }
            hideAll();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment bookmarkFragment = fm
                    .findFragmentByTag(EFragments.FRAGMENT_BOOKMARK.toString());

            if (bookmarkFragment != null) {
                ft.remove(bookmarkFragment);
            }

            bookmarkFragment = new FragmentBookmark();
            ft.add(R.id.fragmnetContainer, bookmarkFragment,
                    EFragments.FRAGMENT_BOOKMARK.toString());
            ft.commit();

            setActionBarTitle(getString(R.string.ab_bookmark));
            mCurrentFragment = EFragments.FRAGMENT_BOOKMARK;
            mHistory.add(mCurrentFragment);
        }

        /**
         * Rebuilt each time like bookmarks, so every search starts from a new fragment; the action
         * bar title is left as it was.
         */
        public void setSearchFragment() {
            if (mCurrentFragment == EFragments.FRAGMENT_SEARCH) {
                return;
            }
            hideAll();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment searchFragment = fm
                    .findFragmentByTag(EFragments.FRAGMENT_SEARCH.toString());

            if (searchFragment != null) {
                ft.remove(searchFragment);
            }

            searchFragment = new FragmentSearch();
            ft.add(R.id.fragmnetContainer, searchFragment,
                    EFragments.FRAGMENT_SEARCH.toString());
            ft.commit();

            mCurrentFragment = EFragments.FRAGMENT_SEARCH;
            mHistory.add(mCurrentFragment);
        }

        /**
         * Hides, in a single transaction, every fragment found under any EFragments tag; values
         * with no fragment are skipped.
         */
        private void hideAll() {
            EFragments[] fragments = EFragments.values();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            for (EFragments eFragment : fragments) {
                Fragment fragment = fm.findFragmentByTag(eFragment.toString());

                if (fragment == null) {
                    continue;
                }

                ft.hide(fragment);
            }

            ft.commit();
        }

        private void setActionBarTitle(String text) {
            getSupportActionBar().setTitle(text);
        }

        public Fragment getFragment(EFragments fragmentEnum) {
            FragmentManager fm = getSupportFragmentManager();
            // Uses the same tag as the add calls, so a fragment that was never added gives null.
            return fm.findFragmentByTag(fragmentEnum.toString());
        }

        public boolean isPreviousExist() {
            // True when the history holds an entry before the current one for setPreviousFragment
            // to return to.
            return mHistory.size() >= 2;
        }

        public void setPreviousFragment() {
            // Needs at least two history entries, since removeLast on an empty LinkedList throws
            // NoSuchElementException. The first call drops the current entry and the second pops
            // the one before, which the set call below appends again. Example: history [TABS,
            // SEARCH] becomes empty, and setTabsFragment still runs because the current fragment
            // is still SEARCH, leaving the history as [TABS].
            mHistory.removeLast();
            EFragments fragment = mHistory.removeLast();

            switch (fragment) {
                case FRAGMENT_TABS:
                    setTabsFragment();
                    break;
                case FRAGMENT_BOOKMARK:
                    setBookmarkFragment();
                    break;
                case FRAGMENT_PRHASES:
                    setPhrasesFragment(null, null);
                    break;
                default:
                    break;
            }
        }

    }// End of FragmentWrapper class

}

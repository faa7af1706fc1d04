/*
 * Gives subclasses initAds, which appends one new StubAdBanner view to whatever container they
 * pass and changes nothing else in it.
 */
package rus.tj.razgovornik;

import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import ads.StubAdBanner;

/**
 * Base activity of the app: an ActionBarSherlock activity that shows an ad banner.
 */
public class AdsActivity extends SherlockFragmentActivity {

	/**
	 * Puts the ad banner into the given container.
	 */
	protected void initAds(ViewGroup container) {
		container.addView(new StubAdBanner(this));
	}
}

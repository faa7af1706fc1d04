/*
 * Builds the themes screen as a FragmentTabHost holding one FragmentThemes tab per language. Each
 * tab gets its EType through an arguments bundle, which the host hands to the FragmentThemes it
 * creates for that tab.
 */
package rus.tj.razgovornik.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rus.kg.razgovornik.R;

/**
 * The themes screen: one tab of FragmentThemes per language.
 */
public class FragmentTabs extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tabs, container, false);
		FragmentTabHost tabHost = (FragmentTabHost) rootView.findViewById(android.R.id.tabhost);
		// setup has to run before any addTab, because the host needs the activity and fragment
		// manager to place tab fragments. The child fragment manager keeps the tab fragments
		// nested inside this fragment, and R.id.tabs_content is where the current tab's fragment
		// goes.
		tabHost.setup(getActivity(), getChildFragmentManager(), R.id.tabs_content);
		// Tabs are added in this order, RUS first and UZB second, and Screens.openTheme selects a
		// tab by the enum's ordinal, so the two orders must agree.
		addTab(tabHost, FragmentThemes.EType.RUS, R.string.tab_rus);
		addTab(tabHost, FragmentThemes.EType.UZB, R.string.tab_uzb);
		return rootView;
	}

	private void addTab(FragmentTabHost tabHost, FragmentThemes.EType type, int label) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(FragmentThemes.BUNDLE_TYPE, type);
		// The tab tag is the enum's toString, such as "RUS", which tests use to look tabs up; the
		// label comes from string resources.
		tabHost.addTab(tabHost.newTabSpec(type.toString()).setIndicator(getString(label)),
				FragmentThemes.class, bundle);
	}
}

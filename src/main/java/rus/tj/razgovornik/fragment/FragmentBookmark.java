/*
 * Lists the stored bookmarks and opens a read-only dialog for the tapped one. The adapter is built
 * from the activity saved in onAttach, so onAttach must run before onCreateView. A tap sends the
 * item's word and translation to FragmentDialogBookmark under FragmentDialogTranslate's bundle
 * keys.
 */
package rus.tj.razgovornik.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.adapter.AdapterBookmark;
import rus.tj.razgovornik.data.SearchModel;

public class FragmentBookmark extends Fragment implements AdapterView.OnItemClickListener {

	private Activity mActivity;
	private AdapterBookmark mAdapter;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragment = inflater.inflate(R.layout.fragment_bookmark, null);
		ListView lv = (ListView) fragment.findViewById(R.id.fragment_bookmark_lv);
		mAdapter = new AdapterBookmark(mActivity);		
		lv.setAdapter(mAdapter);
		lv.setOnItemClickListener(this);
		// The empty-list view is shown whenever the adapter has no items.
		lv.setEmptyView(fragment.findViewById(R.id.empty_list_item));
		return fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		
		// The item comes from the list's own adapter, which is the one set in onCreateView.
		SearchModel sm = (SearchModel) parent.getAdapter().getItem(position);
		Bundle bundle = new Bundle();
		bundle.putString(FragmentDialogTranslate.BUNDLE_ORIGINAL, sm.getWord());
		bundle.putString(FragmentDialogTranslate.BUNDLE_TRANSLATE, sm.getTranslate());
		FragmentDialogBookmark dialog = new FragmentDialogBookmark();
		dialog.setArguments(bundle);
		// Uses the child fragment manager, so the dialog is managed by this fragment.
		dialog.show(getChildFragmentManager(), "dialog");
	}
	
}

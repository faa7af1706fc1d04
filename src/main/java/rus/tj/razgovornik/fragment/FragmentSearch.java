/*
 * Shows every phrase from the core database in a filterable list and opens a translate dialog for
 * the tapped entry. The database is created in onAttach and read once in onCreateView, where each
 * row yields two entries, one for each direction. filter passes typed text to the adapter's
 * Filter, so it can only be called after onCreateView has built the adapter.
 */
package rus.tj.razgovornik.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ListView;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.adapter.AdapterSearch;
import rus.tj.razgovornik.data.SearchModel;
import rus.tj.razgovornik.db.CoreDataBase;

public class FragmentSearch extends Fragment implements AdapterView.OnItemClickListener {

	private AdapterSearch mAdapter;
	private CoreDataBase mDataBase;	
	private Activity mActivity;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
		mDataBase = new CoreDataBase(mActivity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragment = inflater.inflate(R.layout.fragment_search, null);
		ListView lv = (ListView) fragment.findViewById(R.id.listview_search);
		lv.setEmptyView(fragment.findViewById(R.id.empty_list_item));
		// getPhrases returns each phrase twice, once as uzb to rus and once as rus to uzb, so
		// either side can be searched.
		mAdapter = new AdapterSearch(mActivity, mDataBase.getPhrases());
		lv.setAdapter(mAdapter);
		lv.setOnItemClickListener(this);
		return fragment;
	}
	
	
	public void filter(String newText) {
		Filter filter = mAdapter.getFilter();
		// Android's Filter runs asynchronously, so the list updates some time after this call
		// returns.
		filter.filter(newText);		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is looked up in mAdapter, the adapter this list displays.
		SearchModel sm = mAdapter.getItem(position);
		FragmentDialogTranslate dialog = new FragmentDialogTranslate();
		Bundle bundle = new Bundle();
		bundle.putString(FragmentDialogTranslate.BUNDLE_ORIGINAL, sm.getWord());
		bundle.putString(FragmentDialogTranslate.BUNDLE_TRANSLATE, sm.getTranslate());
		dialog.setArguments(bundle);
		dialog.show(getChildFragmentManager(), "translate");
	}

}

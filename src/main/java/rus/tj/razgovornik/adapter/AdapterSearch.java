/*
 * Shows search matches drawn from a fixed list of SearchModel entries. Its filter keeps the
 * entries whose word contains the query, ignoring case, and swaps the result in as the displayed
 * list. An empty query shows nothing, and the displayed list is also empty until the first filter
 * run.
 */
package rus.tj.razgovornik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.data.SearchModel;

public class AdapterSearch extends ArrayAdapter<SearchModel> {

	private SearchFilter mFilter;
	/**
	 * The displayed subset; publishResults replaces it as a whole and it is never edited in place.
	 */
	private ArrayList<SearchModel> mTargetArray;
	/**
	 * The full list the filter searches, kept as the reference passed in.
	 */
	private ArrayList<SearchModel> mDbArray;
	private ArrayList<SearchModel> mEmptyArray;

	private Context mContext;
	private LayoutInflater mInflater;

	public AdapterSearch(Context context, ArrayList<SearchModel> data) {
		super(context, R.layout.listitem_search);
		mContext = context;
		mDbArray = data;
		mEmptyArray = new ArrayList<SearchModel>();
		mTargetArray = new ArrayList<SearchModel>();
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = mInflater.inflate(R.layout.listitem_search, null);

		TextView tv = (TextView) v.findViewById(R.id.listitem_phrase_title);
		tv.setText(mTargetArray.get(position).getWord());

		return v;
	}

	@Override
	public int getCount() {
		return mTargetArray.size();
	}

	@Override
	public SearchModel getItem(int position) {
		return mTargetArray.get(position);
	}

	@Override
	public Filter getFilter() {

		// Created on the first call and reused for every later one.
		if (mFilter == null) {
			mFilter = new SearchFilter();
		}

		return mFilter;
	}

	public class SearchFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence charSequence) {

			FilterResults results = new FilterResults();
			// Both the query and each word are lowercased, so matching ignores case: the query
			// "MORN" becomes "morn" and matches "Good morning".
			String filterText = charSequence.toString().toLowerCase();

			if (filterText == null || filterText.length() == 0) {
				// An empty query yields the shared empty list, so the results clear instead of
				// showing every entry.
				results.values = mEmptyArray;
			} else {

				ArrayList<SearchModel> filteredData = new ArrayList<SearchModel>();

				for (SearchModel sm : mDbArray) {
					String word = sm.getWord().toLowerCase();

					if (word.contains(filterText)) {
						filteredData.add(sm);
					}
				}

				results.values = filteredData;
			}

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence charSequence,
				FilterResults filterResults) {
			// Filter runs performFiltering on a worker thread and this method on the UI thread, so
			// the displayed list only changes here.
			mTargetArray = (ArrayList<SearchModel>) filterResults.values;
			notifyDataSetChanged();
		}

	}// End of SearchFilter class
}

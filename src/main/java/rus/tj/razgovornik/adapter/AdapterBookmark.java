/*
 * Lists saved bookmarks, read from BookmarkDb when the adapter is built, with a delete button on
 * each row that asks for confirmation before removing the entry. A confirmed delete reloads the
 * whole list from the database and refreshes the view.
 */
package rus.tj.razgovornik.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.data.SearchModel;
import rus.tj.razgovornik.db.BookmarkDb;

public class AdapterBookmark extends ArrayAdapter<SearchModel> implements
		View.OnClickListener {

	private BookmarkDb mDb;
	/**
	 * The super call leaves the adapter's own backing list empty, so getCount and getItem read
	 * this list instead.
	 */
	private ArrayList<SearchModel> mData;

	private LayoutInflater mInflater;

	private Context mContext;

	public AdapterBookmark(Context context) {
		super(context, R.layout.listitem_bookmark);
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mDb = BookmarkDb.getInstance(context);
		mData = mDb.getAllBookmarks();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflates a new row on every call; the delete button's tag carries this row's model so
		// onClick knows which entry to delete.
		View v = mInflater.inflate(R.layout.listitem_bookmark, null);

		TextView title = (TextView) v
				.findViewById(R.id.listitem_bookmark_title);
		title.setText(mData.get(position).getWord());

		ImageButton deleteBtn = (ImageButton) v
				.findViewById(R.id.listitem_bookmark_delete);
		deleteBtn.setTag(mData.get(position));
		deleteBtn.setOnClickListener(this);

		return v;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public SearchModel getItem(int position) {
		return mData.get(position);
	}

	@Override
	public void onClick(View v) {
		showDeleteDialog((SearchModel) v.getTag());
	}

	private void showDeleteDialog(final SearchModel sm) {

		AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
		// The confirmation text is the delete_dialog string formatted with the bookmark's word.
		adb.setMessage(String.format(mContext.getString(R.string.delete_dialog), sm.getWord()));

		adb.setPositiveButton(mContext.getString(R.string.delete_dialog_yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// After the delete, the list is read again from the database rather than edited in
				// place, and the view refreshes.
				mDb.delete(sm);
				mData = mDb.getAllBookmarks();
				notifyDataSetChanged();				
			}
		});
		
		// A null listener makes the negative button just dismiss the dialog.
		adb.setNegativeButton(mContext.getString(R.string.delete_dialog_no), null);
		adb.create().show();
	}

}

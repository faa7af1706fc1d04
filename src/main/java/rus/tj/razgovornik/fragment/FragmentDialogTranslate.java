/*
 * Title-less dialog that shows a word with its translation and lets the user bookmark it.
 * Arguments must be set before the dialog attaches, because onAttach copies them into word and
 * translate, which onCreateView then puts on screen; the bookmark subclass uses the same fields.
 * The bookmark button hands the pair to the shared BookmarkDb and reports the result in a toast.
 */
package rus.tj.razgovornik.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.data.SearchModel;
import rus.tj.razgovornik.db.BookmarkDb;

public class FragmentDialogTranslate extends DialogFragment implements
		View.OnClickListener {

	/**
	 * Package-visible so FragmentDialogBookmark can read them.
	 */
	String word;
	String translate;
	Activity activity;

	public static final String BUNDLE_ORIGINAL = "orginal";
	public static final String BUNDLE_TRANSLATE = "translate";

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// requestFeature has to run before the dialog's content is set, which is why it is done
		// right after the dialog is created.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		setDataFromArgument();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View dialog = inflater.inflate(R.layout.fragment_dialog_translate, null);
		View addBookmark = dialog
				.findViewById(R.id.translate_dialog_btn_bookmark);
		addBookmark.setOnClickListener(this);

		View closeDialog = dialog.findViewById(R.id.translate_dialog_btn_close);
		closeDialog.setOnClickListener(this);

		TextView original = (TextView) dialog
				.findViewById(R.id.translate_dialog_original);
		original.setText(word);

		TextView translation = (TextView) dialog
				.findViewById(R.id.translate_dialog_translate);
		translation.setText(translate);
		return dialog;
	}

	private void setDataFromArgument() {
		// Assumes setArguments was called; a missing key reads as null.
		Bundle bundle = getArguments();
		word = bundle.getString(BUNDLE_ORIGINAL);
		translate = bundle.getString(BUNDLE_TRANSLATE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.translate_dialog_btn_bookmark:
			addToDb();
			break;
		case R.id.translate_dialog_btn_close:
			dismiss();
			break;
		default:
			break;
		}
	}
	
	private void addToDb() {
		BookmarkDb db = BookmarkDb.getInstance(activity);		
		// add returns false both when the word is already bookmarked and when the insert fails, so
		// the "already exists" message covers both cases.
		if (db.add(new SearchModel(word, translate))) {
			Toast.makeText(activity, getString(R.string.bookmark_added), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, getString(R.string.bookmark_already_exist), Toast.LENGTH_SHORT).show();
		}
	}
	

}

/*
 * Dialog that shows a bookmarked word and its translation with only a close button. It reuses the
 * parent's argument reading in onAttach and the word and translate fields.
 */
package rus.tj.razgovornik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rus.kg.razgovornik.R;

public class FragmentDialogBookmark extends FragmentDialogTranslate {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View dialog = inflater.inflate(R.layout.fragment_dialog_bookmark, null);
		TextView wordTv = (TextView) dialog.findViewById(R.id.bookmark_dialog_original);
		TextView translateTv = (TextView) dialog.findViewById(R.id.bookmark_dialog_translate);
		wordTv.setText(word);
		translateTv.setText(translate);
		View btnCloseDialog = dialog.findViewById(R.id.bookmark_dialog_btn_close);
		btnCloseDialog.setOnClickListener(this);		
		return dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Only the close button gets this listener, so any other id does nothing.
		if(v.getId() == R.id.bookmark_dialog_btn_close) {
			dismiss();
		}
	}
}

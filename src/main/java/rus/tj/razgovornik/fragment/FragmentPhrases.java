package rus.tj.razgovornik.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.adapter.AdapterPhrases;
import rus.tj.razgovornik.data.Phrase;
import rus.tj.razgovornik.data.Theme;
import rus.tj.razgovornik.db.CoreDataBase;

/**
 * Fragment show list of phrases for one theme item 
 * Theme and type is getting from bundle
 *
 */
public class FragmentPhrases extends Fragment{
	
	/** 
	 * key to get type from bundle
	 */
	public static final String BUNDLE_TYPE = "bundle_type";
	
	/**
	 * key to get theme from bundle
	 */
	public static final String BUNDLE_THEME = "bundle_theme";
	
	/**
	 * adapter to fill list view
	 */
	private AdapterPhrases adapter;

	/**
	 * db with themes
	 */
	private CoreDataBase dataBase;
	
	/**
	 * current context
	 */
	private Context context;
	
	/**
	 * current theme
	 */
	private Theme theme;
	
	/**
	 * current type (uzb/rus)
	 */
	private FragmentThemes.EType type;


	/**
	 * method get context from onAttach()
	 */
	@Override
	public void onAttach(Activity activity) {
		// Kept for the database and the adapter. onAttach runs before onCreate and onCreateView.
		super.onAttach(activity);
		context = activity;		
	}


	/**
	 * create instance of data base 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate follows onAttach, so context is already set here.
		dataBase = new CoreDataBase(context);
	}
	
	/**
	 * basic logic for to show items in list
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_phrases, container,
				false);
		// The caller must set both keys. type decides which language is the original, and theme
		// decides which rows load. A null type makes the switch in showPhrase throw
		// NullPointerException.
		type = (FragmentThemes.EType)getArguments().getSerializable(BUNDLE_TYPE);
		theme = (Theme)getArguments().getSerializable(BUNDLE_THEME);
		// Phrases are read from core.db again each time the view is built.
		adapter = new AdapterPhrases(context,  type, dataBase.getPhrases(theme));
		ListView listPhrases = (ListView) rootView
				.findViewById(R.id.listview_phrases);
		listPhrases.setAdapter(adapter);
		listPhrases.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				Phrase phrase = ((AdapterPhrases) adapterView.getAdapter()).getItem(position);
				showPhrase(phrase);
			}
		});
		return rootView;
	}
	
	/**
	 * RUS makes Russian the original and Uzbek the translation, and UZB does the reverse. A
	 * bookmark saved from the dialog is then keyed on whichever side is the original.
	 */
	public void showPhrase(Phrase phrase) {
		Bundle bundle = new Bundle();
		switch (type) {
		case RUS:
			bundle.putString(FragmentDialogTranslate.BUNDLE_ORIGINAL, phrase.getRus());
			bundle.putString(FragmentDialogTranslate.BUNDLE_TRANSLATE, phrase.getUzb());
			break;
		case UZB:
			bundle.putString(FragmentDialogTranslate.BUNDLE_ORIGINAL, phrase.getUzb());
			bundle.putString(FragmentDialogTranslate.BUNDLE_TRANSLATE, phrase.getRus());
			break;
		}
		FragmentDialogTranslate dialog = new FragmentDialogTranslate();
		dialog.setArguments(bundle);
		// The child manager ties the dialog to this fragment rather than to the activity.
		dialog.show(getChildFragmentManager(), "dialog");
	}

}

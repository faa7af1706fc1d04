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
import rus.tj.razgovornik.adapter.AdapterTheme;
import rus.tj.razgovornik.data.Theme;
import rus.tj.razgovornik.db.CoreDataBase;

/**
 * Fragment show list of items based on themes (table_theme)
 * Type theme is getting from bundle
 * 
 * 
 */
public class FragmentThemes extends Fragment {
	
	/** 
	 * key to get type of theme from bundle
	 */
	public static final String BUNDLE_TYPE = "bundle";

	/**
	 * current context
	 */
	private Context context;

	/**
	 * Adapter to fill ListView with data
	 */
	private AdapterTheme adapter;
	
	/**
	 * current type of theme
	 */
	private EType type;	

	
	/**
	 * DB with themes
	 */
	private CoreDataBase dataBase;
	
	/**
	 * interface to implement to act
	 */
	private IFragmentTheme callbackListener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);		
		context = activity;
		// The host activity must implement IFragmentTheme, or this cast throws ClassCastException
		// at attach.
		callbackListener = (IFragmentTheme)activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate follows onAttach, so context is set.
		dataBase = new CoreDataBase(context);	
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_themes, container,
				false);
		// The key is "bundle", which differs from FragmentPhrases.BUNDLE_TYPE ("bundle_type").
		// Callers must use this class's constant.
		type = (EType)getArguments().getSerializable(BUNDLE_TYPE);
		ListView listThemes = (ListView) rootView
				.findViewById(R.id.listview_themes);
		adapter = new AdapterTheme(context,  type, dataBase.getAllThemes());
		listThemes.setAdapter(adapter);
		listThemes.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				AdapterTheme adapter = (AdapterTheme) adapterView.getAdapter();
				Theme theme = adapter.getItem(position);
				// The type is taken from the adapter, so the callback gets the type the adapter
				// was built with.
				EType type = adapter.getType();
				callbackListener.onThemeClick(type, theme);				
			}
		});
		return rootView;
	}
	
	/**
	 * Picks which language is the source. As an enum it is Serializable, so it can travel in a
	 * Bundle.
	 */
	public enum EType {
		RUS, UZB
	}
	
	/**
	 * interface to implement to init fragment phrases
	 */
	public interface IFragmentTheme {
		/**
		 * Hands the host the tapped theme and its type, the same pair FragmentPhrases reads from
		 * its arguments.
		 */
		void onThemeClick(EType type, Theme theme);
	}

}

package rus.tj.razgovornik.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

import rus.tj.razgovornik.data.Phrase;
import rus.tj.razgovornik.data.SearchModel;
import rus.tj.razgovornik.data.Theme;

/**
 * Base data from assets (Themes + phrases)
 * 
 * 
 */
public class CoreDataBase extends SQLiteAssetHelper {
	
	/**
	 * name of data base
	 */
	private static final String DATA_BASE_NAME = "core.db";	
	/**
	 * version of data base
	 */
	private static final int DATA_BASE_VERSION = 1;
	
	
	/**
	 * name of table with themes
	 */
	private static final String TABLE_THEMES_NAME = "table_themes";	
	/**
	 * field with id of theme
	 */
	private static final String COLUMN_THEMES_ID = "id";
	/**
	 * field with theme in UZB
	 */
	private static final String COLUMN_THEMES_UZB = "theme_uzb";
	/**
	 * field with theme in RUS
	 */
	private static final String COLUMN_THEMES_RUS = "theme_rus";
		
	
	
	/**
	 * name of table with phrases
	 */
	private static final String TABLE_WORDS_NAME = "table_words";	
	/**
	 * field with phrase in UZB
	 */
	private static final String COLUMN_WORDS_UZB = "uzb";	
	/**
	 * field with phrase in RUS
	 */
	private static final String COLUMN_WORDS_RUS = "rus";
	/**
	 * field with theme id
	 */
	private static final String COLUMN_WORDS_THEME_ID = "theme";
	
	
	/**
	 * constructor
	 * initial params added
	 * @param context
	 */
	public CoreDataBase(Context context) {
		// SQLiteAssetHelper copies the prebuilt core.db from the app assets on first open, so no
		// table is created in code. The name must match the asset file.
		super(context, DATA_BASE_NAME, null, DATA_BASE_VERSION);
	} 
	
	/**
	 * Method return all themes (each item is theme)
	 * @return
	 */
	public ArrayList<Theme> getAllThemes() {
		// Returns an empty list when table_themes has no rows. With no ORDER BY, themes keep
		// SQLite's row order.
		ArrayList<Theme> data = new ArrayList<Theme>();
		SQLiteDatabase db = getReadableDatabase();
		String query = "SELECT * FROM " + TABLE_THEMES_NAME;
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
		    while (cursor.isAfterLast() == false) {
		    	int id = cursor.getInt(cursor.getColumnIndex(COLUMN_THEMES_ID));
		    	String themeUZB = cursor.getString(cursor.getColumnIndex(COLUMN_THEMES_UZB));
		    	String themeRUS = cursor.getString(cursor.getColumnIndex(COLUMN_THEMES_RUS));
		    	// The row values are already read, so moving on before add() still stores the
		    	// current row.
		    	cursor.moveToNext();	    
		        data.add(new Theme(id, themeUZB, themeRUS));
		    }
		}
		cursor.close();
		db.close();
		return data;
	}
	
	/**
	 * method return phrases for one theme
	 * @param theme
	 * @return
	 */
	public ArrayList<Phrase> getPhrases(Theme theme) {
		ArrayList<Phrase> data = new ArrayList<Phrase>();
		SQLiteDatabase db = getReadableDatabase();
		// Filters on COLUMN_WORDS_THEME_ID. The id is an int, so the condition is only digits,
		// e.g. "where theme=3".
		String query = "SELECT * FROM " + TABLE_WORDS_NAME + " where theme=" + theme.getId();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
		    while (cursor.isAfterLast() == false) {		    	
		    	String uzb = cursor.getString(cursor.getColumnIndex(COLUMN_WORDS_UZB));
		    	String rus = cursor.getString(cursor.getColumnIndex(COLUMN_WORDS_RUS));
		    	cursor.moveToNext();	    
		        data.add(new Phrase(theme, uzb, rus));
		    }
		}
		cursor.close();
		db.close();
		return data;
	}
	
	
	/**
	 * method return all phrases for search
	 * @return
	 */
	public ArrayList<SearchModel> getPhrases() {
		// Each row gives two entries, uzb→rus and rus→uzb, so the list is twice the row count: 500
		// rows give 1000 items.
		ArrayList<SearchModel> data = new ArrayList<SearchModel>();
		SQLiteDatabase db = getReadableDatabase();
		String query = "SELECT * FROM " + TABLE_WORDS_NAME;
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
		    while (cursor.isAfterLast() == false) {		    	
		    	String uzb = cursor.getString(cursor.getColumnIndex(COLUMN_WORDS_UZB));
		    	String rus = cursor.getString(cursor.getColumnIndex(COLUMN_WORDS_RUS));
		    	cursor.moveToNext();	    
		        data.add(new SearchModel(uzb, rus));
		        data.add(new SearchModel(rus, uzb));
		    }
		}
		cursor.close();
		db.close();
		return data;
	}
	
	/**
	 * Only table_themes is cleared. The phrases in table_words stay.
	 */
	public void removeAll() {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TABLE_THEMES_NAME, null, null);
		db.close();
	}
	
}

/*
 * Keeps bookmarked word and translation pairs in a local SQLite table, shared through the single
 * instance from getInstance. add first asks isExist whether the word is already stored, so rows
 * written only through add hold each original word at most once. delete removes rows by original
 * word, and getAllBookmarks reads every row back as SearchModel objects. Each method opens its own
 * database handle and closes it before returning.
 */
package rus.tj.razgovornik.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import rus.tj.razgovornik.data.SearchModel;

public class BookmarkDb extends SQLiteOpenHelper {

	private final String TABLE_NAME = "bookmarks";
	private final String TABLE_ORIGINAL = "original";
	private final String TABLE_TRANSLATE = "translate";
	private static final String DB_NAME = "bookmark_db";
	private static final int DB_VERSION = 1;
	
	/**
	 * Shared helper created on the first getInstance call; later calls return it whatever context
	 * they pass.
	 */
	private static BookmarkDb sInstance;
	
	private BookmarkDb(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	public static BookmarkDb getInstance(Context context) {
		// Locking on the class makes the null check and the creation one step, so two threads
		// cannot build two helpers.
		synchronized (BookmarkDb.class) {
			if(sInstance == null) {
				sInstance = new BookmarkDb(context);
			}
			return sInstance;
		}		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Builds "CREATE TABLE bookmarks (original TEXT, translate TEXT)"; the table has no key,
		// so only add keeps duplicates out.
		StringBuilder cr = new StringBuilder();
		cr.append("CREATE TABLE");
		cr.append(" ");
		cr.append(TABLE_NAME);
		cr.append(" ");
		cr.append("(");
		cr.append(TABLE_ORIGINAL );
		cr.append(" ");
		cr.append("TEXT");
		cr.append(", ");
		cr.append(TABLE_TRANSLATE);
		cr.append(" ");
		cr.append("TEXT");
		cr.append(")");
		
		db.execSQL(cr.toString());
	}
	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean add(SearchModel sm) {
		if(!isExist(sm)) {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put(TABLE_ORIGINAL, sm.getWord());
			cv.put(TABLE_TRANSLATE, sm.getTranslate());
			long result = db.insert(TABLE_NAME, null, cv);
			db.close();
			// insert returns -1 on failure and the new row id otherwise, so any other value gives
			// true.
			return (result == -1) ? false : true;
		} else {
			return false;
		}		
	}
	
	private boolean isExist(SearchModel sm) {
		SQLiteDatabase db = getReadableDatabase();
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT");
		sb.append(" ");
		sb.append("*");
		sb.append(" ");
		sb.append("FROM");
		sb.append(" ");
		sb.append(TABLE_NAME);
		sb.append(" ");
		sb.append("WHERE");
		sb.append(" ");
		sb.append(TABLE_ORIGINAL);
		sb.append(" ");
		sb.append("= ?");
		// Matches on the word alone, so the same word with a different translation still counts as
		// existing; String.valueOf turns a null word into the text "null".
		Cursor cursor = db.rawQuery(sb.toString(), new String[] { String.valueOf(sm.getWord()) });
		boolean exist = cursor.moveToFirst();
		cursor.close();
		db.close();
		return exist;
	}
	
	
	
	public boolean delete(SearchModel sm) {
		SQLiteDatabase db = getWritableDatabase();
		StringBuilder sb = new StringBuilder();
		sb.append(TABLE_ORIGINAL);
		sb.append(" ");
		sb.append("= ?");
		int res = db.delete(TABLE_NAME, sb.toString(), new String[] { String.valueOf(sm.getWord()) });
		db.close();
		// res is the number of deleted rows; zero means no bookmark had that word.
		return (res == 0) ? false : true;
	}
	
	public ArrayList<SearchModel> getAllBookmarks() {
		ArrayList<SearchModel> data = new ArrayList<SearchModel>();
		SQLiteDatabase db = getReadableDatabase();
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT");
		sb.append(" ");
		sb.append("*");
		sb.append(" ");
		sb.append("FROM");
		sb.append(" ");
		sb.append(TABLE_NAME);
		Cursor cursor = db.rawQuery(sb.toString(), null);
		if (cursor.moveToFirst()) {
			while (cursor.isAfterLast() == false) {
				String word = cursor.getString(cursor
						.getColumnIndex(TABLE_ORIGINAL));
				String translate = cursor.getString(cursor
						.getColumnIndex(TABLE_TRANSLATE));
				// Moving on before adding does no harm, since both values were already read from
				// the current row.
				cursor.moveToNext();
				data.add(new SearchModel(word, translate));
			}
		}	
		cursor.close();
		db.close();
		return data;
	}
	
}

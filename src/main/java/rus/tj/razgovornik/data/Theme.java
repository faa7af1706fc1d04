package rus.tj.razgovornik.data;

import java.io.Serializable;

/**
 * Class is one row of db (theme_table)
 * 
 * 
 */
public class Theme implements Serializable{
	
	/**
	 * id of theme (per theme)
	 */
	private int id;
	/**
	 * theme name ( RU )
	 */
	private String themeRUS;
	/**
	 * theme name (UZB)
	 */
	private String themeUZB;
	
	/**
	 * constructor with all necessary params based on 1 row of db
	 * 
	 * @param id
	 * @param themeUZB
	 * @param themeRUS
	 */
	public Theme(int id, String themeUZB, String themeRUS) {
		// The arguments come uzb before rus, which is not the field order. A call with the names
		// swapped shows each name in the wrong language.
		this.id = id;
		this.themeRUS = themeRUS;
		this.themeUZB = themeUZB;
	}
	
	/**
	 * getters and setters with usual logic
	 */
	
	public String getThemeUZB() {
		return themeUZB;
	}
	public void setThemeUZB(String themeUZB) {
		this.themeUZB = themeUZB;
	}
	public String getThemeRUS() {
		return themeRUS;
	}
	public void setThemeRUS(String themeRUS) {
		this.themeRUS = themeRUS;
	}
	/**
	 * The id matches the theme column of table_words. getPhrases(Theme) selects the rows by it.
	 */
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
}

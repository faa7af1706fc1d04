package rus.tj.razgovornik.data;

/**
 * one row of the words table: a phrase in both languages and its theme
 * 
 * 
 */
public class Phrase {
		
	/**
	 * Every Phrase built by one CoreDataBase.getPhrases(Theme) call holds that same Theme object,
	 * so changing it through one phrase changes it for all of them.
	 */
	private Theme theme;
	private String uzb;
	private String rus;
	
	/**
	 * initial constructor with all params base on one row of db
	 * @param theme
	 * @param uzb
	 * @param rus
	 */
	public Phrase(Theme theme, String uzb, String rus) {
		this.theme = theme;
		this.uzb = uzb;
		this.rus = rus;
	}
	
	/**
	 * getters and setters with usual logic
	 */	
	public Theme getTheme() {
		return theme;
	}
	public void setTheme(Theme theme) {
		this.theme = theme;
	}
	public String getUzb() {
		return uzb;
	}
	public void setUzb(String uzb) {
		this.uzb = uzb;
	}
	public String getRus() {
		return rus;
	}
	public void setRus(String rus) {
		this.rus = rus;
	}

	
	
}

package rus.tj.razgovornik.data;

/**
 * simple model to search items in list
 * 
 */
public class SearchModel  {
	
	/**
	 * field for any words
	 */
	private String mWord;
	
	/**
	 * field for translation
	 */
	private String mTranslate;

	
	/**
	 * constructor with params
	 * @param word
	 * @param translate
	 */
	public SearchModel(String word, String translate) {
		// word is the source side and translate is the target side. Search holds each phrase both
		// ways, so either language can be the word.
		mWord = word;
		mTranslate = translate;		
	}
	
	/**
	 * getter for word
	 * @return
	 */
	public String getWord() {
		return mWord;
	}

	/**
	 * setter for word
	 * @param mWord
	 */
	public void setWord(String mWord) {
		this.mWord = mWord;
	}

	/**
	 * getter for translate
	 * @return
	 */
	public String getTranslate() {
		return mTranslate;
	}

	/**
	 * setter for translate
	 * @param mTranslate
	 */
	public void setTranslate(String mTranslate) {
		this.mTranslate = mTranslate;
	}
	
}

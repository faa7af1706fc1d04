/*
 * Fixed tags for the app's four fragments; toString returns the tag rather than the constant name.
 */
package rus.tj.razgovornik.fragment;

public enum EFragments {
	
	FRAGMENT_TABS("fragment_tabs"),
	FRAGMENT_PRHASES("fragment_phrases"),
	FRAGMENT_BOOKMARK("fragment_bookmark"),
	FRAGMENT_SEARCH("fragment_search");
	
	private String mTag;
	
	private EFragments(String tag) {
		mTag = tag;
	}
	
	@Override
	public String toString() {
		return mTag;
	}
	
	

}

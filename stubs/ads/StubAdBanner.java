/*
 * Stand-in for the ad network's banner. The ad service is not rebuilt here: this view only marks
 * the place where a banner would be shown, and loads, tracks and pays nothing.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class StubAdBanner extends TextView {

	public StubAdBanner(Context context) {
		super(context);
		setText("Ad placeholder");
		setGravity(Gravity.CENTER);
		setPadding(0, 24, 0, 24);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}
}

/*
 * Shows phrases as one-line rows, choosing the Russian or UZB text by the type fixed at
 * construction. Rows are recycled through a ViewHolder stored as the view's tag, so findViewById
 * runs only when a row is first inflated.
 */
package rus.tj.razgovornik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import rus.kg.razgovornik.R;
import rus.tj.razgovornik.data.Phrase;
import rus.tj.razgovornik.fragment.FragmentThemes;

public class AdapterPhrases extends ArrayAdapter<Phrase> {

	private Context context;
	private FragmentThemes.EType type;

	private LayoutInflater mInflater;

	public AdapterPhrases(Context context, FragmentThemes.EType type, ArrayList<Phrase> data) {
		super(context, R.layout.listitem_theme, data);
		this.context = context;
		this.type = type;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		ViewHolder holder;

		if (v == null) {
			v = mInflater.inflate(R.layout.listitem_phrase, null);
			holder = new ViewHolder();

			holder.title = (TextView) v
					.findViewById(R.id.listitem_phrase_title);

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		// Items come from the list handed to the super constructor.
		Phrase item = getItem(position);

		// Any type other than RUS or UZB sets no text on the row.
		switch (type) {
		case RUS:
			holder.title.setText(item.getRus());
			break;

		case UZB:
			holder.title.setText(item.getUzb());
			break;

		default:
			break;
		}

		return v;
	}

	private static class ViewHolder {
		public TextView title;
	}

	public FragmentThemes.EType getType() {
		return type;
	}

}

/*
 * Shows theme names as one-line rows, choosing the Russian or UZB name by the type fixed at
 * construction. Rows are recycled through a ViewHolder kept in the view's tag, so findViewById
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
import rus.tj.razgovornik.data.Theme;
import rus.tj.razgovornik.fragment.FragmentThemes;

public class AdapterTheme extends ArrayAdapter<Theme> {

	private Context context;
	private FragmentThemes.EType type;

	private LayoutInflater mInflater;

	public AdapterTheme(Context context, FragmentThemes.EType type, ArrayList<Theme> data) {
		super(context, R.layout.listitem_theme, data);
		this.context = context;
		this.type = type;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		ViewHolder holder;

		if (v == null) {
			v = mInflater.inflate(R.layout.listitem_theme, null);
			holder = new ViewHolder();

			holder.title = (TextView) v
					.findViewById(R.id.listitem_theme_title);

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		// Themes come from the list passed to the super constructor.
		Theme theme = getItem(position);

		// Any type other than RUS or UZB sets no text on the row.
		switch (type) {
		case RUS:
			holder.title.setText(theme.getThemeRUS());
			break;

		case UZB:
			holder.title.setText(theme.getThemeUZB());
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

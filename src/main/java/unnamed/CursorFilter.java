/*
 * Filters through a callbacks object. Filter runs performFiltering on a worker thread to get a
 * Cursor for the constraint, then passes the result to publishResults on the UI thread to swap the
 * cursor in.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

class CursorFilter extends Filter {
	CursorFilterCallbacks callback;

	interface CursorFilterCallbacks {
		CharSequence convertToString(Cursor cursor);
		Cursor runQuery(CharSequence constraint);
		Cursor getCursor();
		void changeCursor(Cursor cursor);
	}

	CursorFilter(CursorFilterCallbacks callback) {
		this.callback = callback;
	}

	@Override
	public CharSequence convertResultToString(Object resultValue) {
		return callback.convertToString(((Cursor) resultValue));
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		Cursor cursor = callback.runQuery(constraint);
		final FilterResults results = new FilterResults();
		// A null cursor gives a count of 0 and no values, and publishResults then keeps the
		// current cursor.
		if (cursor != null) {
			results.count = cursor.getCount();
			results.values = cursor;
		} else {
			results.count = 0;
			results.values = null;
		}
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		final Cursor oldCursor = callback.getCursor();

		// The identity check skips changing to the cursor that is already held.
		if (results.values != null && results.values != oldCursor) {
			callback.changeCursor((Cursor) results.values);
		}
	}

}

/*
 * Holds the games to show and builds one CheckBox row per game, ticked when its id is bookmarked.
 * In bookmark mode it ignores the given results and takes BookmarkStore's games in bookmark order.
 * Ticking a row adds or removes that bookmark and saves at once. move reorders rows and ids
 * together, saves, then calls a.b().
 */
package search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import data.BookmarkStore;
import data.Game;

import java.util.ArrayList;

/**
 * One row per game: its name and the value of the sort key, with a check box for its bookmark.
 */
public class ResultsAdapter extends RecyclerView.Adapter implements CompoundButton.OnCheckedChangeListener {
	public final Context context;
	public final int sortOrder;
	public final boolean bookmarkMode;
	public final ArrayList items = new ArrayList();

	public ResultsAdapter(Context context, ArrayList results, int sortOrder, boolean bookmarkMode) {
		this.context = context;
		this.sortOrder = sortOrder;
		this.bookmarkMode = bookmarkMode;
		this.addItems(bookmarkMode ? BookmarkStore.getBookmarkedGames() : results);
	}

	public void addItems(ArrayList games) {
		this.items.addAll(games);
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public View getView(ViewGroup parent, int position) {
		Game game = (Game) this.items.get(position);
		int key = SortOrder.key(this.sortOrder);
		CheckBox row = new CheckBox(this.context);
		// Keys 1 to 4 append the key's value, e.g. 2 players gives "Burgenbau (2)"; key 0, the
		// name, shows the name alone.
		row.setText(key > 0 && key <= 4 ? game.name + " (" + game.value(key) + ")" : game.name);
		row.setChecked(BookmarkStore.bookmarkIds.contains(game.id));
		row.setTag(game.id);
		row.setOnCheckedChangeListener(this);
		return row;
	}

	public void onCheckedChanged(CompoundButton row, boolean checked) {
		if (checked) {
			BookmarkStore.addBookmark(this.context, (String) row.getTag(), true);
		} else {
			BookmarkStore.removeBookmark(this.context, (String) row.getTag(), true);
		}
	}

	public void move(int from, int to) {
		this.items.add(to, this.items.remove(from));
		// The same positions are applied to bookmarkIds, so this needs the rows to stand in
		// bookmarkIds order, as they do in bookmark mode.
		BookmarkStore.bookmarkIds.add(to, BookmarkStore.bookmarkIds.remove(from));
		BookmarkStore.save(this.context);
		this.a.b();
	}
}

package de.obmenix.chemnitz.gui.activity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import data.Game;
import data.GameList;

import de.obmenix.chemnitz.R;

import java.util.Random;
import java.util.Set;

import search.Settings;

/**
 * The app's helpers for the mail address, the random game and the tag search.
 */
public class Helpers {
	/** Appends the addresses, URI-encoded and comma-separated. */
	public static void appendAddresses(StringBuilder builder, Set addresses) {
		builder.append(Uri.encode(TextUtils.join(",", addresses), "@,"));
	}

	/** Appends any addresses as the query parameter name; returns whether a query has begun. */
	public static boolean appendParameter(StringBuilder builder, String name, Set addresses, boolean hasQuery) {
		if (addresses.isEmpty()) {
			return hasQuery;
		}
		builder.append(hasQuery ? '&' : '?').append(name).append('=');
		appendAddresses(builder, addresses);
		return true;
	}

	public static void showRandomGame(Context context) {
		if (GameList.gameList.isEmpty()) {
			MessageDialog.show(context, context.getString(R.string.no_data_found), false);
			return;
		}
		Game game = (Game) GameList.gameList.get(new Random().nextInt(GameList.gameList.size()));
		MessageDialog.show(context, context.getString(R.string.random_game, game.number, game.name, game.players, game.duration, game.age, TextUtils.join(", ", game.tags)), false);
	}

	public static boolean hasSelectedTags(Game game) {
		for (String tag : Settings.selectedTags) {
			if (!game.tags.contains(tag)) {
				return false;
			}
		}
		return true;
	}
}

/*
 * Converts a game's move history (a list of int matrices) and its score list to JSON text and back
 * with Gson, one pair of methods per type. Each result is checked as non-null before it is
 * returned.
 */
package com.talberen.game2048.domain.entity;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.component.NullChecks;

import com.google.gson.reflect.TypeToken;

public final class GameTypeConverters {

    public final String movesToString(ArrayList<int[][]> moves) {
        String json = new Gson().toJson(moves);
        NullChecks.checkNotNullExpressionValue(json, "Gson().toJson(moves)");
        return json;
    }

    public final ArrayList<int[][]> stringToMoves(String data) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds int[][] entries rather than generic lists.
        Object parsed = new Gson().fromJson(data, new TypeToken<ArrayList<int[][]>>() {}.getType());
        NullChecks.checkNotNullExpressionValue(parsed, "Gson().fromJson(data, ob…ay<IntArray>>>() {}.type)");
        return (ArrayList) parsed;
    }

    public final String scoresToString(ArrayList<Integer> scores) {
        String json = new Gson().toJson(scores);
        NullChecks.checkNotNullExpressionValue(json, "Gson().toJson(scores)");
        return json;
    }

    public final ArrayList<Integer> stringToScores(String data) {
        Object parsed = new Gson().fromJson(data, new TypeToken<ArrayList<Integer>>() {}.getType());
        NullChecks.checkNotNullExpressionValue(parsed, "Gson().fromJson(data, ob…rrayList<Int>>() {}.type)");
        return (ArrayList) parsed;
    }

}

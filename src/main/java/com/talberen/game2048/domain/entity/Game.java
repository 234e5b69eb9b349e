package com.talberen.game2048.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A saved game: every board of it in order, and the score after each board. One row of
 * game_table, and the game screen's navigation argument.
 */
public final class Game implements Serializable {
    private final long id;
    private final ArrayList<int[][]> moves;
    private final ArrayList<Integer> scores;
    private final long updatedAt;

    public Game(long id, ArrayList<int[][]> moves, ArrayList<Integer> scores, long updatedAt) {
        this.id = id;
        this.moves = moves;
        this.scores = scores;
        this.updatedAt = updatedAt;
    }

    /**
     * The default-argument form: bit 0 of mask takes the default id (0, so the row gets a new
     * key), bit 3 the default updatedAt (now).
     */
    public Game(long id, ArrayList<int[][]> moves, ArrayList<Integer> scores, long updatedAt, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, moves, scores, (mask & 8) != 0 ? System.currentTimeMillis() : updatedAt);
    }

    public final long getId() {
        return id;
    }

    public final ArrayList<int[][]> getMoves() {
        return moves;
    }

    public final ArrayList<Integer> getScores() {
        return scores;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    public final Game copy() {
        return new Game(id, moves, scores, updatedAt);
    }
}

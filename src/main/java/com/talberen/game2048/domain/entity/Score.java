package com.talberen.game2048.domain.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A score; the best one is a row of score_table. Its default id is 1, so every upsert of the best
 * score replaces that one row.
 */
public final class Score {
    private final long id;
    private int score;
    private final long updatedAt;

    public Score(long id, int score, long updatedAt) {
        this.id = id;
        this.score = score;
        this.updatedAt = updatedAt;
    }

    /**
     * The default-argument form: bit 0 of mask takes the default id (1), bit 1 the default score
     * (0), bit 2 the default updatedAt (now).
     */
    public Score(long id, int score, long updatedAt, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1L : id, (mask & 2) != 0 ? 0 : score, (mask & 4) != 0 ? System.currentTimeMillis() : updatedAt);
    }

    public Score() {
        this(0L, 0, 0L, 7, null);
    }

    public final long getId() {
        return id;
    }

    public final int getScore() {
        return score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }
}

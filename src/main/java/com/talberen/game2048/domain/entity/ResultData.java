package com.talberen.game2048.domain.entity;

/**
 * What a read of the database gives: Loading before the first value, then Success with the value or
 * Failed with a message.
 */
public abstract class ResultData<T> {

    private ResultData() {
    }

    public static final class Loading<T> extends ResultData<T> {
    }

    public static final class Success<T> extends ResultData<T> {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        public final T getData() {
            return data;
        }
    }

    public static final class Failed<T> extends ResultData<T> {
        private final String message;

        public Failed(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return message;
        }
    }
}

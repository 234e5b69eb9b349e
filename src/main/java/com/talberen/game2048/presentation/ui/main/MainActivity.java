/*
 * Hosts the fragment container, requests a Firebase Cloud Messaging token at start-up and turns
 * raw touch events into board swipes for the game screen. dispatchTouchEvent finds the
 * NavHostFragment, checks whether its current destination is a GameFragment and, if so, updates
 * that fragment's SwipeDetector before passing the event on. The detector keeps state across
 * events: a press records the start point, a move past the threshold fires a direction and
 * disables swiping, and release enables it again.
 */
package com.talberen.game2048.presentation.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import activity.BaseMainActivity;

import app.component.NullChecks;
import app.game.board.SwipeDetector;
import app.game.board.SwipeListener;

import appcore.AppInstance;

import binding.FragmentGameBinding;

import callbacks.TokenContinuation;
import callbacks.TokenResultListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.talberen.game2048.R;
import com.talberen.game2048.presentation.ui.game.GameFragment;

import java.util.Iterator;

import runnables.TokenFetch;

import tasks.PendingTask;
import tasks.PendingTaskSource;

import tokens.TokenSource;

/**
 * Main activity provide main window view for fragment container
 */
public final class MainActivity extends BaseMainActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        com.google.firebase.messaging.a_2 messagingStore = FirebaseMessaging.m;
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(AppInstance.getDefault());
        }
        TokenSource tokenSource = messaging.b;
        PendingTask tokenTask;
        // When the messaging instance already has a token source the token comes from it;
        // otherwise a TokenFetch runs on the instance's executor and completes a new task source,
        // whose task is used instead.
        if (tokenSource != null) {
            tokenTask = tokenSource.getToken();
        } else {
            PendingTaskSource taskSource = new PendingTaskSource<>();
            messaging.h.execute(new TokenFetch(messaging, taskSource));
            tokenTask = taskSource.task;
        }
        // Either way the token result goes through TokenContinuation and then reaches
        // TokenResultListener.
        tokenTask.then(TokenContinuation.INSTANCE).addListener(TokenResultListener.INSTANCE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        GameFragment gameFragment = null;
        Iterator fragment = getSupportFragmentManager().getFragments().iterator();

        Object iteration;
        // Takes the first NavHostFragment among the activity's fragments; when there is none,
        // iteration ends up null and the swipe handling is skipped.
        do {
            if (!fragment.hasNext()) {
                iteration = null;
                break;
            }

            iteration = fragment.next();
        } while (!(iteration instanceof NavHostFragment));

        NavHostFragment navHostFragment = (NavHostFragment) iteration;
        if (navHostFragment != null) {
            // Only the primary navigation fragment is checked, so swipes are handled just while a
            // GameFragment is the current destination.
            Fragment currentFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            if (currentFragment instanceof GameFragment) {
                gameFragment = (GameFragment) currentFragment;
            }

            if (gameFragment != null && ev != null) {
                NullChecks.checkNotNull(gameFragment.binding);
                SwipeDetector swipe = ((FragmentGameBinding) gameFragment.binding).gameView.getSwipe();
                int action = ev.getAction();
                // Action codes 0, 1 and 2 are MotionEvent's down, up and move.
                if (action == 0) {
                    // Touch down: remember where the gesture started
                    swipe.startX = ev.getX();
                    swipe.startY = ev.getY();
                } else if (action == 1) {
                    // Touch up: allow the next swipe
                    swipe.swipeEnabled = true;
                } else if (action == 2 && swipe.swipeEnabled) {
                    swipe.currentX = ev.getX();
                    swipe.currentY = ev.getY();
                    // Both axes use the same threshold; e.g. with a threshold of 50, a start at
                    // (100, 100) and a move to (180, 130) exceed it only horizontally, so RIGHT
                    // fires.
                    boolean horizontal = Math.abs(swipe.currentX - swipe.startX) > swipe.threshold;
                    boolean vertical = Math.abs(swipe.currentY - swipe.startY) > swipe.threshold;
                    if (horizontal) {
                        float currentX = swipe.currentX;
                        float startX = swipe.startX;
                        boolean left = currentX < startX;
                        if (currentX > startX) {
                            SwipeListener listener = swipe.listener;
                            if (listener != null) {
                                listener.onSwipe(SwipeListener.Direction.RIGHT);
                            }
                            // Swiping stays off until the finger lifts, so one gesture gives one
                            // move rather than one per move event; this happens even when no
                            // listener is set.
                            swipe.swipeEnabled = false;
                        }
                        if (left) {
                            SwipeListener listener = swipe.listener;
                            if (listener != null) {
                                listener.onSwipe(SwipeListener.Direction.LEFT);
                            }
                            swipe.swipeEnabled = false;
                        }
                    }
                    // This check runs in the same pass as the horizontal one, so a move past the
                    // threshold on both axes reports one direction for each axis before swiping is
                    // turned off.
                    if (vertical) {
                        float startY = swipe.startY;
                        float currentY = swipe.currentY;
                        boolean down = startY < currentY;
                        boolean up = startY > currentY;
                        if (down) {
                            SwipeListener listener = swipe.listener;
                            if (listener != null) {
                                listener.onSwipe(SwipeListener.Direction.DOWN);
                            }
                            swipe.swipeEnabled = false;
                        }
                        if (up) {
                            SwipeListener listener = swipe.listener;
                            if (listener != null) {
                                listener.onSwipe(SwipeListener.Direction.UP);
                            }
                            swipe.swipeEnabled = false;
                        }
                    }
                }
            }
        }
        // The event is always passed on, so the views below still receive the touch after the
        // swipe detector has seen it.
        return super.dispatchTouchEvent(ev);
    }
}

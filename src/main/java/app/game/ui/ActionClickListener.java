/*
 * Click handler for two game buttons, chosen by kind. Kind 0 restarts: it shows the interstitial
 * when one is ready and otherwise resets the board at once. Any other kind undoes a move: it
 * spends a stored undo, or shows a rewarded ad, or undoes directly. All state is read and changed
 * through the fragment and its view model.
 */
package app.game.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.talberen.game2048.R;
import com.talberen.game2048.presentation.ui.game.GameFragment;

import app.component.NullChecks;

public final class ActionClickListener implements View.OnClickListener {
  public final int kind;
  public final GameFragment fragment;

  public ActionClickListener(final GameFragment fragment, final int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override public final void onClick(final View view) {
    final GameFragment fragment = this.fragment;
    switch (kind) {
      case 0: {
        NullChecks.checkNotNullParameter(fragment, "this$0");

        if (fragment.getInterstitialAdService().isReady()) {
          final FragmentActivity activity = fragment.getActivity();
          NullChecks.checkNotNull(activity);
          fragment.getInterstitialAdService().show(activity);
        } else {
          fragment.resetBoard();
        }
        return;
      }
      default: {
        NullChecks.checkNotNullParameter(fragment, "this$0");
        // With fewer than two entries in moves, nothing is undone and a short toast is shown
        // instead.
        if (fragment.getViewModel().moves.size() >= 2) {
          final Integer availableUndoCount = fragment.getViewModel().undoCount.getValue();
          // A null undo count still allows this undo, and the count is then stored as 0.
          if (availableUndoCount != null) {
            if (availableUndoCount > 0) {
              // Example: a count of 3 undoes the move and stores 2.
              fragment.undoMove();
              fragment.getViewModel().setUndoCount(availableUndoCount - 1);
            } else if (fragment.getRewardedAdService().isReady()) {
              final FragmentActivity activity = fragment.getActivity();
              NullChecks.checkNotNull(activity);
              fragment.getRewardedAdService().show(activity); } else {
              // With no undos left and no ad ready, the move is still undone and the undo button
              // is set up again.
              fragment.undoMove();
              fragment.setupUndoButton(); }
          } else {
            fragment.undoMove();
            fragment.getViewModel().setUndoCount(0);
          }
        } else {
          final Context context = fragment.getContext();
          // The toast is skipped once the fragment has lost its context, because requireContext
          // would throw.
          if (context != null) {
            Toast.makeText(fragment.requireContext(), context.getText(R.string.no_move), Toast.LENGTH_SHORT).show();
          }
        }
        return;
      }
    }
  }
}

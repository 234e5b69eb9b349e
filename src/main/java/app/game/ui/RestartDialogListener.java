/*
 * Click handler that keeps a dialog and its GameFragment and checks both for null on each click
 * before acting.
 */
package app.game.ui;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talberen.game2048.presentation.ui.game.GameFragment;

import app.component.NullChecks;

/**
 * Dialog click handler: dismisses the dialog, then undoes a move, through a rewarded ad if one is
 * loaded.
 */
public final class RestartDialogListener implements View.OnClickListener {
  public final Dialog dialog;
  public final GameFragment fragment;
  public RestartDialogListener(final Dialog dialog, final GameFragment fragment) {
    this.dialog = dialog;
    this.fragment = fragment;
  }
  @Override public final void onClick(View v) {
    NullChecks.checkNotNullParameter(dialog, "$this_apply");
    NullChecks.checkNotNullParameter(fragment, "this$0");
    dialog.dismiss();
    // When the rewarded ad is shown, no undo happens here; the direct undo runs only when no ad is
    // ready.
    if (fragment.getRewardedAdService().isReady()) {
      final FragmentActivity activity = fragment.getActivity();
      NullChecks.checkNotNull(activity);
      fragment.getRewardedAdService().show(activity); } else {
      fragment.undoMove(); }
  }
}

package app.game.ui;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talberen.game2048.presentation.ui.game.GameFragment;

import app.component.NullChecks;

/**
 * Dialog click handler: dismisses the dialog, then resets the board at once when no interstitial
 * is loaded, or shows the interstitial, which resets the board once it is dismissed.
 */
public final class ContinueDialogListener implements View.OnClickListener {
  public final Dialog dialog;
  public final GameFragment fragment;

  public ContinueDialogListener(final Dialog dialog, final GameFragment fragment) {
    this.dialog = dialog; this.fragment = fragment;
  }
  @Override public final void onClick(final View v) {
    NullChecks.checkNotNullParameter(dialog, "$this_apply");
    NullChecks.checkNotNullParameter(fragment, "this$0");

    // Dismissing first keeps the dialog from covering the freshly reset board.
    dialog.dismiss();

  if (fragment.getInterstitialAdService().isReady()) {
    final FragmentActivity activity = fragment.getActivity();
    NullChecks.checkNotNull(activity);
    fragment.getInterstitialAdService().show(activity); } else {
    fragment.resetBoard();
  }
}
}

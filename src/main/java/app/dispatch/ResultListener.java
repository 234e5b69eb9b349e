/*
 * Callback interface receiving either an integer result code or a Bundle.
 */
package app.dispatch;

import android.os.Bundle;

public interface ResultListener {

    void onResultCode(int n);

    void onResultBundle(Bundle bundle);
}

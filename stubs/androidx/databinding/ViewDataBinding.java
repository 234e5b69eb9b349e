// Stands in for androidx.databinding.ViewDataBinding (databinding runtime, not served): the base of
// a layout's binding. It holds the root view, reruns the binding's executeBindings on the main
// thread after a change, and watches the LiveData the bindings read for the lifecycle owner.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private final View mRoot;
    private final LiveData<?>[] mLiveDataFields;
    private final Observer<Object> mChangeObserver = value -> requestRebind();
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = this::executePendingBindings;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLiveDataFields = new LiveData<?>[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    /** The LiveData read by the bindings are observed while this owner is active. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        for (LiveData<?> liveData : mLiveDataFields) {
            if (liveData != null) {
                liveData.removeObserver(mChangeObserver);
                if (lifecycleOwner != null) {
                    liveData.observe(lifecycleOwner, mChangeObserver);
                }
            }
        }
    }

    /** Runs the bindings now. */
    public void executePendingBindings() {
        mUIThreadHandler.removeCallbacks(mRebindRunnable);
        mPendingRebind = false;
        executeBindings();
    }

    /** Sets every view from the current values. */
    protected abstract void executeBindings();

    /** Schedules one run of the bindings on the main thread. */
    protected void requestRebind() {
        if (mPendingRebind) {
            return;
        }
        mPendingRebind = true;
        mUIThreadHandler.post(mRebindRunnable);
    }

    /**
     * Makes field localFieldId watch liveData instead of what it watched before. Returns whether
     * it changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        final LiveData<?> old = mLiveDataFields[localFieldId];
        if (old == liveData) {
            return false;
        }
        if (old != null) {
            old.removeObserver(mChangeObserver);
        }
        mLiveDataFields[localFieldId] = liveData;
        if (liveData != null && mLifecycleOwner != null) {
            liveData.observe(mLifecycleOwner, mChangeObserver);
        }
        return true;
    }
}

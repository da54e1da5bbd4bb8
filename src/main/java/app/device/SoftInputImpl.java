/*
 * Shows and hides the on-screen keyboard through the InputMethodManager of the application context
 * from CoreUtils.APP. The two hide methods differ only in where the window token comes from, and
 * each method returns without effect on a null argument.
 */
package app.device;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralsavex.module.coreutils.interf.SoftInput;

final class SoftInputImpl implements SoftInput {

    SoftInputImpl() {
    }

    @Override
    public void hideSoftInputByToken(IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) CoreUtils.APP.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(iBinder, 0);
    }

    @Override
    public void hideSoftInputByView(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) CoreUtils.APP.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) CoreUtils.APP.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput with SHOW_FORCED is followed by toggleSoftInput. Unlike showSoftInput,
        // toggle acts on the keyboard's current state, so keep both calls in this order when
        // changing this method.
        imm.showSoftInput(view,InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

}

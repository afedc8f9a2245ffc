/*
 * Base fragment that inflates a placeholder layout. It also offers a toast helper, a login check
 * on the stored token, and a static helper that makes the host activity's status bar transparent.
 */
package com.galvovio.luobo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvovio.luobo.utils.Sputil;

public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Subclasses override this to supply their own layout.
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    public void showToast(String msg) {
        // Unlike BaseActivity.showToast, this filters out no messages.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fragment入Activity设置状态栏
     */
    public static void makeStatusBarTransparent(Activity activity) {
        //仅支持4.4及以上版本
        if (Build.VERSION.SDK_INT < 19){
            // Below API 19 nothing changes; API 19 and 20 get a translucent bar, and API 21 and
            // above a fully transparent one.
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // OR-ing keeps the existing flags, such as a light status bar, while the layout
            // extends under the bar.
            int option = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // 4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        return !Sputil.getInstance().getValue(Constants.Token,"").equals("");
    }

}

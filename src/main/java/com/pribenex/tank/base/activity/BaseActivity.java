/*
 * Base for the app's activities: onCreate optionally sets a data-bound layout, then runs initView
 * and setListener in that order, and registers a receiver for token-expiry and device-refresh
 * broadcasts that onDestroy removes. Subclasses supply the layout id and initView, and may
 * override onFirstResume, onUnFirstResume and broadcaseReceive to react to resumes and broadcasts.
 * On API level 26 only, translucent or floating activities have their fixed orientation reset
 * through reflection and their orientation requests ignored. The rest are helpers: a per-activity
 * view cache behind getView and the setter methods, a loading dialog, and conversion of parameter
 * maps into OkHttp request bodies.
 */
package com.pribenex.tank.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.pribenex.tank.UI.login.LoginActivity;
import com.pribenex.tank.Utils.BlueTooth.BroadcastReceiverRegister;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.app.HYLifecycleHandle;
import com.pribenex.tank.view.dialog.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AutoLayoutActivity implements View.OnClickListener {

    private final String TAG = this.getClass().getSimpleName(); //TAG

    public Context mContext;//上下文
    public Activity mActivity;//Activity对象

    /**
     * False until the first onResume takes its first-resume branch; held per instance, so a
     * recreated activity starts over.
     */
    private boolean isSecondResume;//在onResume中再次调用resume方法
    private ViewDataBinding viewDataBinding;
    private Fragment mCurFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate so the orientation is already unspecified when the
        // framework's own onCreate runs; only API level 26 exactly takes this path.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                LogUtils.logD("onCreate fixOrientation when Oreo, result = " + result);
            }
        }
        super.onCreate(savedInstanceState);

        // A subclass returning RESID_NULL skips this and sets its own content, for example through
        // bindView; getBindView then returns null.
        if (getContentViewResId() != RESID_NULL) {
            setContentView(getContentViewResId());
            viewDataBinding = DataBindingUtil.setContentView(this, getContentViewResId());
        }

        mActivity = this;
        mContext = BaseActivity.this;
        // initView runs before setListener, so listeners can attach to views initView prepared;
        // mContext and mActivity are already set for both.
        initView();
        setListener();
        LogUtils.logD("当前activity:" + getLocalClassName());

        IntentFilter filter = new IntentFilter();
        filter.addAction("check_Token");
        filter.addAction("refresh_device_list");
        filter.addAction("refresh_device_bean");
        // Every live BaseActivity registers its own receiver, so one broadcast reaches all of
        // them. Not exported: only this app's own broadcasts reach it. onDestroy unregisters it.
        BroadcastReceiverRegister.registerAppReceiver(this, receiver, filter);
    }

    /**
     * Unchecked cast: T is chosen by the caller, and a wrong type fails where the result is
     * assigned.
     */
    public <T extends ViewDataBinding> T getBindView() {
        return (T) viewDataBinding;
    }

    public <T extends ViewDataBinding> T bindView(int layoutResId) {
        return DataBindingUtil.setContentView(this, layoutResId);
    }

    /**
     * Calls AutoLayoutActivity's onCreate directly, bypassing this class's layout, listener and
     * receiver setup.
     */
    protected void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Valid only after onCreate has set mContext; earlier it throws NullPointerException.
     */
    public Resources getResource() {
        return mContext.getResources();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26, translucent or floating activities have the request dropped, matching the
        // reset done in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                LogUtils.logD("avoid calling setRequestedOrientation when Oreo.");
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 获取布局文件ID
     */
    public abstract int getContentViewResId();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 设置监听
     */
    public void setListener() {
    }

    /**
     * 提交BodyMap转化为json
     */
    public RequestBody convertMapToBody(Map<?, ?> params) {
        // Serializes params with JSONObject and sends the text as a UTF-8 JSON body; for example a
        // map of name to a becomes {"name":"a"}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(params)).toString());
    }

    public RequestBody convertMapToMediaBody(Map<?, ?> params) {
        return RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), (new JSONObject(params)).toString());
    }


    private boolean fixOrientation() {
        try {
            // Reads the private mActivityInfo field. Any reflection failure returns false and leaves
            // the orientation as it was.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            // UNSPECIFIED lets the system choose the orientation, so the window no longer declares
            // a fixed one.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            // Looks up the internal Window styleable array and
            // ActivityInfo.isTranslucentOrFloating by reflection; any failure is caught and leaves
            // result false, so the orientation workaround is skipped.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // Static method, hence the null receiver.
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume calls onFirstResume and every later one calls onUnFirstResume; opening
        // the screen, leaving it and coming back gives onFirstResume then onUnFirstResume.
        if (isSecondResume) {
            onUnFirstResume();
        } else {
            onFirstResume();
            isSecondResume = true;
        }
    }

    /**
     * 重写第一次展示数据的Resume
     */
    public void onFirstResume() {
    }

    /**
     * 除了第一次调用resume方法之外的方法
     */
    public void onUnFirstResume() {
    }

    /*---------------------------------------loading---------------------------------------------*/

    private LoadingDialog loadingDialog;

    public void showLoadingDialog() {
        // 仅在尚未创建对话框时创建并显示
        if (loadingDialog == null) {
            // Repeat calls before hideLoadingDialog do nothing; the isShowing check covers an
            // instance that getIntence returns already showing.
            loadingDialog = LoadingDialog.getIntence(this);
            if (loadingDialog.isShowing()) return;
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulling the field after dismissal lets the next showLoadingDialog obtain and show a
            // dialog again.
            loadingDialog.clear();
            loadingDialog = null;
        }
    }

    private boolean isLoadingShow;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
    /*-----------------------------------------holder------------------------------*/

    private SparseArray<View> mViews; // 存放控件的集合

    /**
     * 设置View可用或者不可用
     */
    public void setViewEnable(int id, boolean enable) {
        View view = getView(id);
        if (view != null) {
            view.setEnabled(enable);
        }
    }

    /**
     * 设置选中状态
     */
    public void setViewSelected(int id, boolean selected) {
        View view = getView(id);
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /**
     * 通过id获取控件
     */
    public <T extends View> T getView(int viewId) {
        if (mViews == null) {
            mViews = new SparseArray<>();
        }
        // Views are cached by id; a failed lookup is stored as null, and SparseArray.get then
        // returns null, so missing ids are searched again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 设置点击事件
     */
    public void setClickListener(int viewId) {
        // Routes the click to this activity's onClick, which subclasses implement from
        // View.OnClickListener.
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * 为view设置TextWatcher
     */
    public void setEtTextWatcher(int viewId, TextWatcher watcher) {
        View view = getView(viewId);
        // Non-EditText views and unknown ids are silently ignored.
        if (view != null && view instanceof EditText) {
            ((EditText) view).addTextChangedListener(watcher);
        }
    }

    /**
     * 为TextView设置String文本内容
     */
    public void setTvText(int viewId, String text) {
        View view = getView(viewId);
        if (view != null && view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setText(text);
            //将光标问题跳转到最后
            if (tv instanceof EditText) {
                EditText et = (EditText) tv;
                et.setSelection(et.length());
            }
        }
    }

    /**
     * 为TextView设置资源文本内容
     */
    public void setTvText(int viewId, int resId) {
        View view = getView(viewId);
        if (view != null && view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setText(resId);
            // Same cursor move to the end as the String overload, so typing continues after the
            // new text.
            if (tv instanceof EditText) {
                EditText et = (EditText) tv;
                et.setSelection(et.length());
            }
        }
    }

    /**
     * 为TextView设置SpannableStringBuilder文本内容
     */
    public void setTvText(int viewId, SpannableStringBuilder text) {
        View view = getView(viewId);
        if (view != null && view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setText(text);
            //将光标问题跳转到最后
            if (tv instanceof EditText) {
                EditText et = (EditText) tv;
                et.setSelection(et.length());
            }
        }
    }

    /**
     * anim is an animation resource id loaded fresh on each call; nothing happens if the view id
     * is not found.
     */
    public void startViewAnim(int viewId, int anim) {
        View view = getView(viewId);
        if (view != null) {
            Animation animation = AnimationUtils.loadAnimation(this, anim);
            view.startAnimation(animation);
        }
    }

    /**
     * 获取Application对象实例
     */
    public App getApp() {
        return App.getInstance();
    }

    /**
     * 初始化布局
     */
    public <T extends View> T inflater(int layoutResId, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies the context and layout parameters; the
        // caller must add the view itself.
        return (T) LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * 获取当前Activity实例
     */
    public <T extends Activity> T getActivity() {
        // Returns this activity typed as T; a wrong T fails with ClassCastException at the call
        // site.
        return (T) this;
    }

    /**
     * 布局ID为0时不设置布局
     */
    protected final int RESID_NULL = 0;

    /**
     * True for 0, the value getContentViewResId returns to skip layout setup in onCreate.
     */
    public boolean isResIdNull(int inputId) {
        return inputId == RESID_NULL;
    }


    /*======================刷新token==========================*/
    /*======================刷新token==========================*/
    /*======================刷新token==========================*/
    public void broadcaseReceive(Context context, Intent intent) {

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The first receiver to run finishes the resumed activity, which may not be this one,
            // and starts LoginActivity from this activity with source 2; the other receivers then
            // find that activity finishing and start no second Login.
            if ("check_Token".equals(intent.getAction())) {
                //Token失效，全局跳转至登录界面
                Activity activity = HYLifecycleHandle.currentActivity();
                if (activity == null || !activity.isFinishing()) {
                    if (activity != null) {
                        activity.finish();
                    }
                    startActivity(new Intent(mActivity, LoginActivity.class).putExtra("source", 2));
                }
            }
            // Called for every received action, including check_Token after the login redirect;
            // this hook is where a subclass can handle the device-refresh actions, which this
            // class itself ignores.
            broadcaseReceive(context, intent);
        }
    };
}

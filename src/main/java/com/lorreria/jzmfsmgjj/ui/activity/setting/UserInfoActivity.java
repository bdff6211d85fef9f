/*
 * Profile screen that shows the avatar and nickname from the cached profile and opens
 * EditNameActivity for a result. The nickname label changes in three ways: the first read from the
 * cache, a result with code 1001 that carries "name", or a RefreshUsernameEvent. A
 * RefreshUserInfoEventBus fetches the profile again and writes it to the cache only on success.
 * Subscriptions exist only between registration in initData and unregistration in onDestroy.
 */
package com.lorreria.jzmfsmgjj.ui.activity.setting;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.SKUserInfo;
import com.lorreria.jzmfsmgjj.bean.event.RefreshUserInfoEventBus;
import com.lorreria.jzmfsmgjj.bean.event.RefreshUsernameEvent;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;
import com.lorreria.jzmfsmgjj.utils.sys.AppVersionUtil;

import app.common.Logger;
import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity {
    public RoundedImageView avatarView;
    public TextView nicknameText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        // Paired with unregister(this) in onDestroy. Both calls must stay matched on the same instance.
        EventBus.getDefault().register(this);
        
        nicknameText = findViewById(R.id.txt_username);
        avatarView = findViewById(R.id.cir_userHead);
        
        SKUserInfo userInfo = CacheHelper.getUserInfo();
        if (userInfo != null) {
            List<SKUserInfo.DataBean.InfoBean> info = userInfo.getData().getInfo();
            if (info != null && !info.isEmpty()) {
                SKUserInfo.DataBean.InfoBean infoBean = info.get(0);
                // Glide loads the avatar address asynchronously into the rounded view, bound to
                // this activity's lifecycle.
                Glide.with(activityInstance)
                        .load(infoBean.getAvatar())
                        .into(avatarView);
                nicknameText.setText(infoBean.getNickname());
            }
        }
    }

    @Override
    public void initListeners() {
        findViewById(R.id.btnName).setOnClickListener(this);
        findViewById(R.id.iv_exit).setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor can close with no result intent, for example through its exit icon, and then
        // nothing changes.
        if (data == null) {
            return;
        }
        // The request code is not checked, so any returning result with code 1001 and an intent
        // sets the label from its "name" extra.
        if (resultCode == 1001) {
            String name = data.getStringExtra("name");
            nicknameText.setText(name);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUsernameEvent(RefreshUsernameEvent event) {
        nicknameText.setText(event.getName());
    }

    /**
     * The server took a new nickname: the cached profile is fetched again, as after a login, so the
     * screens that read it show the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(RefreshUserInfoEventBus event) {
        ApiClient.getInstance().api.fetchProfile("android", AppVersionUtil.getVersion(), AppVersionUtil.getAppMetaData("channel_num"),
                        "YOUR_APP_KEY", CacheHelper.getUserId(), CacheHelper.getToken())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    // The cache is overwritten only when the outer ret is 200 and the inner code
                    // is 0; any other reply leaves the old profile in place, and errors are only
                    // logged.
                    if (200 == userInfo.getRet() && userInfo.getData().getCode() == 0) CacheHelper.saveUserInfo(userInfo);
                }, e -> Logger.log("fetchProfile---e->" + e.getMessage()));
    }

    @Override
    public void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.btnName) {
            // 1001 here is the request code; onActivityResult compares the same number against the
            // result code.
            startActivityForResult(new Intent(activityInstance, EditNameActivity.class), 1001);
        } else if (id == R.id.iv_exit) {
            finish();
        }
    }
}

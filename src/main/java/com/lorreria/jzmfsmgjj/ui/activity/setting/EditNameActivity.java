/*
 * Lets the user change their nickname. initData fills the field from the first profile entry in
 * the cache. Save posts the trimmed name as a JSON body to the update endpoint on an IO thread. On
 * the main thread, EditNameConsumer receives the response and CountdownOrErrorConsumer receives
 * errors. The exit icon only closes the screen.
 */
package com.lorreria.jzmfsmgjj.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.camera.CountdownOrErrorConsumer;
import app.ui.listener.EditNameConsumer;
import app.network.ApiClient;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.SKUserInfo;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;
import com.lorreria.jzmfsmgjj.utils.sys.AppVersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

import app.common.ToastUtils;

public class EditNameActivity extends BaseActivity {
    public static final int defaultCode = 0;

    public EditText nameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    public void initData() {
        TextView saveButton = findViewById(R.id.btn_save_name);
        nameEdit = findViewById(R.id.txt_username);
        
        SKUserInfo userInfo = CacheHelper.getUserInfo();
        // With no cached profile, or an empty info list, the field stays blank and the user types
        // a name from scratch.
        if (userInfo != null) {
            List<SKUserInfo.DataBean.InfoBean> info = userInfo.getData().getInfo();
            if (info != null && !info.isEmpty()) {
                nameEdit.setText(info.get(0).getNickname());
            }
        }
        
        findViewById(R.id.iv_exit).setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_save_name) {
            String name = nameEdit.getText().toString().trim();
            // The name is trimmed first, so input of only spaces counts as empty, shows a toast
            // and sends nothing.
            if (name.isEmpty()) {
                ToastUtils.show(getString(R.string.device_toast_5));
                return;
            }
            
            // JSONObject.quote adds the surrounding quotes and escapes quotes and backslashes, so
            // a name such as Al"x becomes "Al\"x" and the body stays valid JSON.
            String jsonBody = "{\"nickname\":" + JSONObject.quote(name) + "}";
            
            ApiClient apiClient = ApiClient.getInstance();
            String userId = CacheHelper.getUserId();
            String token = CacheHelper.getToken();
            String version = AppVersionUtil.getVersion();
            String channelNum = AppVersionUtil.getAppMetaData("channel_num");
            String authKey = "YOUR_APP_KEY";
            
            // The request runs on the IO scheduler and its result is observed on the main thread,
            // so both consumers may touch views.
            apiClient.api.updateFields("android", version, channelNum, authKey, userId, token, jsonBody)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new EditNameConsumer(this, name),
                            new CountdownOrErrorConsumer(this, 1));
                            
        } else if (id == R.id.iv_exit) {
            finish();
        }
    }
}
